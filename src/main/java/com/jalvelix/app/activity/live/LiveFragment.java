/*
 * Shows one fixed web page in a FramentWebView built over the inflated layout. It pauses and
 * resumes WebView timers with the fragment lifecycle, and lets a host step back through the page
 * history.
 */
package com.jalvelix.app.activity.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.FramentWebView;
import com.alibaba.fastjson.JSONObject;

public class LiveFragment extends BaseProtocolFragment {
    @Override
    public int getLayoutResource() {  
        return R.layout.frament_web;
    }

    /**
     * Left empty; nothing in this fragment posts a request.
     */
    @Override
    public void requestSuccess(String url, int tag, JSONObject result) {

    }

    FramentWebView mWebView;

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built only once the view exists; onPause, onResume and webBack use mWebView without a
        // null check, so they rely on onViewCreated having run first.
        mWebView = new FramentWebView(mBaseActivity, view);
        // This chrome client only passes the title on to the default handling; the title is not
        // shown anywhere.
        mWebView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.loadUrl("https://activity.app.example/download.html");
    }

    @Override public void onPause() {
        super.onPause();
        if (mWebView.getWebView() != null) {
            // pauseTimers is process-wide, so it stops timers for every WebView in the app, not
            // just this one.
            mWebView.getWebView().pauseTimers();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (mWebView.getWebView() != null) {
            mWebView.getWebView().resumeTimers();
        }
    }

    /**
     * Returns true when it handled back by going to an earlier page, and false when there is none,
     * leaving the caller to handle back itself.
     */
    public boolean webBack() {
        if (mWebView.getWebView().canGoBack()) {
            mWebView.getWebView().goBack();
            return true;
        } else {
            return false;
        }
    }
}
