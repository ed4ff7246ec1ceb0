/*
 * Links a Weibo, QQ or WeChat account to the current user through ShareSDK authorization, or lets
 * the user skip. Each button shows a shared loading dialog, sets that platform's listener and
 * calls authorize. On completion, loginThird reads the platform's stored profile and token and
 * posts them with the saved user id, and the reply closes the screen; errors and cancels dismiss
 * the dialog. A promo image is also fetched at start, and RESULT_OK is set before any choice, so
 * leaving with back also reports success.
 */
package com.jalvelix.app.activity.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.view.CommonTitleBar;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;

import java.util.HashMap;

/**
 * 绑定第三方账号
 */

public class BindUserActivity extends BaseProtocolActivity {

    public BindUserActivity() {
        super(R.layout.act_bind_user);
    }

    Platform mQQPlatForm;// qq平台
    Platform mWeChatPlatForm;// 微信平台
    Platform mSinaWeiboPlatForm;// 微博平台

    @BindView(R.id.iv_bind_img)
    ImageView mIvBindImg;

    @Override public void initViews() {
        mTitle = new CommonTitleBar(this);
        mTitle.setLeftIcon(R.drawable.ic_back_black,this);
        mTitle.setTitle("绑定账号");
        mWeChatPlatForm = ShareSDK.getPlatform(Wechat.NAME);
        mQQPlatForm = ShareSDK.getPlatform(QQ.NAME);
        mSinaWeiboPlatForm = ShareSDK.getPlatform(SinaWeibo.NAME);
        // The dialog config is built once; the first click stores the shown dialog in
        // loadingDialog, and later clicks show that same dialog again.
        cb = StyledDialog.buildLoading().setActivity(this);
        // Set up front, so the caller gets RESULT_OK even if the user backs out without binding.
        setResult(RESULT_OK);
        Api.excutePost("https://www.app.example//Api/SiSi/getBindInGoldAd", this, this);
    }

    @Override
    @OnClick({ R.id.btn_login_sina_weibo, R.id.btn_login_qq, R.id.btn_login_wx,
        R.id.btn_not_bind }) public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login_sina_weibo:
                if (loadingDialog == null) {
                    loadingDialog = cb.show();
                } else {
                    loadingDialog.show();
                }
                // The listener is set before authorize, so the result of this attempt reaches it.
                mSinaWeiboPlatForm.setPlatformActionListener(mSinaWeiboPlatListener);
                mSinaWeiboPlatForm.authorize();
                break;
            case R.id.btn_login_qq:
                if (loadingDialog == null) {
                    loadingDialog = cb.show();
                } else {
                    loadingDialog.show();
                }
                mQQPlatForm.setPlatformActionListener(mQQPlatListener);
                mQQPlatForm.authorize();
                break;
            case R.id.btn_login_wx:
                // 微信授权
                if (loadingDialog == null) {
                    loadingDialog = cb.show();
                } else {
                    loadingDialog.show();
                }
                mWeChatPlatForm.setPlatformActionListener(mWeChatPlatListener);
                mWeChatPlatForm.authorize();
                break;
            // Skipping finishes with the same RESULT_OK as a successful bind.
            case R.id.btn_not_bind:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private PlatformActionListener mSinaWeiboPlatListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i,
                               HashMap<String, Object> hashMap) {
            // The callback's hashMap is ignored, because loginThird reads the profile from the
            // platform's PlatformDb; the from string tells the server which platform issued the
            // token.
            loginThird(platform, "SinaWeibo");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (null != loadingDialog)
                loadingDialog.dismiss();
            // Shows the platform's own error text to the user.
            ToastUtils.showShort(throwable.getLocalizedMessage());
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (null != loadingDialog)
                loadingDialog.dismiss();
        }
    };
    private PlatformActionListener mQQPlatListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i,
                               HashMap<String, Object> hashMap) {
            loginThird(platform, "qq");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (null != loadingDialog)
                loadingDialog.dismiss();
            ToastUtils.showShort(throwable.getLocalizedMessage());
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (null != loadingDialog)
                loadingDialog.dismiss();
        }
    };

    private PlatformActionListener mWeChatPlatListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int i,
                               HashMap<String, Object> hashMap) {
            loginThird(platform, "wechat");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (null != loadingDialog)
                loadingDialog.dismiss();
            String message = "";
            // Both WeChat exception types show the same install-or-upgrade message, and any other
            // error passes the empty string.
            if (throwable instanceof WechatClientNotExistException) {
                message = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
            } else if (throwable instanceof WechatTimelineNotSupportedException) {
                message = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
            }
            ToastUtils.showShort(message);
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            loadingDialog.dismiss();
        }
    };

    /**
     * Body of the latest bind request; each loginThird call rebuilds it, and the posted runnable
     * reads it when it runs.
     */
    JSONObject params;
    /**
     * Created with no looper argument, so it is tied to the thread that builds the activity; the
     * bind post therefore runs on that thread whichever thread delivers onComplete.
     */
    Handler mHandler = new Handler();
    ConfigBean cb;

    private void loginThird(Platform platform, String from) {
        PlatformDb db = platform.getDb();
        String userName = db.getUserName();
        String userIcon = db.getUserIcon();
        String openID = db.getUserId();
        String accessToken = db.getToken();
        // The expiry time becomes text by string concatenation, so for example 1234567 becomes
        // "1234567".
        String expires_date = db.getExpiresTime() + "";
        params = new JSONObject();
        params.put("name", userName);
        params.put("from", from);
        params.put("head_img", userIcon);
        params.put("openid", openID);
        params.put("access_token", accessToken);
        params.put("expires_date", expires_date);
        params.put("qudao", Api.CHANNEL_CODE);
        // The current user's id from shared preferences, or "0" when none is stored.
        params.put("bind_uid", SPUtils.getInstance().getString("id", "0"));
        // Message.obtain with a Runnable makes it the message callback, so sendToTarget runs it on
        // mHandler's looper.
        Message.obtain(mHandler, new Runnable() {
            @Override public void run() {
                // Reads the params field when it runs, so it sends whatever the latest loginThird
                // call stored there.
                Api.excutePost("https://www.app.example//Api/SiSi/bindOauthUserInfo", BindUserActivity.this, params,
                    BindUserActivity.this);
            }
        }).sendToTarget();
    }

    @Override
    public void requestSuccess(String url, int tag, JSONObject result) {
        if (url.equals("https://www.app.example//Api/SiSi/bindOauthUserInfo")) {
            // Any successful bind reply closes the screen with RESULT_OK.
            setResult(RESULT_OK);
            finish();
        } else if (url.equals("https://www.app.example//Api/SiSi/getBindInGoldAd")) {
            // Same image handling as the phone screen, but keyed on bindWeixinGold; a missing or
            // empty value hides the view.
            String img = result.getJSONObject("data").getString("bindWeixinGold");
            if (img != null && !img.isEmpty()) {
                mIvBindImg.setVisibility(View.VISIBLE);
                Glide.with(this).load(img).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mIvBindImg);
            } else {
                mIvBindImg.setVisibility(View.GONE);
            }
        }
    }
}
