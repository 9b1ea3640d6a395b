/*
 * Runs a countdown on a TextView. start() makes the view unclickable, tells the optional callback,
 * and starts the timer. Each tick writes the seconds left. The finish makes the view clickable
 * again and tells the callback. The timer is built once in the constructor from the given total
 * and interval, and it stops early on a tick that finds the activity finishing.
 */
package com.melvenex.iFOX.ui.main.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.melvenex.iFOX.BaseActivity;

/**
 * 获取验证码倒计时，计时中按钮显示剩余秒数且不可点击
 */
public class TimeCountTextView {
    private TextView textView;
    private BaseActivity activity;
    private TimeCountTimer timeCountTimer;
    private CountDownTimer countDownTimer;

    public interface TimeCountTimer {
        void onStart();

        void onFinished();
    }

    public TimeCountTextView(TextView textView, BaseActivity activity, long millisInFuture,
                             long countDownInterval, TimeCountTimer timeCountTimer) {
        this.textView = textView;
        this.activity = activity;
        this.timeCountTimer = timeCountTimer;
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The screen may close while counting; the timer then stops quietly.
                if (TimeCountTextView.this.activity.isFinishing()) {
                    cancel();
                    return;
                }
                // 向上取整，开始时显示 60 秒，结束前显示 1 秒
                TimeCountTextView.this.textView.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                TimeCountTextView.this.textView.setClickable(true);
                if (TimeCountTextView.this.timeCountTimer != null) {
                    TimeCountTextView.this.timeCountTimer.onFinished();
                }
            }
        };
    }

    public void start() {
        // Turned off before the timer starts so a tap during the count does nothing; onFinish
        // turns it back on.
        textView.setClickable(false);
        if (timeCountTimer != null) {
            timeCountTimer.onStart();
        }
        countDownTimer.start();
    }
}
