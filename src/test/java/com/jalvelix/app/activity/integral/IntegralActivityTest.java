/*
 * Tests the points screens against the Backend rule's server: refresh and load more on the goods
 * list, the signed-out rules dialog and the handling of the sign-in result, the detail screen's OK
 * button, the delivery flow, and the tab screen. Several checks count requests in the server's log
 * to show whether a reply was fetched again.
 */
package com.jalvelix.app.activity.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jalvelix.app.Backend;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.LoginActivity;
import com.jalvelix.app.activity.goods.ConfirmDeliveryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void refreshReplacesTheGoodsAndLoadMoreMergesTheNextPageById() throws Exception {
        backend.signIn();
        IntegralActivity activity = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() == 5);

        list.scrollToPosition(4);
        Backend.await(() -> !list.canScrollVertically(1));
        Backend.pull(activity.findViewById(R.id.refreshLayout), 400, 100);
        Backend.await(() -> list.getAdapter().getItemCount() == 6);

        list.scrollToPosition(0);
        Backend.await(() -> !list.canScrollVertically(-1));
        // Editing the server's data object changes what the next getIntegralGoodsList reply holds;
        // dropping its first item makes the refreshed list differ from the one on screen.
        backend.server.data.getJSONObject("replies").getJSONObject("Integral/getIntegralGoodsList")
                .getJSONArray("data").remove(0);
        // A pull down, from 100 to 400, at the top refreshes; going back to five rows shows the
        // refresh replaces the list rather than appending, and three requests in all were sent.
        Backend.pull(activity.findViewById(R.id.refreshLayout), 100, 400);
        Backend.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(3, Collections.frequency(backend.server.requests, "Integral/getIntegralGoodsList"));
    }

    @Test
    public void signedOutRulesAreFetchedOnceThenShownAndTheSignInDecides() throws Exception {
        IntegralActivity activity = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(9999, login.requestCode);
        TextView getIntegral = activity.findViewById(R.id.tv_right);
        for (int i = 0; i < 2; i++) {
            getIntegral.performClick();
            Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_rules_info) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("签到、分享、参与竞猜均可获得积分，积分可兑换商城商品。",
                    ((TextView) dialog.findViewById(R.id.tv_rules_info)).getText().toString());
            dialog.dismiss();
        }
        assertEquals(1, Collections.frequency(backend.server.requests, "Integral/getIntegralRule"));

        // The points are written to preferences before the result is delivered, because on
        // RESULT_OK the label is expected to be filled from there. A RESULT_CANCELED result closes
        // the screen.
        SPUtils.getInstance().put("integral", "300");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals("积分：300", ((TextView) activity.findViewById(R.id.tv_integral)).getText().toString());
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void okDoesNothingUntilTheDetailHasArrived() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralGoodsInfoActivity.class).putExtra("data", "999");
        IntegralGoodsInfoActivity info = Robolectric.buildActivity(IntegralGoodsInfoActivity.class, intent).setup().get();
        Backend.await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        info.findViewById(R.id.btn_ok).performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void confirmingDeliveryClosesTheDetailScreen() throws Exception {
        backend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralGoodsInfoActivity.class).putExtra("data", "101");
        IntegralGoodsInfoActivity info = Robolectric.buildActivity(IntegralGoodsInfoActivity.class, intent).setup().get();
        RecyclerView list = info.findViewById(R.id.recyclerview);
        Backend.await(() -> list.findViewById(R.id.tv_name) != null
                && "保温杯".equals(((TextView) list.findViewById(R.id.tv_name)).getText().toString()));

        info.findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ConfirmDeliveryActivity.class.getName(), next.getComponent().getClassName());
        ConfirmDeliveryActivity confirm = Robolectric.buildActivity(ConfirmDeliveryActivity.class, next).setup().get();
        ((EditText) confirm.findViewById(R.id.et_address)).setText("上海市");
        confirm.findViewById(R.id.btn_ok).performClick();
        Backend.await(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertEquals("250", backend.server.findUser("id", "1000").getString("integral"));

        // Feeding the delivery screen's RESULT_OK back to the detail screen is expected to close
        // it.
        shadowOf(info).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(info.isFinishing());
    }

    @Test
    public void tabLayoutScreenHasATabAndAListPageForEachTitle() {
        TabLayoutActivity activity = Robolectric.buildActivity(TabLayoutActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(13, tabs.getTabCount());
        assertEquals("体育", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.textView)).getText().toString());
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(13, pager.getAdapter().getCount());
        RecyclerView page = (RecyclerView) ((android.support.v4.app.Fragment) pager.getAdapter()
                .instantiateItem(pager, 0)).getView();
        assertEquals(20, page.getAdapter().getItemCount());
    }
}
