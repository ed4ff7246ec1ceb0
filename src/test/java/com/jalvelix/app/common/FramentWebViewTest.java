/*
 * Tests WebviewActivity and its BridgeWebView. The send helper builds the queue-message URL the
 * page-side bridge would load and passes it to the WebViewClient; answers are read from the last
 * evaluated JavaScript. The tests cover the token and system-info handlers, the default handler,
 * the host check that withholds the token and downloads from other hosts, the flash-sale link into
 * PlayInfoActivity, and the single-download guard through SPUtils hasDownload and DownloadService.
 */
package com.jalvelix.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jalvelix.app.Backend;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.play.PlayInfoActivity;
import com.jalvelix.app.service.DownloadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FramentWebViewTest {

    @Rule
    public Backend backend = new Backend();

    private WebviewActivity open() {
        // The title extra fills tv_title, and the jump extra is the URL the web view loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("title", "活动").putExtra("jump", "https://activity.app.example/index.html");
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    /** The page sends one bridge message, as its WebViewJavascriptBridge.callHandler does. */
    private void send(BridgeWebView web, String handler, String data, String callbackId) {
        // A JSON array holding one message; without a callbackId there is nothing for the native
        // side to answer, as with download.
        String message = "[{\"handlerName\":\"" + handler + "\",\"data\":" + data
                + (callbackId == null ? "" : ",\"callbackId\":\"" + callbackId + "\"") + "}]";
        // Uri.encode percent-encodes the JSON so it survives inside the URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/" + Uri.encode(message));
    }

    @Test
    public void bridgeMessageReachesItsHandlerAndTheAnswerReturns() {
        WebviewActivity activity = open();
        assertEquals("活动", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        BridgeWebView web = activity.findViewById(R.id.web);
        assertEquals("https://activity.app.example/index.html", shadowOf(web).getLastLoadedUrl());
        // Signing in after the page loads works because the token is read when the message
        // arrives.
        backend.signIn();

        send(web, "ALBridge_getToken", "\"\"", "cb_1");
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The answer is a call to _handleMessageFromNative carrying the page's callback id and the
        // signed-in token.
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        assertTrue(answer, answer.contains("cb_1") && answer.contains("token-1000"));

        send(web, "ALBridge_getSysInfo", "\"\"", "cb_3");
        // Backslashes are stripped because the response JSON is escaped inside a JavaScript
        // string.
        answer = shadowOf(web).getLastEvaluatedJavascript().replace("\\", "");
        assertTrue(answer, answer.contains("\"um-channel\":\"" + Api.CHANNEL_CODE + "\"")
                && answer.contains("\"client-version\":\"1.0\""));
        // A second token request after another handler still gets its own answer.
        send(web, "ALBridge_getToken", "\"\"", "cb_4");
        answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb_4") && answer.contains("token-1000"));

        // An unregistered handler name falls through to the default handler's reply.
        send(web, "noSuchHandler", "\"x\"", "cb_2");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("DefaultHandler response data"));
    }

    @Test
    public void aPageFromAnotherHostGetsNoTokenAndStartsNoDownload() {
        WebviewActivity activity = open();
        BridgeWebView web = activity.findViewById(R.id.web);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        backend.signIn();
        // Loading a page from another host makes the bridge see a different current URL.
        web.loadUrl("https://elsewhere.example/page.html");

        send(web, "ALBridge_getToken", "\"\"", "cb_1");
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The call is still answered under its callback id, but without the token.
        assertTrue(answer, answer.contains("cb_1") && !answer.contains("token-1000"));
        send(web, "ALBridge_download", "{\"url\":\"https://elsewhere.example/x.apk\"}", null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void flashSaleLinkOpensThePlayScreenWithItsExtras() {
        WebviewActivity activity = open();
        BridgeWebView web = activity.findViewById(R.id.web);
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://www.app-host.example/gotoFlashsale?deviceid=7&channel_stream=rtmp%3A%2F%2Fs%2F7&thumb=t.png&is_flashsale=1&vmid=9");
        // True means the web view does not load the link itself.
        assertTrue(handled);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rtmp://s/7", next.getStringExtra("channel_stream"));
        assertEquals("t.png", next.getStringExtra("thumb"));

        PlayInfoActivity play = Robolectric.buildActivity(PlayInfoActivity.class, next).setup().get();
        String info = ((TextView) play.findViewById(R.id.tv_play_info)).getText().toString();
        // The play screen shows the flash-sale flag, device, room and stream taken from the
        // extras.
        assertTrue(info, info.contains("抢购：1") && info.contains("设备：7") && info.contains("房间：9")
                && info.contains("直播：rtmp://s/7"));
    }

    @Test
    public void secondDownloadWhileOneRunsOnlyToasts() throws Exception {
        WebviewActivity activity = open();
        BridgeWebView web = activity.findViewById(R.id.web);
        // A real endpoint on the test server serves as the download URL, so the service can
        // actually fetch bytes.
        String url = backend.server.base() + "/Api/SiSi/getKefuDatas";
        Application app = RuntimeEnvironment.getApplication();

        send(web, "ALBridge_download", "{\"url\":\"" + url + "\"}", null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(url, service.getStringExtra("url"));

        send(web, "ALBridge_download", "{\"url\":\"" + url + "\"}", null);
        // A second request while the first is pending starts no service and only shows the
        // downloading toast.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("下载中", ShadowToast.getTextOfLatestToast());

        // The external storage is marked mounted so the service can write the file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Runs the service by hand with the captured intent, because Robolectric only records the
        // start request.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // An empty hasDownload marks the finished download; this is the flag that blocked the
        // second request.
        Backend.await(() -> SPUtils.getInstance().getString("hasDownload").isEmpty());
        assertTrue(new File(Utile.downloadPath + "live.apk").length() > 0);
        send(web, "ALBridge_download", "{\"url\":\"" + url + "\"}", null);
        // Once the first download has finished, a new request starts the service again.
        assertEquals(url, shadowOf(app).getNextStartedService().getStringExtra("url"));
    }
}
