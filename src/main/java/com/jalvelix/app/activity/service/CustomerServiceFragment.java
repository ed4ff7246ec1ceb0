/*
 * Shows customer service contact options and sends each tap to a matching channel. When the view
 * is created it posts a request for the contact data. requestSuccess matches the response by URL
 * and stores job_time, qq, weixin and phone in fields. It reveals the service-time text only when
 * job_time is non-empty. The online option posts a second request for a token, stores it in
 * SPUtils under rcloud_token, connects RongIM and opens a service chat on success. The QQ, WeChat
 * and phone options share one CustomerServiceDialog and read the fields filled by the first
 * response.
 */
package com.jalvelix.app.activity.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.common.Api;
import com.jalvelix.app.common.WebviewActivity;
import com.jalvelix.app.dialog.CustomerServiceDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

public class CustomerServiceFragment extends BaseProtocolFragment implements View.OnClickListener{

    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;

    /**
     * Contact fields filled by requestSuccess from the response's data object; they stay null
     * until that response arrives.
     */
    private String job_time;
    private String qq;
    private String weixin;
    private String phone;

    /**
     * Format with a single %s slot that String.format fills with the qq field in openQQ, e.g.
     * uin=12345 for qq "12345".
     */
    final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=%s&version=1";
    /**
     * Created lazily by showDialog and reused afterwards; the button listeners in onClick dismiss
     * it through this field.
     */
    private CustomerServiceDialog dialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_customer_service;
    }
    /**
     * Hides the service-time text until a response supplies a non-empty job_time, then posts the
     * contact-data request; its response is handled in requestSuccess, matched by this same URL.
     */
    public void initViews(){
        mTvServiceTime.setVisibility(View.GONE);

        mBaseActivity.showDialog();
        Api.excutePost("https://www.service.example//Api/SiSi/getKefuDatas", mBaseActivity, mBaseActivity);
    }
    @Override
    public void requestSuccess(String url, int id, JSONObject jsonObject) {
        // Responses are told apart only by URL, so these strings must match exactly the ones
        // posted in initViews and onClick.
        if ("https://www.service.example//Api/SiSi/getKefuDatas".equals(url)){
            JSONObject jsonData = jsonObject.getJSONObject("data");
            job_time = jsonData.getString("job_time");
            qq = jsonData.getString("qq");
            weixin = jsonData.getString("weixin");
            phone = jsonData.getString("phone");
            // A null or empty job_time leaves the text hidden, as set in initViews.
            if (job_time !=null && !job_time.isEmpty()){
                mTvServiceTime.setVisibility(View.VISIBLE);
                mTvServiceTime.setText(job_time);
            }

        }else if (url.equals("https://www.service.example//Api/RCloud/getToken")) {
            JSONObject data = jsonObject.getJSONObject("data");
            // The token is saved first and then read back from SPUtils for the connect call, so
            // the stored value and the one used to connect are the same.
            SPUtils.getInstance().put("rcloud_token",data.getString("token"));
            // Exceptions thrown while starting the connection are only printed; connection results
            // arrive through the callback instead.
            try {
                RongIM.connect(SPUtils.getInstance().getString("rcloud_token"), new RongIMClient.ConnectCallback() {

                    /**
                     * Token 错误
                     */
                    @Override
                    public void onTokenIncorrect() {
                        LogUtils.e("RongIM.connect","onTokenIncorrect");
                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtils.e("RongIM.connect",s);
                        // The chat opens only after a successful connect, with the nickname taken
                        // from the stored user_nicename preference.
                        RongIM.getInstance().startCustomerServiceChat(mBaseActivity, "KEFU152593511914656", "在线客服", new CSCustomServiceInfo.Builder().nickName(SPUtils.getInstance().getString("user_nicename")).build());
                    }

                    /**
                     * 连接融云失败
                     * @param errorCode 错误码
                     */
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // A connection failure is only logged; the user sees no message.
                        LogUtils.e("RongIM.connect",errorCode);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    @OnClick({R.id.ll_service_online, R.id.ll_qq, R.id.ll_wx, R.id.ll_phone, R.id.ll_complaint, R.id.ll_problems})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_service_online:
                // Without login nothing happens; with login the token request is posted and its
                // response continues in requestSuccess.
                if (mBaseActivity.hasLogin()){
                    mBaseActivity.isControl.add(false);
                    mBaseActivity.showDialog();
                    JSONObject js = new JSONObject();
                    // The stored user token is sent in the JSON body of the request.
                    js.put("token",SPUtils.getInstance().getString("token"));
                    Api.excutePost("https://www.service.example//Api/RCloud/getToken", mBaseActivity, js, mBaseActivity);
                }
                break;
            case R.id.ll_qq:
                // Copying and opening QQ happen only when the dialog's button is pressed, through
                // openQQ.
                showDialog("客服QQ\"" + qq + "\"复制成功\n" + "打开QQ搜索进入，即可咨询","打开QQ", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openQQ();
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_wx:
                showDialog("客服微信\"" + weixin + "\"复制成功\n" + "打开微信搜索进入，即可咨询","打开微信", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openWX();
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_phone:
                showDialog("拨打客服电话:" + phone,"拨打电话", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent mobileIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        mobileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mobileIntent);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.ll_complaint:
                mBaseActivity.openFeedback();
                break;
            case R.id.ll_problems:
                Bundle args = new Bundle();
                args.putString("title",getResources().getString(R.string.set_helps));
                // The stored token is appended with '&' to the help page URL, and the title and
                // URL reach WebviewActivity through the Bundle.
                args.putString("jump", Api.NEW_HELP_PAGE_URL
                        +"&token="+SPUtils.getInstance().getString("token"));
                ActivityUtils.startActivity(args,WebviewActivity.class);
                break;
        }
    }

    /**
     * 打开qq
     */
    private void openQQ(){
        // Either of two QQ package names counts as installed; otherwise a toast is shown and
        // nothing is copied.
        if (checkApkExist(mBaseActivity, "com.tencent.mobileqq")
                || checkApkExist(mBaseActivity, "com.tencent.qqlite")) {

            /**
             * 复制
             */
            ClipboardManager clipboard = (ClipboardManager) mBaseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the qq number to the clipboard before opening QQ, so the user can paste it.
            ClipData mClipData = ClipData.newPlainText("Label", qq);
            clipboard.setPrimaryClip(mClipData);
            /**
             * 打开聊天，
             */
            Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(qqUrl,qq)));
            // Opens the chat through the qqUrl scheme with the qq number filled in.
            startActivity(chat);
        } else {
            toast("本机未安装QQ应用");
        }
    }


    /**
     * 打开微信，
     */
    private void openWX(){
        // Only one WeChat package is checked; if it is absent a toast is shown instead of copying
        // and opening.
        if (checkApkExist(mBaseActivity, "com.tencent.mm")) {
            /**
             * 复制微信
             */
            ClipboardManager clipboard = (ClipboardManager) mBaseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", weixin);
            clipboard.setPrimaryClip(mClipData);
            /**
             * 打开微信
             */
            Intent intent = new Intent();
            // Launches the WeChat main screen by explicit component, as the launcher would; the
            // intent names no contact, so the user searches with the copied ID.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else {
            toast("本机未安装微信应用");
        }
    }



     /**
     * 检测是否有安装应用
     */
    public boolean checkApkExist(Context context, String packagename) {
        // Null or empty names return false before the package manager is queried.
        if (packagename == null || "".equals(packagename))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which
            // becomes false; GET_UNINSTALLED_PACKAGES also counts packages whose data was kept
            // after uninstall.
            context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The first call builds the dialog with a cancel button and the given confirm button. Later
     * calls replace its text and confirm action, so one dialog instance serves the QQ, WeChat and
     * phone options.
     */
    public void showDialog(String info, String btnName, View.OnClickListener listener) {
        if(dialog == null) {
            dialog = new CustomerServiceDialog(mBaseActivity, info, "取消",null, btnName, listener);
        }else {
            dialog.setInfo(info);
            dialog.setBtnOk2(btnName, listener);
        }
        dialog.show();
    }

}
