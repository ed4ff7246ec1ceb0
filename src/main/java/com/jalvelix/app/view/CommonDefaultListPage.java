/*
 * Binds an activity's empty-state block (an icon, a message and a text view used as a button) so
 * callers can fill it and toggle it. The constructor looks up all four views at once, so the
 * activity's content view must already be set. init then fills them and returns this, so show can
 * be chained onto it.
 */
package com.jalvelix.app.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.app.R;

public class CommonDefaultListPage {

    private LinearLayout mLlDefaultListInfo;
    private ImageView defaultListInfoIcon;
    private TextView defaultListInfoText;
    private TextView mBtnDefaultListInfo;

    private Activity mActivity;

    public CommonDefaultListPage(Activity activity){
        this.mActivity = activity;
        initViews();
    }

    private void initViews() {
        mLlDefaultListInfo = mActivity.findViewById(R.id.ll_default_list_info);
        defaultListInfoIcon = mActivity.findViewById(R.id.iv_default_list_info);
        defaultListInfoText = mActivity.findViewById(R.id.tv_default_list_info);
        mBtnDefaultListInfo = mActivity.findViewById(R.id.btn_default_list_info);
    }

    public CommonDefaultListPage init(int icon,String text,String btnText,View.OnClickListener listener){
        defaultListInfoIcon.setImageResource(icon);
        defaultListInfoText.setText(text);
        mBtnDefaultListInfo.setText(btnText);
        mBtnDefaultListInfo.setOnClickListener(listener);
        return this;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden block takes no layout space and the list area
     * can fill it.
     */
    public void show(boolean isShow){
        mLlDefaultListInfo.setVisibility(isShow?View.VISIBLE:View.GONE);
    }



}
