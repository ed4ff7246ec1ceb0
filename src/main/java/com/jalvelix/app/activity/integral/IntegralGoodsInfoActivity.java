/*
 * Shows one points good, identified by the id in the "data" extra, as a header with image, name,
 * points and struck-through price above a list of its photos, and lets the user go on to delivery
 * confirmation. getIntentData reads the id, initViews builds the title, adapter, header and
 * refresh listener, and initData posts the detail request whose reply requestSuccess maps into igm
 * and the views. The OK button packs igm into the extras of ConfirmDeliveryActivity, and an OK
 * result from it closes this screen.
 */
package com.jalvelix.app.activity.integral;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.app.R;
import com.jalvelix.app.activity.goods.ConfirmDeliveryActivity;
import com.jalvelix.app.adapter.IntegralGoodsInfoRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.model.DanmuMessage;
import com.jalvelix.app.model.IntegralGoodsModel;
import com.jalvelix.app.view.CommonTitleBar;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class IntegralGoodsInfoActivity extends BaseProtocolActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_ok)
    View mBtnOk;
    //-----三个数据对应的view------
    private TextView tv_name, tv_integral,tv_price;
    private ImageView mIvImg;

    /**
     * Request code for ConfirmDeliveryActivity; onActivityResult finishes this screen only for
     * this code with an OK result.
     */
    private static final int REQUEST_CONFIRM_DELIVERY = 1;
    private String gid = "";

    private IntegralGoodsModel igm;
    /**
     * Photo entries shown below the header; replaced in full on each detail reply.
     */
    private ArrayList<String> mData = new ArrayList<>();
    private IntegralGoodsInfoRecyclerListAdapter mAdapter;

    public IntegralGoodsInfoActivity() {
        super(R.layout.act_integral_goods_info);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        gid = getIntent().getStringExtra("data");
    }

    @Override
    public void initViews() {
        mTitle = new CommonTitleBar(this);
        mTitle.setTitle("商品详情");
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);

        mAdapter = new IntegralGoodsInfoRecyclerListAdapter(this, mData);
        // The header is added before any data arrives; requestSuccess fills its views later.
        mAdapter.addHeaderView(getHeader());

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Only pull-to-refresh is offered; with load-more off, requestFinished stops just the
        // refresh animation.
        mRefreshLayout.setEnableLoadMore(false);

        // Both the title's left icon and this button report to this activity's onClick.
        mBtnOk.setOnClickListener(this);

        initData();
    }

    /**
     * Called on start and on every refresh; each call shows the loading dialog and requests the
     * same gid again.
     */
    private void initData() {
        isControl.add(false);
        showDialog();
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("id", gid);
        Api.excutePost("https://www.shop.example//Api/Integral/getIntegralDetail", this, parms, this);
    }

    private LinearLayout getHeader() {
        // Header views are found on the inflated header itself, so they are kept in plain fields
        // rather than bound.
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.header_integral_goods_info, null);
        mIvImg = headerView.findViewById(R.id.iv_img);
        tv_name = headerView.findViewById(R.id.tv_name);
        tv_integral = headerView.findViewById(R.id.tv_integral);
        tv_price = headerView.findViewById(R.id.tv_price);
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        return headerView;
    }

    @Override
    public void requestSuccess(String url, int state, JSONObject json) {
        if ("https://www.shop.example//Api/Integral/getIntegralDetail".equals(url)) {
            // onClick reads igm: the OK button does nothing until this response has arrived once.
            igm = new Gson().fromJson(json.getJSONObject("data").toString(),
                    new TypeToken<IntegralGoodsModel>(){}.getType());
            Glide.with(this).load(igm.getGoods_thumb())
                    .error(R.mipmap.logo)
                    .into(mIvImg);
            tv_name.setText(igm.getGoods_name());
            tv_price.setText(String.format("￥%s", igm.getGoods_price()));
            tv_integral.setText(igm.getGoods_integral());
            // Clearing before addAll makes a refresh replace the photo list instead of appending
            // to it.
            mData.clear();
            mData.addAll(igm.getGoods_photos());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than btn_ok are left to the superclass handler.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_ok:
                if (igm == null) {
                    break;
                }
                Intent intent = new Intent(this, ConfirmDeliveryActivity.class);
                // The goods' id, thumbnail and name are carried in a DanmuMessage's id, avatar and
                // userName fields and sent as a one-item list under "data", with postage and
                // isIntegral set to true.
                DanmuMessage dm = new DanmuMessage();
                dm.setId(igm.getId());
                dm.setAvatar(igm.getGoods_thumb());
                dm.setUserName(igm.getGoods_name());
                ArrayList<DanmuMessage> list = new ArrayList<>();
                list.add(dm);
                intent.putExtra("postage",igm.getPostage());
                intent.putExtra("isIntegral",true);
                intent.putExtra("data",list);
                startActivityForResult(intent,REQUEST_CONFIRM_DELIVERY);
                break;
        }
    }

    @Override
    public void requestFinished(String url) {
        super.requestFinished(url);
        if (mRefreshLayout.isEnableRefresh()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isEnableLoadMore()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CONFIRM_DELIVERY:
                finish();
                break;
            default:
                break;
        }
    }
}
