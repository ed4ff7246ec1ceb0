package com.jalvelix.app.intf;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives the outcome of an Api request on the main thread: success or failure, then finished.
 */
public interface OnRequestListener {

    void requestSuccess(String url, int code, JSONObject json);

    void requestFailure(String url, int code, String error);

    void requestFinished(String url);
}
