/*
 * Builds the home screen: a two-column grid of game entries whose header holds an image carousel,
 * a scrolling news strip and four menu shortcuts. initViews sets up the grid and header, starts
 * the pull-down refresh and sends POST requests for news, banners and games. The news and banner
 * replies come to this fragment's requestSuccess directly, and game replies come through a wrapper
 * in getGameData. requestSuccess picks a branch by URL, fills the lists mGameData, mBannerData or
 * newsData, and then tells the adapter or carousel to redraw. The game list is paged by
 * limit_begin and limit_num: refresh and resume ask from offset 0 and replace the list, and
 * load-more asks from the current list size and appends. requestFinished stops the refresh and
 * load-more indicators after a request completes.
 */
package com.jalvelix.app.activity.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.app.BaseHomeActivity;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.play.PlayInfoActivity;
import com.jalvelix.app.adapter.BannerItemViewHolder;
import com.jalvelix.app.adapter.GameVirtualDeviceRecyclerListAdapter;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.common.ForwardingRequestListener;
import com.jalvelix.app.common.Utile;
import com.jalvelix.app.common.WebviewActivity;
import com.jalvelix.app.intf.OnRecyclerViewItemClickListener;
import com.jalvelix.app.model.Banner;
import com.jalvelix.app.model.Game;
import com.jalvelix.app.view.SpaceItemDecoration;
import com.jalvelix.app.view.UPMarqueeView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment extends BaseProtocolFragment implements View.OnClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//下拉刷新帮助类

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private GameVirtualDeviceRecyclerListAdapter mGameAdapter;

    /**
     * Filled only by the getLive branch of requestSuccess, in the order the server sends. It is
     * given to the adapter at creation and read by position in the item click handler.
     */
    private ArrayList<Game> mGameData = new ArrayList<>();
    /**
     * Given to the carousel in initBanner. Each banner reply clears and refills it, and the
     * carousel click handler indexes it by page position.
     */
    private ArrayList<Banner> mBannerData = new ArrayList<>();
    /**
     * One announcement line per entry, taken from the "data" array of the news reply. setView
     * turns each line into one strip row.
     */
    List<String> newsData = new ArrayList<>();

    private MagicIndicator mTabs;

    private ConvenientBanner<Banner> mConvenientBanner;
    private UPMarqueeView mUpview;
    private View mLlMainHeadMenu1;
    private View mLlMainHeadMenu2;
    private View mLlMainHeadMenu3;
    private View mLlMainHeadMenu4;
    private ImageView mIvMainHeadMenu1;
    private TextView mTvMainHeadMenu1;

    /**
     * The rows shown by the news strip. setView rebuilds the whole list on each news reply rather
     * than adding to it.
     */
    List<View> views = new ArrayList<>();
    /**
     * The offset for the next game request. Each reply puts back the offset that its own request
     * was sent with before it decides between replace and append.
     */
    private int limit_begin = 0;
    /**
     * Page size for game requests. A reply with fewer items than this is taken as the last page.
     */
    private int limit_num = 10;
    /**
     * Chooses what the first header menu opens. It stays false unless the stored open-live value
     * equals "1".
     */
    private boolean isOpenLive = false;

    @Override
    public int getLayoutResource() {
        return R.layout.custom_refresh_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check keeps equals from being called on a missing value. A missing value leaves
        // isOpenLive false.
        if (Utile.getOpenLive(getActivity()) != null) {
            isOpenLive = Utile.getOpenLive(getActivity()).equals("1");
        }

        // The adapter must exist before initViews, because initGameList installs it in the list
        // and initBanner adds header and footer views to it.
        mGameAdapter = new GameVirtualDeviceRecyclerListAdapter(mBaseActivity, mGameData);

        initViews();
        mRefreshLayout.setBackgroundResource(R.color.colorBg);
    }

    /**
     * initGameList runs first so the list has its layout manager, adapter and refresh listeners.
     * initBanner then attaches the header and footer to that same adapter.
     */
    public void initViews() {
        initGameList();
        initBanner();
        mRefreshLayout.autoRefresh();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void requestSuccess(String url, int requestCode, JSONObject response) {
        // Each branch is chosen by an exact URL match. A reply whose URL differs from the one sent
        // by its request method reaches no branch and is ignored.
        if (url.equals("https://www.app-host.example/Api/SiSi/getIndexDollInfo")) {//首页公告
            newsData.clear();
            JSONArray array = response.getJSONArray("data");
            List<String> list = array.toJavaList(String.class);
            newsData.addAll(list);
            setView();
        } else if (url.equals("https://www.app-host.example/Api/SiSi/getBanner")) {//轮播图
            // Clearing first makes each banner reply replace every page instead of adding pages to
            // the old ones.
            mBannerData.clear();
            JSONArray infoArray = response.getJSONArray("data");
            for (int i = 0; i < infoArray.size(); i++) {
                JSONObject object = infoArray.getJSONObject(i);
                Banner banner = new Banner();
                banner.setId(object.getString("id"));
                banner.setPic(object.getString("pic"));
                banner.setTitle(object.getString("title"));
                banner.setJump(object.getString("jump"));
                mBannerData.add(banner);
            }
            mConvenientBanner.notifyDataSetChanged();
        } else if (url.equals("https://www.app-host.example/Api/SiSi/getLive")) {//游戏列表

            // Example: with 10 games shown, load-more sends offset 10. Its reply restores 10, so
            // the items are appended rather than replacing the list, even if a refresh set the
            // field to 0 in the meantime.
            if (limit_begin == 0) {
                mGameData.clear();
            }
            // Games are read from the "info" array, unlike the news and banner replies, which are
            // read from "data".
            JSONArray infoArray = response.getJSONArray("info");
            for (int i = 0; i < infoArray.size(); i++) {
                Game game = new Game();
                JSONObject object = infoArray.getJSONObject(i);
                game.setGameUrl(object.getString("thumb"));
                game.setGameName(object.getString("channel_title"));
                game.setVmid(object.getString("vmid"));
                game.setGameId(object.getString("deviceid"));
                game.setGamePrice(object.getString("price"));
                game.setGameStatus(object.getString("channel_status"));
                game.setGamePlayUrl(object.getString("channel_stream"));
                game.setWinning_num(object.getString("winning_num"));
                game.setIs_flashsale(object.getString("is_flashsale"));

                mGameData.add(game);
            }

            // Example with limit_num 10: a reply of 7 items shows the footer. A reply of exactly
            // 10 hides it, so the next load-more is needed to find an empty page, which adds
            // nothing and then shows the footer.
            if (infoArray.size() < limit_num) {
                mGameAdapter.isShowFooter = true;
            } else {
                mGameAdapter.isShowFooter = false;
            }

            mGameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads news and banners and restarts the game list at offset 0, so its reply replaces the
     * list instead of appending to it.
     */
    private void initData() {
        getIndexDollInfo();
        getBannerData();

        limit_begin = 0;
        getGameData();
    }

    /**
     * Builds one row per news line. The line is coloured with colorNews, and a matched key verb
     * inside it is left in the default colour.
     */
    private void setView() {
        views.clear();
        for (int i = 0; i < newsData.size(); i++){
            final LinearLayout view = (LinearLayout)LayoutInflater.from(mBaseActivity).inflate(R.layout.item_news_view, null);
            TextView tv1=(TextView)view.findViewById(R.id.tv_news);
            String text = newsData.get(i);
            String keyText = "";
            // getColor returns an ARGB int. For an opaque colour, toHexString gives eight digits
            // and substring(2) drops the alpha pair. Example: 0xFFFF5722 becomes "ffff5722", then
            // "ff5722", giving <font color='#ff5722'>.
            String headText = "<font color='#"+ Integer.toHexString(getResources().getColor(R.color.colorNews)).substring(2) + "'>";
            // The verbs are tried in this order and the first one found is used. A line with none
            // of them is coloured whole.
            if(text.contains("抓中了")){
                keyText = "抓中了";
            }else if(text.contains("抽中了")){
                keyText = "抽中了";
            }else if(text.contains("获得了")){
                keyText = "获得了";
            }
            if(keyText.isEmpty()){
                tv1.setText(Html.fromHtml(headText+text+"</font>"));
            }else{
                // The line is split at the last occurrence of the verb. Example: "A抓中了B" gives a
                // coloured "A", a plain "抓中了" and a coloured "B".
                tv1.setText(Html.fromHtml(
                        headText + text.substring(0, text.lastIndexOf(keyText))+"</font>"+keyText + headText + text.substring(text.lastIndexOf(keyText) + keyText.length())+"</font>"));
            }

            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            views.add(view);
        }
        mUpview.setViews(views);
        // The strip is hidden when the news reply holds no lines.
        mUpview.setVisibility(views.size() > 0 ? View.VISIBLE : View.GONE);

        // The strip lives in the adapter's header, so the adapter is told to redraw after the
        // strip's rows change.
        mGameAdapter.notifyDataSetChanged();
    }

    /**
     * 获取消息
     */
    private void getIndexDollInfo() {
        Api.excutePost("https://www.app-host.example/Api/SiSi/getIndexDollInfo", mBaseActivity, this);
    }

    /**
     * 获取游戏列表
     */
    private void getGameData() {
        JSONObject object = new JSONObject();
        // The request body carries the starting offset and the page size. The server is asked for
        // limit_num games beginning at limit_begin.
        object.put("limit_begin",limit_begin);
        object.put("limit_num",limit_num);
        // Captures the offset at send time, because refresh, resume or load-more can change
        // limit_begin before this reply arrives.
        final int begin = limit_begin;
        Api.excutePost("https://www.app-host.example/Api/SiSi/getLive", mBaseActivity, object, new ForwardingRequestListener(this) {
            @Override
            public void requestSuccess(String url, int code, JSONObject json) {
                // Restored before super.requestSuccess, so the getLive branch checks the offset
                // this request was sent with.
                limit_begin = begin;
                super.requestSuccess(url, code, json);
            }
        });
    }

    /**
     * 获取Banner
     */
    private void getBannerData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pos", "1");
        Api.excutePost("https://www.app-host.example/Api/SiSi/getBanner", mBaseActivity, params, this);
    }

    private void initGameList() {
        // Two columns. The span lookup below makes the header and footer take both columns, so
        // each sits on its own full-width row.
        GridLayoutManager layoutManager = new GridLayoutManager(mBaseActivity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                return (mGameAdapter.isHeaderView(position) || mGameAdapter.isFooterView(position)) ? 2 : 1;
            }
        });
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5), true));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mGameAdapter);
        mGameAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Taps do nothing unless the user is logged in. Position is used directly as the
                // index into mGameData.
                if (mBaseActivity.hasLogin()) {
                    HashMap<String, String> map = new HashMap<>();
                    // The analytics value joins the device id and the stored user id with a '+'
                    // between them.
                    map.put("deviceid+uid", mGameData.get(position).getGameId() + '+' + SPUtils.getInstance().getString("id"));
                    MobclickAgent.onEvent(mBaseActivity, "click_main_list", map);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", (Serializable) mGameData.get(position));
                    bundle.putString("deviceid", mGameData.get(position).getGameId());
                    bundle.putString("channel_stream", mGameData.get(position).getGamePlayUrl());
                    bundle.putString("vmid", mGameData.get(position).getVmid());
                    // The play screen receives the whole Game object plus its device id, stream
                    // URL and vmid as separate extras.
                    ActivityUtils.startActivity(bundle, PlayInfoActivity.class);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down reloads all three sources: news, banners, and the game list from
                // offset 0.
                initData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next offset is the number of games already loaded. Example: with 20 loaded,
                // the request asks for games from 20 onward and its reply is appended.
                limit_begin = mGameData.size();
                getGameData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到对应游戏列表界面时刷新一次列表数据
        limit_begin = 0;
        getGameData();
    }

    private void initBanner() {
        LinearLayout head = (LinearLayout) LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_home_head, null);
        mConvenientBanner = head.findViewById(R.id.convenientBanner);

        int screenWidth = ScreenUtils.getScreenWidth();
        // The carousel is full screen width with height set to two fifths of the width. Example: a
        // width of 1080 gives a height of 432.
        int screenHeight = screenWidth * 2 / 5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                screenWidth,
                screenHeight
        );
        mConvenientBanner.setLayoutParams(layoutParams);

        mConvenientBanner.setPointViewVisible(true);
        // The pages are bound to mBannerData itself, so the banner branch of requestSuccess only
        // needs notifyDataSetChanged after refilling it.
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerItemViewHolder();
            }
        }, mBannerData);
        // Pages flip on their own every 3000 ms.
        mConvenientBanner.startTurning(3000);

        mUpview = head.findViewById(R.id.upview);
        mLlMainHeadMenu1 = head.findViewById(R.id.ll_main_head_menu1);
        mLlMainHeadMenu2 = head.findViewById(R.id.ll_main_head_menu2);
        mLlMainHeadMenu3 = head.findViewById(R.id.ll_main_head_menu3);
        mLlMainHeadMenu4 = head.findViewById(R.id.ll_main_head_menu4);
        mIvMainHeadMenu1 = head.findViewById(R.id.iv_main_head_menu1);
        mTvMainHeadMenu1 = head.findViewById(R.id.tv_main_head_menu1);
        mIvMainHeadMenu1.setImageResource(R.drawable.ic_fuli);
        mTvMainHeadMenu1.setText("福利");

        // Header and footer are added to the adapter, so they scroll with the grid. The span
        // lookup in initGameList widens them to both columns.
        mGameAdapter.addHeaderView(head);
        LinearLayout foot = (LinearLayout) LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_home_footer, null);
        mGameAdapter.addFooterView(foot);

        mLlMainHeadMenu1.setOnClickListener(this);
        mLlMainHeadMenu2.setOnClickListener(this);
        mLlMainHeadMenu3.setOnClickListener(this);
        mLlMainHeadMenu4.setOnClickListener(this);

        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A jump containing "http" opens the web view with the banner's title and jump. A
                // jump equal to "live" switches to the live screen. An empty jump or any other
                // value does nothing.
                Banner banner = mBannerData.get(position);
                if (!StringUtils.isEmpty(banner.getJump())) {
                    if (banner.getJump().contains("http")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("title", banner.getTitle());
                        MobclickAgent.onEvent(mBaseActivity, "click_main_banner", map);

                        Bundle bundle = new Bundle();
                        bundle.putString("title", banner.getTitle());
                        bundle.putString("jump", banner.getJump());
                        ActivityUtils.startActivity(bundle, WebviewActivity.class);
                    } else if ("live".equals(banner.getJump())) {
                        MobclickAgent.onEvent(mBaseActivity, "click_main_banner_live");
                        ((BaseHomeActivity) mBaseActivity).goToLive();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the four header menu entries, which each call a navigation method on the hosting
        // BaseHomeActivity.
        switch (v.getId()) {
            case R.id.ll_main_head_menu1:
                // The first menu opens the quiz when isOpenLive is false and the live screen when
                // it is true.
                if (!isOpenLive) {
                    MobclickAgent.onEvent(mBaseActivity, "click_main_quiz");
                    ((BaseHomeActivity) mBaseActivity).goToQuiz();
                } else {
                    MobclickAgent.onEvent(mBaseActivity, "click_main_live");
                    ((BaseHomeActivity) mBaseActivity).goToLive();
                }
                break;
            case R.id.ll_main_head_menu2:
                MobclickAgent.onEvent(mBaseActivity, "click_main_lucky");
                ((BaseHomeActivity) mBaseActivity).goToLucky();
                break;
            case R.id.ll_main_head_menu3:
                // Integral is opened only for a logged-in user. For anyone else the tap does
                // nothing.
                if (mBaseActivity.hasLogin()) {
                    MobclickAgent.onEvent(mBaseActivity, "click_main_integral");
                    ((BaseHomeActivity) mBaseActivity).goToIntegral();
                }
                break;
            case R.id.ll_main_head_menu4:
                ((BaseHomeActivity) mBaseActivity).goToCatchRank();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestFinished(String url) {
        super.requestFinished(url);
        // Runs once per finished request and stops both indicators each time. The first of the
        // three refresh requests to finish ends the refresh animation.
        if(mRefreshLayout!=null){
            if (mRefreshLayout != null && mRefreshLayout.isEnableRefresh()) {
                mRefreshLayout.finishRefresh();
            }
            if (mRefreshLayout != null && mRefreshLayout.isEnableLoadMore()) {
                mRefreshLayout.finishLoadMore();
            }
        }

    }

}
