/*
 * Connects AlarmNightFragment to its inflated layout with ButterKnife helpers. The constructor
 * finds each required view under root by id and casts it into the matching fragment field. For the
 * six numeric fields, the two VPD fields and the save button, it also installs a
 * DebouncingOnClickListener that forwards to inputViewClicked, vpdEdit or saveSetting. Views that
 * carry listeners are kept in this object so that unbind can detach them. unbind clears the
 * fragment fields, removes the listeners and drops the target, and may run only once per binding.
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

/**
 * Class for the implementation of the ButterKnife Unbinder interface, which performs view unbinding.
 */
public class AlarmNightFragment_ViewBinding implements Unbinder {
    // Field to hold the target fragment.
    public AlarmNightFragment target;

    // View bindings for different UI elements
    public View etTempMinView;
    /**
     * Each of these holds a view that received a click listener, so unbind can remove it. Switches
     * and unit labels get no listener and so have no such field.
     */
    public View etTempMaxView;
    public View etHumiMinView;
    public View etHumiMaxView;
    public View etCo2MinView;
    public View etCo2MaxView;
    public View etVpdMinView;
    public View etVpdMaxView;
    public View saveButtonView;

    /**
     * root must contain every id looked up here. A missing id makes the lookup throw, and fields
     * assigned before that point stay set on the fragment.
     */
    public AlarmNightFragment_ViewBinding(AlarmNightFragment fragment, View root) {
        this.target = fragment;

        View view;

        // Binding for Temperature Minimum EditText
        view = Utils.findRequiredView(root, R.id.et_temp_min, "field 'et_temp_min' and method 'inputViewClicked'");
        // castView checks that the found view is a TextInputEditText and uses the field
        // description in its error if it is not. The same view is then kept for unbinding.
        fragment.et_temp_min = Utils.castView(view, R.id.et_temp_min, "field 'et_temp_min'", TextInputEditText.class);
        this.etTempMinView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, across all of
        // its instances, so a fast double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.inputViewClicked(v);
            }
        });

        // Binding for Temperature Maximum EditText
        view = Utils.findRequiredView(root, R.id.et_temp_max, "field 'et_temp_max' and method 'inputViewClicked'");
        fragment.et_temp_max = Utils.castView(view, R.id.et_temp_max, "field 'et_temp_max'", TextInputEditText.class);
        this.etTempMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.inputViewClicked(v);
            }
        });

        // Binding for Temperature Switch
        fragment.switch_temp = Utils.findRequiredViewAsType(root, R.id.switch_temp, "field 'switch_temp'", SwitchMaterial.class);

        // Binding for Humidity Minimum EditText
        view = Utils.findRequiredView(root, R.id.et_humi_min, "field 'et_humi_min' and method 'inputViewClicked'");
        fragment.et_humi_min = Utils.castView(view, R.id.et_humi_min, "field 'et_humi_min'", TextInputEditText.class);
        this.etHumiMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.inputViewClicked(v);
            }
        });

        // Binding for Humidity Maximum EditText
        view = Utils.findRequiredView(root, R.id.et_humi_max, "field 'et_humi_max' and method 'inputViewClicked'");
        fragment.et_humi_max = Utils.castView(view, R.id.et_humi_max, "field 'et_humi_max'", TextInputEditText.class);
        this.etHumiMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.inputViewClicked(v);
            }
        });

        // Binding for Humidity Switch
        fragment.switch_humi = Utils.findRequiredViewAsType(root, R.id.switch_humi, "field 'switch_humi'", SwitchMaterial.class);

        // Binding for CO2 Minimum EditText
        view = Utils.findRequiredView(root, R.id.et_co2_min, "field 'et_co2_min' and method 'inputViewClicked'");
        fragment.et_co2_min = Utils.castView(view, R.id.et_co2_min, "field 'et_co2_min'", TextInputEditText.class);
        this.etCo2MinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.inputViewClicked(v);
            }
        });

        // Binding for CO2 Maximum EditText
        view = Utils.findRequiredView(root, R.id.et_co2_max, "field 'et_co2_max' and method 'inputViewClicked'");
        fragment.et_co2_max = Utils.castView(view, R.id.et_co2_max, "field 'et_co2_max'", TextInputEditText.class);
        this.etCo2MaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.inputViewClicked(v);
            }
        });

        // Binding for CO2 Switch
        fragment.switch_co2 = Utils.findRequiredViewAsType(root, R.id.switch_co2, "field 'switch_co2'", SwitchMaterial.class);

        // Binding for Buzz Switch
        fragment.switch_buzz = Utils.findRequiredViewAsType(root, R.id.switch_buzz, "field 'switch_buzz'", SwitchMaterial.class);

        // Binding for VPD Minimum EditText
        view = Utils.findRequiredView(root, R.id.et_vpd_min, "field 'et_vpd_min' and method 'vpdEdit'");
        fragment.et_vpd_min = Utils.castView(view, R.id.et_vpd_min, "field 'et_vpd_min'", TextInputEditText.class);
        this.etVpdMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam converts the clicked View to TextInputEditText because vpdEdit
                // declares that parameter type. A view of another type makes it throw with the
                // given method and parameter positions in the message.
                fragment.vpdEdit(Utils.castParam(v, "doClick", 0, "vpdEdit", 0, TextInputEditText.class));
            }
        });

        // Binding for VPD Maximum EditText
        view = Utils.findRequiredView(root, R.id.et_vpd_max, "field 'et_vpd_max' and method 'vpdEdit'");
        fragment.et_vpd_max = Utils.castView(view, R.id.et_vpd_max, "field 'et_vpd_max'", TextInputEditText.class);
        this.etVpdMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.vpdEdit(Utils.castParam(v, "doClick", 0, "vpdEdit", 0, TextInputEditText.class));
            }
        });

        // Binding for VPD Switch
        fragment.switch_vpd = Utils.findRequiredViewAsType(root, R.id.switch_vpd, "field 'switch_vpd'", SwitchMaterial.class);

        // Binding for TextViews and Save Button
        fragment.tv_temp_min_unit = Utils.findRequiredViewAsType(root, R.id.tv_temp_min_unit, "field 'tv_temp_min_unit'", TextView.class);
        fragment.tv_temp_max_unit = Utils.findRequiredViewAsType(root, R.id.tv_temp_max_unit, "field 'tv_temp_max_unit'", TextView.class);

        view = Utils.findRequiredView(root, R.id.mb_save, "field 'mb_save' and method 'saveSetting'");
        fragment.mb_save = Utils.castView(view, R.id.mb_save, "field 'mb_save'", SaveMaterialButton.class);
        this.saveButtonView = view;
        // Save clicks are debounced too, which limits how often saveSetting, and with it sendData,
        // runs from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.saveSetting(v);
            }
        });
    }

    // This method unbinds the views that were bound during the construction of this binding.
    @Override
    public void unbind() {
        AlarmNightFragment fragment = this.target;
        // A null target marks a binding that has already been unbound. A second unbind call throws
        // instead of touching the views again.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Unbinding views
        fragment.et_temp_min = null;
        fragment.et_temp_max = null;
        fragment.switch_temp = null;
        fragment.et_humi_min = null;
        fragment.et_humi_max = null;
        fragment.switch_humi = null;
        fragment.et_co2_min = null;
        fragment.et_co2_max = null;
        fragment.switch_co2 = null;
        fragment.switch_buzz = null;
        fragment.et_vpd_min = null;
        fragment.et_vpd_max = null;
        fragment.switch_vpd = null;
        fragment.tv_temp_min_unit = null;
        fragment.tv_temp_max_unit = null;
        fragment.mb_save = null;

        // Nullifying click listeners
        this.etTempMinView.setOnClickListener(null);
        this.etTempMinView = null;

        this.etTempMaxView.setOnClickListener(null);
        this.etTempMaxView = null;

        this.etHumiMinView.setOnClickListener(null);
        this.etHumiMinView = null;

        this.etHumiMaxView.setOnClickListener(null);
        this.etHumiMaxView = null;

        this.etCo2MinView.setOnClickListener(null);
        this.etCo2MinView = null;

        this.etCo2MaxView.setOnClickListener(null);
        this.etCo2MaxView = null;

        this.etVpdMinView.setOnClickListener(null);
        this.etVpdMinView = null;

        this.etVpdMaxView.setOnClickListener(null);
        this.etVpdMaxView = null;

        this.saveButtonView.setOnClickListener(null);
        this.saveButtonView = null;
    }
}
