/*
 * Sends the route name "fuli" through the Router library from the application context and reads
 * the started Intent from the application's shadow. It then builds LiveActivity with that Intent
 * and checks its title and the URL its WebView last loaded. No Backend rule is used here.
 */
package com.jalvelix.app.activity.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.jalvelix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void fuliRouteOpensTheLivePage() {
        Application app = RuntimeEnvironment.getApplication();
        // The route is started from the application rather than an activity, so the started Intent
        // is recorded on the application's shadow.
        Router.build("fuli").go(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());

        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        assertEquals("福利", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Robolectric's WebView shadow only records the URL passed to loadUrl and fetches nothing,
        // so the check needs no network.
        assertEquals("https://activity.app.example/download.html",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
