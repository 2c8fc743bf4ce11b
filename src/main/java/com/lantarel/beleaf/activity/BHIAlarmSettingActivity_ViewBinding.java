/*
 * Connects BHIAlarmSettingActivity to its layout: the constructor looks up every view by id in a
 * source view, stores it in the activity's matching field and attaches click listeners that call
 * the activity's handlers, and unbind undoes all of it. Views that carry listeners are also kept
 * in this object's own fields so unbind can detach those listeners after the activity's fields are
 * cleared. Lookups are required, so the layout must contain every id used here; the constructor
 * runs once per binding and unbind may be called only once.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class BHIAlarmSettingActivity_ViewBinding implements Unbinder
{

    /**
     * The bound activity; null after unbind, which is how a second unbind is detected.
     */
    public BHIAlarmSettingActivity target;

    /**
     * Views that received a click listener are kept here so unbind can remove the listeners; views
     * with no listener are not held.
     */
    public View tvReservoir1View;
    public View tvReservoir1SecView;
    public View tvReservoir2View;
    public View tvReservoir2SecView;
    public View tvReservoir3View;
    public View tvReservoir3SecView;
    public View tvReservoir4View;
    public View tvReservoir4SecView;
    public View saveView;
    public View phView;
    public View ecView;
    public View tempView;
    public View waterLevelView;
    public View mmView;
    public View mtView;

    /**
     * Each lookup is required, so a layout lacking one of these ids fails here with the quoted
     * field or method description instead of leaving a null field.
     */
    public BHIAlarmSettingActivity_ViewBinding(final BHIAlarmSettingActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType both finds the view and checks its class, so a view of the wrong
        // type fails at binding time rather than at first use.
        target.switch_ph = Utils.findRequiredViewAsType(source, R.id.switch_ph, "field 'switch_ph'", SwitchMaterial.class);
        target.switch_ec = Utils.findRequiredViewAsType(source, R.id.switch_ec, "field 'switch_ec'", SwitchMaterial.class);
        target.switch_temp = Utils.findRequiredViewAsType(source, R.id.switch_temp, "field 'switch_temp'", SwitchMaterial.class);
        target.switch_waterlevel = Utils.findRequiredViewAsType(source, R.id.switch_waterlevel, "field 'switch_waterlevel'", SwitchMaterial.class);
        target.switch_mm = Utils.findRequiredViewAsType(source, R.id.switch_mm, "field 'switch_mm'", SwitchMaterial.class);
        target.switch_mt = Utils.findRequiredViewAsType(source, R.id.switch_mt, "field 'switch_mt'", SwitchMaterial.class);
        target.segment_waterdetector = Utils.findRequiredViewAsType(source, R.id.segment_waterdetector, "field 'segment_waterdetector'", SegmentView.class);
        target.segment_smokedetector = Utils.findRequiredViewAsType(source, R.id.segment_smokedetector, "field 'segment_smokedetector'", SegmentView.class);
        target.segment_offlinedetector = Utils.findRequiredViewAsType(source, R.id.segment_offlinedetector, "field 'segment_offlinedetector'", SegmentView.class);
        target.segment_autofilltimeout = Utils.findRequiredViewAsType(source, R.id.segment_autofilltimeout, "field 'segment_autofilltimeout'", SegmentView.class);

        // Each reservoir row is bound as a plain field; only its two TextViews take clicks.
        target.reservoir1 = Utils.findRequiredViewAsType(source, R.id.reservoir1, "field 'reservoir1'", RelativeLayout.class);
        // Views that are both a field and a click target are found first as a plain View, then
        // cast, so one lookup serves both uses; the description names the field and method for the
        // error message.
        View viewTv_reservoir1 = Utils.findRequiredView(source, R.id.tv_reservoir1, "field 'tv_reservoir1' and method 'showTimePicker'");
        target.tv_reservoir1 = Utils.castView(viewTv_reservoir1, R.id.tv_reservoir1, "field 'tv_reservoir1'", TextView.class);
        // Kept so unbind can clear this listener.
        tvReservoir1View = viewTv_reservoir1;
        // A debouncing listener calls showTimePicker once for a burst of rapid taps, so a double
        // tap does not open two pickers.
        viewTv_reservoir1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.showTimePicker(p0);
            }
        });
        // The seconds field follows the same find, cast, keep and listen steps as the minutes
        // field, and goes to the same showTimePicker handler.
        View viewTv_reservoir1_sec = Utils.findRequiredView(source, R.id.tv_reservoir1_sec, "field 'tv_reservoir1_sec' and method 'showTimePicker'");
        target.tv_reservoir1_sec = Utils.castView(viewTv_reservoir1_sec, R.id.tv_reservoir1_sec, "field 'tv_reservoir1_sec'", TextView.class);
        tvReservoir1SecView = viewTv_reservoir1_sec;
        viewTv_reservoir1_sec.setOnClickListener(new DebouncingOnClickListener()
        {

            @Override
            public void doClick(View p0)
            {
                target.showTimePicker(p0);
            }
        });
        // Rows 2 to 4 repeat the row 1 pattern with their own ids; showTimePicker tells them apart
        // by view id.
        target.reservoir2 = Utils.findRequiredViewAsType(source, R.id.reservoir2, "field 'reservoir2'", RelativeLayout.class);
        View viewTv_reservoir2 = Utils.findRequiredView(source, R.id.tv_reservoir2, "field 'tv_reservoir2' and method 'showTimePicker'");
        target.tv_reservoir2 = Utils.castView(viewTv_reservoir2, R.id.tv_reservoir2, "field 'tv_reservoir2'", TextView.class);
        tvReservoir2View = viewTv_reservoir2;
        viewTv_reservoir2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.showTimePicker(p0);
            }
        });
        View viewTv_reservoir2_sec = Utils.findRequiredView(source, R.id.tv_reservoir2_sec, "field 'tv_reservoir2_sec' and method 'showTimePicker'");
        target.tv_reservoir2_sec = Utils.castView(viewTv_reservoir2_sec, R.id.tv_reservoir2_sec, "field 'tv_reservoir2_sec'", TextView.class);
        tvReservoir2SecView = viewTv_reservoir2_sec;
        viewTv_reservoir2_sec.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.showTimePicker(p0);
            }
        });
        target.reservoir3 = Utils.findRequiredViewAsType(source, R.id.reservoir3, "field 'reservoir3'", RelativeLayout.class);
        View viewTv_reservoir3 = Utils.findRequiredView(source, R.id.tv_reservoir3, "field 'tv_reservoir3' and method 'showTimePicker'");
        target.tv_reservoir3 = Utils.castView(viewTv_reservoir3, R.id.tv_reservoir3, "field 'tv_reservoir3'", TextView.class);
        tvReservoir3View = viewTv_reservoir3;
        viewTv_reservoir3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.showTimePicker(p0);
            }
        });
        View viewTv_reservoir3_sec = Utils.findRequiredView(source, R.id.tv_reservoir3_sec, "field 'tv_reservoir3_sec' and method 'showTimePicker'");
        target.tv_reservoir3_sec = Utils.castView(viewTv_reservoir3_sec, R.id.tv_reservoir3_sec, "field 'tv_reservoir3_sec'", TextView.class);
        tvReservoir3SecView = viewTv_reservoir3_sec;
        viewTv_reservoir3_sec.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.showTimePicker(p0);
            }
        });
        target.reservoir4 = Utils.findRequiredViewAsType(source, R.id.reservoir4, "field 'reservoir4'", RelativeLayout.class);
        View viewTv_reservoir4 = Utils.findRequiredView(source, R.id.tv_reservoir4, "field 'tv_reservoir4' and method 'showTimePicker'");
        target.tv_reservoir4 = Utils.castView(viewTv_reservoir4, R.id.tv_reservoir4, "field 'tv_reservoir4'", TextView.class);
        tvReservoir4View = viewTv_reservoir4;
        viewTv_reservoir4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.showTimePicker(p0);
            }
        });
        View viewTv_reservoir4_sec = Utils.findRequiredView(source, R.id.tv_reservoir4_sec, "field 'tv_reservoir4_sec' and method 'showTimePicker'");
        target.tv_reservoir4_sec = Utils.castView(viewTv_reservoir4_sec, R.id.tv_reservoir4_sec, "field 'tv_reservoir4_sec'", TextView.class);
        tvReservoir4SecView = viewTv_reservoir4_sec;
        viewTv_reservoir4_sec.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.showTimePicker(p0);
            }
        });

        // The save button is bound both as the mb_save field, which the activity enables, and as
        // the trigger for saveSetting.
        View viewMb_save = Utils.findRequiredView(source, R.id.mb_save, "field 'mb_save' and method 'saveSetting'");
        target.mb_save = Utils.castView(viewMb_save, R.id.mb_save, "field 'mb_save'", SaveMaterialButton.class);
        saveView = viewMb_save;
        // Debouncing here keeps a quick double tap from sending the save command twice.
        viewMb_save.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.saveSetting(p0);
            }
        });

        // The detail rows are not fields of the activity; they are looked up only to attach
        // gotoDetail, which picks the type extra by the clicked view's id.
        phView = Utils.findRequiredView(source, R.id.rl_eservoirpH, "method 'gotoDetail'");
        phView.setOnClickListener(new DebouncingOnClickListener()
        {

            @Override
            public void doClick(View p0)
            {
                // The clicked view is passed through unchanged because gotoDetail switches on its
                // id.
                target.gotoDetail(p0);
            }
        });
        // The EC row follows the same pattern as the pH row.
        ecView = Utils.findRequiredView(source, R.id.rl_eservoirec, "method 'gotoDetail'");
        ecView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.gotoDetail(p0);
            }
        });
        // The temperature row maps to "wt" in gotoDetail.
        tempView = Utils.findRequiredView(source, R.id.rl_eservoirtemp, "method 'gotoDetail'");
        tempView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.gotoDetail(p0);
            }
        });
        // The water level row maps to "wl" in gotoDetail.
        waterLevelView = Utils.findRequiredView(source, R.id.rl_waterlevel, "method 'gotoDetail'");
        waterLevelView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.gotoDetail(p0);
            }
        });
        // The mm row maps to "mm" in gotoDetail.
        mmView = Utils.findRequiredView(source, R.id.rl_mm, "method 'gotoDetail'");
        mmView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.gotoDetail(p0);
            }
        });
        // The mt row, the last of the six detail rows, maps to "mt" in gotoDetail.
        mtView = Utils.findRequiredView(source, R.id.rl_mt, "method 'gotoDetail'");
        mtView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.gotoDetail(p0);
            }
        });
    }

    /**
     * Must run once, after the activity no longer needs its views; it nulls the activity's view
     * fields and removes every listener attached in the constructor.
     */
    @Override
    public void unbind()
    {
        BHIAlarmSettingActivity target = this.target;
        // A second call finds target already null and throws instead of running on cleared fields.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field resets, so even if a later step throws, the
        // binding counts as released.
        this.target = null;

        // Each view field set in the constructor is reset, so the activity keeps no views after
        // unbinding.
        target.switch_ph = null;
        target.switch_ec = null;
        target.switch_temp = null;
        target.switch_waterlevel = null;
        target.switch_mm = null;
        target.switch_mt = null;
        target.segment_waterdetector = null;
        target.segment_smokedetector = null;
        target.segment_offlinedetector = null;
        target.segment_autofilltimeout = null;
        target.reservoir1 = null;
        target.tv_reservoir1 = null;
        target.tv_reservoir1_sec = null;
        target.reservoir2 = null;
        target.tv_reservoir2 = null;
        target.tv_reservoir2_sec = null;
        target.reservoir3 = null;
        target.tv_reservoir3 = null;
        target.tv_reservoir3_sec = null;
        target.reservoir4 = null;
        target.tv_reservoir4 = null;
        target.tv_reservoir4_sec = null;
        target.mb_save = null;

        // Listeners are removed from the views held here, since they capture the activity through
        // target; each view reference is then dropped.
        tvReservoir1View.setOnClickListener(null);
        tvReservoir1View = null;
        tvReservoir1SecView.setOnClickListener(null);
        tvReservoir1SecView = null;
        tvReservoir2View.setOnClickListener(null);
        tvReservoir2View = null;
        tvReservoir2SecView.setOnClickListener(null);
        tvReservoir2SecView = null;
        tvReservoir3View.setOnClickListener(null);
        tvReservoir3View = null;
        tvReservoir3SecView.setOnClickListener(null);
        tvReservoir3SecView = null;
        tvReservoir4View.setOnClickListener(null);
        tvReservoir4View = null;
        tvReservoir4SecView.setOnClickListener(null);
        tvReservoir4SecView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        phView.setOnClickListener(null);
        phView = null;
        ecView.setOnClickListener(null);
        ecView = null;
        tempView.setOnClickListener(null);
        tempView = null;
        waterLevelView.setOnClickListener(null);
        waterLevelView = null;
        mmView.setOnClickListener(null);
        mmView = null;
        mtView.setOnClickListener(null);
        mtView = null;
    }
}
