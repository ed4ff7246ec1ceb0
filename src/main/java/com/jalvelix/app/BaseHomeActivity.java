/*
 * Builds the home screen's bottom menu from homeMenuList and switches between the fragments in
 * fromFList, which must line up with it index for index. initViews creates the default entry
 * models and the title bar, then initFragment fills the rows and opens the first tab through
 * showTab. showTab hides the previous fragment, adds or shows the new one, selects its row and
 * resets the shared title before the entry customizes it. The goTo methods look up a tab by
 * fragment class and otherwise start an activity. Network replies go to the fragment shown now,
 * and the message badge reads the receiver's static count.
 */
package com.jalvelix.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalvelix.app.activity.LuckyGoddessActivity;
import com.jalvelix.app.activity.live.LiveActivity;
import com.jalvelix.app.activity.live.LiveFragment;
import com.jalvelix.app.activity.lucky.LuckyGoddessFragment;
import com.jalvelix.app.activity.main.CatchRankActivity;
import com.jalvelix.app.activity.main.MainFragment;
import com.jalvelix.app.activity.main.MainVirtualFragment;
import com.jalvelix.app.activity.quiz.QuizGameActivity;
import com.jalvelix.app.activity.quiz.QuizGameFragment;
import com.jalvelix.app.activity.service.CustomerServiceActivity;
import com.jalvelix.app.activity.service.CustomerServiceFragment;
import com.jalvelix.app.activity.shop.ShopFragment;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Utile;
import com.jalvelix.app.db.bean.HomeMenuButtonBean;
import com.jalvelix.app.model.BaseHomeMenuModel;
import com.jalvelix.app.receiver.BaseMyReceiver;
import com.jalvelix.app.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The home screen: up to five bottom menu rows, each showing its entry's fragment in fl_content
 * under the entry's title. Replies to requests sent for this screen go to the shown fragment.
 */
public abstract class BaseHomeActivity extends BaseProtocolActivity {

    /**
     * Rows, icons and titles are ordered 1 to 5; array position i in initFragment, showTab and
     * onClick stands for entry i of homeMenuList and fromFList.
     */
    RelativeLayout mRlMenu1, mRlMenu2, mRlMenu3, mRlMenu4, mRlMenu5;
    ImageView mImMenu1Icon, mImMenu2Icon, mImMenu3Icon, mImMenu4Icon, mImMenu5Icon;
    TextView mTvMenu1, mTvMenu2, mTvMenu3, mTvMenu4, mTvMenu5;
    FrameLayout mFlContent;
    ImageView mIvFirstPage;
    ImageView mBtnCloseFirstPage;

    /**
     * Parallel to fromFList: entry i supplies the title, icon and title setup for fragment i, so
     * both lists must have the same order and length.
     */
    protected List<BaseHomeMenuModel> homeMenuList = new ArrayList<>();
    protected List<BaseProtocolFragment> fromFList = new ArrayList<>();
    /** The fragment shown now. */
    public BaseProtocolFragment fromF;

    protected boolean hasWawa;
    protected boolean isShop;
    protected boolean isOpenLive;

    protected BaseHomeMenuModel mainMenu, shopMenu, quizGameMenu, luckyGoddessMenu, liveMenu,
            customerServiceMenu, userCenterMenu;

