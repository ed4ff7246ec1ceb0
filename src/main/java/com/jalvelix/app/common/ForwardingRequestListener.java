package com.jalvelix.app.common;

import com.alibaba.fastjson.JSONObject;
import com.jalvelix.app.intf.OnRequestListener;

/**
 * Hands each outcome of one request on to a listener. A caller overrides a step to do its part
 * first, such as putting back the page that this request asked for, as replies come in any order.
 */
public class ForwardingRequestListener implements OnRequestListener {

    private final OnRequestListener listener;

    public ForwardingRequestListener(OnRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestSuccess(String url, int code, JSONObject json) {
        listener.requestSuccess(url, code, json);
    }

    @Override
    public void requestFailure(String url, int code, String error) {
        listener.requestFailure(url, code, error);
    }

    @Override
    public void requestFinished(String url) {
        listener.requestFinished(url);
    }
}
