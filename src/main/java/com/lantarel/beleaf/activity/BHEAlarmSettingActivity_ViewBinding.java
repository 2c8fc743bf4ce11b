/*
 * Binds the alarm activity's ViewPager and three tab TextViews from the source view into the
 * activity's fields, and gives each tab a debouncing click listener that forwards to onViewClick.
 * It keeps its own references to the three clicked views so unbind can detach their listeners.
 * unbind works once: it clears the activity fields, and a second call throws
 * IllegalStateException.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;

/**
 * 报警设置页面的视图绑定
 */
public class BHEAlarmSettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat unbind is detected.
     */
    public BHEAlarmSettingActivity target;

    public View viewDayAlarm;
    public View viewNightAlarm;
    public View viewAlarmSetting;

    public BHEAlarmSettingActivity_ViewBinding(final BHEAlarmSettingActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing; the quoted text names the field and
        // method for that error.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_dayalarm, "field 'tv_dayalarm' and method 'onViewClick'");
        target.tv_dayalarm = Utils.castView(view, R.id.tv_dayalarm, "field 'tv_dayalarm'", TextView.class);
        viewDayAlarm = view;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs on the main
        // thread, so a fast double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nightalarm, "field 'tv_nightalarm' and method 'onViewClick'");
        target.tv_nightalarm = Utils.castView(view, R.id.tv_nightalarm, "field 'tv_nightalarm'", TextView.class);
        viewNightAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alarmsetting, "field 'tv_alarmsetting' and method 'onViewClick'");
        target.tv_alarmsetting = Utils.castView(view, R.id.tv_alarmsetting, "field 'tv_alarmsetting'", TextView.class);
        viewAlarmSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BHEAlarmSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call fails the check above.
        this.target = null;

        target.mViewpager = null;
        target.tv_dayalarm = null;
        target.tv_nightalarm = null;
        target.tv_alarmsetting = null;

        // Each listener captured the constructor's target, so removing them drops those references
        // to the activity.
        viewDayAlarm.setOnClickListener(null);
        viewDayAlarm = null;
        viewNightAlarm.setOnClickListener(null);
        viewNightAlarm = null;
        viewAlarmSetting.setOnClickListener(null);
        viewAlarmSetting = null;
    }
}
