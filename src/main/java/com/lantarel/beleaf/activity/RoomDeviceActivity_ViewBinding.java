/*
 * Binds RoomDeviceActivity's fields to views of the inflated layout and routes clicks on seven
 * views to the activity. Clicks on tv_realtime, tv_device, iv_repair, iv_notify, iv_setting and
 * iv_toolbar_home go to onViewClick, which tells them apart by id, and clicks on tv_title go to
 * rename. Each clicked view is kept in its own field so unbind can remove its listener. unbind
 * then clears the bound fields and may run only once.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.UpdateTimeTextView;

/**
 * One view field per click target. iv_notify, iv_setting and iv_toolbar_home are not fields of the
 * activity, so these fields are the binding's only references to them.
 */
public class RoomDeviceActivity_ViewBinding implements Unbinder {
    public RoomDeviceActivity target;
    public View viewTvRealtime;
    public View viewTvDevice;
    public View viewTvTitle;
    public View viewIvRepair;
    public View viewIvNotify;
    public View viewIvSetting;
    public View viewIvToolbarHome;

    /**
     * Each required lookup throws if the layout has no view with that id or the view is of another
     * type, and the message names the quoted field or method.
     */
    public RoomDeviceActivity_ViewBinding(RoomDeviceActivity target, View view) {
        this.target = target;
        // Views that are both a field and a click target are found once as a View and then cast
        // into the field, so the listener and the field share one instance.
        View realtimeView = Utils.findRequiredView(view, R.id.tv_realtime, "field 'tv_realtime' and method 'onViewClick'");
        target.tv_realtime = Utils.castView(realtimeView, R.id.tv_realtime, "field 'tv_realtime'", TextView.class);
        this.viewTvRealtime = realtimeView;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // step has run on the main thread, so a double tap opens only one activity.
        realtimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        View deviceView = Utils.findRequiredView(view, R.id.tv_device, "field 'tv_device' and method 'onViewClick'");
        target.tv_device = Utils.castView(deviceView, R.id.tv_device, "field 'tv_device'", TextView.class);
        this.viewTvDevice = deviceView;
        deviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.mViewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        View titleView = Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title' and method 'rename'");
        target.tv_title = Utils.castView(titleView, R.id.tv_title, "field 'tv_title'", TextView.class);
        this.viewTvTitle = titleView;
        // The title is the only view routed to rename instead of onViewClick.
        titleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.rename(view);
            }
        });
        target.tv_badge = Utils.findRequiredViewAsType(view, R.id.tv_badge, "field 'tv_badge'", TextView.class);
        target.iv_daynight = Utils.findRequiredViewAsType(view, R.id.iv_daynight, "field 'iv_daynight'", ImageView.class);
        View repairView = Utils.findRequiredView(view, R.id.iv_repair, "field 'iv_repair' and method 'onViewClick'");
        target.iv_repair = Utils.castView(repairView, R.id.iv_repair, "field 'iv_repair'", ImageView.class);
        this.viewIvRepair = repairView;
        repairView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.tc_device_time = Utils.findRequiredViewAsType(view, R.id.tc_device_time, "field 'tc_device_time'", UpdateTimeTextView.class);
        // Bound only for its click; the activity has no field for it.
        View notifyView = Utils.findRequiredView(view, R.id.iv_notify, "method 'onViewClick'");
        this.viewIvNotify = notifyView;
        notifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        View settingView = Utils.findRequiredView(view, R.id.iv_setting, "method 'onViewClick'");
        this.viewIvSetting = settingView;
        settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        View homeView = Utils.findRequiredView(view, R.id.iv_toolbar_home, "method 'onViewClick'");
        this.viewIvToolbarHome = homeView;
        homeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        RoomDeviceActivity target = this.target;
        if (target != null) {
            // Nulling target first turns a second unbind call into the exception below.
            this.target = null;
            target.tv_realtime = null;
            target.tv_device = null;
            target.mViewpager = null;
            target.tv_title = null;
            target.tv_badge = null;
            target.iv_daynight = null;
            target.iv_repair = null;
            target.tc_device_time = null;
            // Listeners are removed from every clicked view, including those not stored in the
            // activity, so no view keeps a reference to the cleared activity.
            this.viewTvRealtime.setOnClickListener(null);
            this.viewTvRealtime = null;
            this.viewTvDevice.setOnClickListener(null);
            this.viewTvDevice = null;
            this.viewTvTitle.setOnClickListener(null);
            this.viewTvTitle = null;
            this.viewIvRepair.setOnClickListener(null);
            this.viewIvRepair = null;
            this.viewIvNotify.setOnClickListener(null);
            this.viewIvNotify = null;
            this.viewIvSetting.setOnClickListener(null);
            this.viewIvSetting = null;
            this.viewIvToolbarHome.setOnClickListener(null);
            this.viewIvToolbarHome = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
