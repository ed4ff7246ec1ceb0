/*
 * Stand-in for JsBridge's BridgeWebView: a WebView whose page sends messages as
 * "yy://__QUEUE_MESSAGE__/" plus a URL-encoded JSON array of {handlerName, data, callbackId}.
 * Each message goes to the handler registered under its name (else the default handler), and the
 * handler's answer goes back to the page's WebViewJavascriptBridge._handleMessageFromNative, run in the
 * shown page by evaluateJavascript, which leaves the view's address as it is.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String MESSAGE_PREFIX = "yy://__QUEUE_MESSAGE__/";

    /** The page side: callHandler(name, data, callback) and the answer's way back. */
    static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},id=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,c){var m={handlerName:n,data:d};if(c){m.callbackId='cb_'+(++id);cbs[m.callbackId]=c;}"
            + "location.href='" + MESSAGE_PREFIX + "'+encodeURIComponent(JSON.stringify([m]));},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);var c=cbs[m.responseId];"
            + "if(c){delete cbs[m.responseId];c(m.responseData);}}};})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Runs each queued message of a bridge URL through its handler. */
    void handleMessages(String url) {
        JSONArray messages = JSON.parseArray(Uri.decode(url.substring(MESSAGE_PREFIX.length())));
        for (int i = 0; i < messages.size(); i++) {
            JSONObject message = messages.getJSONObject(i);
            BridgeHandler handler = handlers.get(message.getString("handlerName"));
            final String callbackId = message.getString("callbackId");
            (handler != null ? handler : defaultHandler).handler(message.getString("data"), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callbackId == null) return;
                    JSONObject response = new JSONObject();
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                    evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
                            + JSON.toJSONString(response.toJSONString()) + ");", null);
                }
            });
        }
    }
}
