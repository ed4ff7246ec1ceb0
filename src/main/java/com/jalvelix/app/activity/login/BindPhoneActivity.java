/*
 * Binds a mobile number to the account. Typing enables the code button only for an 11-character
 * number, the button posts an SMS code request and starts its countdown, and the bind button posts
 * the number, both passwords and the code, merged into any map passed in the intent. A promo image
 * is fetched at start. Every server reply comes back through requestSuccess, which branches on the
 * request URL; a successful bind stores the token, passes the user data to initUser and finishes
 * with RESULT_OK.
 */
package com.jalvelix.app.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolActivity;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.view.CommonTitleBar;
import com.jalvelix.app.view.CountDownButton;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;

public class BindPhoneActivity extends BaseProtocolActivity {

    @BindView(R.id.cd_btn)
    CountDownButton cd_btn;

    @BindView(R.id.et_user_name)
    EditText mEtUserName;

    @BindView(R.id.et_code)
    EditText mEtCode;

    @BindView(R.id.et_user_pwd)
    EditText mEtUserPwd;

    @BindView(R.id.et_user_repwd)
    EditText mEtUserRepwd;

    @BindView(R.id.iv_bind_img)
    ImageView mIvBindImg;

    public BindPhoneActivity() {
        super(R.layout.act_bind_phone);
    }

    /**
     * Bind request body; it starts as the map from the intent extra "data", so those entries are
     * sent too, and the typed fields overwrite any keys with the same name.
     */
    private HashMap<String, Object> params;

    @Override public void getIntentData() {
        super.getIntentData();
        params = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        // With no extra, an empty map keeps the later put calls from hitting null.
        if (params == null) {
            params = new HashMap<>();
        }
    }

    @Override
    public void initViews() {
        mTitle = new CommonTitleBar(this);
        mTitle.setLeftIcon(R.drawable.ic_back_black,this);
        mTitle.setTitle("绑定手机号");
        mEtUserName.addTextChangedListener(textWatcher);
        initCBBtn();
        // Fetches the promo image; the reply is handled in requestSuccess under this same URL.
        Api.excutePost("https://www.app.example//Api/SiSi/getBindInGoldAd", this, this);
    }

    private void initCBBtn() {
        // Stays disabled until checkPhone sees an 11-character number.
        cd_btn.setEnabled(false);
        cd_btn.setClickEvent(new CountDownButton.ClickEvent() {
            @Override public void buttonClick() {
                sendCode();
            }
        });
        cd_btn.setDefaultTimeFormat("(%ds)" + getResources().getString(R.string.ui_get_code_hint));
        cd_btn.setDefaultText(getResources().getString(R.string.ui_get_password_hint));
        cd_btn.setshowText(new CountDownButton.showText() {
            @Override public void showing() {

            }

            // When the countdown ends, checks again so the button comes back only if the number
            // still has 11 characters.
            @Override public void endshow() {
                checkPhone();
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Runs on every edit, so the button always follows the current length.
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkPhone();
        }

        @Override public void afterTextChanged(Editable s) {

        }
    };

    // 手机号为11位且倒计时未开始时，才允许获取验证码
    private void checkPhone() {
        // Length counts characters rather than digits, so for example 10 characters keep it
        // disabled and any 11 characters enable it.
        cd_btn.setEnabled(mEtUserName.getText().toString().length() == 11
            && cd_btn.getCount() == CountDownButton.SECONDS);
    }

    private void sendCode() {
        // The offline check comes first, so the countdown never starts when no request is sent.
        if (!NetworkUtils.isConnected()) {
            toast("请连接网络后重试！！！");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("mobile", mEtUserName.getText());
        Api.excutePost("https://www.app.example//Api/SiSi/sendSmsVerCode", this, object, this);
        // The countdown starts as soon as the request is posted, without waiting for the reply.
        cd_btn.start();
    }

    @Override
    public void requestSuccess(String url, int tag, JSONObject result) {
        // Branches on the exact URL string, so each request URL must match character for
        // character, including the double slash.
        if (url.equals("https://www.app.example//Api/SiSi/sendSmsVerCode")) {
            toast(result.getString("descrp"));
        } else if (url.equals("https://www.app.example//Api/SiSi/bindMobileAccount")) {
            // Saves the returned token under "token" in the default SPUtils preferences.
            SPUtils.getInstance().put("token", result.getString("token"));
            initUser(result.getJSONObject("data"));
            setResult(RESULT_OK);
            finish();
        } else if (url.equals("https://www.app.example//Api/SiSi/register")) {
            SPUtils.getInstance().put("token", result.getString("token"));
            initUser(result.getJSONObject("data"));
        }else if (url.equals("https://www.app.example//Api/SiSi/getBindInGoldAd")) {
            // A missing or empty bindMobileGold hides the image view instead of loading it.
            String img = result.getJSONObject("data").getString("bindMobileGold");
            if (img != null && !img.isEmpty()) {
                mIvBindImg.setVisibility(View.VISIBLE);
                // Disk caching is off, so the image is downloaded again each time rather than read
                // back from disk.
                Glide.with(this).load(img).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mIvBindImg);
            } else {
                mIvBindImg.setVisibility(View.GONE);
            }
        }
    }

    @Override @OnClick({ R.id.btn_bind }) public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_bind:
                isControl.add(false);
                showDialog();
                // Typed values replace any same-named entries that came in with the intent map.
                params.put("mobile", mEtUserName.getText().toString());
                params.put("password", mEtUserPwd.getText().toString());
                params.put("repassword", mEtUserRepwd.getText().toString());
                params.put("vercode", mEtCode.getText().toString());
                Api.excutePost("https://www.app.example//Api/SiSi/bindMobileAccount",this, params, this);
                break;
        }
    }

}
