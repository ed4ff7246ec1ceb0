/*
 * Checks that each third-party login button on BindUserActivity authorizes only its own ShareSDK
 * platform and registers a server user whose openid is the source prefix, a colon, and the
 * platform user id. Afterwards the server is stopped to check that the network failure toast
 * appears both at start and on a tap, and that the loading dialog is closed.
 */
package com.jalvelix.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.jalvelix.app.Backend;
import com.jalvelix.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

@RunWith(RobolectricTestRunner.class)
public class BindUserActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void eachButtonAuthorizesItsOwnPlatform() throws Exception {
        int[] buttons = {R.id.btn_login_wx, R.id.btn_login_qq, R.id.btn_login_sina_weibo};
        String[] names = {Wechat.NAME, QQ.NAME, SinaWeibo.NAME};
        // Source prefixes the server stores in openid, paired by index with buttons and names.
        String[] from = {"wechat", "qq", "SinaWeibo"};
        for (int i = 0; i < buttons.length; i++) {
            BindUserActivity activity = Robolectric.buildActivity(BindUserActivity.class).setup().get();
            // Snapshots every platform's token before the click, so the check below can show that
            // only the clicked platform's token changed.
            String[] tokens = new String[names.length];
            for (int j = 0; j < names.length; j++) {
                tokens[j] = ShareSDK.getPlatform(names[j]).getDb().getToken();
            }
            activity.findViewById(buttons[i]).performClick();
            Backend.await(activity::isFinishing);

            for (int j = 0; j < names.length; j++) {
                String token = ShareSDK.getPlatform(names[j]).getDb().getToken();
                if (i == j) assertNotEquals(tokens[j], token);
                else assertEquals(tokens[j], token);
            }
            Platform platform = ShareSDK.getPlatform(names[i]);
            // The registered user is looked up by openid, built as prefix plus ":" plus the
            // authorized platform's user id.
            assertNotNull(backend.server.findUser("openid", from[i] + ":" + platform.getDb().getUserId()));
        }

        backend.server.stop();
        BindUserActivity activity = Robolectric.buildActivity(BindUserActivity.class).setup().get();
        // The failure toast appears without any click, so something started during setup already
        // reaches the server.
        Backend.await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the earlier toast so the next wait can only succeed on a toast caused by the QQ
        // tap.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_login_qq).performClick();
        Backend.await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed request must not leave the loading dialog on screen.
        assertFalse(activity.loadingDialog.isShowing());
    }
}
