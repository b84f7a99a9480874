// Plain stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): the window in which its full-screen,
// interstitial and reward ads open (shown on opening, a tap on "AD" is a click, a 5 s countdown on the
// "Close" control ends the ad as completed, a tap on "Close" or Back ends it early), plus the plain "AD" view, the
// once-on-screen show and the 5 s countdown that all its stand-in ads share (the GDT stand-in's window
// builds on it).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CsjStandInActivity extends Activity {

    /** What a full-screen stand-in ad reports from its window. */
    public interface Window {
        void shown();

        void clicked();

        void ended(boolean completed);
    }

    private static Window sPending;
    private Window window;
    private Countdown countdown;

    static void open(Context from, Window window) {
        open(from, CsjStandInActivity.class, window);
    }

    protected static void open(Context from, Class<? extends CsjStandInActivity> type, Window window) {
        sPending = window;
        Intent intent = new Intent(from, type);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = sPending;
        sPending = null;
        View ad = adView(this, adColour());
        TextView close = control(this, "Close");
        ad.setOnClickListener(v -> window.clicked());
        close.setOnClickListener(v -> countdown.stop(false));
        setContentView(frame(new FrameLayout(this), ad, close));
        countdown = new Countdown() {
            @Override
            public void tick(int secondsLeft) {
                close.setText("Close " + secondsLeft);
            }

            @Override
            public void end(boolean timeUp) {
                finish();
                window.ended(timeUp);
            }
        };
        window.shown();
        countdown.start();
    }

    /** Back closes the ad early, as "Close" does. */
    @Override
    public void onBackPressed() {
        countdown.stop(false);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The colour of this SDK's plain ad: orange for CSJ. */
    protected int adColour() {
        return 0xFFE65100;
    }

    static TextView adView(Context context) {
        return adView(context, 0xFFE65100);
    }

    /** The plain ad: the word "AD" on a solid colour. */
    public static TextView adView(Context context, int colour) {
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextSize(32);
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(colour);
        ad.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        return ad;
    }

    /** A skip / close control: white text on dark grey. */
    public static TextView control(Context context, String word) {
        TextView control = new TextView(context);
        control.setText(word);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(0xCC333333);
        control.setPadding(24, 12, 24, 12);
        return control;
    }

    /** The ad filling the frame with the control in its top right corner. */
    public static FrameLayout frame(FrameLayout frame, View ad, View control) {
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(control, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }

    /**
     * Runs show once, posted, when the view is first on screen (the callers add the view before they set
     * their listener); a countdown given here stops without an answer when the view leaves the screen.
     */
    public static void whenShown(View view, Runnable show, Countdown countdown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    v.post(show);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (countdown != null) countdown.over = true;
            }
        });
    }

    /** Counts 5 s down: tick(5) at start and then each second, end(true) when it runs out. */
    public abstract static class Countdown implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int left = 5;
        private long startedAt;
        private boolean over;

        public abstract void tick(int secondsLeft);

        public abstract void end(boolean timeUp);

        public void start() {
            startedAt = SystemClock.uptimeMillis();
            run();
        }

        @Override
        public void run() {
            if (over) return;
            if (left == 0) {
                stop(true);
                return;
            }
            tick(left--);
            // Each second counts from the start, so time spent in tick() does not stretch the 5 s.
            handler.postAtTime(this, startedAt + (5 - left) * 1000L);
        }

        /** Ends the countdown (early when timeUp is false); does nothing once it is over. */
        public void stop(boolean timeUp) {
            if (over) return;
            over = true;
            handler.removeCallbacks(this);
            end(timeUp);
        }
    }
}
