/*
 * Hosts the points-goods list in a fragment screen that the router opens under "integral" and
 * "mall": initTitle builds the title bar, getFragment supplies the IntegralGoodsFragment, and the
 * title's right text opens that fragment's rules dialog.
 */
package com.jalvelix.app.activity.integral;

import android.content.Intent;
import android.view.View;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseFragmentActivity;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.view.CommonTitleBar;
import com.chenenyu.router.annotation.Route;

@Route({"integral","mall"})
public class IntegralActivity extends BaseFragmentActivity {

    @Override
    protected void initTitle() {
        mTitle = new CommonTitleBar(this);
        mTitle.setTitle("积分商城");
        mTitle.setLeftIcon(R.drawable.ic_back_black,this);
        // The cast needs the base class's fragment field to hold an IntegralGoodsFragment, which
        // is what getFragment returns.
        mTitle.setRightText("获取积分", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IntegralGoodsFragment)fragment).showRuleDialog();
            }
        });
    }

    @Override
    protected BaseProtocolFragment getFragment() {
        return new IntegralGoodsFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request that did not succeed closes the screen
        if (resultCode == RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 9999 is the only code acted on; any other code passes through unchanged.
            case 9999:
                finish();
                break;
            default:
                break;
        }
    }

}
