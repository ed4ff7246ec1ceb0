/*
 * A home tab that shows one web page. setUrl must be called before the view is created, because
 * onViewCreated loads url into a FramentWebView built over the fragment's view.
 */
package com.jalvelix.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.FramentWebView;

/**
 * A home tab that shows one web page.
 */
public class WebFragment extends BaseProtocolFragment {

    private String url;

    /**
     * Returns this, so the URL can be set in the same expression that creates the fragment.
     */
    public WebFragment setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.frament_web;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new FramentWebView(mBaseActivity, view).loadUrl(url);
    }

    /**
     * This fragment sends no requests, so replies routed to it are ignored.
     */
    @Override
    public void requestSuccess(String url, int code, JSONObject json) {
    }
}
