package com.jalvelix.app.base;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jalvelix.app.R;

/**
 * A screen that hosts one fragment under its title bar, and hands it the replies and activity
 * results it receives.
 */
public abstract class BaseFragmentActivity extends BaseProtocolActivity {

    public BaseProtocolFragment fragment;

    public BaseFragmentActivity() {
        super(R.layout.act_base_fragment);
    }

    @Override
    public void initViews() {
        initTitle();
        fragment = getFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commit();
    }

    /**
     * Replies to requests that the hosted fragment sent for this screen are the fragment's.
     */
    @Override
    public void requestSuccess(String url, int code, JSONObject json) {
        fragment.requestSuccess(url, code, json);
    }

    /**
     * Results of screens opened for this screen, such as the sign-in of hasLogin, are the
     * fragment's too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract void initTitle();

    protected abstract BaseProtocolFragment getFragment();
}
