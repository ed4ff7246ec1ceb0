/*
 * Checks that Api.excutePost reports to an OnRequestListener under the exact URL the caller
 * passed. A known path gives success and then finished, an unknown path gives failure with the
 * server's error text and then finished, and a stopped server still gives failure and then
 * finished. The listener records each callback as a string in calls.
 */
package com.jalvelix.app.common;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.jalvelix.app.Backend;
import com.jalvelix.app.intf.OnRequestListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Rule
    public Backend backend = new Backend();

    private final List<String> calls = new ArrayList<>();

    private final OnRequestListener listener = new OnRequestListener() {
        @Override
        public void requestSuccess(String url, int code, JSONObject json) {
            // Records whether the reply's data object holds bindMobileGold, which proves the
            // parsed JSON reached the listener.
            calls.add("success " + url + " " + json.getJSONObject("data").containsKey("bindMobileGold"));
        }

        @Override
        public void requestFailure(String url, int code, String error) {
            calls.add("failure " + url + " " + error);
        }

        @Override
        public void requestFinished(String url) {
            calls.add("finished " + url);
        }
    };

    private void post(String url) throws Exception {
        calls.clear();
        Api.excutePost(url, RuntimeEnvironment.getApplication(), listener);
        // Waits for exactly two entries: one outcome and one finished.
        Backend.await(() -> calls.size() == 2);
    }

    @Test
    public void repliesReachTheListenerUnderTheCallersUrl() throws Exception {
        // The double slash is kept on purpose; the reported URL must match it character for
        // character.
        String url = "https://www.app.example//Api/SiSi/getBindInGoldAd";
        post(url);
        assertEquals("[success " + url + " true, finished " + url + "]", calls.toString());

        url = "https://www.app.example//Api/SiSi/noSuchPath";
        post(url);
        assertEquals("[failure " + url + " 未知的接口: SiSi/noSuchPath, finished " + url + "]", calls.toString());

        // With the server stopped, the error text comes from the network layer, so only the
        // callback kinds are checked.
        backend.server.stop();
        post("https://www.app.example//Api/SiSi/getBindInGoldAd");
        assertEquals("failure", calls.get(0).split(" ")[0]);
        assertEquals("finished", calls.get(1).split(" ")[0]);
    }
}
