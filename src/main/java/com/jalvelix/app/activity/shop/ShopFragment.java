/*
 * Shows a web page inside a fragment. When the view is created it wraps the inflated view in a
 * FramentWebView, sets a chrome client and loads a fixed page. Pause and resume stop and restart
 * WebView timers. webBack lets the host step back through the page history before it handles the
 * back key itself.
 */
package com.jalvelix.app.activity.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.FramentWebView;
import com.alibaba.fastjson.JSONObject;

/**
 * <p class="note"> 文件描述: 发现 </p>
 */
public class ShopFragment extends BaseProtocolFragment {

    /**
     * Assigned in onViewCreated; onPause, onResume and webBack dereference it, so they need the
     * view to be created first.
     */
    FramentWebView mWebView;

    @Override
    public int getLayoutResource() {
        return R.layout.frament_web;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWebView = new FramentWebView(mBaseActivity, view);
        // The title callback only passes through to the default behaviour.
        mWebView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.loadUrl("https://activity.service.example/daogou/taobaoke.html?qudao=android&package=com.jalvelix.app");

    }

    /**
     * This fragment posts no requests, so responses are ignored.
     */
    @Override
    public void requestSuccess(String url, int id, JSONObject jsonObject) {

    }


    /**
     * pauseTimers() 会暂停应用中所有 webview 的定时器
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mWebView.getWebView() != null) {
            mWebView.getWebView().pauseTimers();
        }
    }

    /**
     * resumeTimers() 恢复应用中所有 webview 的定时器
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mWebView.getWebView() != null) {
            mWebView.getWebView().resumeTimers();
        }
    }

    // 返回键webview回退
    public boolean webBack() {
        // Returns true after going back one page when history allows it, and false when there is
        // no earlier page, so the caller then handles back itself.
        boolean isContinueProcess;
        if (mWebView.getWebView().canGoBack()) {
            isContinueProcess = true;
            mWebView.getWebView().goBack();

        } else {
            isContinueProcess = false;
        }

        return isContinueProcess;
    }
}
