/*
 * Wires ReservoirTypeActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it to the declared widget type and stores it in the matching field of the activity,
 * then attaches a click handler to the save button. unbind reverses this: it clears every field
 * and detaches the handler, and it may run only once per binding. Four parallel groups are bound,
 * each made of a container row, a label, minimum and maximum inputs and a switch, plus four unit
 * text views and the save button.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the activity and the save view so unbind can reach them after construction; target also
 * marks the binding as cleared once it is set to null.
 */
public class ReservoirTypeActivity_ViewBinding implements Unbinder {
    public ReservoirTypeActivity target;
    public View viewMbSave;

    /**
     * Must be given the root of the inflated layout. A required lookup that finds no view with the
     * id, or finds a view of another type, throws and names the quoted field in its message, so
     * every id here has to exist in that layout.
     */
    public ReservoirTypeActivity_ViewBinding(ReservoirTypeActivity target, View view) {
        this.target = target;
        target.rl_ph1 = Utils.findRequiredViewAsType(view, R.id.rl_ph1, "field 'rl_ph1'", RelativeLayout.class);
        target.label1 = Utils.findRequiredViewAsType(view, R.id.label1, "field 'label1'", TextView.class);
        target.et_ph1_min = Utils.findRequiredViewAsType(view, R.id.et_ph1_min, "field 'et_ph1_min'", TextInputEditText.class);
        target.et_ph1_max = Utils.findRequiredViewAsType(view, R.id.et_ph1_max, "field 'et_ph1_max'", TextInputEditText.class);
        target.switch_ph1 = Utils.findRequiredViewAsType(view, R.id.switch_ph1, "field 'switch_ph1'", SwitchMaterial.class);
        target.rl_ph2 = Utils.findRequiredViewAsType(view, R.id.rl_ph2, "field 'rl_ph2'", RelativeLayout.class);
        target.label2 = Utils.findRequiredViewAsType(view, R.id.label2, "field 'label2'", TextView.class);
        target.et_ph2_min = Utils.findRequiredViewAsType(view, R.id.et_ph2_min, "field 'et_ph2_min'", TextInputEditText.class);
        target.et_ph2_max = Utils.findRequiredViewAsType(view, R.id.et_ph2_max, "field 'et_ph2_max'", TextInputEditText.class);
        target.switch_ph2 = Utils.findRequiredViewAsType(view, R.id.switch_ph2, "field 'switch_ph2'", SwitchMaterial.class);
        target.rl_ph3 = Utils.findRequiredViewAsType(view, R.id.rl_ph3, "field 'rl_ph3'", RelativeLayout.class);
        target.label3 = Utils.findRequiredViewAsType(view, R.id.label3, "field 'label3'", TextView.class);
        target.et_ph3_min = Utils.findRequiredViewAsType(view, R.id.et_ph3_min, "field 'et_ph3_min'", TextInputEditText.class);
        target.et_ph3_max = Utils.findRequiredViewAsType(view, R.id.et_ph3_max, "field 'et_ph3_max'", TextInputEditText.class);
        target.switch_ph3 = Utils.findRequiredViewAsType(view, R.id.switch_ph3, "field 'switch_ph3'", SwitchMaterial.class);
        target.rl_ph4 = Utils.findRequiredViewAsType(view, R.id.rl_ph4, "field 'rl_ph4'", RelativeLayout.class);
        target.label4 = Utils.findRequiredViewAsType(view, R.id.label4, "field 'label4'", TextView.class);
        target.et_ph4_min = Utils.findRequiredViewAsType(view, R.id.et_ph4_min, "field 'et_ph4_min'", TextInputEditText.class);
        target.et_ph4_max = Utils.findRequiredViewAsType(view, R.id.et_ph4_max, "field 'et_ph4_max'", TextInputEditText.class);
        target.switch_ph4 = Utils.findRequiredViewAsType(view, R.id.switch_ph4, "field 'switch_ph4'", SwitchMaterial.class);
        target.tv_unit0 = Utils.findRequiredViewAsType(view, R.id.tv_unit0, "field 'tv_unit0'", TextView.class);
        target.tv_unit1 = Utils.findRequiredViewAsType(view, R.id.tv_unit1, "field 'tv_unit1'", TextView.class);
        target.tv_unit2 = Utils.findRequiredViewAsType(view, R.id.tv_unit2, "field 'tv_unit2'", TextView.class);
        target.tv_unit3 = Utils.findRequiredViewAsType(view, R.id.tv_unit3, "field 'tv_unit3'", TextView.class);
        // The save button is looked up once as a plain View. That single instance is then cast
        // into the field, kept in viewMbSave and given the listener.
        View saveView = Utils.findRequiredView(view, R.id.mb_save, "field 'mb_save' and method 'saveSetting'");
        target.mb_save = Utils.castView(saveView, R.id.mb_save, "field 'mb_save'", SaveMaterialButton.class);
        this.viewMbSave = saveView;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // step has run on the main thread, so a quick double tap calls saveSetting only once.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.saveSetting(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first means a second call sees null and
        // reaches the exception instead of clearing everything again.
        ReservoirTypeActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.rl_ph1 = null;
            target.label1 = null;
            target.et_ph1_min = null;
            target.et_ph1_max = null;
            target.switch_ph1 = null;
            target.rl_ph2 = null;
            target.label2 = null;
            target.et_ph2_min = null;
            target.et_ph2_max = null;
            target.switch_ph2 = null;
            target.rl_ph3 = null;
            target.label3 = null;
            target.et_ph3_min = null;
            target.et_ph3_max = null;
            target.switch_ph3 = null;
            target.rl_ph4 = null;
            target.label4 = null;
            target.et_ph4_min = null;
            target.et_ph4_max = null;
            target.switch_ph4 = null;
            target.tv_unit0 = null;
            target.tv_unit1 = null;
            target.tv_unit2 = null;
            target.tv_unit3 = null;
            target.mb_save = null;
            // Removing the listener drops the anonymous listener's captured reference to the
            // activity, so the view no longer calls into it after unbind.
            this.viewMbSave.setOnClickListener(null);
            this.viewMbSave = null;
            return;
        }
        // Reached only when unbind is called on a binding that has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
