package com.jalvelix.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jalvelix.app.HomeActivity;
import com.jalvelix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseMyReceiverTest {

    private static Intent push(String action, String extra) {
        return new Intent(action).putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", extra);
    }

    @Test
    public void openedNotificationsLowerTheBadgeToZeroAndOpenHome() {
        Application app = RuntimeEnvironment.getApplication();
        BaseMyReceiver.badgeCount = 0;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BaseMyReceiver receiver = new BaseMyReceiver();
        receiver.onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{}"));
        assertEquals(1, BaseMyReceiver.badgeCount);
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_message_badge)).getText().toString());

        for (int i = 0; i < 2; i++) {
            receiver.onReceive(app, push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{}"));
            assertEquals(0, BaseMyReceiver.badgeCount);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(7, opened.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
        }
    }

    @Test
    public void aWinningPushShowsTheWinDialog() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        new BaseMyReceiver().onReceive(RuntimeEnvironment.getApplication(), push("cn.jpush.android.intent.NOTIFICATION_RECEIVED",
                "{\"send_type\":\"matchguess_winning\",\"content\":\"恭喜竞猜赢得180金币\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("恭喜竞猜赢得180金币",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
