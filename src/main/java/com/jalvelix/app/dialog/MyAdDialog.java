/*
 * Shows an ad popup with an image, a clickable text and a close button on a full-screen-styled
 * AlertDialog. The constructor inflates the content and wires the clicks. show() builds the dialog
 * on first use and installs the content view. setImg loads a remote image into the image view with
 * Glide.
 */
package com.jalvelix.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseActivity;
import com.jalvelix.app.image.GlideHalfRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class MyAdDialog {
    private Dialog dialog;
    private View contentView;
    ImageView mIvImg;
    TextView mTvContent;
    View btnCancel;
    private AlertDialog.Builder builder;

    public MyAdDialog(BaseActivity activity, View.OnClickListener mSkipListener) {
        // 构造方法
        this.builder = new AlertDialog.Builder(activity, R.style.Dialog_FS);

        // 初始化 弹出框内容界面
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_my_ad, null);

        // 获取控件
        mIvImg = (ImageView) $(contentView, R.id.iv_img);
        mTvContent = (TextView) $(contentView, R.id.tv_content);
        // A click on the text runs only the caller's listener and does not close the dialog.
        mTvContent.setOnClickListener(mSkipListener);
        btnCancel = $(contentView, R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAdDialog.this.dismiss();
            }
        });
    }

    /**
     * 显示
     */
    public void show(){
        if (this.dialog == null){
            this.dialog = builder.create();
            // The dialog is shown before its window content is replaced, so the AlertDialog has
            // set up its own layout first and the inflated view is what ends up on screen.
            this.dialog.show();
            this.dialog.getWindow().setContentView(contentView);
            this.dialog.getWindow().setGravity(Gravity.CENTER);
        }
        // On later calls this re-shows the same dialog without creating another.
        dialog.show();
    }

    /**
     * 注销
     */
    public void dismiss(){
        if (this.dialog != null) dialog.dismiss();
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

    public void setImg(BaseActivity activity, String url){
        // If loading fails, the app logo resource is shown in its place.
        Glide
            .with(activity)
            .load(url)
            .transform(new BitmapTransformation[]{new GlideHalfRoundTransform(activity, 20)})
            .error(R.mipmap.logo)
            .into(mIvImg);
    }
}
