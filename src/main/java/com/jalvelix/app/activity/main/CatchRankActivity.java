/*
 * Shows the catch ranking: one request when the screen opens, with the reply's "data" array copied
 * into the list the adapter shows.
 */
package com.jalvelix.app.activity.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvelix.app.R;
import com.jalvelix.app.adapter.CatchRankAdapter;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.view.CommonTitleBar;

/**
 * The catch ranking, as the server sends it.
 */
public class CatchRankActivity extends BaseProtocolActivity {

    /**
     * The adapter holds this array, so replies clear and refill it in place.
     */
    private final JSONArray mData = new JSONArray();
    private RecyclerView mRecyclerView;

    public CatchRankActivity() {
        super(R.layout.act_refresh_layout);
    }

    @Override
    public void initViews() {
        mTitle = new CommonTitleBar(this);
        mTitle.setTitle("抓中排行");
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new CatchRankAdapter(this, mData));
        // Fetched once without parameters; this screen does not fetch the ranking again after
        // opening.
        Api.excutePost("https://www.app-host.example/Api/SiSi/getCatchRank", this, this);
    }

    @Override
    public void requestSuccess(String url, int code, JSONObject result) {
        mData.clear();
        mData.addAll(result.getJSONArray("data"));
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }
}
