package com.jalvelix.app.base;

import com.jalvelix.app.R;

/**
 * A screen that hosts one fragment under its title bar.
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

    protected abstract void initTitle();

    protected abstract BaseProtocolFragment getFragment();
}
