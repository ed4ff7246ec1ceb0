/*
 * Confirms the delivery of the goods listed in the "data" extra. The list is shown with the
 * postage, and the OK button posts the goods ids with the name, mobile and address typed on the
 * screen. Any successful reply shows the server's descrp message and closes the screen with
 * RESULT_OK.
 */
package com.jalvelix.app.activity.goods;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.jalvelix.app.R;
import com.jalvelix.app.adapter.ConfirmDeliveryRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.model.DanmuMessage;
import com.jalvelix.app.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Confirms the delivery of the goods in the "data" extra to the address given here; closes with
 * RESULT_OK once the server accepts it.
 */
public class ConfirmDeliveryActivity extends BaseProtocolActivity {

    private static final String CONFIRM = "https://www.shop.example//Api/Integral/exchangeIntegralGoods";

    /**
     * Read from the intent and then used both by the adapter and by the id list sent on confirm.
     */
    private ArrayList<DanmuMessage> mData;

    public ConfirmDeliveryActivity() {
        super(R.layout.act_confirm_delivery);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // The extra must hold an ArrayList of DanmuMessage, because initViews and onClick both
        // iterate this list.
        mData = (ArrayList<DanmuMessage>) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initViews() {
        mTitle = new CommonTitleBar(this);
        // The same screen serves integral exchange, chosen by the isIntegral extra, which defaults
        // to false.
        mTitle.setTitle(getIntent().getBooleanExtra("isIntegral", false) ? "积分兑换" : "确认发货");
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);
        ((TextView) findViewById(R.id.tv_postage)).setText(String.format("邮费：%s", getIntent().getStringExtra("postage")));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ConfirmDeliveryRecyclerListAdapter(this, mData));
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_ok) {
            StringBuilder ids = new StringBuilder();
            for (DanmuMessage dm : mData) {
                // Joins the ids with commas and no comma before the first; for example, ids 3, 7
                // and 9 give "3,7,9".
                ids.append(ids.length() > 0 ? "," : "").append(dm.getId());
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", SPUtils.getInstance().getString("token"));
            params.put("ids", ids.toString());
            // The typed fields are sent as they are.
            params.put("name", ((EditText) findViewById(R.id.et_name)).getText().toString());
            params.put("mobile", ((EditText) findViewById(R.id.et_mobile)).getText().toString());
            params.put("address", ((EditText) findViewById(R.id.et_address)).getText().toString());
            isControl.add(false);
            showDialog();
            Api.excutePost(CONFIRM, this, params, this);
        }
    }

    @Override
    public void requestSuccess(String url, int code, JSONObject result) {
        // Every success reply closes the screen, whatever descrp says.
        toast(result.getString("descrp"));
        setResult(RESULT_OK);
        finish();
    }
}
