/*
 * Drives the quiz betting screen and the betting records list against a server whose canned
 * replies in data can be edited while a test runs. The layout helper gives a RecyclerView a fixed
 * size so that rows exist to click under Robolectric. Backend.pull on refreshLayout loads the next
 * page once the list is scrolled to its end. The counts of entries in server.requests check how
 * many page requests were made.
 */
package com.jalvelix.app.activity.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvelix.app.Backend;
import com.jalvelix.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class QuizGameFragmentTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Measures and lays out at exactly 1080 by 4000 pixels, so the RecyclerView creates child rows
     * and getChildAt finds them.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aBetOnTheFirstMatchAfterTwoPagesRefreshesItsRowAndTheBalance() throws Exception {
        backend.signIn();
        // Canned replies are keyed by endpoint path; editing this array changes what later
        // requests return.
        JSONArray matches = backend.server.data.getJSONObject("replies")
                .getJSONObject("MatchGuess/getMatchGuessLists").getJSONArray("data");
        // Appends 20 copies of the third match, each with a new mid from 600 to 619, so the list
        // needs more than one page.
        for (int i = 0; i < 20; i++) {
            JSONObject match = matches.getJSONObject(2).clone();
            match.put("mid", String.valueOf(600 + i));
            matches.add(match);
        }
        QuizGameActivity activity = Robolectric.buildActivity(QuizGameActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TextView top = activity.findViewById(R.id.tv_top_balance);
        // Waits for 21 items, a top balance containing 8000, a stored balance of 120, and exactly
        // two requests to the match list endpoint.
        Backend.await(() -> list.getAdapter().getItemCount() == 21 && top.getText().toString().contains("8000")
                && "120".equals(com.blankj.utilcode.util.SPUtils.getInstance().getString("balance"))
                && Collections.frequency(backend.server.requests, "MatchGuess/getMatchGuessLists") == 2);
        Thread.sleep(200);
        list.scrollToPosition(20);
        Backend.await(() -> !list.canScrollVertically(1));
        // Pulling at the bottom loads another page, which brings the item count to 24.
        Backend.pull(activity.findViewById(R.id.refreshLayout), 400, 100);
        Backend.await(() -> list.getAdapter().getItemCount() == 24);
        list.scrollToPosition(0);
        Backend.await(() -> !list.canScrollVertically(-1));
        // Changes a match's title on the server after the list has loaded; the row can only show
        // the new title if the bet makes the screen refetch it.
        matches.getJSONObject(1).put("title", "改期：绿队 vs 白队");
        layout(list);
        list.getChildAt(1).findViewById(R.id.tv_bet).performClick();
        // Tapping the row's bet button opens a dialog that shows the current balance of 120.
        Dialog bet = ShadowDialog.getLatestDialog();
        assertEquals("120", ((TextView) bet.findViewById(R.id.tv_balance)).getText().toString());
        RecyclerView choices = bet.findViewById(R.id.rv_list);
        layout(choices);
        // Picks the first choice, then the second, idling the main looper after each so the dialog
        // rebinds before it is laid out again.
        choices.getChildAt(0).findViewById(R.id.tv_text2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(choices);
        choices.getChildAt(1).findViewById(R.id.tv_text2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bet.findViewById(R.id.btn_ok).performClick();

        // The dialog balance falls from 120 to 70, so 50 was staked, and the dialog closes.
        Backend.await(() -> "70".equals(((TextView) bet.findViewById(R.id.tv_balance)).getText().toString())
                && !bet.isShowing());
        // Each poll forces a rebind and a relayout, because under Robolectric nothing redraws the
        // list on its own.
        Backend.await(() -> {
            list.getAdapter().notifyDataSetChanged();
            layout(list);
            return "改期：绿队 vs 白队".equals(((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        });
        assertEquals(24, list.getAdapter().getItemCount());
        // The server debited the same amount, so its balance matches the one shown.
        assertEquals("70", backend.server.findUser("id", "1000").getString("balance"));
        layout(list);
        String answers = ((TextView) list.getChildAt(1).findViewById(R.id.tv_answers)).getText().toString();
        // The row's answers now include the total of 170 staked on the chosen side.
        assertTrue(answers, answers.contains("蓝队胜  赔率2.1  已投170金币"));
        // A further dialog with a tip title is shown after the bet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("押注越多赔率越高",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void recordsPageByTenAndShowTheEmptyPageWhenThereAreNone() throws Exception {
        backend.signIn();
        JSONArray bets = backend.server.data.getJSONArray("bets");
        // With no bets, the records screen must show its empty-state view.
        bets.clear();
        RecordQuizListActivity empty = Robolectric.buildActivity(RecordQuizListActivity.class).setup().get();
        Backend.await(() -> empty.findViewById(R.id.ll_default_list_info).getVisibility() == View.VISIBLE);

        // Twelve bets for user 1000: the first page shows 10 and the next page the remaining 2.
        for (int i = 0; i < 12; i++) {
            bets.add(JSONObject.parseObject("{\"uid\":\"1000\",\"mid\":\"502\",\"answer_id\":\"3\",\"title\":\"t\","
                    + "\"answer\":\"绿队胜\",\"gold\":\"10\",\"status\":\"待开奖\",\"create_time\":\"x\"}"));
        }
        RecordQuizListActivity activity = Robolectric.buildActivity(RecordQuizListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_default_list_info).getVisibility());
        JSONObject user = backend.server.findUser("id", "1000");
        // An expired token makes the first load-more fail with the sign-in toast; the valid token
        // is restored before the next pull.
        user.put("token", "expired");
        // Three pulls: the first fails on the token, the second brings the count to 12, and the
        // third finds nothing more, so the count stays 12.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Backend.await(() -> !list.canScrollVertically(1));
            Backend.pull(activity.findViewById(R.id.refreshLayout), 400, 100);
            if (i == 0) {
                Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
                user.put("token", "token-1000");
                continue;
            }
            Thread.sleep(200);
            Backend.await(() -> list.getAdapter().getItemCount() == 12);
        }
        // Checks how many records requests reached the server in this test, so extra or missing
        // page loads fail.
        assertEquals(4, Collections.frequency(backend.server.requests, "MatchGuess/getMyMatchGuessSelectLog"));
    }
}
