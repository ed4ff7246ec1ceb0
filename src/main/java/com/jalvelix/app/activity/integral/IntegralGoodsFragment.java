/*
 * Shows a paged list of points goods under the stored points balance, opens the detail screen for
 * a tapped item, and shows the points rules in a bottom dialog. The refresh and load-more
 * callbacks set page and call initData, and requestSuccess merges each list reply into mData;
 * requestFinished then stops the refresh layout's animations. requestSuccess also stores rulesInfo
 * from the rules request, and showRuleDialog requests those rules first when none are held.
 */
package com.jalvelix.app.activity.integral;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.app.R;
import com.jalvelix.app.adapter.IntegralGoodsRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.common.ForwardingRequestListener;
import com.jalvelix.app.intf.OnRecyclerViewItemClickListener;
import com.jalvelix.app.model.IntegralGoodsModel;
import com.jalvelix.app.view.LeftSpaceItemDecoration;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class IntegralGoodsFragment extends BaseProtocolFragment implements View.OnClickListener{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;

    /**
     * Backs the adapter; it is cleared only on a page-1 reply, so items from earlier pages stay in
     * place while more pages load.
     */
    private ArrayList<IntegralGoodsModel> mData = new ArrayList<>();
    private IntegralGoodsRecyclerListAdapter mAdapter;
    /**
     * Page number sent with the list request: 1 on start and on refresh, incremented before each
     * load-more, so two load-mores after a refresh request page 3.
     */
    private int page = 1;

    @Override
    public int getLayoutResource() {
        return R.layout.custom_integral_goods;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBaseActivity.hasLogin();
        // The balance comes from the locally stored "integral" value, not from a server reply;
        // onActivityResult re-reads it the same way.
        mTvIntegral.setText(String.format("积分：%s", SPUtils.getInstance().getString("integral")));

        mAdapter = new IntegralGoodsRecyclerListAdapter(mBaseActivity,mData);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                Intent intent = new Intent(mBaseActivity, IntegralGoodsInfoActivity.class);
                // IntegralGoodsInfoActivity reads "data" with getStringExtra, so the id arrives
                // only if it is put as a String.
                intent.putExtra("data",mData.get(position).getId());
                startActivity(intent);
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new LeftSpaceItemDecoration(getActivity(),SizeUtils.dp2px(2)));
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reply to page 1 replaces mData; later pages are merged into it.
                page = 1;
                initData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }
        });

        initData();
    }

    private void initData() {
        HashMap<String,Object> parms = new HashMap<>();
        parms.put("token", SPUtils.getInstance().getString("token"));
        parms.put("page",page);
        parms.put("size","10");
        // Captured when the request is built, so a reply clears mData only if it was requested for
        // page 1, even if page changed before it arrived.
        final boolean first = page == 1;
        Api.excutePost("https://www.shop.example//Api/Integral/getIntegralGoodsList", mBaseActivity,parms,new ForwardingRequestListener(this) {
            @Override
            public void requestSuccess(String url, int code, JSONObject json) {
                if (first) {
                    mData.clear();
                }
                // Clearing happens before super.requestSuccess, so page-1 items go into an empty
                // list.
                super.requestSuccess(url, code, json);
            }
        });
    }

    @Override
    public void requestSuccess(String url, int state, JSONObject json) {
        // The two request URLs are told apart here by exact string match, so a change to a URL
        // passed to excutePost must be made here as well.
        if("https://www.shop.example//Api/Integral/getIntegralGoodsList".equals(url)){
            JSONArray arr = json.getJSONArray("data");
            // Example: with 10 items shown, a page-2 reply of 10 items, 2 of which are already in
            // mData, leaves 18 items.
            for (int i = 0; i < arr.size(); i++) {
                IntegralGoodsModel dm = new Gson().fromJson(arr.getJSONObject(i).toString(),
                        new TypeToken<IntegralGoodsModel>(){}.getType());
                // Deduplication relies on IntegralGoodsModel.equals, which compares ids.
                if(!mData.contains(dm)){
                    mData.add(dm);
                }
            }
            mAdapter.notifyDataSetChanged();
        }else if(url.equals("https://www.shop.example//Api/Integral/getIntegralRule")){
            // Stored even when empty; an empty value shows no dialog, and the next showRuleDialog
            // call requests the rules again.
            rulesInfo = json.getString("data");
            if(!StringUtils.isEmpty(rulesInfo)){
                showRuleDialog();
            }
        }
    }

    @Override
    public void requestFinished(String url) {
        super.requestFinished(url);
        // One handler serves both callbacks, so it stops both animations instead of tracking which
        // one started the request.
        if(mRefreshLayout.isEnableRefresh()){
            mRefreshLayout.finishRefresh();
        }
        if(mRefreshLayout.isEnableLoadMore()){
            mRefreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.btn_record_integral})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_record_integral:
                // Started without a result, so returning from the record screen does not reach
                // onActivityResult.
                ActivityUtils.startActivity(RecordIntegralGoodsActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 9999:
                mTvIntegral.setText(String.format("积分：%s", SPUtils.getInstance().getString("integral")));
                break;
            default:
                break;
        }
    }

    private AlertDialog dialog;
    private TextView tvRulesInfo;
    private String rulesInfo;
    public void showRuleDialog() {
        // With no rules held yet, a loading dialog is shown and the rules are requested; nothing
        // is displayed now, and requestSuccess above calls back into this method once non-empty
        // rules arrive there.
        if(StringUtils.isEmpty(rulesInfo)){
            mBaseActivity.isControl.add(false);
            mBaseActivity.showDialog();
            // This request uses the activity, not this fragment, as its listener.
            Api.excutePost("https://www.shop.example//Api/Integral/getIntegralRule",mBaseActivity,mBaseActivity);
            return;
        }
        // The dialog is built once and kept; later calls only refresh its text and show it again.
        if(dialog == null){
            LayoutInflater layoutInflater = LayoutInflater.from(mBaseActivity);
            View v = layoutInflater.inflate(R.layout.dialog_quiz_rules, null);
            tvRulesInfo = v.findViewById(R.id.tv_rules_info);
            tvRulesInfo.setText(rulesInfo);

            AlertDialog.Builder dialog_b = new AlertDialog.Builder(mBaseActivity, R.style.Dialog_FS);
            dialog_b.setView(v);
            dialog = dialog_b.create();
            dialog.show();
            Window window = dialog.getWindow();
            // After show, the window becomes a bottom-anchored, full-width, content-height panel
            // with no decor padding.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }else{
            tvRulesInfo.setText(rulesInfo);
            dialog.show();
        }
    }
}
