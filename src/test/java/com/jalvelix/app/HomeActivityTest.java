/*
 * Robolectric tests that build the real HomeActivity against the local BackendServer started by
 * the Backend rule. They check the bottom menu, its tabs, the paging of the device lists, the rule
 * dialogs, two adapters and the notice marquee. Rows seeded into HomeMenuBottomDao before the
 * activity is built decide which tabs it shows. Replies from the server are handled on the main
 * looper, so each check either idles that looper through tap or polls it through Backend.await.
 * Each test builds its own activity, and the rule gives each test a fresh server.
 */
package com.jalvelix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.app.activity.LoginActivity;
import com.jalvelix.app.activity.WebFragment;
import com.jalvelix.app.activity.lucky.LuckyGoddessFragment;
import com.jalvelix.app.activity.main.GameDeviceFragment;
import com.jalvelix.app.activity.main.MainFragment;
import com.jalvelix.app.activity.main.MainVirtualFragment;
import com.jalvelix.app.activity.person.UserCenterFragment;
import com.jalvelix.app.activity.quiz.QuizGameFragment;
import com.jalvelix.app.activity.service.CustomerServiceFragment;
import com.jalvelix.app.adapter.GameVirtualDeviceRecyclerListAdapter;
import com.jalvelix.app.adapter.MainHeadMenuAdapter;
import com.jalvelix.app.db.bean.HomeMenuButtonBean;
import com.jalvelix.app.db.dao.HomeMenuBottomDao;
import com.jalvelix.app.view.JudgeNestedScrollView;
import com.jalvelix.app.view.UPMarqueeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * ROWS and LABELS are index-aligned: entry i of each is the same menu slot, so tap(home, i)
     * and LABELS[i] refer to one tab.
     */
    static final int[] ROWS = {R.id.rl_menu1, R.id.rl_menu2, R.id.rl_menu3, R.id.rl_menu4, R.id.rl_menu5};
    static final int[] LABELS = {R.id.tv_menu1, R.id.tv_menu2, R.id.tv_menu3, R.id.tv_menu4, R.id.tv_menu5};

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs whatever the click posted to the main looper, such as the tab
     * switch, before the caller reads home.fromF or the title bar.
     */
    static void tap(HomeActivity home, int row) {
        home.findViewById(ROWS[row]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds one stored menu row in the form HomeMenuBottomDao takes; every field is a string, and
     * the tests pass sort in the order they want the slots filled.
     */
    static HomeMenuButtonBean row(String id, String url, String title, String sort) {
        HomeMenuButtonBean bean = new HomeMenuButtonBean();
        bean.setId(id);
        bean.setUrl(url);
        bean.setTitle(title);
        bean.setSort(sort);
        bean.setIcon("");
        bean.setIcon_click("");
        return bean;
    }

    /**
     * With nothing stored, the activity falls back to five default tabs; for each slot the label,
     * the fragment class of home.fromF, its visibility, the title bar text and the row's selected
     * state are checked after a tap.
     */
    @Test
    public void defaultMenuOpensEachTabWithItsTitle() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String[] titles = {"抓娃娃", "竞猜", "抽奖", "客服", "我的"};
        Class<?>[] tabs = {MainFragment.class, QuizGameFragment.class, LuckyGoddessFragment.class,
                CustomerServiceFragment.class, UserCenterFragment.class};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(home.getWindow().getDecorView(), LABELS[i]));
            tap(home, i);
            assertTrue(tabs[i].isInstance(home.fromF));
            assertTrue(home.fromF.isVisible());
            assertEquals(titles[i], text(home.getWindow().getDecorView(), R.id.tv_title));
            assertTrue(home.findViewById(ROWS[i]).isSelected());
            // Only slot 2 is checked for its rules: tv_right opens a dialog whose text comes back
            // from the server later, so the test waits until the dialog holds its rules view.
            if (i == 2) {
                home.findViewById(R.id.tv_right).performClick();
                Backend.await(() -> ShadowDialog.getLatestDialog() != null
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tv_rules_info) != null);
                assertEquals("每次抽奖消耗一次抽奖机会，集满参与人数后随机抽出一位幸运用户。",
                        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_rules_info));
            }
        }
        // Read after the loop has ended on the last tab, so the right-hand label is expected to
        // keep this text after leaving the slot 2 tab.
        assertEquals("规则", text(home.getWindow().getDecorView(), R.id.tv_right));
    }

    /**
     * Four stored rows replace the defaults, but the row with url "nosuch" is expected to be left
     * out, so only three slots are filled, in sort order, and slots 4 and 5 are hidden.
     */
    @Test
    public void storedRowsReplaceTheDefaultsAndUnknownUrlsAreLeftOut() {
        HomeMenuBottomDao dao = new HomeMenuBottomDao(RuntimeEnvironment.getApplication());
        dao.insert(row("1", "wawa", "娃娃机", "1"));
        dao.insert(row("2", "nosuch", "不存在", "2"));
        dao.insert(row("3", "https://activity.app.example/x.html", "活动", "3"));
        dao.insert(row("4", "lucky", "幸运", "4"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals("娃娃机", text(home.getWindow().getDecorView(), R.id.tv_menu1));
        assertEquals("活动", text(home.getWindow().getDecorView(), R.id.tv_menu2));
        assertEquals("幸运", text(home.getWindow().getDecorView(), R.id.tv_menu3));
        assertEquals(View.GONE, home.findViewById(R.id.rl_menu4).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_menu5).getVisibility());
        // Slot index 1 now holds the https row, shown as a WebFragment with the title bar hidden;
        // moving to slot 2 brings the bar back with that row's own title.
        tap(home, 1);
        assertTrue(home.fromF instanceof WebFragment);
        assertEquals(View.GONE, home.findViewById(R.id.rl_title).getVisibility());
        tap(home, 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_title).getVisibility());
        assertEquals("幸运", text(home.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void deviceListPagesWhileFullAndASignedOutTapOpensNoGame() throws Exception {
        // A single "index" row makes the home tab a MainVirtualFragment whose first child fragment
        // holds the device list.
        new HomeMenuBottomDao(RuntimeEnvironment.getApplication()).insert(row("1", "index", "首页", "1"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MainVirtualFragment main = (MainVirtualFragment) home.fromF;
        GameDeviceFragment devices = (GameDeviceFragment) main.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = devices.getView().findViewById(R.id.recyclerview);
        // The first page is expected to give ten devices after two getLive requests in the
        // server's log.
        Backend.await(() -> list.getAdapter().getItemCount() == 10
                && Collections.frequency(backend.server.requests, "SiSi/getLive") == 2);

        // The second page brings the list to 14; the next onLoadMore is expected to send no
        // request, and the sleep plus idle give a request sent from another thread time to reach
        // the server before the count of three is read.
        devices.onLoadMore(null);
        Backend.await(() -> list.getAdapter().getItemCount() == 14);
        devices.onLoadMore(null);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, Collections.frequency(backend.server.requests, "SiSi/getLive"));

        // Without an explicit measure and layout the RecyclerView has created no child views, so
        // getChildAt(0) would have nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Signed out, a tap on a device is expected to start LoginActivity and nothing else: the
        // second read of the started activities comes back null.
        list.getChildAt(0).findViewById(R.id.item_game_container).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aFirstPageAnsweredAfterALoadMoreWasSentStillReplacesTheGames() throws Exception {
        // This home tab is a MainFragment, which is expected to show eleven rows after three
        // getLive requests; the list is then scrolled to its end so that a pull up counts as a
        // load more.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        MainFragment main = (MainFragment) controller.get().fromF;
        RecyclerView list = main.getView().findViewById(R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() == 11
                && Collections.frequency(backend.server.requests, "SiSi/getLive") == 3);
        Thread.sleep(200);
        list.scrollToPosition(10);
        Backend.await(() -> !list.canScrollVertically(1));

        // Pausing and resuming sends a fresh first-page request. The loop waits for it in the
        // server's log without idling the looper, so its reply is still unhandled when the pull
        // from 400 up to 100 asks for the next page. Sixteen rows are reached only if that late
        // first-page reply still replaces the games.
        controller.pause().resume();
        while (Collections.frequency(backend.server.requests, "SiSi/getLive") < 4) Thread.sleep(10);
        Thread.sleep(200);
        Backend.pull(main.getView().findViewById(R.id.refreshLayout), 400, 100);
        Backend.await(() -> list.getAdapter().getItemCount() == 16);
    }

    /**
     * The quiz rules are asked for, then the tab is switched to slot 0 before the reply is
     * handled; the dialog is still expected to open with the quiz rules text.
     */
    @Test
    public void quizRulesAskedForBeforeLeavingTheTabStillOpen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, 1);
        home.findViewById(R.id.tv_right).performClick();
        home.findViewById(ROWS[0]).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_rules_info) != null);
        assertEquals("选择胜方并下注，开奖后按赔率平分奖池。",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_rules_info));
    }

    /**
     * An adapter with an empty list is expected not to report any inserted rows when a footer is
     * added; the count sits in a one-element array because the anonymous observer can only capture
     * effectively final locals.
     */
    @Test
    public void aFooterThatIsNotShownIsNotNotifiedAsInserted() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GameVirtualDeviceRecyclerListAdapter adapter = new GameVirtualDeviceRecyclerListAdapter(home, new ArrayList<>());
        int[] inserted = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        adapter.addFooterView(new TextView(home));
        assertEquals(0, inserted[0]);
    }

    /**
     * The DOWN event records the start at y 100; a move of only 2 pixels, to 102, is expected to
     * stay below the scroll view's threshold, so onInterceptTouchEvent returns false and the
     * children keep the gesture.
     */
    @Test
    public void aSmallVerticalMoveOnTheMainPageIsLeftToItsChildren() {
        new HomeMenuBottomDao(RuntimeEnvironment.getApplication()).insert(row("1", "index", "首页", "1"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        JudgeNestedScrollView scroll = home.fromF.getView().findViewById(R.id.scrollView);
        long t = SystemClock.uptimeMillis();
        scroll.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        assertFalse(scroll.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 102, 0)));
    }

    @Test
    public void topMenuCountRoundsUpToFiveFromFiveItemsOn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Pairs of item count and expected adapter count: 3 stays 3 and 5 stays 5, while 7 rounds
        // up to 10 and 10 stays 10, so from five items on the count becomes a multiple of five.
        int[][] counts = {{3, 3}, {5, 5}, {7, 10}, {10, 10}};
        for (int[] count : counts) {
            ArrayList<HomeMenuButtonBean> items = new ArrayList<>();
            for (int i = 0; i < count[0]; i++) items.add(row("" + i, "quiz", "菜单" + i, "" + i));
            assertEquals(count[1], new MainHeadMenuAdapter(home, items).getItemCount());
        }
    }

    /**
     * The marquee is expected to hold three notices once the server replies. In the first, the
     * name and the prize each carry one ForegroundColorSpan in colorNews. In the third, a single
     * span covers every character, and the non-empty check keeps the length comparison from
     * passing as 0 equals 0.
     */
    @Test
    public void noticesAreColouredAroundTheirKeyword() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UPMarqueeView marquee = home.fromF.getView().getRootView().findViewById(R.id.upview);
        Backend.await(() -> marquee.getChildCount() == 3);
        Spanned win = (Spanned) ((TextView) marquee.getChildAt(0).findViewById(R.id.tv_news)).getText();
        assertEquals("小明抓中了皮卡丘", win.toString());
        ForegroundColorSpan[] spans = win.getSpans(0, win.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals("小明", win.subSequence(win.getSpanStart(spans[0]), win.getSpanEnd(spans[0])).toString());
        assertEquals("皮卡丘", win.subSequence(win.getSpanStart(spans[1]), win.getSpanEnd(spans[1])).toString());
        assertEquals(home.getResources().getColor(R.color.colorNews), spans[0].getForegroundColor());

        Spanned plain = (Spanned) ((TextView) marquee.getChildAt(2).findViewById(R.id.tv_news)).getText();
        spans = plain.getSpans(0, plain.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(plain.length(), plain.getSpanEnd(spans[0]) - plain.getSpanStart(spans[0]));
        assertNotEquals(0, plain.length());
    }
}
