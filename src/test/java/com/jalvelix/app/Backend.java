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
