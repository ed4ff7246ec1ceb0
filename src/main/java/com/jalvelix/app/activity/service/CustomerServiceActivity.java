/*
 * Hosts the customer-service fragment under a title bar whose back icon closes the screen;
 * BaseFragmentActivity calls initTitle, then getFragment, and passes replies and results to the
 * fragment.
 */
package com.jalvelix.app.activity.service;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseFragmentActivity;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.view.CommonTitleBar;

/**
 * 客服
 */
public class CustomerServiceActivity extends BaseFragmentActivity {

    @Override
    protected void initTitle() {
        mTitle = new CommonTitleBar(this);
        mTitle.setTitle("客服");
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);
    }

    /**
     * BaseFragmentActivity calls this once, from initViews, and keeps the result as the hosted
     * fragment.
     */
    @Override
    protected BaseProtocolFragment getFragment() {
        return new CustomerServiceFragment();
    }
}
