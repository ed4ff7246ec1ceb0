/*
 * Text button that runs a one-second countdown on the main looper. start() disables the button and
 * runs the tick at once. Each tick lowers count and reschedules itself while count stays above
 * zero, and cancel() removes any pending tick and restores the default text. Clicks go to the
 * ClickEvent callback, and each shown second and the end of the countdown go to the showText
 * callback.
 */
package com.jalvelix.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A button that counts down 60 seconds once started, showing the seconds left in its time format,
 * then shows its default text again. getCount() is SECONDS while no countdown runs.
 */
public class CountDownButton extends TextView {

    public static final int SECONDS = 60;

    private int count = SECONDS;
    private String defaultText = "";
    private String timeFormat = "%ds";
    private ClickEvent clickEvent;
    private showText showText;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Worked case: start sets 60 and the first tick shows 59s. The sixtieth tick reaches 0
            // and calls cancel, so the numbers shown run from 59 down to 1.
            count--;
            if (count > 0) {
                setText(String.format(timeFormat, count));
                if (showText != null) showText.showing();
                handler.postDelayed(this, 1000);
            } else {
                cancel();
            }
        }
    };

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEvent != null) clickEvent.buttonClick();
            }
        });
    }

    public int getCount() {
        return count;
    }

    public void start() {
        // Removing any pending tick first keeps a second start() from running two chains at once.
        handler.removeCallbacks(tick);
        count = SECONDS;
        setEnabled(false);
        tick.run();
    }

    /**
     * Stops a running countdown and shows the default text.
     */
    public void cancel() {
        handler.removeCallbacks(tick);
        count = SECONDS;
        setText(defaultText);
        if (showText != null) showText.endshow();
    }

    public void setClickEvent(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public void setshowText(showText showText) {
        this.showText = showText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        // Only when no countdown runs, so a running countdown keeps showing its seconds.
        if (count == SECONDS) setText(defaultText);
    }

    public void setDefaultTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public interface ClickEvent {
        void buttonClick();
    }

    public interface showText {
        void showing();

        void endshow();
    }
}
