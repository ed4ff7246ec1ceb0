package com.jalvelix.app.base;

import com.alibaba.fastjson.JSONObject;
import com.jalvelix.app.R;

/**
 * A screen that hosts one fragment under its title bar, and hands it the replies it receives.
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

    protected abstract void initTitle();

    protected abstract BaseProtocolFragment getFragment();
}
