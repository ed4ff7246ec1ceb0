/*
 * Signs in the seeded user, who has a balance of 120, and opens the recharge screen, which is
 * expected to list three choices. Picking the first one starts a payment that does not complete.
 * The test then checks that a toast reports this and that the balance still reads 120 in three
 * places: the label, the app's preferences through SPUtils and the server's user record.
 */
package com.jalvelix.app.activity.charge;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jalvelix.app.Backend;
import com.jalvelix.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChargeNewActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void unpaidRechargeLeavesTheBalance() throws Exception {
        backend.signIn();
        ChargeNewActivity activity = Robolectric.buildActivity(ChargeNewActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_balance);
        LinearLayout choices = activity.findViewById(R.id.ll_charge_list);
        Backend.await(() -> choices.getChildCount() == 3 && "余额：120".equals(balance.getText().toString()));
        // A choice label joins the coins and the price with two spaces; the server's first
        // recharge option is expected to be 60 coins for 6 yuan.
        assertEquals("60金币  ¥6", ((TextView) choices.getChildAt(0)).getText().toString());

        // The click runs the payment flow. Only the toast marks its end, so the test waits for it
        // before reading the balances.
        choices.getChildAt(0).performClick();
        Backend.await(() -> "支付未完成，未到账".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额：120", balance.getText().toString());
        assertEquals("120", SPUtils.getInstance().getString("balance"));
        assertEquals("120", backend.server.findUser("id", "1000").getString("balance"));
    }
}
