/*
 * Connects AlarmDayFragment to its inflated layout. The constructor looks up each view by ID,
 * casts it to the field's type and stores it on the fragment. The eight range fields, the two VPD
 * fields and the save button also get debounced click listeners that call inputViewClicked,
 * vpdEdit and saveSetting, and those views are also kept in this object's own fields. unbind
 * reverses all of this once: it nulls the fragment's view fields, then detaches each listener
 * through the kept references and drops them.
 */
package com.lantarel.beleaf.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlarmDayFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public AlarmDayFragment target;

    /**
     * These view fields exist only so unbind can remove the listeners; each refers to the same
     * view as the matching fragment field.
     */
    public View parMinView;

    public View parMaxView;

    public View tempMinView;

    public View tempMaxView;

    public View humiMinView;

    public View humiMaxView;

    public View co2MinView;

    public View co2MaxView;

    public View vpdMinView;

    public View vpdMaxView;

    public View saveView;

    public AlarmDayFragment_ViewBinding(final AlarmDayFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the ID is not
        // found under source, so a layout missing any of these views fails at binding time.
        view = Utils.findRequiredView(source, R.id.et_par_min, "field 'et_par_min' and method 'inputViewClicked'");
        target.et_par_min = Utils.castView(view, R.id.et_par_min, "field 'et_par_min'", TextInputEditText.class);
        parMinView = view;
        // DebouncingOnClickListener ignores further debounced clicks until a re-enable task it
        // posts to the main thread has run, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_par_max, "field 'et_par_max' and method 'inputViewClicked'");
        target.et_par_max = Utils.castView(view, R.id.et_par_max, "field 'et_par_max'", TextInputEditText.class);
        parMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputViewClicked(v);
            }
        });
        // Switches get no listener; their state is read only when saveSetting runs.
        target.switch_par = Utils.findRequiredViewAsType(source, R.id.switch_par, "field 'switch_par'", SwitchMaterial.class);
        view = Utils.findRequiredView(source, R.id.et_temp_min, "field 'et_temp_min' and method 'inputViewClicked'");
        target.et_temp_min = Utils.castView(view, R.id.et_temp_min, "field 'et_temp_min'", TextInputEditText.class);
        tempMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_temp_max, "field 'et_temp_max' and method 'inputViewClicked'");
        target.et_temp_max = Utils.castView(view, R.id.et_temp_max, "field 'et_temp_max'", TextInputEditText.class);
        tempMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputViewClicked(v);
            }
        });
        target.switch_temp = Utils.findRequiredViewAsType(source, R.id.switch_temp, "field 'switch_temp'", SwitchMaterial.class);
        view = Utils.findRequiredView(source, R.id.et_humi_min, "field 'et_humi_min' and method 'inputViewClicked'");
        target.et_humi_min = Utils.castView(view, R.id.et_humi_min, "field 'et_humi_min'", TextInputEditText.class);
        humiMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_humi_max, "field 'et_humi_max' and method 'inputViewClicked'");
        target.et_humi_max = Utils.castView(view, R.id.et_humi_max, "field 'et_humi_max'", TextInputEditText.class);
        humiMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputViewClicked(v);
            }
        });
        target.switch_humi = Utils.findRequiredViewAsType(source, R.id.switch_humi, "field 'switch_humi'", SwitchMaterial.class);
        view = Utils.findRequiredView(source, R.id.et_co2_min, "field 'et_co2_min' and method 'inputViewClicked'");
        target.et_co2_min = Utils.castView(view, R.id.et_co2_min, "field 'et_co2_min'", TextInputEditText.class);
        co2MinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_co2_max, "field 'et_co2_max' and method 'inputViewClicked'");
        target.et_co2_max = Utils.castView(view, R.id.et_co2_max, "field 'et_co2_max'", TextInputEditText.class);
        co2MaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inputViewClicked(v);
            }
        });
        target.switch_co2 = Utils.findRequiredViewAsType(source, R.id.switch_co2, "field 'switch_co2'", SwitchMaterial.class);
        target.switch_buzz = Utils.findRequiredViewAsType(source, R.id.switch_buzz, "field 'switch_buzz'", SwitchMaterial.class);
        view = Utils.findRequiredView(source, R.id.et_vpd_min, "field 'et_vpd_min' and method 'vpdEdit'");
        target.et_vpd_min = Utils.castView(view, R.id.et_vpd_min, "field 'et_vpd_min'", TextInputEditText.class);
        vpdMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam casts the clicked view to TextInputEditText for vpdEdit and throws
                // IllegalStateException naming the method and parameter if the type does not
                // match.
                target.vpdEdit(Utils.castParam(v, "doClick", 0, "vpdEdit", 0, TextInputEditText.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.et_vpd_max, "field 'et_vpd_max' and method 'vpdEdit'");
        target.et_vpd_max = Utils.castView(view, R.id.et_vpd_max, "field 'et_vpd_max'", TextInputEditText.class);
        vpdMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.vpdEdit(Utils.castParam(v, "doClick", 0, "vpdEdit", 0, TextInputEditText.class));
            }
        });
        target.switch_vpd = Utils.findRequiredViewAsType(source, R.id.switch_vpd, "field 'switch_vpd'", SwitchMaterial.class);
        // The unit labels are bound here without listeners; initViews sets their text according to
        // the preferred temperature unit.
        target.tv_temp_min_unit = Utils.findRequiredViewAsType(source, R.id.tv_temp_min_unit, "field 'tv_temp_min_unit'", TextView.class);
        target.tv_temp_max_unit = Utils.findRequiredViewAsType(source, R.id.tv_temp_max_unit, "field 'tv_temp_max_unit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mb_save, "field 'mb_save' and method 'saveSetting'");
        target.mb_save = Utils.castView(view, R.id.mb_save, "field 'mb_save'", SaveMaterialButton.class);
        saveView = view;
        // The save button is the only path to saveSetting, so the debounce also stops a double tap
        // from sending the config twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveSetting(v);
            }
        });
    }

    @Override
    public void unbind() {
        AlarmDayFragment target = this.target;
        // Calling unbind a second time fails here, because target was set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null. Calling initViews or saveSetting
        // would then throw NullPointerException.
        target.et_par_min = null;
        target.et_par_max = null;
        target.switch_par = null;
        target.et_temp_min = null;
        target.et_temp_max = null;
        target.switch_temp = null;
        target.et_humi_min = null;
        target.et_humi_max = null;
        target.switch_humi = null;
        target.et_co2_min = null;
        target.et_co2_max = null;
        target.switch_co2 = null;
        target.switch_buzz = null;
        target.et_vpd_min = null;
        target.et_vpd_max = null;
        target.switch_vpd = null;
        target.tv_temp_min_unit = null;
        target.tv_temp_max_unit = null;
        target.mb_save = null;

        // Each anonymous listener holds target, so removing them stops the views from keeping the
        // fragment reachable. Each field is then nulled, so this object keeps no views either.
        parMinView.setOnClickListener(null);
        parMinView = null;
        parMaxView.setOnClickListener(null);
        parMaxView = null;
        tempMinView.setOnClickListener(null);
        tempMinView = null;
        tempMaxView.setOnClickListener(null);
        tempMaxView = null;
        humiMinView.setOnClickListener(null);
        humiMinView = null;
        humiMaxView.setOnClickListener(null);
        humiMaxView = null;
        co2MinView.setOnClickListener(null);
        co2MinView = null;
        co2MaxView.setOnClickListener(null);
        co2MaxView = null;
        vpdMinView.setOnClickListener(null);
        vpdMinView = null;
        vpdMaxView.setOnClickListener(null);
        vpdMaxView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
