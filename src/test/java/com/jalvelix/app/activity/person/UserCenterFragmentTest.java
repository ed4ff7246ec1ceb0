/*
 * Hosts UserCenterFragment in a minimal BaseFragmentActivity subclass and checks which user fields
 * it shows. Signed in, the fields come fresh from the server and replace the stored values; signed
 * out, the fragment shows the stored values from SPUtils and starts the login screen.
 */
package com.jalvelix.app.activity.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jalvelix.app.Backend;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.LoginActivity;
import com.jalvelix.app.base.BaseFragmentActivity;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.view.CommonTitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @Rule
    public Backend backend = new Backend();

    /** Hosts the tab the way the home screen does, under a title bar. */
    public static class Host extends BaseFragmentActivity {
        @Override
        protected void initTitle() {
            // Gives the base activity a plain CommonTitleBar in mTitle, like the home screen's
            // title bar.
            mTitle = new CommonTitleBar(this);
        }

        @Override
        protected BaseProtocolFragment getFragment() {
            return new UserCenterFragment();
        }
    }

    private String text(Host host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersUserWhenShown() throws Exception {
        backend.signIn();
        // A stale stored nickname makes the test pass only once the server's name replaces it.
        SPUtils.getInstance().put("user_nicename", "旧名字");
        // The server-side balance is edited before the screen opens, so a shown "88" proves that a
        // fresh request was made.
        backend.server.findUser("id", "1000").put("balance", "88");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The fetch is asynchronous, so the test waits on the name; the other fields are then
        // checked from the same reply.
        Backend.await(() -> "小明".equals(text(host, R.id.tv_name)));
        assertEquals("ID：1000", text(host, R.id.tv_id));
        assertEquals("余额：88", text(host, R.id.tv_balance));
        assertEquals("积分：300", text(host, R.id.tv_integral));
        assertEquals("抽奖次数：2", text(host, R.id.tv_goddess_num));
    }

    @Test
    public void signedOutItShowsTheStoredUserAndOpensTheLoginScreen() {
        // No signIn here, so the only balance source is this stored value.
        SPUtils.getInstance().put("balance", "5");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertEquals("未登录", text(host, R.id.tv_name));
        assertEquals("余额：5", text(host, R.id.tv_balance));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
