/*
 * Shows a two-column, paged grid of virtual devices and opens the chosen one in a web view for a
 * logged-in user. onViewCreated creates the adapter over mGameData; initViews registers load-more,
 * sets up the grid and calls initData, which resets paging and posts the first request through
 * getGameData. requestSuccess parses the data array into Game objects, replacing the list for a
 * first-page reply and appending otherwise. requestFinished closes the spinners and passes the
 * code on to the host activity. limit_begin, pageNumber and mGameData are the paging state all of
 * these read and write.
 */
package com.jalvelix.app.activity.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.app.R;
import com.jalvelix.app.adapter.GameVirtualDeviceRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.common.WebviewActivity;
import com.jalvelix.app.intf.OnRecyclerViewItemClickListener;
import com.jalvelix.app.model.Game;
import com.jalvelix.app.view.SpaceItemDecoration;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class GameVirtualDeviceFragment extends BaseProtocolFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * List given to the adapter and filled by requestSuccess; the grid reflects it only after
     * notifyDataSetChanged.
     */
    private ArrayList<Game> mGameData = new ArrayList<>();//游戏列表数据
    private int limit_begin = 0;
    public String cid = "";

    private GameVirtualDeviceRecyclerListAdapter mGameAdapter;
    private int pageNumber = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGameAdapter = new GameVirtualDeviceRecyclerListAdapter(mBaseActivity, mGameData);
        initViews();
    }

    public void initViews() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        initGameList();
        initData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.custom_refresh_layout;
    }

    @Override
    public void requestSuccess(String interf, int requestCode, JSONObject result) {
        if (interf.equals("https://www.game-app.example/Api/VirtualDevice/getVirtualDevicesList")) {
            // A reply for offset 0 on page 1 replaces the list; any later page appends to it.
            if (limit_begin == 0&&pageNumber==1) {  //进行初始化清空 判断上拉加载是否是0
                mGameData.clear();
            }
            // Items come under data here and are read from image, title, id, price and
            // total_win_num; no status or flash-sale field is set.
            JSONArray infoArray = result.getJSONArray("data");
            for (int i = 0; i < infoArray.size(); i++) {
                Game game = new Game();
                JSONObject infoObject = infoArray.getJSONObject(i);
                game.setGameUrl(infoObject.getString("image"));
                game.setGameName(infoObject.getString("title"));
                game.setVmid(infoObject.getString("vmid"));
                game.setGameId(infoObject.getString("id"));
                game.setGamePrice(infoObject.getString("price"));
                // Every item gets the same fixed game page address; the item id is added as a
                // query parameter only when it is tapped.
                game.setGamePlayUrl("https://activity.game-app.example/v-doll/game.html");
                game.setWinning_num(infoObject.getString("total_win_num"));
                mGameData.add(game);
            }
            mGameAdapter.notifyDataSetChanged();
        }
    }


    private void initData() {
        limit_begin = 0;
        pageNumber = 1;
        getGameData();
    }

    private void getGameData() {
        // Page 2 is requested only if exactly 10 items are held; with 7 held, the else branch just
        // closes the spinner.
        if (pageNumber == 1 || (pageNumber - 1) * 10 == mGameData.size())//如果是首次加载数据或者最后一条数据
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("limit_begin", limit_begin);
            jsonObject.put("limit_num", 10);
            // Paging is sent both as offset/count and as page/size, with 10 per page in each form.
            jsonObject.put("page", pageNumber);
            jsonObject.put("size", 10);
            jsonObject.put("cid", cid);
            Api.excutePost("https://www.game-app.example/Api/VirtualDevice/getVirtualDevicesList", mBaseActivity, jsonObject, this);
        } else {
            requestFinished("");
        }
    }


    private void initGameList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 2);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(SizeUtils.dp2px(5), false);
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mGameAdapter);
        mGameAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                if(mBaseActivity.hasLogin()) {
                    HashMap<String, String> map = new HashMap<>();
                    // Only the combined deviceid+uid value is logged for this click.
                    map.put("deviceid+uid", mGameData.get(position).getGameId() + "+" + SPUtils.getInstance().getString("id"));
                    MobclickAgent.onEvent(mBaseActivity, "click_main_list", map);
                    Bundle bundle = new Bundle();
                    bundle.putString("title",mGameData.get(position).getGameName());
                    // The web view opens the shared page address plus ?id= and the device id, so
                    // device 42 yields an address ending in ?id=42.
                    bundle.putString("jump",mGameData.get(position).getGamePlayUrl()+"?id="+mGameData.get(position).getGameId());
                    ActivityUtils.startActivity(bundle, WebviewActivity.class);
                }
            }
        });
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The offset for the next page is the number of items held now.
        limit_begin = mGameData.size();// 当前条数
        pageNumber++;
        getGameData();
    }

    @Override
    public void requestFinished(String requestCode) {
        super.requestFinished(requestCode);
        // Skipped once the views are unbound; otherwise each enabled mode's spinner is closed
        // before the host activity, which must be a BaseProtocolActivity, is told.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isEnableRefresh())
                mRefreshLayout.finishRefresh();
            if (mRefreshLayout.isEnableLoadMore())
                mRefreshLayout.finishLoadMore();
        }
        ((BaseProtocolActivity) getActivity()).requestFinished(requestCode);
    }
}
