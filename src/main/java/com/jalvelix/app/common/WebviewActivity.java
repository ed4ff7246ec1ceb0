/*
 * Opens a web page inside the app under a title bar, taking both the address and the title from
 * the launching intent.
 */
package com.jalvelix.app.common;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.view.CommonTitleBar;

/**
 * Shows the page of the "jump" extra under the "title" extra.
 */
public class WebviewActivity extends BaseProtocolActivity {

    public WebviewActivity() {
        super(R.layout.act_webview);
    }

    @Override
    public void initViews() {
        mTitle = new CommonTitleBar(this);
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);
        mTitle.setTitle(getIntent().getStringExtra("title"));
        // A missing "jump" extra passes null to loadUrl.
        new FramentWebView(this).loadUrl(getIntent().getStringExtra("jump"));
    }
}
