/*
 * Tests LuckyGoddessActivity, whose top-up button changes with the user's stored number of draws.
 * The open helper waits until the product list and the button both reflect the server's replies. A
 * seeded user who has draws is sent to the first product's detail screen, a user with zero draws
 * is sent to recharge, and the marquee colours the winner and the prize.
 */
package com.jalvelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvelix.app.Backend;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.charge.ChargeNewActivity;
import com.jalvelix.app.view.UPMarqueeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuckyGoddessActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The button's drawable resource tells which user state has been loaded; Robolectric's
     * drawable shadow reports the resource id the drawable was made from, so the wait also covers
     * the reply that decides the button.
     */
    private LuckyGoddessActivity open(int button) throws Exception {
        LuckyGoddessActivity activity = Robolectric.buildActivity(LuckyGoddessActivity.class).setup().get();
        ImageView topUp = activity.findViewById(R.id.btn_top_up);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() == 3
                && shadowOf(topUp.getDrawable()).getCreatedFromResId() == button);
        return activity;
    }

    @Test
    public void userWithDrawsOpensTheFirstProduct() throws Exception {
        backend.signIn();
        LuckyGoddessActivity activity = open(R.drawable.lucky_draw);
        activity.findViewById(R.id.btn_top_up).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LuckyGoddessInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getSerializableExtra("item"));

        // The detail screen is built from the same Intent and is expected to load and show that
        // product's title.
        LuckyGoddessInfoActivity info = Robolectric.buildActivity(LuckyGoddessInfoActivity.class, next).setup().get();
        TextView title = info.findViewById(R.id.tv_title);
        Backend.await(() -> "毛绒熊".equals(title.getText().toString()));
    }

    @Test
    public void userWithoutDrawsGetsTheRechargeScreen() throws Exception {
        backend.signIn();
        // Zero draws are written into the server's user record after sign-in and before the screen
        // is built, so the first reply already gives the top_up button.
        backend.server.findUser("id", "1000").put("goddess_num", "0");
        LuckyGoddessActivity activity = open(R.drawable.top_up);
        activity.findViewById(R.id.btn_top_up).performClick();
        assertEquals(ChargeNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marqueeColoursTheWinnerAndThePrize() throws Exception {
        LuckyGoddessActivity activity = open(R.drawable.top_up);
        UPMarqueeView marquee = activity.findViewById(R.id.upview1);
        Backend.await(() -> marquee.getChildCount() == 2);
        Spanned news = (Spanned) ((TextView) marquee.getChildAt(0).findViewById(R.id.tv_news)).getText();
        assertEquals("小明抽中了毛绒熊", news.toString());
        ForegroundColorSpan[] spans = news.getSpans(0, news.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals("小明", news.subSequence(news.getSpanStart(spans[0]), news.getSpanEnd(spans[0])).toString());
        assertEquals("毛绒熊", news.subSequence(news.getSpanStart(spans[1]), news.getSpanEnd(spans[1])).toString());
        assertEquals(0xFFFB84A4, spans[0].getForegroundColor());
    }
}
