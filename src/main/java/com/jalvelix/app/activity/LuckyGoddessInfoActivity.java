/*
 * Shows one lucky goddess product. initViews posts the goddess_pid taken from the "item" extra,
 * and requestSuccess fills the title, the image and the info text from the reply's "data" object.
 */
package com.jalvelix.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.view.CommonTitleBar;

import java.util.HashMap;

/**
 * The details of one lucky goddess product, whose goddess_pid comes as the "item" extra.
 */
public class LuckyGoddessInfoActivity extends BaseProtocolActivity {

    public LuckyGoddessInfoActivity() {
        super(R.layout.act_lucky_goddess_info);
    }

    @Override
    public void initViews() {
        mTitle = new CommonTitleBar(this);
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);
        HashMap<String, Object> params = new HashMap<>();
        // The extra is passed through unchanged as whatever Serializable the sender put in.
        params.put("goddess_pid", getIntent().getSerializableExtra("item"));
        Api.excutePost("http://www.api-host.example/Api/SiSi/getGoddessProductInfo", this, params, this);
    }

    @Override
    public void requestSuccess(String url, int code, JSONObject result) {
        JSONObject product = result.getJSONObject("data");
        mTitle.setTitle(product.getString("name"));
        // The info text lists value and participants, then a blank line and the rule; for example,
        // card_value 100 and 5 people give "价值：100金币", then "已参与：5人", then the rule text.
        Glide.with(this).load(product.getString("thumb")).into((ImageView) findViewById(R.id.iv_icon));
        ((TextView) findViewById(R.id.tv_info)).setText(String.format("价值：%s金币\n已参与：%s人\n\n%s",
                product.getString("card_value"), product.getString("match_people_num"), product.getString("rule")));
    }
}
