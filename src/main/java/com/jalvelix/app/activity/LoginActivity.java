/*
 * Sign-in screen: the login button opens phone binding for a result and the agreement link opens a
 * web page. Only a RESULT_OK from binding closes this screen, passing RESULT_OK on to its caller.
 */
package com.jalvelix.app.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.jalvelix.app.R;
import com.jalvelix.app.activity.login.BindPhoneActivity;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.common.WebviewActivity;
import com.jalvelix.app.view.CommonTitleBar;

/**
 * Sign-in screen: signing in goes through binding a mobile number; it closes with the result.
 */
public class LoginActivity extends BaseProtocolActivity {

    /**
     * Identifies the binding reply in onActivityResult.
     */
    private static final int REQUEST_BIND_PHONE = 1;

    public LoginActivity() {
        super(R.layout.act_login);
    }

    @Override
    public void initViews() {
        mTitle = new CommonTitleBar(this);
        mTitle.setLeftIcon(R.drawable.ic_back_black, this);
        mTitle.setTitle("登录");
    }

    @Override
    @OnClick({R.id.tv_login, R.id.tv_xieyi})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_login:
                startActivityForResult(new Intent(this, BindPhoneActivity.class), REQUEST_BIND_PHONE);
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, WebviewActivity.class).putExtra("title", "用户协议")
                        .putExtra("jump", Api.NEW_HELP_PAGE_URL + "&page=agreement"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed binding leaves the user on this screen.
        if (requestCode == REQUEST_BIND_PHONE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
