/*
 * Builds the home screen: a rotating banner, a scrolling notice strip, a grid of menu buttons and
 * two paged game lists under a tab strip. onViewCreated calls initViews, which sets up
 * pull-to-refresh and scroll handling, creates the pager adapter, starts three network requests
 * and then fills in the two tab titles and pages. Responses come back through requestSuccess,
 * which fills the banner or notice data according to the URL and then passes every response on to
 * the page currently shown; requestFinished stops the refresh animation. Once the scroll passes
 * the top of the inline tabs, a second, pinned tab strip is shown in their place, and both strips
 * follow the same pager.
 */
package com.jalvelix.app.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.app.BaseHomeActivity;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.integral.FragmentAdapter;
import com.jalvelix.app.adapter.BannerItemViewHolder;
import com.jalvelix.app.adapter.MainHeadMenuAdapter;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.common.Utile;
import com.jalvelix.app.common.WebviewActivity;
import com.jalvelix.app.db.bean.HomeMenuButtonBean;
import com.jalvelix.app.db.dao.HomeMenuTopDao;
import com.jalvelix.app.model.Banner;
import com.jalvelix.app.model.DeviceCategoryModel;
import com.jalvelix.app.view.JudgeNestedScrollView;
import com.jalvelix.app.view.SimpleCommonPagerTitleView;
import com.jalvelix.app.view.UPMarqueeView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 主页
 */
public class MainVirtualFragment extends BaseProtocolFragment implements View.OnClickListener {
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Inline tab strip; its top edge is the scroll threshold at which the pinned copy below
     * appears.
     */
    @BindView(R.id.tabs)
    MagicIndicator mTabs;
    /**
     * Pinned copy of the tab strip; its parent view is shown or hidden as a whole by the scroll
     * listener.
     */
    @BindView(R.id.tabs_indicator)
    MagicIndicator mTabsIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    //轮播图
    private ArrayList<Banner> mBannerData = new ArrayList<>();

    private View mLlMainHeadMenu;
    private View mLlMainHeadMenu1, mLlMainHeadMenu2, mLlMainHeadMenu3, mLlMainHeadMenu4;
    private ImageView mIvMainHeadMenu1;
    private TextView mTvMainHeadMenu1;

    //RecyclerView
    private RecyclerView rv_list;

    /**
     * Pages come from fromFList; each page must extend BaseProtocolFragment and implement
     * OnRefreshListener, because refresh and response forwarding cast to those types.
     */
    private FragmentAdapter mFragmentAdapteradapter;
    private UPMarqueeView mUpview;
    /**
     * Notice strings from the notice request, turned into one view each by setView.
     */
    List<String> newsData = new ArrayList<>();
    List<View> views = new ArrayList<>();
    /**
     * Tab labels and tabImgs are read by the same index in initTab, so both lists must stay the
     * same length or getTitleView throws.
     */
    private List<DeviceCategoryModel> titles = new ArrayList<>();
    private List<Integer> tabImgs = new ArrayList<>();
    public boolean isShowHeadMenu = false;

