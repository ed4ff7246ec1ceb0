/*
 * Base for fragments that place requests and take their callbacks as an OnRequestListener.
 * onAttach keeps the host as a BaseProtocolActivity, and failures and finished requests go through
 * it: a failure toasts the error text and a finished request closes the host's dialog. The layout
 * comes from getLayoutResource(), and ButterKnife bindings live from onViewCreated until
 * onDestroyView.
 */
package com.jalvelix.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.app.intf.OnRequestListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment that talks to the server, inside a BaseProtocolActivity.
 */
public abstract class BaseProtocolFragment extends Fragment implements OnRequestListener {

    public BaseProtocolActivity mBaseActivity;
    /** The pages of a fragment that holds a pager of its own. */
    protected List<Fragment> fromFList = new ArrayList<>();
    private Unbinder unbinder;

    public abstract int getLayoutResource();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a BaseProtocolActivity, so every
        // subclass needs such a host.
        mBaseActivity = (BaseProtocolActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass that overrides onViewCreated must call super, or its bound views stay null.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void requestFailure(String url, int code, String error) {
        toast(error);
    }

    @Override
    public void requestFinished(String url) {
        if (mBaseActivity != null) {
            mBaseActivity.dismissDialog();
        }
    }

    public void toast(String msg) {
        if (mBaseActivity != null) {
            mBaseActivity.toast(msg);
        }
    }
}
