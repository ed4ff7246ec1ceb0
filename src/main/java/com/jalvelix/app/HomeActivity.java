/*
 * Builds the home screen's bottom menu entries and their fragments, then shows a two-step guide
 * over the second and third menu rows. initFragment fills the inherited fromFList only while it is
 * empty. It walks homeMenuList in order, so fragment i belongs to entry i, and then hands off to
 * the base class. Entries come from the HomeMenuBottomDao query when it returns rows. Otherwise a
 * fixed default set is built from inherited menu models, chosen by hasWawa, isShop and isOpenLive.
 */
package com.jalvelix.app;

import android.widget.TextView;

import com.jalvelix.app.activity.integral.IntegralActivity;
import com.jalvelix.app.activity.main.MainFragment;
import com.jalvelix.app.activity.main.MainVirtualFragment;
import com.jalvelix.app.activity.person.UserCenterFragment;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.db.bean.HomeMenuButtonBean;
import com.jalvelix.app.db.dao.HomeMenuBottomDao;
import com.jalvelix.app.db.dao.HomeMenuTopDao;
import com.jalvelix.app.model.BaseHomeMenuModel;
import com.jalvelix.app.view.CommonTitleBar;
import com.jalvelix.app.view.GuideView;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeActivity extends BaseHomeActivity {

    /**
     * gv1 is shown first, and tapping it shows gv2, so gv2 must be built before gv1 can be
     * clicked.
     */
    GuideView gv1;
    GuideView gv2;

    private void initHomeMenuList() {
        // Clearing first stops repeated calls from adding duplicate entries.
        homeMenuList.clear();
        HomeMenuTopDao hmtd = new HomeMenuTopDao(this);

        HomeMenuBottomDao hmbd = new HomeMenuBottomDao(this);

        ArrayList<HomeMenuButtonBean> list = hmbd.query();
        if (list.size() > 0) {
            for (HomeMenuButtonBean bean : list) {
                // getMenuModel can return null for a row; such rows are skipped, so the list may
                // be shorter than the query result.
                BaseHomeMenuModel menuModel = bean.getMenuModel(this);
                if (menuModel != null) {
                    homeMenuList.add(menuModel);
                }
            }
        } else {
            BaseProtocolFragment fragment ;
            // hasWawa picks the first entry's fragment: a MainVirtualFragment with its head menu
            // shown, or a plain MainFragment.
            if(hasWawa){
                MainVirtualFragment mainVirtualFragment = new MainVirtualFragment();
                mainVirtualFragment.isShowHeadMenu = true;
                fragment = mainVirtualFragment;
            }else {
                fragment = new MainFragment();
            }
            // When this entry's title bar is set up, initTitle logs an "open_main" event, sets the
            // title text, puts the message icon and listener on the right, and turns showBadgeView
            // on.
            mainMenu = new BaseHomeMenuModel(R.drawable.sl_menus1_icon, "抓娃娃", fragment, new BaseHomeMenuModel.ChangeListener() {
                @Override
                public void initTitle(CommonTitleBar mTitle) {
                    MobclickAgent.onEvent(HomeActivity.this, "open_main");

                    HomeActivity.this.mTitle.setTitle("抓娃娃");
                    HomeActivity.this.mTitle.setRightIcon(messageDrawable, messageClickListener);
                    showBadgeView = true;
                }
            });
            homeMenuList.add(mainMenu);
            // For example, isShop true and isOpenLive false gives shop, main, luckyGoddess,
            // customerService, userCenter, because shopMenu goes in at index 0 and quizGameMenu is
            // left out.
            if(HomeActivity.this.isShop){
                homeMenuList.add(0,shopMenu);

            }else {
                homeMenuList.add(quizGameMenu);
            }
            homeMenuList.add(luckyGoddessMenu);
            if(isOpenLive){
                homeMenuList.add(liveMenu);
            }else {
                homeMenuList.add(customerServiceMenu);
            }
            homeMenuList.add(userCenterMenu);
            // Each pass down this default path gives userCenterMenu a new UserCenterFragment,
            // replacing any earlier one.
            UserCenterFragment fragment1 = new UserCenterFragment();
            userCenterMenu.setmFragment(fragment1);
        }

    }

    @Override
    protected void initFragment() {
        // When fromFList already holds fragments, the menu list is not rebuilt and the existing
        // fragments are reused.
        if (fromFList.size() == 0) {
            initHomeMenuList();
            for (BaseHomeMenuModel homeMenuModel :
                    homeMenuList) {
                fromFList.add(homeMenuModel.getmFragment());
            }


        }
        // The base class runs only after fromFList is filled, and the guide is built last, once
        // mRlMenu2 and mRlMenu3 are bound.
        super.initFragment();
        initGuideView();
    }

    private void initGuideView() {
        TextView textView = new TextView(this);
        textView.setText("在这里您可以参与竞猜游戏");
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        // gv1 outlines mRlMenu2 with a rectangle over a dark background whose 0xCC alpha byte
        // makes it about 80% opaque. A tap exits gv1 and shows gv2.
        gv1 = GuideView.Builder
                .newInstance(this)
                .setTargetView(mRlMenu2)//设置目标
                .setCustomGuideView(textView)
                .setDirction(GuideView.Direction.TOP)
                .setShape(GuideView.MyShape.RECT)
                .setBgColor(0XCC222222)
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        gv2.show();
                    }
                })
                .setOnclickExit(true)
                .build();
        TextView textView1 = new TextView(this);
        textView1.setText("在这里您还可以参与抽奖游戏");
        textView1.setTextColor(getResources().getColor(R.color.colorWhite));
        // gv2 targets mRlMenu3 and has no click callback, so the guide chain ends with it.
        gv2 = GuideView.Builder
                .newInstance(this)
                .setTargetView(mRlMenu3)//设置目标
                .setCustomGuideView(textView1)
                .setDirction(GuideView.Direction.TOP)
                .setShape(GuideView.MyShape.RECT)
                .setBgColor(0XCC222222)
                .setOnclickExit(true)
                .build();

        gv1.show();
        gv1.showOnce();

    }

    @Override
    public void goToIntegral() {
        // Opens IntegralActivity, using this activity as the starting context.
        ActivityUtils.startActivity(HomeActivity.this, IntegralActivity.class);

    }


}
