/*
 * A ViewFlipper that cycles through views supplied by the caller every two seconds using the
 * marquee in and out animations, and reports taps with the index of the tapped view. setViews
 * replaces all children, puts a click listener on each view and starts flipping. The item listener
 * can be set before or after, because it is read at click time.
 */
package com.jalvelix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.jalvelix.app.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    private Context mContext;
    /**
     * While this is false, the loaded animations keep the durations from their resource files.
     */
    private boolean isSetAnimDuration = false;
    /**
     * Flip interval in milliseconds, applied once in init.
     */
    private int interval = 2000;
    private int animDuration = 500;
    private UPMarqueeView.OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration){
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    public void setViews(List<View> views){
        // A null or empty list leaves the current children and flipping untouched.
        if (views == null || views.size() == 0) return;
        removeAllViews();

        for (int i = 0; i < views.size(); i++) {
            // Captures the loop index so each listener reports its own item; for example, the
            // third view reports 2.
            final int position = i;
            // This replaces any click listener the view already had.
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        // The list is read again at click time, so changing it after setViews
                        // changes which view is reported.
                        onItemClickListener.onItemClick(position,views.get(position));
                    }
                }
            });
            addView(views.get(i));
        }
        startFlipping();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
