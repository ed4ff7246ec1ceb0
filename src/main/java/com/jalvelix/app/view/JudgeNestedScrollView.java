/*
 * A NestedScrollView that takes over a touch gesture only when the finger has moved mostly
 * vertically, so children that scroll sideways keep their drags. onInterceptTouchEvent sums the
 * absolute x and y movement since ACTION_DOWN and declines as soon as the x total is larger.
 * isNeedScroll can turn vertical interception off. Scroll position changes are passed on to an
 * optional ScrollViewListener.
 */
package com.jalvelix.app.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 判断ScrollView滑动方向：是垂直滑动还是水平滑动
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private float xDistance;
    private float yDistance;
    private float xLast;
    private float yLast;
    private View mNotNeedView;
    private boolean isNeedScroll = true;
    private ScrollViewListener scrollViewListener = null;
    /**
     * Device-scaled distance in pixels that a finger must travel before the gesture counts as a
     * scroll; it is read once in the constructor.
     */
    private int scaledTouchSlop;

    public JudgeNestedScrollView(Context context) {
        this(context,null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        scaledTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The totals restart on each new gesture, and the base class still sees the down
                // event.
                xDistance=yDistance=0f;
                xLast = ev.getX();
                yLast = ev.getY();
                isIntercept = super.onInterceptTouchEvent(ev);
                break;
            // Move events never reach super.onInterceptTouchEvent; the decision rests only on the
            // summed distances.
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Example: moves of (5,2) then (6,3) give x=11 and y=5, so the gesture is left to
                // the children. A tie falls through to the vertical check.
                if (xDistance > yDistance) {
                    return false;
                }
                // 纵向移动超过触摸阈值且允许滚动时才拦截
                isIntercept = yDistance > scaledTouchSlop && isNeedScroll;
                break;
            default:
                // Up, cancel and any other action fall back to the base class decision.
                isIntercept = super.onInterceptTouchEvent(ev);
                break;
        }
        return isIntercept;
    }

    public void setNotNeedView(View view){
        this.mNotNeedView = view;
    }

    public void setNeedScroll(boolean needScroll){
        this.isNeedScroll = needScroll;
    }

    public boolean isNeedScroll(){
        return isNeedScroll;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener_) {
        this.scrollViewListener = scrollViewListener_;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; when none is set, only the base scroll handling runs.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(JudgeNestedScrollView scrollView, int x, int y,
                             int oldx, int oldy);
    }
}
