/*
 * Shows a centered custom dialog with a message and two buttons, wrapped by the StyledDialog
 * library. The constructors chain down to the six-argument form, which inflates the layout, fills
 * the text, wires both buttons and only then builds the StyledDialog configuration. The real
 * Dialog is made on the first show() and reused after that. A button given no listener just closes
 * the dialog.
 */
package com.jalvelix.app.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseActivity;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;

public class CustomerServiceDialog {
    private Dialog dialog;
    private ConfigBean configBean;
    /**
     * These views are bound once in the constructor. The setters and hide methods change them in
     * place.
     */
    TextView mTvInfo,btnOk,btnOk2;

    /**
     * 新建弹出框
     */
    public CustomerServiceDialog(BaseActivity activity) {
        this(activity, "");
    }

    /**
     * 新建弹出框
     */
    public CustomerServiceDialog(BaseActivity activity, String msg) {
        // The empty labels and null listeners leave both buttons with their layout text and a
        // plain close action.
        this(activity, msg, "", null);
    }

    /**
     * 新建弹出框
     */
    public CustomerServiceDialog(BaseActivity activity, String msg, String okMsg, View.OnClickListener listener) {
        this(activity, msg, okMsg, listener, "", null);
    }

    /**
     * 新建弹出框
     */
    public CustomerServiceDialog(BaseActivity activity, String msg, String okMsg, View.OnClickListener listener, String okMsg2, View.OnClickListener listener2){
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_customer_service, null);
        mTvInfo = (TextView) $(view, R.id.tv_info);
        btnOk = (TextView) $(view, R.id.btn_ok);
        btnOk2 = (TextView) $(view, R.id.btn_ok2);
        setInfo(msg);
        setBtnOk(okMsg, listener);
        setBtnOk2(okMsg2, listener2);

        // Only the configuration is built here. No Dialog exists until show().
        configBean = StyledDialog.buildCustom(view , Gravity.CENTER).setActivity(activity);
    }

    /**
     * 隐藏确认按钮
     */
    public void hiddenBtnOk(){
        btnOk.setVisibility(View.GONE);
    }

    /**
     * 隐藏第二个确认按钮
     */
    public void hiddenBtnOk2(){
        btnOk2.setVisibility(View.GONE);
    }

    /**
     * 显示
     */
    public void show(){
        // On the first call the config creates and shows the dialog. Later calls reuse the stored
        // instance.
        if (dialog == null){
            this.dialog = configBean.show();
        }
        dialog.show();
    }

    /**
     * 注销
     */
    public void dismiss(){
        // This does nothing if show() was never called.
        if (dialog != null) dialog.dismiss();
    }

    /**
     * @param text 文本信息
     */
    public void setInfo(String text){
        mTvInfo.setText(text);
    }

    /**
     * 设置确认按钮监听器
     * @param innerListener 监听器
     */
    public void setBtnOk(String okMsg, View.OnClickListener innerListener){
        // Visibility is reset here, so this undoes an earlier hiddenBtnOk().
        btnOk.setVisibility(View.VISIBLE);
        // A null or empty label keeps the button's existing text, such as the layout default.
        if (okMsg != null && !okMsg.isEmpty()){
            btnOk.setText(okMsg);
        }
        // With no listener, the click closes the dialog. A caller's listener replaces that, and
        // the dialog then stays open unless that listener dismisses it.
        if (innerListener == null) {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            btnOk.setOnClickListener(innerListener);
        }
    }

    /**
     * 设置确认按钮监听器
     * @param innerListener 监听器
     */
    public void setBtnOk2(String okMsg, View.OnClickListener innerListener){
        // This mirrors setBtnOk for the second button, including re-showing it and falling back to
        // close-on-click.
        btnOk2.setVisibility(View.VISIBLE);
        if (okMsg != null && !okMsg.isEmpty()){
            btnOk2.setText(okMsg);
        }
        if (innerListener == null) {
            btnOk2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            btnOk2.setOnClickListener(innerListener);
        }
    }

    /**
     * The cast to T is unchecked. A wrong target type only fails, with a ClassCastException, where
     * the result is assigned.
     */
    public <T extends View> T $(View focus, int id) {
        return (T) focus.findViewById(id);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public ConfigBean getCb() {
        return configBean;
    }

    public void setCb(ConfigBean configBean) {
        this.configBean = configBean;
    }

    public TextView getmTvInfo() {
        return mTvInfo;
    }

    private void setmTvInfo(TextView mTvInfo) {
        this.mTvInfo = mTvInfo;
    }

    public TextView getmBtnOk() {
        return btnOk;
    }

    private void setmBtnOk(TextView mBtnOk) {
        this.btnOk = mBtnOk;
    }

    public TextView getmBtnOk2() {
        return btnOk2;
    }

    private void setmBtnOk2(TextView mBtnOk2) {
        this.btnOk2 = mBtnOk2;
    }
}
