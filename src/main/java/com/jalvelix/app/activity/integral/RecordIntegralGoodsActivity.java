/*
 * Lists the user's integral exchange records. Pull to refresh, and an automatic refresh when the
 * screen opens, post the token. Each reply replaces the list, one row per record, and the refresh
 * indicator is stopped when the request ends.
 */
package com.jalvelix.app.activity.integral;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.jalvelix.app.R;
import com.jalvelix.app.adapter.ConfirmDeliveryRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.model.DanmuMessage;
import com.jalvelix.app.view.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's integral exchange records: each goods line with its state.
 */
public class RecordIntegralGoodsActivity extends BaseProtocolActivity {

    private static final String RECORDS = "https://www.shop.example//Api/Integral/getIntegralRecord";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * This same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private final ArrayList<DanmuMessage> mData = new ArrayList<>();

    public RecordIntegralGoodsActivity() {
        super(R.layout.act_refresh_layout);
    }

    @Override
    public void initViews() {
        mTitle = new CommonTitleBar(this);
        mTitle.setTitle("兑换记录");
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new ConfirmDeliveryRecyclerListAdapter(this, mData));
        // Only pull to refresh is used; the whole list comes back in one reply.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", SPUtils.getInstance().getString("token"));
                Api.excutePost(RECORDS, RecordIntegralGoodsActivity.this, params, RecordIntegralGoodsActivity.this);
            }
        });
        // Starts the first load through the refresh listener, so opening the screen fetches the
        // records.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void requestSuccess(String url, int code, JSONObject result) {
        JSONArray records = result.getJSONArray("data");
        // Each reply replaces all rows.
        mData.clear();
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            DanmuMessage dm = new DanmuMessage();
            dm.setId(record.getString("id"));
            dm.setAvatar(record.getString("goods_thumb"));
            // Reuses the user name field of DanmuMessage for the row text; for example, goods_name
            // "Cup", goods_integral 200 and status "sent" give "Cup  200积分  sent".
            dm.setUserName(String.format("%s  %s积分  %s", record.getString("goods_name"),
                    record.getString("goods_integral"), record.getString("status")));
            mData.add(dm);
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void requestFinished(String url) {
        super.requestFinished(url);
        mRefreshLayout.finishRefresh();
    }
}
