/*
 * The user center tab. Each time it becomes visible, by resume while not hidden or by being shown
 * again, it shows the stored user values at once and, when signed in, asks the server for the
 * current user. A reply is stored through initUser and then shown again from storage.
 */
package com.jalvelix.app.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Api;

import java.util.HashMap;

/**
 * The user center tab: the signed-in user's avatar, name, id, balance, integral and lucky draws,
 * refreshed from the server each time the tab is shown.
 */
public class UserCenterFragment extends BaseProtocolFragment {

    private static final String USER_INFO = "https://www.quiz-app.example/Api/SiSi/getUserInfo";

    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvId;
    private TextView mTvBalance;
    private TextView mTvIntegral;
    private TextView mTvGoddessNum;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_user_center;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mTvName = view.findViewById(R.id.tv_name);
        mTvId = view.findViewById(R.id.tv_id);
        mTvBalance = view.findViewById(R.id.tv_balance);
        mTvIntegral = view.findViewById(R.id.tv_integral);
        mTvGoddessNum = view.findViewById(R.id.tv_goddess_num);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden tabs skip this; they refresh in onHiddenChanged when the home screen shows them.
        if (!isHidden()) refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tab switches on the home screen hide and show fragments, so this is the call that runs
        // when the tab is selected.
        if (!hidden) refresh();
    }

    /** Shows the stored user, then asks the server for the current one; signed out, asks to sign in. */
    private void refresh() {
        // Stored values are shown first, so the screen is filled while the request is pending.
        showUser();
        // When signed out, only the stored values are shown.
        if (mBaseActivity.hasLogin()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", SPUtils.getInstance().getString("token"));
            Api.excutePost(USER_INFO, mBaseActivity, params, this);
        }
    }

    private void showUser() {
        SPUtils sp = SPUtils.getInstance();
        // The app logo is shown if the avatar fails to load.
        Glide.with(this).load(sp.getString("avatar")).error(R.mipmap.logo).into(mIvAvatar);
        // Shows "未登录" when no name is stored.
        mTvName.setText(sp.getString("user_nicename", "未登录"));
        mTvId.setText(String.format("ID：%s", sp.getString("id")));
        mTvBalance.setText(String.format("余额：%s", sp.getString("balance")));
        mTvIntegral.setText(String.format("积分：%s", sp.getString("integral")));
        mTvGoddessNum.setText(String.format("抽奖次数：%s", sp.getString("goddess_num")));
    }

    @Override
    public void requestSuccess(String url, int code, JSONObject result) {
        if (USER_INFO.equals(url)) {
            // The reply is stored first, and showUser then reads every field back from storage.
            mBaseActivity.initUser(result.getJSONObject("data"));
            showUser();
        }
    }
}
