/*
 * Shows a LiveFragment under a back-icon title bar titled 福利; the router sends both the "live" and
 * "fuli" route names to this same screen.
 */
package com.jalvelix.app.activity.live;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseFragmentActivity;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.view.CommonTitleBar;
import com.chenenyu.router.annotation.Route;

@Route(value = {"live","fuli"})
public class LiveActivity extends BaseFragmentActivity {

    @Override
    protected void initTitle() {
        mTitle = new CommonTitleBar(this);
        mTitle.setTitle("福利");
        mTitle.setLeftIcon(R.drawable.ic_back_black,this);
    }

 @Override
    protected BaseProtocolFragment getFragment() {
        // Builds a fresh fragment instance on every call.
        return new LiveFragment();
    }
}
