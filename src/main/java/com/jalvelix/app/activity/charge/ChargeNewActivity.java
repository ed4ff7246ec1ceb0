/*
 * Recharge screen. It shows the stored balance at once, then asks for the user info and the charge
 * choices. requestSuccess tells the two replies apart by URL: user info refreshes the stored user
 * and the balance, and the choice list becomes one tappable row per choice. A tapped row is paid
 * through Billing, and a successful payment asks for the user info again so the balance updates.
 */
package com.jalvelix.app.activity.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.view.CommonTitleBar;

import java.util.HashMap;

import billing.Billing;

/**
 * Recharge: the user's balance and the recharge choices; a chosen one is paid through billing.
 */
public class ChargeNewActivity extends BaseProtocolActivity {

    /**
     * The same constants are sent as request URLs and compared with the reply URL in
     * requestSuccess, so each must stay identical in both places.
     */
    private static final String USER_INFO = "https://www.quiz-app.example/Api/SiSi/getUserInfo";
    private static final String CHARGE_LIST = "https://www.quiz-app.example/Api/SiSi/getChargeList";

    private TextView mTvBalance;
    private LinearLayout mLlChargeList;

    public ChargeNewActivity() {
        super(R.layout.act_charge_new);
    }

    @Override
    public void initViews() {
        mTitle = new CommonTitleBar(this);
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);
        mTitle.setTitle("充值");
        mTvBalance = findViewById(R.id.tv_balance);
        mLlChargeList = findViewById(R.id.ll_charge_list);
        // Shows the last stored balance while the fresh one is being fetched.
        mTvBalance.setText(String.format("余额：%s", SPUtils.getInstance().getString("balance")));
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SPUtils.getInstance().getString("token"));
        // Both requests share the same token parameters, and requestSuccess does not assume which
        // reply comes first.
        Api.excutePost(USER_INFO, this, params, this);
        Api.excutePost(CHARGE_LIST, this, params, this);
    }

    @Override
    public void requestSuccess(String url, int code, JSONObject result) {
        if (USER_INFO.equals(url)) {
            // The balance is read back from the stored values after initUser, not taken from the
            // reply directly.
            initUser(result.getJSONObject("data"));
            mTvBalance.setText(String.format("余额：%s", SPUtils.getInstance().getString("balance")));
        } else if (CHARGE_LIST.equals(url)) {
            JSONArray choices = result.getJSONArray("data");
            // The old rows are cleared so a repeated reply replaces the list instead of adding to
            // it.
            mLlChargeList.removeAllViews();
            for (int i = 0; i < choices.size(); i++) {
                // Declared final so each row's listener pays its own choice.
                final JSONObject choice = choices.getJSONObject(i);
                TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.item_charge, mLlChargeList, false);
                // For example, coin 60 and money 6 give the row text "60金币  ¥6".
                item.setText(String.format("%s金币  ¥%s", choice.getString("coin"), choice.getString("money")));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pay(choice);
                    }
                });
                mLlChargeList.addView(item);
            }
        }
    }

    private void pay(JSONObject choice) {
        // The whole choice object is passed to billing as its JSON string.
        Billing.pay(this, choice.toJSONString(), new Billing.Callback() {
            @Override
            public void onResult(boolean paid, String message) {
                // On failure the billing message is shown with "，未到账" appended.
                toast(paid ? "充值成功" : message + "，未到账");
                if (paid) {
                    // After a successful payment the user info is fetched again; its reply goes
                    // through requestSuccess and updates the balance.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("token", SPUtils.getInstance().getString("token"));
                    Api.excutePost(USER_INFO, ChargeNewActivity.this, params, ChargeNewActivity.this);
                }
            }
        });
    }
}
