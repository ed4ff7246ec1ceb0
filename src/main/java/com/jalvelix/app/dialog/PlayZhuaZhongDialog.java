/*
 * Shows a popup with an image, a close icon, a help link, a plain left button and a countdown
 * right button, on an AlertDialog built once in the constructor. The constructors chain to the
 * six-argument form, which binds the views, applies the button settings and wires the close,
 * countdown and help callbacks. show() starts the countdown and then shows the dialog. Clicks on
 * close, left, right or help, and the end of the countdown, all lead to dismiss(), which cancels
 * the countdown.
 */
package com.jalvelix.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvelix.app.R;
import com.jalvelix.app.activity.goods.WeiQuListNewActivity;
import com.jalvelix.app.base.BaseActivity;
import com.jalvelix.app.view.CountDownButton;
import com.blankj.utilcode.util.ActivityUtils;

public class PlayZhuaZhongDialog {
    private Dialog dialog;
    TextView btnLeft;
    /**
     * This is public so callers can adjust the countdown button directly.
     */
    public CountDownButton btnRight;
    private ImageView mIvImg;
    /**
     * This listener runs both on a close-icon click and when the countdown ends.
     */
    private View.OnClickListener closeListener;
    private View btnClose,helpView;

    /**
     * 新建弹出框
     */
    public PlayZhuaZhongDialog(BaseActivity activity) {
        this(activity, "", null);
    }

    /**
     * 新建弹出框
     */
    public PlayZhuaZhongDialog(BaseActivity activity, String okMsg, View.OnClickListener listener) {
        this(activity, okMsg, listener, "", null);
    }

    /**
     * 新建弹出框
     */
    public PlayZhuaZhongDialog(BaseActivity activity, String okMsg, View.OnClickListener listener, String okMsg2, View.OnClickListener listener2) {
        this(activity, okMsg, listener, okMsg2, listener2, null);
    }

    /**
     * 新建弹出框
     */
    public PlayZhuaZhongDialog(BaseActivity activity, String okMsg, View.OnClickListener listener, String okMsg2, View.OnClickListener listener2, View.OnClickListener closeListener){
        // 初始化提示框部分模块
        View view = LayoutInflater.from(activity).inflate(R.layout.window_play_zhuazhong, null);
        mIvImg = (ImageView) $(view,R.id.iv_img);
        btnClose = $(view, R.id.iv_delete);
        btnLeft = (TextView) $(view, R.id.btn_play_dialog_left);
        btnRight = (CountDownButton) $(view, R.id.btn_play_dialog_right);
        helpView = $(view, R.id.tv_help);

        this.closeListener = closeListener;
        // With no close listener, the close icon's parent container is hidden.
        setBtnClose(closeListener);
        setBtnOk(okMsg, listener);
        setBtnOk2(okMsg2, listener2);

        // 设置点击关闭监听事件
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) closeListener.onClick(v);
                dismiss();
            }
        });
        // 设置倒计时监听事件
        btnRight.setshowText(new CountDownButton.showText() {
            @Override
            public void showing() {
                btnRight.setEnabled(true);
            }

            @Override
            public void endshow() {
                if (closeListener != null) closeListener.onClick(btnRight);
                dismiss();
            }
        });

        helpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help link opens that activity and closes this dialog.
                ActivityUtils.startActivity(WeiQuListNewActivity.class);
                PlayZhuaZhongDialog.this.dismiss();
            }
        });

        // The dialog is created here rather than lazily, so getDialog() is non-null right after
        // construction.
        dialog = (new AlertDialog.Builder(activity, R.style.Dialog_FS))
            .setView(view)
            .create();
    }

    /**
     * 隐藏关闭按钮
     */
    public void hiddenBtnClose() {((View) btnClose.getParent()).setVisibility(View.GONE);}

    /**
     * 隐藏确认按钮
     */
    public void hiddenBtnOk(){
        btnLeft.setVisibility(View.GONE);
    }

    /**
     * 隐藏第二个确认按钮
     */
    public void hiddenBtnOk2(){
        ((View) btnRight.getParent()).setVisibility(View.GONE);
    }

    /**
     * 隐藏帮助按钮
     */
    public void hiddenHelp(){ ((View)helpView.getParent()).setVisibility(View.GONE); }
    /**
     * 显示帮助按钮
     */
    public void showHelp(){ ((View)helpView.getParent()).setVisibility(View.VISIBLE); }

    /**
     * 显示
     */
    public void show(){
        // The countdown starts before the dialog appears.
        btnRight.start();
        dialog.show();
    }

    /**
     * 注销
     */
    public void dismiss(){
        // The countdown is cancelled along with the dialog.
        if (dialog != null) btnRight.cancel();
        dialog.dismiss();
    }

    /**
     * 设置关闭按钮按钮监听器
     * @param listener 监听器
     */
    public void setBtnClose(final View.OnClickListener listener){
        if (listener == null) {
            hiddenBtnClose();
        } else {
            ((View) btnClose.getParent()).setVisibility(View.VISIBLE);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onClick(view);
                    dismiss();
                }
            });
        }
    }

    /**
     * 设置确认按钮监听器
     * @param listener 监听器
     */
    public void setBtnOk(String okMsg, final View.OnClickListener listener){
        // A null listener hides the left button. Otherwise a click runs the listener and then
        // always dismisses.
        if (listener == null){
            hiddenBtnOk();
        } else {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(okMsg);
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onClick(view);
                    dismiss();
                }
            });
        }
    }

    /**
     * 设置确认按钮监听器
     * @param listener 监听器
     */
    public void setBtnOk2(String okMsg, final View.OnClickListener listener){
        // The text is set before the null check, so even a hidden button keeps the label.
        btnRight.setText(okMsg);
        if (listener == null){
            hiddenBtnOk2();
        } else {
            ((View) btnRight.getParent()).setVisibility(View.VISIBLE);
            // For okMsg "Go", the format passed is "Go(%ds)", with %d left as the placeholder for
            // the countdown number; "Go" is set as the default text.
            btnRight.setDefaultTimeFormat(okMsg+"(%ds)");
            btnRight.setDefaultText(okMsg);
            btnRight.setClickEvent(new CountDownButton.ClickEvent() {
                @Override
                public void buttonClick() {
                    // A right-button click also ends in dismiss(), which cancels the countdown.
                    if (listener != null) listener.onClick(btnRight);
                    dismiss();
                }
            });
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

    public TextView getmBtnOk() {
        return btnLeft;
    }

    public void setmBtnOk(TextView mBtnOk) {
        this.btnLeft = mBtnOk;
    }

    public TextView getmBtnOk2() {
        return btnRight;
    }

    /**
     * This swaps only the reference. The click, countdown callbacks and start/cancel calls made
     * earlier stay tied to the originally bound view.
     */
    public void setmBtnOk2(CountDownButton mBtnOk2) {
        this.btnRight = mBtnOk2;
    }

    public ImageView getmIvImg() {
        return mIvImg;
    }

    public void setmIvImg(ImageView mIvImg) {
        this.mIvImg = mIvImg;
    }
}
