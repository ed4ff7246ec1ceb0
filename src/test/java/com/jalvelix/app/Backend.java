package com.jalvelix.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.jalvelix.app.common.Api;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Runs the backend stand-in on 127.0.0.1 for one test and points Api at it.
 */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = new BackendServer();
        System.setProperty(Api.BASE_PROPERTY, server.base());
    }

    @Override
    protected void after() {
        System.clearProperty(Api.BASE_PROPERTY);
        server.stop();
    }

    /** Signs in the seeded user 1000, on the server and in the app's preferences. */
    public void signIn() {
        server.findUser("id", "1000").put("token", "token-1000");
        SPUtils.getInstance().put("token", "token-1000");
        SPUtils.getInstance().put("id", "1000");
    }

    /** Drags a finger over the view from one height to another, as a pull on a list. */
    public static void pull(android.view.View view, float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            float y = fromY + (toY - fromY) * i / 4;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** Runs the main looper until the condition holds, as the app's replies arrive there. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }
}
