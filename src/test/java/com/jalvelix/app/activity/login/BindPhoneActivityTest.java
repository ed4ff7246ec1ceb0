/*
 * Tests the phone-binding screen under Robolectric against the server held by the Backend rule.
 * The tests type into the EditTexts by id, click buttons, and then wait on toasts or on the
 * activity finishing. requestCode is the shared first step: it enters MOBILE, taps the code button
 * and waits for the sent toast, after which the tests read the code from the server's smsCodes
 * map. The three tests cover a successful bind, a bind refused for a wrong code, and the rules
 * that enable the code button.
 */
package com.jalvelix.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.jalvelix.app.Backend;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.LoginActivity;
import com.jalvelix.app.view.CountDownButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Eleven digits long; the button test relies on ten digits keeping the button disabled, and
     * the expected nickname "用户5678" ends with this number's last four digits.
     */
    private static final String MOBILE = "13912345678";

    /** Opens BindPhoneActivity from the login screen, as a signed-out user would. */
    private BindPhoneActivity openFromLogin(ActivityController<LoginActivity> login) {
        // Tapping tv_login on the login screen is expected to start the bind screen.
        login.get().findViewById(R.id.tv_login).performClick();
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent itself, so any extras the login screen
        // put on it reach BindPhoneActivity.
        return Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
    }

    private void fill(BindPhoneActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void requestCode(BindPhoneActivity activity) throws Exception {
        fill(activity, R.id.et_user_name, MOBILE);
        activity.findViewById(R.id.cd_btn).performClick();
        // Until this toast appears, smsCodes may not yet hold a code for MOBILE, so the caller
        // must not read it earlier.
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindingSignsInAndClosesLogin() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        BindPhoneActivity activity = openFromLogin(login);
        assertFalse(activity.hasLogin());

        requestCode(activity);
        // The correct code is taken from the server's record for the number that requested it.
        fill(activity, R.id.et_code, backend.server.smsCodes.get(MOBILE));
        fill(activity, R.id.et_user_pwd, "secret");
        fill(activity, R.id.et_user_repwd, "secret");
        activity.findViewById(R.id.btn_bind).performClick();
        // A successful bind is observed only by the activity finishing.
        Backend.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.hasLogin());
        String id = SPUtils.getInstance().getString("id");
        // The token stored locally must equal the token the server keeps for the user whose id was
        // stored, which shows that both came from the same sign-in.
        assertEquals(SPUtils.getInstance().getString("token"),
                backend.server.findUser("id", id).getString("token"));
        assertEquals("用户5678", SPUtils.getInstance().getString("user_nicename"));

        // Hands LoginActivity a RESULT_OK for the bind screen, as the framework would; the login
        // screen is expected to close itself in response.
        shadowOf(login.get()).receiveResult(new Intent(login.get(), BindPhoneActivity.class), Activity.RESULT_OK, null);
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void refusedBindKeepsTheUserSignedOut() throws Exception {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        requestCode(activity);
        // Prefixing "x" keeps the field non-empty but makes the code wrong, so only the server's
        // check can refuse it.
        fill(activity, R.id.et_code, "x" + backend.server.smsCodes.get(MOBILE));
        fill(activity, R.id.et_user_pwd, "secret");
        fill(activity, R.id.et_user_repwd, "secret");
        activity.findViewById(R.id.btn_bind).performClick();
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After a refusal the screen stays open and no user is stored.
        assertFalse(activity.isFinishing());
        assertFalse(activity.hasLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeButtonNeedsElevenDigitsAndNoRunningCountdown() throws Exception {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        CountDownButton button = activity.findViewById(R.id.cd_btn);
        // An empty number field keeps the button disabled.
        assertFalse(button.isEnabled());
        // Ten digits are one short, so the button is still disabled.
        fill(activity, R.id.et_user_name, "1391234567");
        assertFalse(button.isEnabled());
        fill(activity, R.id.et_user_name, MOBILE);
        assertTrue(button.isEnabled());

        requestCode(activity);
        assertFalse(button.isEnabled());
        // The label shows 59 seconds left right after the code is sent, which proves the countdown
        // started.
        assertEquals("(59s)后重新获取", button.getText().toString());
        // Re-entering a valid number while the countdown runs must not re-enable the button.
        fill(activity, R.id.et_user_name, MOBILE);
        assertFalse(button.isEnabled());

        // Cancelling the countdown restores both the enabled state and the original label.
        button.cancel();
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }
}
