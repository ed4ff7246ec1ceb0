/*
 * Shows a two-column grid of products, a scrolling ticker of winning messages, and a top-up button
 * whose image and action depend on whether the user already holds a goddess count. initViews wires
 * the grid, item clicks and pull-to-refresh, then fires three POST requests. Every response
 * returns to requestSuccess or requestFailure, which tell them apart only by comparing the URL
 * string. goodsList is shared with the adapter and the click handlers, so it is cleared and
 * refilled in place before each notifyDataSetChanged.
 */
package com.jalvelix.app.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.app.R;
import com.jalvelix.app.activity.charge.ChargeNewActivity;
import com.jalvelix.app.adapter.LuckyGoddessRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.intf.OnRecyclerViewItemClickListener;
import com.jalvelix.app.model.GoodsModel;
import com.jalvelix.app.view.CommonTitleBar;
import com.jalvelix.app.view.SpaceItemDecoration;
import com.jalvelix.app.view.UPMarqueeView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LuckyGoddessActivity extends BaseProtocolActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.upview1)
    UPMarqueeView mUpview1;

    @BindView(R.id.btn_top_up)
    ImageView mBtnTopUp;

    private ArrayList<GoodsModel> goodsList=new ArrayList<>();
    /**
     * The adapter holds this same list instance, so goodsList must be changed in place and never
     * reassigned, or the grid stops seeing updates.
     */
    private  LuckyGoddessRecyclerListAdapter  adapter=new LuckyGoddessRecyclerListAdapter(this,goodsList);
    private ConfigBean loadingDialog;
    /**
     * Starts false and is set only by the existsGoddessNumByUserId response; until that arrives,
     * the top-up button leads to the charge screen.
     */
    private boolean hasGoddess=false;

    public LuckyGoddessActivity() {
        super(R.layout.act_lucky_goddess);
    }

    @Override
    public void initViews() {
        titleBar=new CommonTitleBar(this);
        titleBar.setLeftIcon(R.drawable.ic_back_black,this);

        loadingDialog = StyledDialog.buildLoading().setActivity(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5)));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The analytics event fires on every tap, even when the user is not logged in.
                MobclickAgent.onEvent(getApplicationContext(), "goodslistclick");
                if(hasLogin()){
                    Bundle bundle = new Bundle();
                    // position indexes goodsList directly, and only the product's pid travels to
                    // the info screen as the "item" extra.
                    bundle.putSerializable("item",goodsList.get(position).getGoddess_pid());
                    ActivityUtils.startActivity(bundle,LuckyGoddessInfoActivity.class);
                }


            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();

            }
        });


        // The refresh indicator started here is stopped in requestSuccess or requestFailure once
        // the products response arrives.
        mRefreshLayout.autoRefresh();
        requestGoddessNum();
        loadData();
    }
    List<String>winningInfoList=new ArrayList<>();
    List<View> newsViews=new ArrayList<View>();
    /**
     * Rebuilds one inflated row per winning message and hands the whole list to the marquee view.
     */
    private void refreshNewsViews( ) {
        newsViews.clear();
        for (int i = 0; i < winningInfoList.size(); i++) {
            // Inflated with a null parent, so each row is a standalone view that the marquee adds
            // itself.
            LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_news_view, null);
            TextView textView = (TextView) ll.findViewById(R.id.tv_news);
            String str=winningInfoList.get(i);
            // Each entry must contain the marker text, or substring(0, -1) throws. For an entry X
            // + marker + Y, indexOf returns X's length, substring(0, idx) gives X, and
            // substring(idx + 3) skips the three-character marker to give Y. X and Y are then
            // wrapped in the highlight colour.
            textView.setText(Html.fromHtml("<font color='#fb84a4'>"+str.substring(0,str.indexOf("抽中了"))+"</font>"+"抽中了"+"<font color='#fb84a4'>"+str.substring(str.indexOf("抽中了") + 3)+"</font>"));

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            newsViews.add(ll);
        }

        mUpview1.setViews(newsViews);
        // An empty message list hides the ticker entirely instead of showing an empty strip.
        if(newsViews.size()>0){
            mUpview1.setVisibility(View.VISIBLE);
        }else{
            mUpview1.setVisibility(View.GONE);
        }
    }
    private  void requestWinningInfo(){
        Api.excutePost("http://www.api-host.example/Api/SiSi/getGoddessClassWinningInfo",this,this);

    }
    private void requestGoddessProducts( ) {
        Api.excutePost("http://www.api-host.example//Api/SiSi/getGoddessProducts",this,this);

    }
    private void requestGoddessNum(){
        // The dialog is built once and re-shown on later calls, so repeated requests reuse one
        // instance.
        if (progressDialog == null) {
            progressDialog = loadingDialog.show();
        } else {
            progressDialog.show();
        }
        JSONObject parameters=new JSONObject();
        // The stored id is read as a string with "0" as the default and sent as an integer; a
        // non-numeric stored value makes parseInt throw.
        parameters.put("id", Integer.parseInt(SPUtils.getInstance().getString("id", "0")));
        Api.excutePost("http://www.api-host.example//Api/SiSi/existsGoddessNumByUserId",this,parameters,this);

    }
    private void loadData(){
        requestWinningInfo();
        requestGoddessProducts();
    }
    @OnClick({R.id.btn_top_up})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_top_up:
                if (hasLogin()) {
                    // With a goddess count, the button opens the first product's info, and does
                    // nothing if the list is still empty. Without one, it opens the charge screen.
                    if(hasGoddess){
                        if(goodsList.size()>0){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("item",goodsList.get(0).getGoddess_pid());
                            ActivityUtils.startActivity(bundle,LuckyGoddessInfoActivity.class);
                        }
                    }else{
                        ActivityUtils.startActivity(ChargeNewActivity.class);
                    }
                }
                  break;
            default:

                break;
        }
    }
    @Override
    public void requestSuccess(String url,int requestType, JSONObject result) {
        // Each URL comparison must match, character for character, the string passed to excutePost
        // for that request, including the doubled slash.
        if(url.equals("http://www.api-host.example//Api/SiSi/existsGoddessNumByUserId")){
            // Any value other than the string "0" counts as having a goddess. For example, "0"
            // gives false and "2" gives true, and a missing data field also gives true because
            // "0".equals(null) is false.
            hasGoddess=!("0".equals(result.getString("data")))?true:false;
            mBtnTopUp.setImageResource(hasGoddess?R.drawable.lucky_draw:R.drawable.top_up);
        }if(url.equals("http://www.api-host.example//Api/SiSi/getGoddessProducts")){
            // The list is cleared first so that a refresh replaces products instead of appending
            // duplicates.
            goodsList.clear();
            if(mRefreshLayout.isRefreshing()){
                mRefreshLayout.finishRefresh();
            }
            if(mRefreshLayout.isLoading()){
                mRefreshLayout.finishLoadmore();
            }
            JSONArray jsonArray=result.getJSONArray("data");
            for (int i=0;i<jsonArray.size();i++){
                GoodsModel model=new GoodsModel();
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                model.setGoddess_pid(jsonObject.getString("goddess_pid"));
                model.setSort(jsonObject.getString("sort"));
                model.setName(jsonObject.getString("name"));
                model.setCard_value(jsonObject.getString("card_value"));
                model.setMatch_people_num(jsonObject.getString("match_people_num"));
                model.setThumb(jsonObject.getString("thumb"));
                model.setCreate_time(jsonObject.getString("create_time"));
                model.setUpdate_time(jsonObject.getString("update_time"));
                model.setRule(jsonObject.getString("rule"));
                goodsList.add(model);
            }
            // A single full-data notification covers both the cleared and the refilled list.
            adapter.notifyDataSetChanged();

        }else if(url.equals("http://www.api-host.example/Api/SiSi/getGoddessClassWinningInfo")){
            winningInfoList.clear();
            JSONArray jsonArray=result.getJSONArray("data");
            // fastjson converts each array element to a String; the strings are then parsed by
            // refreshNewsViews.
            winningInfoList.addAll(jsonArray.toJavaList(String.class));
            refreshNewsViews();
        }
    }
    @Override
    public void requestFailure(String url,int requestType,String error){
        // The base class handles the failure first. A failed products request then empties the
        // grid and stops the indicator so it does not keep spinning.
        super.requestFailure(url,requestType,error);
        if(url.equals("http://www.api-host.example//Api/SiSi/getGoddessProducts")){
            goodsList.clear();
            adapter.notifyDataSetChanged();
            if(mRefreshLayout.isRefreshing()){
                mRefreshLayout.finishRefresh();
            }
            if(mRefreshLayout.isLoading()){
                mRefreshLayout.finishLoadmore();
            }
        }
    }

}