    //ViewPager
    protected ArrayList<Fragment> fromFList = new ArrayList<>();
    private GameDeviceFragment fromF;
    private int toolBarPositionY;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Utile.getOpenLive(getActivity()) != null) {
        }
        // initViews reads the view fields bound by MainVirtualFragment_ViewBinding, so it must run
        // after super.onViewCreated.
        initViews(view);
        mRefreshLayout.setBackgroundResource(R.color.colorBg);
    }

    public void initViews(View view) {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh goes to whichever page is selected, and the guard skips it
                // while there are no pages yet.
                if (mFragmentAdapteradapter.getCount() > 0) {
                    ((OnRefreshListener) fromFList.get(mViewPager.getCurrentItem())).onRefresh(refreshlayout);
                }
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
        // Removes the refresh layout's last child view, so only the views added before it stay
        // inside the layout.
        mRefreshLayout.removeViewAt(mRefreshLayout.getChildCount() - 1);
        scrollView.setNeedScroll(true);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // When the scroll has moved past the inline tabs, the pinned strip takes their
                // place and setNeedScroll(false) is passed to the scroll view; scrolling back
                // above the tabs reverses both.
                if (v.getScrollY() > mTabs.getTop()) {
                    ((View) mTabsIndicator.getParent()).setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);

                } else {
                    ((View) mTabsIndicator.getParent()).setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
                LogUtils.e(scrollY, mTabs.getTop(), scrollView.isNeedScroll());
            }
        });
        // The adapter holds fromFList itself, so the clear and the adds below show up after
        // notifyDataSetChanged.
        mFragmentAdapteradapter = new FragmentAdapter(getChildFragmentManager(), fromFList);
        initBanner(view);
        // initData runs while titles is still empty, so getDeviceCategory does post its request.
        initData();

        tabImgs.add(R.drawable.sl_main_tab_icon1);
        tabImgs.add(R.drawable.sl_main_tab_icon2);

        DeviceCategoryModel model = new DeviceCategoryModel();
        model.setCid("");
        model.setTitle("实景抓娃娃");
        titles.add(model);

        DeviceCategoryModel model2 = new DeviceCategoryModel();
        model2.setCid("");
        model2.setTitle("宝箱抓娃娃");
        titles.add(model2);

        fromFList.clear();

        //实景抓娃娃
        fromFList.add(new GameDeviceFragment());

        //宝箱抓娃娃
        fromFList.add(new GameVirtualDeviceFragment());
        mFragmentAdapteradapter.notifyDataSetChanged();

        initViewPager();
        // Deferred with post so that the heights read in dealWithViewPager are taken after layout,
        // not as zero.
        mTabs.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
    }

    private void dealWithViewPager() {
        toolBarPositionY = mConvenientBanner.getHeight();
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        // Sizes the pager to fill the refresh area below the tab strip, for example 1600 px of
        // layout minus 120 px of tabs plus 1 gives 1481 px.
        layoutParams.height = mRefreshLayout.getLayout().getHeight() - mTabs.getHeight() + 1;
        mViewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void requestSuccess(String url, int requestId, JSONObject json) {
        // Responses are told apart by exact URL match, and any other URL only reaches the
        // forwarding step at the end.
        if (url.equals("https://api.dollgame.example/Api/Game/getBanner")) {
            //广告轮播图
            mBannerData.clear();
            // Rebuilds the list that was passed to the banner in initBanner, so
            // notifyDataSetChanged shows the new entries without calling setPages again.
            JSONArray msgs = json.getJSONArray("data");
            for (int i = 0; i < msgs.size(); i++) {
                JSONObject msg = msgs.getJSONObject(i);
                Banner map = new Banner();
                map.setId(msg.getString("id"));
                map.setPic(msg.getString("pic"));
                map.setTitle(msg.getString("title"));
                map.setJump(msg.getString("jump"));

                mBannerData.add(map);
            }
            mConvenientBanner.notifyDataSetChanged();
        } else if (url.equals("https://api.dollgame.example/Api/Game/getIndexDollInfo")) {
            newsData.clear();
            JSONArray msgs = json.getJSONArray("data");
            newsData.addAll(msgs.toJavaList(String.class));
            // Redoes the pager height after the notice views change, since the notice strip can
            // shrink to nothing or grow.
            setView(); //设置滚动公告内容

            //重置滑动高度
            dealWithViewPager();
        }
        // Every response, including the banner and notice ones, is also handed to the page on
        // screen, so the pages can pick out the URLs they asked for.
        if (mFragmentAdapteradapter.getCount() > 0) {
            ((BaseProtocolFragment) mFragmentAdapteradapter.getItem(mViewPager.getCurrentItem())).requestSuccess(url, requestId, json);
        }
    }

    /**
     * 请求数据
     */
    private void initData() {
        //获取栏目信息
        getDeviceCategory();
        //获取滚动公告内容
        getIndexDollInfo();
        //轮播图
        getBannerData();
    }

    /**
     * 获取栏目信息
     */
    private void getDeviceCategory() {
        if (titles.size() == 0) {
            Api.excutePost("https://api.dollgame.example/Api/Game/getDeviceCategory", mBaseActivity, this);
        }
    }

    /**
     * 设置滚动公告内容
     */
    private void setView() {
        // Rebuilds all notice views from scratch, so repeated responses do not pile up.
        views.clear();
        for (int i = 0; i < newsData.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mBaseActivity).inflate(R.layout.item_news_view, null);
            TextView tv = linearLayout.findViewById(R.id.tv_news);
            String content = newsData.get(i);
            String key = "";
            String qianZhui = "";
            // Only the first matching key in this order is used; a text with none of them is
            // colored as a whole.
            if (content.contains("抓中了")) {
                key = "抓中了";
            } else if (content.contains("抽中了")) {
                key = "抽中了";
            } else if (content.contains("获得了")) {
                key = "获得了";
            }
            // getColor returns an ARGB int, and dropping the first two hex digits leaves the RGB
            // part, for example "ff3366cc" becomes "3366cc" for the font tag.
            qianZhui = "<font color='#" + Integer.toHexString(getResources().getColor(R.color.colorNews)).substring(2) + "'>";
            if (key.isEmpty()) {
                tv.setText(Html.fromHtml(qianZhui + content + "</font>"));
            } else {
                // Splits at the last occurrence of the key: the text before and after it is
                // colored, and the key keeps the default color; each key is three characters long,
                // hence the +3, so "用户抓中了娃娃" becomes colored "用户", plain "抓中了", colored "娃娃".
                tv.setText(Html.fromHtml(qianZhui + content.substring(0, content.lastIndexOf(key)) + "</font>" + key + qianZhui + content.substring(content.lastIndexOf(key) + 3) + "</font>"));
            }

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            views.add(linearLayout);
        }
        //设置滚动的View
        mUpview.setViews(views);
        // With an empty notice list the strip is hidden rather than left blank.
        mUpview.setVisibility(views.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void initViewPager() {
        mViewPager.setAdapter(mFragmentAdapteradapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Choosing a page hands scrolling back by passing false to setNeedScroll, the same
                // state the scroll listener sets when the pinned tabs are shown.
                scrollView.setNeedScroll(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit of 3 is more than the two pages, so neither page is destroyed when the user
        // switches between them.
        mViewPager.setOffscreenPageLimit(3);

        initTab(mTabs);
        initTab(mTabsIndicator);
        // The start page comes from the stored "list_show" preference: "1" opens the second page,
        // and any other value or a missing one opens the first; false skips the animation.
        mViewPager.setCurrentItem("1".equals(SPUtils.getInstance().getString("list_show")) ? 1 : 0, false);
        scrollView.setNeedScroll(true);
    }

    /**
     * Called once for each tab strip; both get their own navigator but are bound to the same
     * pager, so selecting either one moves both.
     */
    private void initTab(MagicIndicator tabs) {
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.65f);
        navigator.setAdjustMode(false);

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, so the adapter must be built after titles is
                // filled, as initViewPager is called after that in initViews.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimpleCommonPagerTitleView simpleCommonPagerTitleView = new SimpleCommonPagerTitleView(context);
                simpleCommonPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                simpleCommonPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mBaseActivity).inflate(R.layout.item_main_tab, null);
                ImageView ivTabImg = linearLayout.findViewById(R.id.iv_tab_img);
                TextView tvTabName = linearLayout.findViewById(R.id.tv_tab_name);
                ivTabImg.setImageResource(tabImgs.get(index));
                tvTabName.setText(titles.get(index).getTitle());
                simpleCommonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each tab's click jumps to its own page.
                        mViewPager.setCurrentItem(index, true);
                    }
                });
                // Each tab is half the screen wide, so the two tabs fill the width, for example
                // 540 px each on a 1080 px screen; -1 makes the height match the parent.
                simpleCommonPagerTitleView.setContentView(linearLayout, new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth() / 2, -1));
                return simpleCommonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                // A fixed 100 dp underline is drawn under the selected tab, whatever the tab's
                // width.
                indicator.setLineWidth(UIUtil.dip2px(context, 100));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                return indicator;
            }
        });
        tabs.setNavigator(navigator);
        ViewPagerHelper.bind(tabs, mViewPager);
    }

    /**
     * 获取滚动公告内容
     */
    private void getIndexDollInfo() {
        Api.excutePost("https://api.dollgame.example/Api/Game/getIndexDollInfo", mBaseActivity, this);
    }

    /**
     * 获取轮播图
     */
    private void getBannerData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pos", "1");
        Api.excutePost("https://api.dollgame.example/Api/Game/getBanner", mBaseActivity, paramsMap, this);
    }

    private void initBanner(View view) {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Banner height is two fifths of the screen width, for example 1080 px wide gives 432 px
        // high.
        int height = 2 * screenWidth / 5;
        mConvenientBanner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));
        mConvenientBanner.setPointViewVisible(true);
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerItemViewHolder();
            }
        }, mBannerData);
        // Pages flip every 3000 ms.
        mConvenientBanner.startTurning(3000);

        mUpview = view.findViewById(R.id.upview);

        mLlMainHeadMenu = view.findViewById(R.id.ll_main_head_menu);
        mLlMainHeadMenu1 = view.findViewById(R.id.ll_main_head_menu1);
        mLlMainHeadMenu2 = view.findViewById(R.id.ll_main_head_menu2);
        mLlMainHeadMenu3 = view.findViewById(R.id.ll_main_head_menu3);
        mLlMainHeadMenu4 = view.findViewById(R.id.ll_main_head_menu4);
        mIvMainHeadMenu1 = view.findViewById(R.id.iv_main_head_menu1);
        mTvMainHeadMenu1 = view.findViewById(R.id.tv_main_head_menu1);
        mIvMainHeadMenu1.setImageResource(R.drawable.ic_fuli);
        mTvMainHeadMenu1.setText("福利");
        mLlMainHeadMenu.setVisibility(isShowHeadMenu ? View.VISIBLE : View.GONE);
        mLlMainHeadMenu1.setOnClickListener(this);
        mLlMainHeadMenu2.setOnClickListener(this);
        mLlMainHeadMenu3.setOnClickListener(this);
        mLlMainHeadMenu4.setOnClickListener(this);
        mLlMainHeadMenu.setVisibility(View.GONE);

        //初始化RecyclerView
        rv_list = view.findViewById(R.id.rv_list);
        // Menu buttons are read from the local database, not from the network.
        ArrayList<HomeMenuButtonBean> data = new HomeMenuTopDao(mBaseActivity).query();
        // The column count is the number of menu items, capped at 5 and at least 1, e.g. 3 items
        // give 3 columns, 8 items give 5 and none give 1.
        rv_list.setLayoutManager(new GridLayoutManager(mBaseActivity, data.size() < 5 ? Math.max(data.size(), 1) : 5));
        rv_list.setAdapter(new MainHeadMenuAdapter(mBaseActivity, data));

        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mBannerData, the same list the banner pages were built from.
                Banner banner = mBannerData.get(position);
                HashMap<String, String> map = new HashMap<>();
                map.put("title", banner.getTitle());
                // Reports an analytics event carrying the banner title, then opens the jump target
                // in a web view screen with the title.
                MobclickAgent.onEvent(mBaseActivity, "click_main_banner", map);
                Bundle bundle = new Bundle();
                bundle.putString("title", banner.getTitle());
                bundle.putString("jump", banner.getJump());
                ActivityUtils.startActivity(bundle, WebviewActivity.class);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each head menu entry calls the matching method on the host, so the host activity must be
        // a BaseHomeActivity; the fourth entry sends no analytics event.
        switch (view.getId()) {
            case R.id.ll_main_head_menu1:
                MobclickAgent.onEvent(mBaseActivity, "click_main_live");
                ((BaseHomeActivity) mBaseActivity).goToLive();
                break;
            case R.id.ll_main_head_menu2:
                MobclickAgent.onEvent(mBaseActivity, "click_main_lucky");
                ((BaseHomeActivity) mBaseActivity).goToLucky();

                break;
            case R.id.ll_main_head_menu3:
                MobclickAgent.onEvent(mBaseActivity, "click_main_integral");
                ((BaseHomeActivity) mBaseActivity).goToIntegral();
                break;
            case R.id.ll_main_head_menu4:
                ((BaseHomeActivity) mBaseActivity).goToCatchRank();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestFinished(final String url) {
        super.requestFinished(url);
        // Responses can arrive after the view bindings are cleared by unbind, which sets
        // mRefreshLayout to null.
        if (mRefreshLayout != null) {
            // Called once per finished request, so with three startup requests the refresh
            // animation is stopped after each of them.
            if (mRefreshLayout.isEnableRefresh()) mRefreshLayout.finishRefresh();
            if (mRefreshLayout.isEnableLoadMore()) mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Returns this so the flag can be set in a chained call right after construction.
     */
    public MainVirtualFragment setShowHeadMenu(boolean showHeadMenu) {
        isShowHeadMenu = showHeadMenu;
        return MainVirtualFragment.this;
    }

}
