/*
 * Connects IntegralGoodsFragment to its layout: the constructor assigns the refresh layout, list
 * and points label fields and routes clicks on the record button to the fragment's onClick, and
 * unbind undoes all of it.
 */
package com.jalvelix.app.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralGoodsFragment_ViewBinding implements Unbinder {
    private IntegralGoodsFragment target;

    private View btnRecordIntegralView;

    @UiThread
    public IntegralGoodsFragment_ViewBinding(final IntegralGoodsFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
        // Required lookups throw if the layout lacks the id; the description string names the
        // field or method in that error.
        btnRecordIntegralView = Utils.findRequiredView(source, R.id.btn_record_integral, "method 'onClick'");
        // The debouncing listener drops clicks that come too soon after a previous one, so a quick
        // double tap opens the record screen once.
        btnRecordIntegralView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvIntegral = null;

        // The listener is detached so the button no longer refers to the fragment after unbinding.
        btnRecordIntegralView.setOnClickListener(null);
        btnRecordIntegralView = null;
    }
}
