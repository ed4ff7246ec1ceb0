/*
 * Shows a centered popup with a content text, a help text and one confirm button on a
 * full-screen-styled AlertDialog. The constructor binds the views, then sets the text and the
 * button. show() creates the dialog once, installs the inflated view and reuses it on later calls.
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

public class MyWinDialog {
    private Dialog dialog;
    private View contentView;
    /**
     * mTvHelp is bound but never given text or a listener here.
     */
    TextView mTvContent,mTvHelp,btnOk;
    private AlertDialog.Builder builder;

    /**
     * 新建弹出框
     */
    public MyWinDialog(BaseActivity activity) {
        this(activity, "");
    }

    /**
     * 新建弹出框
     */
    public MyWinDialog(BaseActivity activity, String msg) {
        // The null listener here means the confirm button starts hidden.
        this(activity, msg, "", null);
    }

    /**
     * 新建弹出框
     */
    public MyWinDialog(BaseActivity activity, String msg, String okMsg, View.OnClickListener listener){
        // 构造方法
        this.builder = new AlertDialog.Builder(activity, R.style.Dialog_FS);

        // 初始化 弹出框内容界面
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_my_win, null);

        // 获取控件
        mTvContent = (TextView) $(contentView, R.id.tv_content);
        mTvHelp = (TextView) $(contentView, R.id.tv_help);
        btnOk = (TextView) $(contentView, R.id.btn_ok);

        setInfo(msg);
        setBtnOk(okMsg, listener);
    }

    /**
     * 隐藏确认按钮
     */
    public void hiddenBtnOk(){
        btnOk.setVisibility(View.GONE);
    }

    /**
     * 显示
     */
    public void show(){
        if (dialog == null){
            this.dialog = builder.create();
            // The first show comes before setContentView so the inflated view replaces the
            // AlertDialog's own content.
            this.dialog.show();
            this.dialog.getWindow().setContentView(contentView);
            this.dialog.getWindow().setGravity(Gravity.CENTER);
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
        mTvContent.setText(text);
    }

    /**
     * 设置确认按钮监听器
     * @param listener 监听器
     */
    public void setBtnOk(String text, View.OnClickListener listener){
        // A null listener hides the button. Otherwise a click runs only that listener and does not
        // close the dialog.
        if (listener == null){
            hiddenBtnOk();
        } else {
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setText(text);
            btnOk.setOnClickListener(listener);
        }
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

    public TextView getmTvContent() {
        return mTvContent;
    }

    /**
     * This changes only the field. The view originally bound stays in the layout with its text.
     */
    public void setmTvContent(TextView mTvContent) {
        this.mTvContent = mTvContent;
    }

    public TextView getmBtnOk() {
        return btnOk;
    }

    public void setmBtnOk(TextView btnOk) {
        this.btnOk = btnOk;
    }
}
