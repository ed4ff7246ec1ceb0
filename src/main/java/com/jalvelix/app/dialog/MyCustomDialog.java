/*
 * Shows a message dialog with a title, optional body text, two optional confirm buttons and a
 * cancel button, using a custom view on an AlertDialog. The constructors chain to the
 * seven-argument form, which binds the views, wires cancel, then applies the title, text and
 * buttons. A confirm button with a null listener is hidden. The dialog is created lazily in show()
 * and reused; configBean is only stored and returned by its accessors here.
 */
package com.jalvelix.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseActivity;
import com.blankj.utilcode.util.StringUtils;
import com.hss01248.dialog.config.ConfigBean;

public class MyCustomDialog {
    private Dialog dialog;
    private View contentView;
    TextView mTvTitle,mTvInfo,btnOk,btnOk2;
    View btnCancel;
    private AlertDialog.Builder builder;
    /**
     * This is set only through setCb(). Nothing in this class reads it otherwise.
     */
    private ConfigBean configBean;

    /**
     * 新建弹出框
     */
    public MyCustomDialog(BaseActivity activity) {
        this(activity, "", "");
    }

    /**
     * 新建弹出框
     */
    public MyCustomDialog(BaseActivity activity, String title, String msg) {
        this(activity, title, msg, "", null);
    }

    /**
     * 新建弹出框
     */
    public MyCustomDialog(BaseActivity activity, String title, String msg, String okMsg, View.OnClickListener listener) {
        this(activity, title, msg, okMsg, listener, "", null);
    }

    /**
     * 新建弹出框
     */
    public MyCustomDialog(BaseActivity activity, String title, String msg, String okMsg, View.OnClickListener listener, String okMsg2, View.OnClickListener listener2){
        // 构造方法
        this.builder = new AlertDialog.Builder(activity, R.style.Dialog_FS);

        // 初始化 弹出框内容界面
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_message, null);

        // 获取控件
        mTvTitle = (TextView) $(contentView, R.id.tv_title);
        mTvInfo = (TextView) $(contentView, R.id.tv_info);
        btnOk = (TextView) $(contentView, R.id.btn_ok);
        btnOk2 = (TextView) $(contentView, R.id.btn_ok2);

        // 取消按钮设置监听器
        btnCancel = $(contentView, R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This goes straight to the stored dialog. setmBtnCancel(listener) can replace
                // this behaviour.
                MyCustomDialog.this.dialog.dismiss();
            }
        });

        // These calls come after every view is bound because each one writes to those views.
        setTitle(title);
        setInfo(msg);
        setBtnOk(okMsg, listener);
        setBtnOk2(okMsg2, listener2);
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
        if (this.dialog == null){
            this.dialog = builder.create();
            this.dialog.show();
            // Showing before setContentView lets the inflated view replace the AlertDialog's
            // default content instead of being replaced by it.
            this.dialog.getWindow().setContentView(contentView);
            this.dialog.getWindow().setGravity(Gravity.CENTER);
        }
        this.dialog.show();
    }

    /**
     * 注销
     */
    public void dismiss(){
        if (this.dialog != null) dialog.dismiss();
    }

    /**
     * 修改标题
     * @param title
     */
    public void setTitle(String title){
        mTvTitle.setText(title);
    }


    /**
     * @param text 文本信息
     */
    public void setInfo(String text){
        // StringUtils.isEmpty is true for null or "". For example, the one-argument constructor
        // passes "", so the body line starts hidden.
        if (StringUtils.isEmpty(text)) {
            mTvInfo.setVisibility(View.GONE);
        } else {
            mTvInfo.setVisibility(View.VISIBLE);
            mTvInfo.setText(text);
        }
    }

    /**
     * 设置确认按钮监听器
     * @param listener 监听器
     */
    public void setBtnOk(String text, View.OnClickListener listener){
        // Visibility depends only on the listener. The three-argument constructor passes null, so
        // both confirm buttons start hidden whatever their text.
        if (listener == null){
            hiddenBtnOk();
        } else {
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setText(text);
            // A click runs only the caller's listener. The dialog stays open unless that listener
            // dismisses it.
            btnOk.setOnClickListener(listener);
        }
    }

    /**
     * 设置确认按钮监听器
     * @param listener 监听器
     */
    public void setBtnOk2(String text, View.OnClickListener listener){
        // This works like setBtnOk, applied to the second confirm button.
        if (listener == null){
            hiddenBtnOk2();
        } else {
            btnOk2.setVisibility(View.VISIBLE);
            btnOk2.setText(text);
            btnOk2.setOnClickListener(listener);
        }
    }

    /**
     * This replaces the constructor's dismiss-on-click for cancel.
     */
    public void setmBtnCancel(View.OnClickListener onClickListener){
        btnCancel.setOnClickListener(onClickListener);
    }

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

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    public void setmTvTitle(TextView mTvTitle) {
        this.mTvTitle = mTvTitle;
    }

    public TextView getmTvInfo() {
        return mTvInfo;
    }

    public void setmTvInfo(TextView mTvInfo) {
        this.mTvInfo = mTvInfo;
    }

    public TextView getmBtnOk() {
        return btnOk;
    }

    public void setmBtnOk(TextView mBtnOk) {
        this.btnOk = mBtnOk;
    }

    public View getmBtnCancel() {
        return btnCancel;
    }

    /**
     * This only swaps the stored reference. The click listener set in the constructor stays on the
     * original view.
     */
    public void setmBtnCancel(View mBtnCancel) {
        this.btnCancel = mBtnCancel;
    }

    public TextView getmBtnOk2() {
        return btnOk2;
    }

    public void setmBtnOk2(TextView mBtnOk2) {
        this.btnOk2 = mBtnOk2;
    }
}
