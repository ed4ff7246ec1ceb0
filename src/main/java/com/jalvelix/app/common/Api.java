/*
 * Sends form-encoded POST requests, on a new thread for each call, and reports the outcome on the
 * main thread through an OnRequestListener. excutePost encodes the parameters on the caller's
 * thread. The worker thread sends them to the address from target() and parses the body as JSON. A
 * runnable on the main looper then calls requestSuccess or requestFailure, followed by
 * requestFinished.
 */
package com.jalvelix.app.common;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvelix.app.intf.OnRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts form parameters to the server off the main thread and hands the JSON reply to the
 * listener on the main thread. When the system property {@link #BASE_PROPERTY} is set, requests go
 * to that base address instead of the URL's scheme and host; the listener still gets the URL
 * string the caller gave.
 */
public class Api {

    public static final String BASE_PROPERTY = "jalvelix.api.base";
    public static final String CHANNEL_CODE = "android";
    public static final String NEW_HELP_PAGE_URL = "https://www.service.example/help/index.html?client=android";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void excutePost(String url, Context context, OnRequestListener listener) {
        // This form posts an empty body.
        excutePost(url, context, new HashMap<String, Object>(), listener);
    }

    public static void excutePost(final String url, Context context, final Map<String, ?> params,
                                  final OnRequestListener listener) {
        // Encoded before the thread starts, so the worker reads a finished string rather than the
        // caller's map.
        final String form = encode(params);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays 0 when the connection fails before a response code is read, and that 0 is
                // what the listener gets.
                int code = 0;
                JSONObject json = null;
                String error;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(target(url)).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(form.getBytes("UTF-8"));
                    out.close();
                    code = conn.getResponseCode();
                    // Codes of 400 and above return their body through the error stream; a null
                    // stream leaves the body empty.
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    json = JSON.parseObject(body.toString("UTF-8"));
                    // With a parsed reply, the failure text is its descrp field, which may be
                    // null. Any exception, parse errors included, gives the fixed network message
                    // instead.
                    error = json == null ? "服务器无响应" : json.getString("descrp");
                } catch (Exception e) {
                    error = "网络连接失败";
                }
                final int status = code;
                final JSONObject reply = json;
                final String message = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A reply whose status is not 1 goes to requestFailure even when the HTTP
                        // code was 200.
                        if (reply != null && reply.getIntValue("status") == 1) {
                            listener.requestSuccess(url, status, reply);
                        } else {
                            listener.requestFailure(url, status, message);
                        }
                        // Runs after either branch, so a listener can close its dialog here once
                        // per request.
                        listener.requestFinished(url);
                    }
                });
            }
        }).start();
    }

    /**
     * The URL with its scheme and host replaced by the base address, when one is set.
     */
    static String target(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Keeps everything after the authority. For a URL whose host is followed by
        // "/help/index.html?client=android", that suffix is appended to the base once the base's
        // trailing slashes are stripped, so a base ending in "//" joins with a single slash.
        String rest = url.substring(url.indexOf(uri.getAuthority()) + uri.getAuthority().length());
        return base.replaceAll("/+$", "") + rest;
    }

    private static String encode(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null values are skipped entirely. For {a=1, b=null, c="x y"} the result is
                // "a=1&c=x+y", in the map's iteration order, and an empty map gives an empty body.
                if (entry.getValue() == null) continue;
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
