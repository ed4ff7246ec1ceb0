/*
 * Tests the customer service screen. It waits for the service hours to load from the server, then
 * checks the QQ row, which copies the number, confirms in a dialog, and opens QQ chat only when
 * the QQ package is installed. It also checks that online service sends a signed-out user to the
 * login screen without requesting a chat token, and opens ConversationActivity once the user is
 * signed in.
 */
package com.jalvelix.app.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.app.Backend;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceFragmentTest {

    @Rule
    public Backend backend = new Backend();

    private CustomerServiceActivity open() throws Exception {
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        TextView time = activity.findViewById(R.id.tv_service_time);
        // The service time row stays hidden until the server replies, so its visibility marks that
        // the data has loaded.
        Backend.await(() -> time.getVisibility() == View.VISIBLE);
        assertEquals("客服时间：9:00-21:00", time.getText().toString());
        return activity;
    }

    /**
     * Taps the QQ row, checks the dialog text carries the number, confirms, and idles the main
     * looper so the posted work after confirming runs before the caller asserts.
     */
    private void tapQqAndConfirm(CustomerServiceActivity activity) {
        activity.findViewById(R.id.ll_qq).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客服QQ\"800012345\"复制成功\n打开QQ搜索进入，即可咨询",
                ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        dialog.findViewById(R.id.btn_ok2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void qqRowCopiesTheNumberAndOpensTheChatOnlyWhereQqIsInstalled() throws Exception {
        CustomerServiceActivity activity = open();
        tapQqAndConfirm(activity);
        // Without the QQ package the app only shows a toast and starts nothing.
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registers a package named com.tencent.mobileqq with the shadow package manager, so the
        // app finds QQ installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        tapQqAndConfirm(activity);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The number was copied to the clipboard.
        assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The chat is opened by an intent whose data is the mqqwpa URI carrying the number as uin.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlineServiceAsksSignedOutUsersToSignInAndOpensTheChatOtherwise() throws Exception {
        CustomerServiceActivity activity = open();
        activity.findViewById(R.id.ll_service_online).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The short sleep plus a looper idle let any background request arrive before the test
        // checks that no chat token was requested.
        Thread.sleep(100);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(backend.server.requests.contains("RCloud/getToken"));

        backend.signIn();
        activity.findViewById(R.id.ll_service_online).performClick();
        // A one-element array lets the lambda store the captured intent, since a lambda can only
        // capture effectively final locals.
        Intent[] chat = new Intent[1];
        Backend.await(() -> (chat[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ConversationActivity.class.getName(),
                activity.getPackageManager().resolveActivity(chat[0], 0).activityInfo.name);
        // The conversation target comes from the intent URI's targetId query parameter.
        assertEquals("KEFU152593511914656", chat[0].getData().getQueryParameter("targetId"));
    }
}
