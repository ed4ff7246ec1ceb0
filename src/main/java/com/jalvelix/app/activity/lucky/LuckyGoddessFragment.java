/*
 * The lucky goddess tab. Each refresh, including the automatic one on view creation, fetches the
 * winners marquee and the products grid, and requestSuccess tells the replies apart by URL.
 * Tapping a product while signed in opens its details. The help button shows the rules, fetching
 * them on first use and opening the dialog when they arrive.
 */
package com.jalvelix.app.activity.lucky;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.LuckyGoddessInfoActivity;
import com.jalvelix.app.adapter.LuckyGoddessRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.intf.OnRecyclerViewItemClickListener;
import com.jalvelix.app.model.GoodsModel;
import com.jalvelix.app.view.SpaceItemDecoration;
import com.jalvelix.app.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky goddess tab: the products grid, the winners marquee and the rules.
 */
public class LuckyGoddessFragment extends BaseProtocolFragment {

    /**
     * These constants are both the request URLs and the keys compared in requestSuccess.
     */
    private static final String PRODUCTS = "http://www.api-host.example//Api/SiSi/getGoddessProducts";
    private static final String WINNERS = "http://www.api-host.example/Api/SiSi/getGoddessClassWinningInfo";
    private static final String RULES = "http://www.api-host.example/Api/SiSi/getGoddessRule";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.upview1)
    UPMarqueeView mUpview1;
    @BindView(R.id.tv_help)
    View tv_help;

    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    private final ArrayList<GoodsModel> goodsList = new ArrayList<>();
    /**
     * Stays empty until a rules reply has non-empty data; until then each help tap fetches the
     * rules again.
     */
    private String rulesInfo;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_lucky_goddess;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two columns with 5 dp between items.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mBaseActivity, 2));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5)));
        LuckyGoddessRecyclerListAdapter adapter = new LuckyGoddessRecyclerListAdapter(mBaseActivity, goodsList);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // When not signed in, the tap does not open the details.
                if (mBaseActivity.hasLogin()) {
                    Bundle bundle = new Bundle();
                    // Passed as "item", which is the extra LuckyGoddessInfoActivity sends as
                    // goddess_pid.
                    bundle.putSerializable("item", goodsList.get(position).getGoddess_pid());
                    ActivityUtils.startActivity(bundle, LuckyGoddessInfoActivity.class);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        tv_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRulesDialog();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both requests go out on every refresh, and either reply may arrive first.
                Api.excutePost(WINNERS, mBaseActivity, LuckyGoddessFragment.this);
                Api.excutePost(PRODUCTS, mBaseActivity, LuckyGoddessFragment.this);
            }
        });
        mRefreshLayout.autoRefresh();
    }

    /**
     * Shows the rules; the first call fetches them and shows them when they arrive.
     */
    public void showRulesDialog() {
        // On the first tap a progress dialog is shown and the rules are requested; the RULES reply
        // calls this method again to open the dialog.
        if (StringUtils.isEmpty(rulesInfo)) {
            mBaseActivity.showDialog();
            Api.excutePost(RULES, mBaseActivity, this);
            return;
        }
        View v = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_quiz_rules, null);
        ((TextView) v.findViewById(R.id.tv_rules_info)).setText(rulesInfo);
        new AlertDialog.Builder(mBaseActivity, R.style.Dialog_FS).setView(v).show();
    }

    @Override
    public void requestSuccess(String url, int code, JSONObject result) {
        if (PRODUCTS.equals(url)) {
            goodsList.clear();
            // The grid is replaced by the reply's list, not appended to.
            goodsList.addAll(result.getJSONArray("data").toJavaList(GoodsModel.class));
            mRecyclerView.getAdapter().notifyDataSetChanged();
        } else if (WINNERS.equals(url)) {
            List<View> views = new ArrayList<>();
            // Each line is split at the first "抽中了": the text before and after it is colored and
            // the marker stays plain; the +3 skips the marker's three characters. For example,
            // "A抽中了B" shows A and B colored.
            for (String str : result.getJSONArray("data").toJavaList(String.class)) {
                View ll = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_news_view, null);
                ((TextView) ll.findViewById(R.id.tv_news)).setText(Html.fromHtml("<font color='#fb84a4'>"
                        + str.substring(0, str.indexOf("抽中了")) + "</font>抽中了<font color='#fb84a4'>"
                        + str.substring(str.indexOf("抽中了") + 3) + "</font>"));
                views.add(ll);
            }
            mUpview1.setViews(views);
            // The marquee is hidden when there are no winners.
            mUpview1.setVisibility(views.isEmpty() ? View.GONE : View.VISIBLE);
        } else if (RULES.equals(url)) {
            rulesInfo = result.getString("data");
            // Empty rules open no dialog, so the next tap asks again.
            if (!StringUtils.isEmpty(rulesInfo)) {
                showRulesDialog();
            }
        }
    }

    @Override
    public void requestFinished(String url) {
        super.requestFinished(url);
        // Guards against a reply ending when the bound layout is no longer there.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }
}
