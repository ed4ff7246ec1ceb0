/*
 * Wraps the title-bar views of an activity's layout so that screens can show, hide and fill them
 * without finding each view themselves. The constructor looks up every view by id in one pass, so
 * the activity must have set its content view first. Every later method works on those cached
 * references. The title area shows either the image or the text title, never both: showTitleImg
 * and each setTitle overload turn one on and the other off.
 */
package com.jalvelix.app.view;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvelix.app.R;

public class CommonTitleBar{
    private TextView tvTitle;
    private LinearLayout llTitle;
    private LinearLayout llLeft;
    private ImageView leftIcon;
    private ImageView titleImg;
    private LinearLayout llRight;
    private ImageView rightIcon;
    private ImageView rightIcon2;
    private TextView rightText;
    private TextView playBalance;
    private View titleLine;
    private Activity mActivity;
    private RelativeLayout rlTitle;
    /**
     * Starts at 30 and is only stored and read back through setAlpha and getAlpha; no view in this
     * class is changed by it.
     */
    private int alpha = 30;

    public CommonTitleBar(Activity activity){
        this.mActivity = activity;
        initViews();
        initData();
    }

    private void initViews() {
        llTitle = mActivity.findViewById(R.id.ll_title);
        rlTitle=mActivity.findViewById(R.id.rl_title);
        llLeft = mActivity.findViewById(R.id.ll_left);
        leftIcon = mActivity.findViewById(R.id.im_left);
        titleImg=mActivity.findViewById(R.id.iv_title);
        tvTitle = mActivity.findViewById(R.id.tv_title);
        llRight = mActivity.findViewById(R.id.ll_right);
        rightIcon2 = mActivity.findViewById(R.id.im_right2);
        rightIcon = mActivity.findViewById(R.id.im_right);
        rightText= mActivity.findViewById(R.id.tv_right);
        playBalance= mActivity.findViewById(R.id.play_balance);
        titleLine = mActivity.findViewById(R.id.v_title_line);
    }

    /**
     * Runs right after initViews in the constructor and sets nothing, so the views keep the state
     * given by the layout.
     */
    private void initData() {
    }

    public void showLeftIcon() {
        leftIcon.setVisibility(View.VISIBLE);
    }
    public void hideLeftIcon() {
        leftIcon.setVisibility(View.GONE);
    }

    public void hideRightIcon() {
        rightIcon.setVisibility(View.GONE);
    }

    public void hideRightIcon2() {
        rightIcon2.setVisibility(View.GONE);
    }

    public void hideRightText() {
        rightText.setVisibility(View.GONE);
    }
    /**
     * 隐藏标题底部细线
     */
    public void hideTitleLine(){
        titleLine.setVisibility(View.GONE);
    }

    public void showTitleLine(){
        titleLine.setVisibility(View.VISIBLE);
    }
    public ImageView getLeftIcon(){
        return leftIcon;
    }

    /**
     * Forces the icon visible even if hideLeftIcon was called earlier. A null listener leaves any
     * earlier click listener in place rather than clearing it.
     */
    public void setLeftIcon(int icon_res, View.OnClickListener listener) {
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setImageResource(icon_res);
        if(listener!=null){
            leftIcon.setOnClickListener(listener);
        }
    }

    /**
     * Same rule as setLeftIcon: the icon is made visible, and a null listener keeps the previous
     * one.
     */
    public void setRightIcon(int icon_res, View.OnClickListener listener) {
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(icon_res);
        if(listener!=null){
            rightIcon.setOnClickListener(listener);
        }
    }

    /**
     * Same rule as setLeftIcon, applied to the second right-hand icon.
     */
    public void setRightIcon2(int icon_res, View.OnClickListener listener) {
        rightIcon2.setVisibility(View.VISIBLE);
        rightIcon2.setImageResource(icon_res);
        if(listener!=null){
            rightIcon2.setOnClickListener(listener);
        }
    }
    public ImageView getIm_right() {
        return rightIcon;
    }

    public ImageView getIm_right2() {
        return rightIcon2;
    }

    public TextView getTvTitle(){
        return tvTitle;
    }

    public void showTitleImg(){
        titleImg.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
    }

    /**
     * Each setTitle overload hides the title image first, so switching back from showTitleImg
     * needs only a setTitle call.
     */
    public void setTitle(Spanned title){
        titleImg.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * Here title is a string resource id, which TextView.setText(int) resolves.
     */
    public void setTitle(int title){
        titleImg.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public void setTitle(String title){
        titleImg.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }
    /**
     * 显示 play_balance 文本
     * @param msg 要显示的文本
     */
    public void showPlayBalance(String msg){
        playBalance.setVisibility(View.VISIBLE);
        playBalance.setText(msg);
    }
    public TextView getRightText() {
        return rightText;
    }
    /**
     * Unlike the icon setters, this always assigns the listener, so passing null clears a click
     * listener set earlier.
     */
    public void setRightText(String title, View.OnClickListener listener) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(title);
        rightText.setOnClickListener(listener);
    }
    public View getLlTitle(){
        return llTitle;
    }

    public RelativeLayout getRlTitle(){
        return rlTitle;
    }

    public void setAlpha(int alpha){
        this.alpha = alpha;
    }

    public int getAlpha(){
        return alpha;
    }
}
