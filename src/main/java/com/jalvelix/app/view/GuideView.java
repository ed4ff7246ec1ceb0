/*
 * Overlay added to the activity's decor view that places a custom view just above a target view,
 * and can remove itself when tapped. Builder fills the fields and build() installs the click
 * handler. show() attaches the overlay and, once the target is laid out, positions the custom
 * view. showOnce() stores a flag under a key made from the target's id, and later show() calls
 * check that flag.
 */
package com.jalvelix.app.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;

/**
 * A guide over the whole screen that points at a target view with a custom view above it. A
 * guide marked shown (showOnce) is not shown again.
 */
public class GuideView extends FrameLayout {

    public enum Direction {
        TOP
    }

    public enum MyShape {
        RECT
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private final Activity activity;
    private View targetView;
    private View customGuideView;
    private OnClickCallback onClickCallback;
    private boolean onclickExit;

    private GuideView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    private String key() {
        // setTargetView must run before this is used. Targets that share an id share one flag, and
        // a target with no id uses the key "guide_-1".
        return "guide_" + targetView.getId();
    }

    /** Shows the guide once the target has its place on screen, unless it was marked shown. */
    public void show() {
        // The parent check keeps a second show() from adding the overlay to the decor view twice.
        if (SPUtils.getInstance().getString(key()).equals("1") || getParent() != null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Posting to the target defers the measurement until after its layout, when its on-screen
        // rectangle is known.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                Rect target = new Rect();
                targetView.getGlobalVisibleRect(target);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                lp.leftMargin = target.left;
                // Worked case: a decor height of 1920 and a target top of 1500 give a bottom
                // margin of 420. The custom view's bottom edge then meets the target's top, and
                // its left edge lines up with the target's.
                lp.bottomMargin = activity.getWindow().getDecorView().getHeight() - target.top;
                // Removes the custom view left from an earlier show(), since adding it again while
                // it still has this parent would throw.
                removeAllViews();
                addView(customGuideView, lp);
            }
        });
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Marks this guide shown, so later show() calls skip it. */
    public void showOnce() {
        SPUtils.getInstance().put(key(), "1");
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Activity activity) {
            guideView = new GuideView(activity);
        }

        public static Builder newInstance(Activity activity) {
            return new Builder(activity);
        }

        public Builder setTargetView(View targetView) {
            guideView.targetView = targetView;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        /** The guide's view stands above its target, in the screen's shade. */
        public Builder setDirction(Direction direction) {
            return this;
        }

        public Builder setShape(MyShape shape) {
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.setBackgroundColor(color);
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public Builder setOnclickExit(boolean onclickExit) {
            guideView.onclickExit = onclickExit;
            return this;
        }

        public GuideView build() {
            // The handler reads onclickExit and the callback at click time, so setters called
            // after build() still take effect.
            guideView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (guideView.onclickExit) guideView.hide();
                    if (guideView.onClickCallback != null) guideView.onClickCallback.onClickedGuideView();
                }
            });
            return guideView;
        }
    }
}
