/*
 * Shows a clock that ticks forward one second at a time from a chosen start. initWithDate sets the
 * shared calendar and starts a background thread. Once a second that thread formats the calendar,
 * advances it by one second and posts the text to the handler, which sets it on the view. Both
 * threads lock on mCalendar around it. Detaching clears mTicking to end the loop and reattaching
 * starts a fresh thread, so the calendar advances only while a loop runs.
 */
package com.lantarel.beleaf.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantarel.beleaf.utils.ShareInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UpdateTimeTextView extends AppCompatTextView {
    private String TAG = "UpdateTimeTextView";
    public static final String DEFAULT_24_TIME_FORMAT = "dd MMM yyyy HH:mm:ss";
    public static final String DEFAULT_12_TIME_FORMAT = "dd MMM yyyy hh:mm:ss a";
    private volatile boolean mTicking = true;
    private Context mContext;
    public Calendar mCalendar = Calendar.getInstance();

    public UpdateTimeTextView(Context context) {
        super(context);
        mContext = context;
        Log.e(TAG , "UpdateTimeTextView: 1");
    }

    public UpdateTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        Log.e(TAG , "UpdateTimeTextView: 2");
    }

    public UpdateTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e(TAG , "UpdateTimeTextView: 3");
    }

    /**
     * Turns a past millisecond timestamp into a Chinese relative-age label from whole seconds
     * elapsed: 90 s gives 1 minute, 7200 s gives 2 hours, 40 days gives 1 month, counting months
     * as 30 days and years as 360. Zero or negative elapsed time falls through to the just-now
     * branch.
     */
    private String convertTimeToFormat(long s) {
        String current;
        long c = Calendar.getInstance().getTimeInMillis() - s;//毫秒数
        long b = c / 1000;
        if (b > 0 && b < 60) {
            current = "刚刚";
        } else if (b >= 60 && b < 60 * 60) {
            current = b / 60 + "分钟前";
        } else if (b >= 60 * 60 && b < 86400) {
            current = b / 3600 + "小时前";
        } else if (b >= 86400 && b < 86400 * 30) {
            current = b / 3600 / 24 + "天前";
        } else if (b >= 86400 * 30 && b < 86400 * 360) {
            current = b / 3600 / 24 / 30 + "个月前";
        } else if (b < 86400 * 360) {
            current = "刚刚";
        } else {
            current = b / 3600 / 24 / 30 / 12 + "年前";
        }
        return current;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, normally
     * the main thread, so setText runs there and not on the clock thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setText((String) msg.obj);
        }
    };

    /**
     * Starts the clock at date, or at construction time when date is null. This starts the thread
     * only once. Later calls only move the calendar, and the formats from the first call stay in use.
     */
    public void initWithDate(Date date, String default24TimeFormat, String default12TimeFormat) {
        if (date != null) {
            synchronized (mCalendar) {
                mCalendar.setTime(date);
            }
        }
        if (mClockThread == null) {
            mClockThread = new Thread() {
                @Override
                public void run() {
                    // The identity check ends this loop once another thread has been installed as
                    // mClockThread, so after a detach and reattach only the newest thread keeps
                    // ticking.
                    while (mTicking && mClockThread == Thread.currentThread()) {
                        // The pattern is chosen on every tick from the stored preference, where 2
                        // picks the 24-hour format.
                        SimpleDateFormat dateFormat = new SimpleDateFormat(ShareInfo.getInstance().getPrefer().timeFormat == 2 ? default24TimeFormat : default12TimeFormat);
                        String s;
                        synchronized (mCalendar) {
                            s = dateFormat.format(mCalendar.getTime());
                            mCalendar.add(Calendar.SECOND, 1);
                        }
                        handler.sendMessage(handler.obtainMessage(100, s));
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            mClockThread.start();
        }
    }

    private volatile Thread mClockThread;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mClockThread != null && !mTicking) {
            mTicking = true;
            // Passing the old Thread as the Runnable makes the new thread run the same loop; it
            // becomes mClockThread before starting, so its identity check passes while an older
            // thread still sleeping exits.
            mClockThread = new Thread(mClockThread);
            mClockThread.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTicking = false;
        Log.e(TAG , "onDetachedFromWindow:关闭循环 ");
    }
}