    public int messageDrawable = R.drawable.ic_message;
    /** The title's message icon marks every message read. */
    public View.OnClickListener messageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The shared count is cleared first, so both the launcher badge and updateMessageCount
            // see zero and the title badge is hidden.
            BaseMyReceiver.badgeCount = 0;
            ShortcutBadger.applyCount(BaseHomeActivity.this, 0);
            updateMessageCount();
        }
    };
    /** Whether the shown entry's title carries the message icon, and so its badge. */
    public boolean showBadgeView;

    public BaseHomeActivity() {
        super(R.layout.act_home);
    }

    @Override
    public void initViews() {
        // The title bar has to exist before initFragment, because showTab styles mTitle on every
        // tab switch.
        mTitle = new CommonTitleBar(this);
        // Calling equals on the literal makes a null stored setting count as off instead of
        // throwing.
        isOpenLive = "1".equals(Utile.getOpenLive(this));
        shopMenu = menu(R.drawable.menu_shop, R.drawable.menu_shop_on, "shop", "商城");
        quizGameMenu = menu(R.drawable.menu_quiz, R.drawable.menu_quiz_on, "quiz", "竞猜");
        luckyGoddessMenu = menu(R.drawable.menu_lucky, R.drawable.menu_lucky_on, "lucky", "抽奖");
        liveMenu = menu(R.drawable.menu_live, R.drawable.menu_live_on, "live", "福利");
        customerServiceMenu = menu(R.drawable.menu_service, R.drawable.menu_service_on, "service", "客服");
        userCenterMenu = menu(R.drawable.menu_user, R.drawable.menu_user_on, "my", "我的");
        mIvFirstPage.setVisibility(View.GONE);
        mBtnCloseFirstPage.setVisibility(View.GONE);
        // Runs last, after the default entry models exist.
        initFragment();
    }

    /** A default entry, made the way a stored row of that url is. */
    private BaseHomeMenuModel menu(int icon, int iconOn, String url, String title) {
        HomeMenuButtonBean bean = new HomeMenuButtonBean();
        bean.setUrl(url);
        bean.setTitle(title);
        // Icon URLs are left empty because the model's image is replaced just below by a selector
        // built from local drawables.
        bean.setIcon("");
        bean.setIcon_click("");
        // Precondition: the running instance must be a HomeActivity, since getMenuModel is given
        // this cast to that type.
        BaseHomeMenuModel model = bean.getMenuModel((HomeActivity) this);
        // The highlighted drawable is passed first and the plain one second.
        model.setmImg(HomeMenuButtonBean.generateSelector(getResources().getDrawable(iconOn), getResources().getDrawable(icon)));
        return model;
    }

    /**
     * Shows each entry of homeMenuList in its row, hides the rows past the list, and opens the
     * first entry. fromFList must hold the entries' fragments by then.
     */
    protected void initFragment() {
        RelativeLayout[] rows = {mRlMenu1, mRlMenu2, mRlMenu3, mRlMenu4, mRlMenu5};
        ImageView[] icons = {mImMenu1Icon, mImMenu2Icon, mImMenu3Icon, mImMenu4Icon, mImMenu5Icon};
        TextView[] titles = {mTvMenu1, mTvMenu2, mTvMenu3, mTvMenu4, mTvMenu5};
        // For example, with three entries rows 0 to 2 are shown and filled, while rows 3 and 4 are
        // hidden and left unfilled.
        for (int i = 0; i < rows.length; i++) {
            rows[i].setVisibility(i < homeMenuList.size() ? View.VISIBLE : View.GONE);
            if (i < homeMenuList.size()) {
                icons[i].setImageDrawable(homeMenuList.get(i).getmImg());
                titles[i].setText(homeMenuList.get(i).getmTitle());
            }
        }
        // Precondition: fromFList must hold at least one fragment here, or get(0) in showTab
        // throws.
        showTab(0);
    }

    /** Shows the entry at the index: its fragment, its title and its row selected. */
    public void showTab(int index) {
        BaseProtocolFragment fragment = fromFList.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding only a different fragment keeps a tab visible when its own row is tapped again.
        if (fromF != null && fromF != fragment) transaction.hide(fromF);
        // The first visit adds the fragment into fl_content; later visits only show it again, so
        // its state is kept.
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.fl_content, fragment);
        // commitNow applies the change at once, so fromF and the fragment manager agree before the
        // title is rebuilt.
        transaction.commitNow();
        fromF = fragment;
        RelativeLayout[] rows = {mRlMenu1, mRlMenu2, mRlMenu3, mRlMenu4, mRlMenu5};
        // Exactly one row ends up selected: the one at index.
        for (int i = 0; i < rows.length; i++) {
            rows[i].setSelected(i == index);
        }
        // The title is put back to the shared look before the entry's initTitle can change it, so
        // settings from the previous tab do not carry over.
        mTitle.getRlTitle().setVisibility(View.VISIBLE);
        mTitle.getLlTitle().setBackgroundResource(R.color.colorPrimary);
        mTitle.getTvTitle().setTextColor(getResources().getColor(R.color.colorWhite));
        mTitle.hideRightIcon();
        mTitle.hideRightText();
        mTitle.setTitle(homeMenuList.get(index).getmTitle());
        // Reset on every switch, so the badge shows only if the new entry's initTitle sets it
        // again.
        showBadgeView = false;
        homeMenuList.get(index).initTitle(mTitle);
        updateMessageCount();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The position of the clicked id is the tab index; for example, tapping rl_menu3 calls
        // showTab(2).
        int[] ids = {R.id.rl_menu1, R.id.rl_menu2, R.id.rl_menu3, R.id.rl_menu4, R.id.rl_menu5};
        for (int i = 0; i < ids.length; i++) {
            if (v.getId() == ids[i]) showTab(i);
        }
    }

    @Override
    public void requestSuccess(String url, int code, JSONObject json) {
        // Replies that arrive while no fragment is shown are dropped.
        if (fromF != null) fromF.requestSuccess(url, code, json);
    }

    /** Shows the tab whose fragment is of one of the classes, or else opens the screen. */
    private void goTo(Class<? extends Activity> screen, Class<?>... tabs) {
        // Fragments are scanned in tab order, so the lowest index matching any of the classes
        // wins.
        for (int i = 0; i < fromFList.size(); i++) {
            for (Class<?> tab : tabs) {
                if (tab.isInstance(fromFList.get(i))) {
                    showTab(i);
                    return;
                }
            }
        }
        // With a null screen and no matching tab, nothing happens.
        if (screen != null) startActivity(new Intent(this, screen));
    }

    public void goToMain() {
        // The home tab can be any of three fragment classes, and there is no screen to fall back
        // to.
        goTo(null, MainFragment.class, MainVirtualFragment.class, ShopFragment.class);
    }

    public void goToQuiz() {
        goTo(QuizGameActivity.class, QuizGameFragment.class);
    }

    public void goToLucky() {
        goTo(LuckyGoddessActivity.class, LuckyGoddessFragment.class);
    }

    public void goToLive() {
        goTo(LiveActivity.class, LiveFragment.class);
    }

    public void goToService() {
        goTo(CustomerServiceActivity.class, CustomerServiceFragment.class);
    }

    public abstract void goToIntegral();

    public void goToCatchRank() {
        startActivity(new Intent(this, CatchRankActivity.class));
    }

    /** Shows the receiver's unread count on the message icon, where the shown title has one. */
    public void updateMessageCount() {
        TextView badge = findViewById(R.id.tv_message_badge);
        // The badge needs both an entry that allows it and a count above zero. The text is set
        // even while hidden, so it is current when shown.
        badge.setVisibility(showBadgeView && BaseMyReceiver.badgeCount > 0 ? View.VISIBLE : View.GONE);
        badge.setText(String.valueOf(BaseMyReceiver.badgeCount));
    }
}
