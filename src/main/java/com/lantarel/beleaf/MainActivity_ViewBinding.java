/*
 * Wires MainActivity's views to its fields and click handling. The constructor looks up each
 * required view by id in the source view, casts it to the field's type and assigns it. It also
 * attaches a debouncing click listener to four image views that forwards every click to
 * target.onViewClicked. unbind undoes all of this in one pass and may be called only once, after
 * which the activity's view fields are null.
 */
package com.lantarel.beleaf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.lantarel.beleaf.widget.UpdateTimeTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Kept only so unbind can detach the listeners; iv_notify and iv_setting have no matching
     * field on the activity.
     */
    public View ivPrewView;
    public View ivNextView;
    public View ivNotifyView;
    public View ivSettingView;

    /**
     * The quoted description strings appear in the exception that Utils throws when a view is
     * missing or has the wrong type, so any missing id fails here during binding.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist, so a layout that lacks one of these ids cannot
        // be bound.
        target.pagerecyclerview = Utils.findRequiredViewAsType(source, R.id.pagerecyclerview, "field 'pagerecyclerview'", RecyclerView.class);
        target.layout_bheinfo = Utils.findRequiredViewAsType(source, R.id.layout_bheinfo, "field 'layout_bheinfo'", ConstraintLayout.class);
        target.tv_tempvalue = Utils.findRequiredViewAsType(source, R.id.tv_tempvalue, "field 'tv_tempvalue'", TextView.class);
        target.tv_temp_unit = Utils.findRequiredViewAsType(source, R.id.tv_temp_unit, "field 'tv_temp_unit'", TextView.class);
        target.tv_humivalue = Utils.findRequiredViewAsType(source, R.id.tv_humivalue, "field 'tv_humivalue'", TextView.class);
        target.tv_co2value = Utils.findRequiredViewAsType(source, R.id.tv_co2value, "field 'tv_co2value'", TextView.class);
        target.tv_lmvalue = Utils.findRequiredViewAsType(source, R.id.tv_lmvalue, "field 'tv_lmvalue'", TextView.class);
        target.tv_vpdvalue = Utils.findRequiredViewAsType(source, R.id.tv_vpdvalue, "field 'tv_vpdvalue'", TextView.class);
        target.iv_warning_co2 = Utils.findRequiredViewAsType(source, R.id.iv_warning_co2, "field 'iv_warning_co2'", ImageView.class);
        target.iv_warning_temp = Utils.findRequiredViewAsType(source, R.id.iv_warning_temp, "field 'iv_warning_temp'", ImageView.class);
        target.iv_warning_humi = Utils.findRequiredViewAsType(source, R.id.iv_warning_humi, "field 'iv_warning_humi'", ImageView.class);
        target.iv_warning_vpd = Utils.findRequiredViewAsType(source, R.id.iv_warning_vpd, "field 'iv_warning_vpd'", ImageView.class);
        target.iv_warning_lm = Utils.findRequiredViewAsType(source, R.id.iv_warning_lm, "field 'iv_warning_lm'", ImageView.class);
        target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tv_badge'", TextView.class);
        target.tv_temp_range = Utils.findRequiredViewAsType(source, R.id.tv_temp_range, "field 'tv_temp_range'", TextView.class);
        target.tv_humid_range = Utils.findRequiredViewAsType(source, R.id.tv_humid_range, "field 'tv_humid_range'", TextView.class);
        target.tv_co2_range = Utils.findRequiredViewAsType(source, R.id.tv_co2_range, "field 'tv_co2_range'", TextView.class);
        target.tc_device_time = Utils.findRequiredViewAsType(source, R.id.tc_device_time, "field 'tc_device_time'", UpdateTimeTextView.class);
        target.bhiViewPager = Utils.findRequiredViewAsType(source, R.id.bhi_viewpager, "field 'bhiViewPager'", ViewPager.class);
        
        View view;
        // The same view is both stored in the activity field and given a click listener, so the
        // description names both uses.
        view = Utils.findRequiredView(source, R.id.iv_prew, "field 'iv_prew' and method 'onViewClicked'");
        target.iv_prew = Utils.castView(view, R.id.iv_prew, "field 'iv_prew'", ImageView.class);
        ivPrewView = view;
        // DebouncingOnClickListener drops further clicks that arrive right after one it has
        // accepted, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onViewClicked'");
        target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // Only a click handler is bound here; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_notify, "method 'onViewClicked'");
        ivNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call fails fast instead of clearing an activity that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is dropped before the fields are cleared, so a repeated call
        // hits the check above.
        this.target = null;

        target.pagerecyclerview = null;
        target.layout_bheinfo = null;
        target.tv_tempvalue = null;
        target.tv_temp_unit = null;
        target.tv_humivalue = null;
        target.tv_co2value = null;
        target.tv_lmvalue = null;
        target.tv_vpdvalue = null;
        target.iv_warning_co2 = null;
        target.iv_warning_temp = null;
        target.iv_warning_humi = null;
        target.iv_warning_vpd = null;
        target.iv_warning_lm = null;
        target.tv_badge = null;
        target.tv_temp_range = null;
        target.tv_humid_range = null;
        target.tv_co2_range = null;
        target.tc_device_time = null;
        target.bhiViewPager = null;
        target.iv_prew = null;
        target.iv_next = null;

        // Listeners are removed because each one holds the activity through target; the stored
        // views are then dropped too.
        ivPrewView.setOnClickListener(null);
        ivPrewView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
        ivNotifyView.setOnClickListener(null);
        ivNotifyView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
    }
}
