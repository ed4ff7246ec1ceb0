/*
 * Shows a two-column, paged grid of game devices filtered by cid, and opens a play screen when a
 * logged-in user taps one. onViewCreated builds the adapter over mGameData; initViews then
 * registers the load-more listener, sets up the grid and resets paging through initData, which
 * posts a request for the first ten items. Replies arrive in requestSuccess, which clears the list
 * for a first page, appends the parsed Game objects and notifies the adapter. requestFinished
 * stops the refresh-layout spinners and forwards to the host activity. limit_begin, pageNumber and
 * mGameData together form the paging state these methods share.
 */
package com.jalvelix.app.activity.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.app.R;
import com.jalvelix.app.activity.play.PlayInfoActivity;
import com.jalvelix.app.adapter.GameVirtualDeviceRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Api;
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

public class GameDeviceFragment extends BaseProtocolFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Backing list handed to mGameAdapter; requestSuccess fills it and then notifies the adapter.
     */
    protected ArrayList<Game> mGameData = new ArrayList<>();//游戏列表数据
    /**
     * Offset sent as limit_begin: 0 for the first page, otherwise the item count held when
     * load-more began.
     */
    protected int limit_begin = 0;
    /**
     * Category filter sent with every request; empty by default and public, so whatever it holds
     * at request time is what goes out.
     */
    public String cid = "";
    private GameVirtualDeviceRecyclerListAdapter mGameAdapter;
    /**
     * Page counter starting at 1; raised on each load-more and reset to 1 by initData.
     */
    private int pageNumber = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGameAdapter = new GameVirtualDeviceRecyclerListAdapter(mBaseActivity, mGameData);
        initViews();
    }

    public void initViews() {
        // Pull-down refresh is disabled and only the load-more listener is registered, so paging
        // forward is the user-driven path.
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
        if (interf.equals("https://www.game-app.example/Api/SiSi/getLive")) {
            // Clears only for a fresh first-page reply, for example after initData sets (0, 1); a
            // load-more reply with offset 10 on page 2 appends instead.
            if (limit_begin == 0&&pageNumber==1) {  //进行初始化清空 判断上拉加载是否是0
                mGameData.clear();
            }
            // Each element of the info array becomes one Game; fastjson's getString returns null
            // for a missing key, so absent fields arrive as null.
            JSONArray infoArray = result.getJSONArray("info");
            for (int i = 0; i < infoArray.size(); i++) {
                Game game = new Game();
                JSONObject infoObject = infoArray.getJSONObject(i);
                game.setGameUrl(infoObject.getString("thumb"));
                game.setGameName(infoObject.getString("channel_title"));
                game.setVmid(infoObject.getString("vmid"));
                game.setGameId(infoObject.getString("deviceid"));
                game.setGamePrice(infoObject.getString("price"));
                game.setGameStatus(infoObject.getString("channel_status"));
                game.setGamePlayUrl(infoObject.getString("channel_stream"));
                game.setWinning_num(infoObject.getString("winning_num"));
                game.setIs_flashsale(infoObject.getString("is_flashsale"));
                mGameData.add(game);
            }
            mGameAdapter.notifyDataSetChanged();
        }
    }

    protected void initData() {
        limit_begin = 0;
        pageNumber = 1;
        getGameData();
    }

    protected void getGameData() {
        // Page 1 is always fetched; a later page only when every earlier page was full, so page 3
        // needs exactly 20 items held. After a short page, say 15 items, the count never matches
        // again as pageNumber keeps rising, and load-more just closes its spinner.
        if (pageNumber == 1 || (pageNumber - 1) * 10 == mGameData.size())//如果是首次加载数据或者最后一条数据
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("limit_begin", limit_begin);
            // The page size of 10 must match the 10 in the check above, or the full-page test
            // breaks.
            jsonObject.put("limit_num", 10);
            jsonObject.put("cid", cid);
            Api.excutePost("https://www.game-app.example/Api/SiSi/getLive", mBaseActivity, jsonObject, this);
        } else {
            // No request is sent here, so the spinner is closed directly with an empty request
            // code.
            requestFinished("");
        }
    }

    protected void initGameList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 2);
        // Items get a 5 dp gap, converted to pixels for the current screen density.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(SizeUtils.dp2px(5), false);
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mGameAdapter);
        mGameAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // A tap by a user who is not logged in does nothing.
                if(mBaseActivity.hasLogin()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("vmid", mGameData.get(position).getVmid());
                    map.put("deviceid", mGameData.get(position).getGameId());
                    map.put("uid", SPUtils.getInstance().getString("id"));
                    // The analytics event also carries device id and user id joined by '+' as one
                    // combined value.
                    map.put("deviceid+uid", mGameData.get(position).getGameId() + "+" + SPUtils.getInstance().getString("id"));
                    MobclickAgent.onEvent(mBaseActivity, "click_main_list", map);
                    Bundle bundle = new Bundle();
                    // The play screen receives the whole Game as a Serializable, plus its vmid,
                    // device id and stream URL as separate strings.
                    bundle.putSerializable("item", mGameData.get(position));
                    bundle.putString("vmid", mGameData.get(position).getVmid());
                    bundle.putString("deviceid", mGameData.get(position).getGameId());
                    bundle.putString("channel_stream", mGameData.get(position).getGamePlayUrl());
                    ActivityUtils.startActivity(bundle, PlayInfoActivity.class);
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
        // The next offset is the current item count, for example 10 after one full page.
        limit_begin = mGameData.size();// 当前条数
        pageNumber++;
        getGameData();
    }


    @Override
    public void requestFinished(String requestCode) {
        super.requestFinished(requestCode);
        // The null check covers a reply that arrives after unbind; only the spinner of an enabled
        // mode is finished, and the host activity must be a BaseProtocolActivity for the cast
        // below.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isEnableRefresh())
                mRefreshLayout.finishRefresh();
            if (mRefreshLayout.isEnableLoadMore())
                mRefreshLayout.finishLoadMore();
        }
        ((BaseProtocolActivity) getActivity()).requestFinished(requestCode);
    }
}
