/*
 * Builds the home screen: an auto-turning banner, a scrolling news marquee and a ViewPager of
 * GameDeviceFragment pages, one per device category, under two tab bars. initViews wires the
 * listeners and the adapter, then fires three POST requests. requestSuccess routes each reply by
 * its URL to fill the banner list, the marquee or the category pages, then passes the same reply
 * on to the page now showing. A scroll listener shows a pinned copy of the tabs once the inline
 * tabs scroll out of view. The refresh gesture is handed to the current page, and requestFinished
 * ends it.
 */
package com.jalvelix.app.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.app.BaseHomeActivity;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.integral.FragmentAdapter;
import com.jalvelix.app.adapter.BannerItemViewHolder;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.common.Utile;
import com.jalvelix.app.common.WebviewActivity;
import com.jalvelix.app.model.Banner;
import com.jalvelix.app.model.DeviceCategoryModel;
import com.jalvelix.app.view.ColorFlipPagerTitleView;
import com.jalvelix.app.view.JudgeNestedScrollView;
import com.jalvelix.app.view.UPMarqueeView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MainNewFragment extends BaseProtocolFragment implements View.OnClickListener {

    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.tabs)
    MagicIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.tabs_indicator)
    MagicIndicator mTabsIndicator;

    /**
     * Handed to the banner by reference in initBanner, so it is refilled in place and then
     * announced with notifyDataSetChanged; swapping in a new list would leave the banner showing
     * the old one.
     */
    private ArrayList<Banner> mBannerData = new ArrayList<>();
    private UPMarqueeView mUpview;
    private View mLlMainHeadMenu;
    private View mLlMainHeadMenu1;
    private View mLlMainHeadMenu2;
    private View mLlMainHeadMenu3;
    private View mLlMainHeadMenu4;
    private ImageView mIvMainHeadMenu1;
    private TextView mTvMainHeadMenu1;
    private FragmentAdapter mFragmentAdapteradapter;
    List<String> newsData = new ArrayList<>();
    List<View> views = new ArrayList<>();
    /**
     * Category list that drives both tab bars' counts and labels. It is filled only once, from the
     * first non-empty category reply, and stays index-aligned with fromFList.
     */
    private List<DeviceCategoryModel> titles = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_main;
    }

    /**
     * Read only once, in initBanner, so changing it after the view is built has no effect.
     */
    public boolean isShowHeadMenu = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If no value is stored, isOpenLive keeps its default of false. Only the exact string "1"
        // turns it on.
        if (Utile.getOpenLive(getActivity()) != null) {
            isOpenLive = "1".equals(Utile.getOpenLive(getActivity()));
        }
        initViews(view);
        mRefreshLayout.setBackgroundResource(R.color.colorBg);
    }

    public void initViews(View view) {
        // Pull-to-refresh is handled by the page now showing. Before the categories arrive the
        // adapter is empty, so the gesture starts but nothing reloads.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(mFragmentAdapteradapter.getCount()>0) {
                    ((GameDeviceFragment)(mFragmentAdapteradapter.getItem(mViewPager.getCurrentItem()))).onRefresh(refreshLayout);
                }
            }
        });
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        // Removes the refresh layout's last child view.
        mRefreshLayout.removeViewAt(mRefreshLayout.getChildCount() - 1);
        scrollView.setNeedScroll(true);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the scroll position passes the inline tab bar's top, the pinned copy is
                // shown and setNeedScroll(false) is passed to the scroll view. Scrolling back
                // above that point hides the copy and passes true again.
                if(v.getScrollY()>mTabs.getTop()){
                    ((View)mTabsIndicator.getParent()).setVisibility(View.VISIBLE);
                    scrollView.setNeedScroll(false);
                }else{
                    ((View)mTabsIndicator.getParent()).setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
                LogUtils.e(scrollY,mTabs.getTop(),scrollView.isNeedScroll());
            }
        });
        // Built before initData sends any request, because requestSuccess reads the adapter's
        // count on every reply. fromFList is already non-null here because field initializers run
        // before any method call.
        mFragmentAdapteradapter = new FragmentAdapter(getChildFragmentManager(), fromFList);
        initBanner(view);
        initData();
        // Posted so it runs after layout; measuring earlier would read heights of zero.
        mTabs.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();

            }
        });

    }

    private int toolBarPositionY;

    /**
     * Sizes the pager so that it, together with the tab bar, fills the refresh layout's content
     * height. Example: a content height of 1600 px and tabs 120 px tall give a pager of 1481 px.
     * The extra pixel lets the page scroll just past the tabs' top, which the strict greater-than
     * check in the scroll listener needs.
     */
    private void dealWithViewPager() {
        toolBarPositionY = mConvenientBanner.getHeight();
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        // Height of the tab bar alone; the banner and marquee above it scroll out of view.
        params.height = (mRefreshLayout.getLayout().getHeight() - mTabs.getHeight()) + 1;
        mViewPager.setLayoutParams(params);
    }

    @Override
    public void requestSuccess(String url, int index, JSONObject data) {
        if (url.equals("https://www.server.example/Api/SiSi/getBanner")) {
            mBannerData.clear();
            JSONArray jsonArray = data.getJSONArray("data");
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                Banner banner = new Banner();
                banner.setId(object.getString("id"));
                banner.setPic(object.getString("pic"));
                banner.setTitle(object.getString("title"));
                banner.setJump(object.getString("jump"));
                mBannerData.add(banner);
            }
            mConvenientBanner.notifyDataSetChanged();
        } else if (url.equals("https://www.server.example/Api/SiSi/getIndexDollInfo")) {
            // The marquee reply is a plain array of strings. The pager is resized afterwards
            // because the marquee's new size can change the layout.
            newsData.clear();
            JSONArray jsonArray = data.getJSONArray("data");
            newsData.addAll(jsonArray.toJavaList(String.class));
            setView();
            dealWithViewPager();
        } else if (url.equals("https://www.server.example/Api/SiSi/getDeviceCategory")) {
            // Guards against rebuilding the pages if the category reply arrives more than once. An
            // empty or unparseable list leaves titles empty, so no pages or tabs are created.
            if(titles.size()==0) {
                ArrayList<DeviceCategoryModel> deviceCategoryModels = new Gson().fromJson(data.getString("data"), new TypeToken<ArrayList<DeviceCategoryModel>>() {
                }.getType());
                if (deviceCategoryModels != null && deviceCategoryModels.size() > 0) {
                    titles.clear();
                    titles.addAll(deviceCategoryModels);
                }
                if (titles.size() > 0) {
                    fromFList.clear();
                    for (DeviceCategoryModel categoryModel : titles) {
                        // Each page gets its category's cid, and the pages are added in the same
                        // order as the titles.
                        GameDeviceFragment mFragment = new GameDeviceFragment();
                        mFragment.cid = categoryModel.getCid();
                        fromFList.add(mFragment);
                    }
                    mFragmentAdapteradapter.notifyDataSetChanged();
                    initViewPager();
                }
            }
        }

        // Every reply, whichever branch handled it, is also forwarded to the page now showing.
        if(mFragmentAdapteradapter.getCount()>0){
            ((GameDeviceFragment)(mFragmentAdapteradapter.getItem(mViewPager.getCurrentItem()))).requestSuccess(url, index, data);
        }
    }

    private void initData() {
        getDeviceCategory();
        getIndexDollInfo();
        getBannerData();
    }

    /**
     * Skipped once categories are loaded, so it sends a request only the first time.
     */
    private void getDeviceCategory() {
        if(titles.size()==0)
            Api.excutePost("https://www.server.example/Api/SiSi/getDeviceCategory", mBaseActivity, this);
    }

    private void setView() {
        views.clear();
        for (int i = 0; i < newsData.size(); i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(mBaseActivity).inflate(R.layout.item_news_view, null);
            TextView tv = view.findViewById(R.id.tv_news);
            String mark = newsData.get(i);
            String special = "";
            // getColor returns an ARGB int; dropping the first two hex digits removes the alpha
            // byte. Example: 0xFFFF6600 gives "ffff6600", then "ff6600".
            String mColor = "<font color='#" + Integer.toHexString(getResources().getColor(R.color.colorNews)).substring(2) + "'>";
            // Only the first of the three marker phrases found in the text is used.
            if (mark.contains("抓中了")) {
                special = "抓中了";
            } else if (mark.contains("抽中了")) {
                special = "抽中了";
            } else if (mark.contains("获得了")) {
                special = "获得了";
            }
            if (special.isEmpty()){
                tv.setText(Html.fromHtml(mColor+mark+"</font>"));
            }else {
                // The text before and after the last copy of the marker gets the news color, while
                // the marker itself keeps the default color. The +3 offset works because each
                // marker is three characters long.
                tv.setText(Html.fromHtml(mColor+mark.substring(0, mark.lastIndexOf(special))
                        +"</font>"
                        +special
                        +mColor+mark.substring(mark.lastIndexOf(special) + 3)+"</font>"));
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            views.add(view);
        }
        mUpview.setViews(views);
        // The marquee is hidden when the reply held no items.
        mUpview.setVisibility(views.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only after the category pages exist, so the pager never gets an empty adapter from
     * this path.
     */
    private void initViewPager() {
        mViewPager.setAdapter(mFragmentAdapteradapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any page change passes false to setNeedScroll on the outer scroll view.
                scrollView.setNeedScroll(false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps up to three pages on each side alive, so switching tabs does not recreate nearby
        // GameDeviceFragment pages.
        mViewPager.setOffscreenPageLimit(3);
        initTab(mTabs);
        initTab(mTabsIndicator);
    }

    /**
     * Called once for each tab bar. Each gets its own navigator, but both bind to the same pager,
     * so their selection and indicator stay in step.
     */
    private void initTab(MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        //不使用自适应
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // Each title takes a quarter of the screen width, so about four fit at once; for
                // example, 1080 px gives 270 px per title.
                simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth() / 4);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.END);
                simplePagerTitleView.setText(titles.get(index).getTitle());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is final so each click handler keeps its own tab position.
                        mViewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void getIndexDollInfo() {
        Api.excutePost("https://www.server.example/Api/SiSi/getIndexDollInfo", mBaseActivity, this);
    }

    private void getBannerData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Asks for the banner set for position "1".
        params.put("pos", "1");
        Api.excutePost("https://www.server.example/Api/SiSi/getBanner", mBaseActivity, params, this);
    }


    private void initBanner(View view) {
        int width = ScreenUtils.getScreenWidth();
        // The banner keeps a 5:2 ratio across the full screen width; for example, 1080 px wide
        // gives 432 px high.
        int height = width * 2 / 5;
        mConvenientBanner.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        mConvenientBanner
                .setPointViewVisible(true)
                .setPages(new CBViewHolderCreator() {
                              @Override
                              public Object createHolder() {
                                  return new BannerItemViewHolder();
                              }
                          }
                        , mBannerData);
        // Turns pages automatically every 3000 ms.
        mConvenientBanner.startTurning(3000);
        // Views in the head menu are looked up by hand here rather than bound through the
        // generated binding class.
        mUpview = (UPMarqueeView) view.findViewById(R.id.upview);
        mLlMainHeadMenu = view.findViewById(R.id.ll_main_head_menu);
        mLlMainHeadMenu1 = view.findViewById(R.id.ll_main_head_menu1);
        mLlMainHeadMenu2 = view.findViewById(R.id.ll_main_head_menu2);
        mLlMainHeadMenu3 = view.findViewById(R.id.ll_main_head_menu3);
        mLlMainHeadMenu4 = view.findViewById(R.id.ll_main_head_menu4);
        mIvMainHeadMenu1 = (ImageView) view.findViewById(R.id.iv_main_head_menu1);
        mTvMainHeadMenu1 = (TextView) view.findViewById(R.id.tv_main_head_menu1);
        // Only the first menu item gets its icon and label set in code.
        mIvMainHeadMenu1.setImageResource(R.drawable.ic_fuli);
        mTvMainHeadMenu1.setText("福利");

        mLlMainHeadMenu.setVisibility(isShowHeadMenu ? View.VISIBLE : View.GONE);

        mLlMainHeadMenu1.setOnClickListener(this);
        mLlMainHeadMenu2.setOnClickListener(this);
        mLlMainHeadMenu3.setOnClickListener(this);
        mLlMainHeadMenu4.setOnClickListener(this);

        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mBannerData, the same list the banner is showing.
                Banner banner = mBannerData.get(position);
                HashMap<String, String> map = new HashMap<>();
                map.put("title", banner.getTitle());
                // An analytics event carrying the banner title is logged before WebviewActivity
                // opens with the banner's title and jump value.
                MobclickAgent.onEvent(mBaseActivity, "click_main_banner", map);

                Bundle bundle = new Bundle();
                bundle.putString("title", banner.getTitle());
                bundle.putString("jump", banner.getJump());
                ActivityUtils.startActivity(bundle, WebviewActivity.class);
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_main_head_menu1:
                // The first menu item leads to quiz or live, depending on the stored live flag
                // read in onViewCreated.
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
                MobclickAgent.onEvent(mBaseActivity, "click_main_integral");

                ((BaseHomeActivity) mBaseActivity).goToIntegral();
                break;

            case R.id.ll_main_head_menu4:
                MobclickAgent.onEvent(mBaseActivity, "click_main_service");

                ((BaseHomeActivity) mBaseActivity).goToService();
                break;
        }
    }

    /**
     * One GameDeviceFragment per category, in titles order. The adapter holds this list, so it is
     * changed in place and followed by notifyDataSetChanged.
     */
    protected ArrayList<Fragment> fromFList = new ArrayList<Fragment>();

    @Override
    public void requestFinished(String url) {
        super.requestFinished(url);
        // The binding class nulls this view when it unbinds, so a reply that arrives after the
        // view is gone skips this step.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isEnableRefresh()) {
                mRefreshLayout.finishRefresh();
            }
            // Load-more is turned off in initViews, so this branch runs only if it is turned on
            // again elsewhere.
            if (mRefreshLayout.isEnableLoadMore()) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    private GameDeviceFragment fromF;
    private boolean isOpenLive = false;

}
