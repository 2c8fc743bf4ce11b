/*
 * Binds the views of ReservoirSettingActivity's layout to that activity's fields and wires its
 * click handlers, in the ButterKnife pattern. The constructor looks up each required view by id
 * under a source root, casts it to the field's type and stores it on the target. For each
 * clickable view it also attaches a DebouncingOnClickListener that forwards to a method on the
 * activity, and keeps that view in a viewXxx field of this binder. unbind can run only once after
 * the constructor: it nulls every target field, then uses the kept viewXxx references to detach
 * the listeners.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements Unbinder so the owner can release every binding with one unbind call. The instance
 * holds the activity in target and the clickable views in the fields below, and cannot be reused
 * after unbind.
 */
public class ReservoirSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; a null value is how unbind
     * detects a second call.
     */
    public ReservoirSettingActivity target;

    /**
     * Each clickable view is kept in its own field here only so unbind can remove the listener
     * from the exact view it was set on. unbind nulls the activity's own fields first, so these
     * are then the only handles left.
     */
    public View viewLlTankEc;

    public View viewLlTankPh;

    public View viewLlTankTemp;

    public View viewLlTankWaterlv;

    public View viewLlInlineEc;

    public View viewLlInlinePh;

    public View viewLlInlineTemp;

    public View viewLlInlineWaterlv;

    public View viewEtAutofillheight;

    public View viewEtAutofillfulfilheight;

    public View viewEtHighecprotection;

    public View viewEtPhProtection;

    /**
     * Distinct from viewEtPhProtection above: this one holds the view for et_phprotection, the
     * other the view for et_ph_protection.
     */
    public View viewEtPhprotection;

    public View viewLlTankMedium;

    public View viewLlTankMediumMe;

    public View viewLlTankMediumMt;

    public View viewViewColor;

    public View viewTvValvename;

    public View viewTvAutofillvalve;

    public View viewIvAddTank;

    public View viewIvAddInline;

    public View viewMbSave;

    /**
     * Binds in a fixed order, and the first id missing from source stops the constructor with an
     * exception from Utils. Fields bound before that point stay set on target, but no binder is
     * returned, so unbind cannot reach them. target is final so each listener can capture it, and
     * the listeners keep this captured parameter, not this.target, which is why unbind must detach
     * them explicitly.
     */
    public ReservoirSettingActivity_ViewBinding(final ReservoirSettingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; it holds the raw View so the view can be both cast into
        // the activity field and stored in the matching viewXxx field.
        View view;

        // The description string names both the field and the handler and only feeds the error
        // message if ll_tank_ec is missing, so changing it does not affect binding.
        view = Utils.findRequiredView(source, R.id.ll_tank_ec, "field 'll_tank_ec' and method 'onRemoveTankItem'");
        // castView throws if the view under this id is not a LinearLayout, so a change to the
        // element's type in the layout fails here at bind time rather than on first use.
        target.ll_tank_ec = Utils.castView(view, R.id.ll_tank_ec, "field 'll_tank_ec'", LinearLayout.class);
        // Stored so unbind can clear this listener later without looking the view up again.
        viewLlTankEc = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap does not run the remove handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked view itself. ll_tank_ec, ll_tank_ph, ll_tank_temp and the three
                // medium rows all route here, so onRemoveTankItem can tell them apart only by v.
                target.onRemoveTankItem(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_tank_ph, "field 'll_tank_ph' and method 'onRemoveTankItem'");
        target.ll_tank_ph = Utils.castView(view, R.id.ll_tank_ph, "field 'll_tank_ph'", LinearLayout.class);
        viewLlTankPh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveTankItem(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_tank_temp, "field 'll_tank_temp' and method 'onRemoveTankItem'");
        target.ll_tank_temp = Utils.castView(view, R.id.ll_tank_temp, "field 'll_tank_temp'", LinearLayout.class);
        viewLlTankTemp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveTankItem(v);
            }
        });

        // The tank water-level row is the one tank row with its own handler, onRemoveTankWaterLv,
        // rather than the shared onRemoveTankItem.
        view = Utils.findRequiredView(source, R.id.ll_tank_waterlv, "field 'll_tank_waterlv' and method 'onRemoveTankWaterLv'");
        target.ll_tank_waterlv = Utils.castView(view, R.id.ll_tank_waterlv, "field 'll_tank_waterlv'", LinearLayout.class);
        viewLlTankWaterlv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveTankWaterLv(v);
            }
        });

        // The inline rows mirror the tank rows: ec, ph and temp share onRemoveInlineItem, and the
        // water-level row gets onRemoveInlineWaterLv.
        view = Utils.findRequiredView(source, R.id.ll_inline_ec, "field 'll_inline_ec' and method 'onRemoveInlineItem'");
        target.ll_inline_ec = Utils.castView(view, R.id.ll_inline_ec, "field 'll_inline_ec'", LinearLayout.class);
        viewLlInlineEc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveInlineItem(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_inline_ph, "field 'll_inline_ph' and method 'onRemoveInlineItem'");
        target.ll_inline_ph = Utils.castView(view, R.id.ll_inline_ph, "field 'll_inline_ph'", LinearLayout.class);
        viewLlInlinePh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveInlineItem(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_inline_temp, "field 'll_inline_temp' and method 'onRemoveInlineItem'");
        target.ll_inline_temp = Utils.castView(view, R.id.ll_inline_temp, "field 'll_inline_temp'", LinearLayout.class);
        viewLlInlineTemp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveInlineItem(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_inline_waterlv, "field 'll_inline_waterlv' and method 'onRemoveInlineWaterLv'");
        target.ll_inline_waterlv = Utils.castView(view, R.id.ll_inline_waterlv, "field 'll_inline_waterlv'", LinearLayout.class);
        viewLlInlineWaterlv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveInlineWaterLv(v);
            }
        });

        // Display-only views are bound with findRequiredViewAsType, which does the lookup and the
        // cast in one step. They get no listener and so no viewXxx field, and unbind only nulls
        // them on the target.
        target.tv_tank_ec_value = Utils.findRequiredViewAsType(source, R.id.tv_tank_ec_value, "field 'tv_tank_ec_value'", TextView.class);
        target.tv_tank_ecid = Utils.findRequiredViewAsType(source, R.id.tv_tank_ecid, "field 'tv_tank_ecid'", TextView.class);
        target.tv_tank_ph_value = Utils.findRequiredViewAsType(source, R.id.tv_tank_ph_value, "field 'tv_tank_ph_value'", TextView.class);
        target.tv_tank_phid = Utils.findRequiredViewAsType(source, R.id.tv_tank_phid, "field 'tv_tank_phid'", TextView.class);
        target.tv_tank_temp_value = Utils.findRequiredViewAsType(source, R.id.tv_tank_temp_value, "field 'tv_tank_temp_value'", TextView.class);
        target.tv_tank_tempid = Utils.findRequiredViewAsType(source, R.id.tv_tank_tempid, "field 'tv_tank_tempid'", TextView.class);
        target.tv_tank_waterlv_value = Utils.findRequiredViewAsType(source, R.id.tv_tank_waterlv_value, "field 'tv_tank_waterlv_value'", TextView.class);
        target.tv_tank_waterlvid = Utils.findRequiredViewAsType(source, R.id.tv_tank_waterlvid, "field 'tv_tank_waterlvid'", TextView.class);
        target.tv_inline_ec_value = Utils.findRequiredViewAsType(source, R.id.tv_inline_ec_value, "field 'tv_inline_ec_value'", TextView.class);
        target.tv_inline_ecid = Utils.findRequiredViewAsType(source, R.id.tv_inline_ecid, "field 'tv_inline_ecid'", TextView.class);
        target.tv_inline_ph_value = Utils.findRequiredViewAsType(source, R.id.tv_inline_ph_value, "field 'tv_inline_ph_value'", TextView.class);
        target.tv_inline_phid = Utils.findRequiredViewAsType(source, R.id.tv_inline_phid, "field 'tv_inline_phid'", TextView.class);
        target.tv_inline_temp_value = Utils.findRequiredViewAsType(source, R.id.tv_inline_temp_value, "field 'tv_inline_temp_value'", TextView.class);
        target.tv_inline_tempid = Utils.findRequiredViewAsType(source, R.id.tv_inline_tempid, "field 'tv_inline_tempid'", TextView.class);
        target.tv_inline_waterlv_value = Utils.findRequiredViewAsType(source, R.id.tv_inline_waterlv_value, "field 'tv_inline_waterlv_value'", TextView.class);
        target.tv_inline_waterlvid = Utils.findRequiredViewAsType(source, R.id.tv_inline_waterlvid, "field 'tv_inline_waterlvid'", TextView.class);

        // The first of five numeric text inputs, bound like the clickable rows. Its listener fires
        // on a click of the input, not on text changes.
        view = Utils.findRequiredView(source, R.id.et_autofillheight, "field 'et_autofillheight' and method 'floatValueFill'");
        target.et_autofillheight = Utils.castView(view, R.id.et_autofillheight, "field 'et_autofillheight'", TextInputEditText.class);
        viewEtAutofillheight = view;
        // floatValueFill takes a TextInputEditText, not a View, so v goes through Utils.castParam with
        // that class before the call. The same handler serves all five numeric fields and can tell
        // them apart only by the instance it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam checks v against TextInputEditText. The int and string arguments only
                // name the listener method and parameter position for its error message if that
                // check fails.
                target.floatValueFill(Utils.castParam(v, "doClick", 0, "floatValueFill", 0, TextInputEditText.class));
            }
        });

        // Unit labels are plain TextViews bound without listeners. Only three of the five numeric
        // inputs have a unit label bound here; et_ph_protection and et_phprotection have none.
        target.tv_autofillheight_unit = Utils.findRequiredViewAsType(source, R.id.tv_autofillheight_unit, "field 'tv_autofillheight_unit'", TextView.class);

        view = Utils.findRequiredView(source, R.id.et_autofillfulfilheight, "field 'et_autofillfulfilheight' and method 'floatValueFill'");
        target.et_autofillfulfilheight = Utils.castView(view, R.id.et_autofillfulfilheight, "field 'et_autofillfulfilheight'", TextInputEditText.class);
        viewEtAutofillfulfilheight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same castParam call as the first input; here the handler receives
                // et_autofillfulfilheight itself.
                target.floatValueFill(Utils.castParam(v, "doClick", 0, "floatValueFill", 0, TextInputEditText.class));
            }
        });

        target.tv_autofillfulfilheight_unit = Utils.findRequiredViewAsType(source, R.id.tv_autofillfulfilheight_unit, "field 'tv_autofillfulfilheight_unit'", TextView.class);

        view = Utils.findRequiredView(source, R.id.et_highecprotection, "field 'et_highecprotection' and method 'floatValueFill'");
        target.et_highecprotection = Utils.castView(view, R.id.et_highecprotection, "field 'et_highecprotection'", TextInputEditText.class);
        viewEtHighecprotection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.floatValueFill(Utils.castParam(v, "doClick", 0, "floatValueFill", 0, TextInputEditText.class));
            }
        });

        target.tv_highecprotection_unit = Utils.findRequiredViewAsType(source, R.id.tv_highecprotection_unit, "field 'tv_highecprotection_unit'", TextView.class);

        // et_ph_protection and the following et_phprotection are separate ids and separate fields,
        // both routed to the same floatValueFill handler.
        view = Utils.findRequiredView(source, R.id.et_ph_protection, "field 'et_ph_protection' and method 'floatValueFill'");
        target.et_ph_protection = Utils.castView(view, R.id.et_ph_protection, "field 'et_ph_protection'", TextInputEditText.class);
        viewEtPhProtection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.floatValueFill(Utils.castParam(v, "doClick", 0, "floatValueFill", 0, TextInputEditText.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.et_phprotection, "field 'et_phprotection' and method 'floatValueFill'");
        target.et_phprotection = Utils.castView(view, R.id.et_phprotection, "field 'et_phprotection'", TextInputEditText.class);
        viewEtPhprotection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.floatValueFill(Utils.castParam(v, "doClick", 0, "floatValueFill", 0, TextInputEditText.class));
            }
        });

        // Title labels for the tank rows, bound after the edit fields. The lookup order matters
        // only for which missing id is reported first.
        target.tv_tank_ec = Utils.findRequiredViewAsType(source, R.id.tv_tank_ec, "field 'tv_tank_ec'", TextView.class);
        target.tv_tank_ph = Utils.findRequiredViewAsType(source, R.id.tv_tank_ph, "field 'tv_tank_ph'", TextView.class);
        target.tv_tank_temp = Utils.findRequiredViewAsType(source, R.id.tv_tank_temp, "field 'tv_tank_temp'", TextView.class);
        target.tv_tank_waterlv = Utils.findRequiredViewAsType(source, R.id.tv_tank_waterlv, "field 'tv_tank_waterlv'", TextView.class);

        // The medium row and its two variants below bind the same way and all reuse
        // onRemoveTankItem. Together with ec, ph and temp, that makes six tank rows sharing that
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_tank_medium, "field 'll_tank_medium' and method 'onRemoveTankItem'");
        target.ll_tank_medium = Utils.castView(view, R.id.ll_tank_medium, "field 'll_tank_medium'", LinearLayout.class);
        viewLlTankMedium = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveTankItem(v);
            }
        });

        target.tv_tank_medium = Utils.findRequiredViewAsType(source, R.id.tv_tank_medium, "field 'tv_tank_medium'", TextView.class);
        target.tv_tank_medium_value = Utils.findRequiredViewAsType(source, R.id.tv_tank_medium_value, "field 'tv_tank_medium_value'", TextView.class);
        // This id is tv_tank_mediumvid, while the two variants use tv_tank_mediumv_me_id and
        // tv_tank_mediumv_mt_id. Each string matches its own R.id, so the differing spelling has
        // no effect on binding.
        target.tv_tank_mediumvid = Utils.findRequiredViewAsType(source, R.id.tv_tank_mediumvid, "field 'tv_tank_mediumvid'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_tank_medium_me, "field 'll_tank_medium_me' and method 'onRemoveTankItem'");
        target.ll_tank_medium_me = Utils.castView(view, R.id.ll_tank_medium_me, "field 'll_tank_medium_me'", LinearLayout.class);
        viewLlTankMediumMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveTankItem(v);
            }
        });

        target.tv_tank_medium_me = Utils.findRequiredViewAsType(source, R.id.tv_tank_medium_me, "field 'tv_tank_medium_me'", TextView.class);
        target.tv_tank_medium_me_value = Utils.findRequiredViewAsType(source, R.id.tv_tank_medium_me_value, "field 'tv_tank_medium_me_value'", TextView.class);
        // Each medium variant has its own label, value and id views, bound right after its row so
        // the three groups stay parallel.
        target.tv_tank_mediumv_me_id = Utils.findRequiredViewAsType(source, R.id.tv_tank_mediumv_me_id, "field 'tv_tank_mediumv_me_id'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_tank_medium_mt, "field 'll_tank_medium_mt' and method 'onRemoveTankItem'");
        target.ll_tank_medium_mt = Utils.castView(view, R.id.ll_tank_medium_mt, "field 'll_tank_medium_mt'", LinearLayout.class);
        viewLlTankMediumMt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemoveTankItem(v);
            }
        });

        target.tv_tank_medium_mt = Utils.findRequiredViewAsType(source, R.id.tv_tank_medium_mt, "field 'tv_tank_medium_mt'", TextView.class);
        target.tv_tank_medium_mt_value = Utils.findRequiredViewAsType(source, R.id.tv_tank_medium_mt_value, "field 'tv_tank_medium_mt_value'", TextView.class);
        target.tv_tank_mediumv_mt_id = Utils.findRequiredViewAsType(source, R.id.tv_tank_mediumv_mt_id, "field 'tv_tank_mediumv_mt_id'", TextView.class);

        // Title, container and header views for the tank and inline sections, plus the pump list,
        // all bound without listeners.
        target.tv_inline_ec = Utils.findRequiredViewAsType(source, R.id.tv_inline_ec, "field 'tv_inline_ec'", TextView.class);
        target.tv_inline_ph = Utils.findRequiredViewAsType(source, R.id.tv_inline_ph, "field 'tv_inline_ph'", TextView.class);
        target.tv_inline_temp = Utils.findRequiredViewAsType(source, R.id.tv_inline_temp, "field 'tv_inline_temp'", TextView.class);
        target.tv_inline_waterlv = Utils.findRequiredViewAsType(source, R.id.tv_inline_waterlv, "field 'tv_inline_waterlv'", TextView.class);
        target.ll_tank = Utils.findRequiredViewAsType(source, R.id.ll_tank, "field 'll_tank'", LinearLayout.class);
        target.ll_inline = Utils.findRequiredViewAsType(source, R.id.ll_inline, "field 'll_inline'", LinearLayout.class);
        target.tv_tank = Utils.findRequiredViewAsType(source, R.id.tv_tank, "field 'tv_tank'", TextView.class);
        target.tv_inline = Utils.findRequiredViewAsType(source, R.id.tv_inline, "field 'tv_inline'", TextView.class);
        // findRequiredView returns a plain View and no cast is applied, so the activity field must
        // be declared as View or a supertype for this assignment to compile.
        target.split_line_tank = Utils.findRequiredView(source, R.id.split_line_tank, "field 'split_line_tank'");
        target.recyclerview_pump = Utils.findRequiredViewAsType(source, R.id.recyclerview_pump, "field 'recyclerview_pump'", RecyclerView.class);

        // view_color is likewise stored uncast as a plain View. Unlike split_line_tank, it still
        // gets a listener and a viewViewColor handle for unbind.
        view = Utils.findRequiredView(source, R.id.view_color, "field 'view_color' and method 'chooseColor'");
        target.view_color = view;
        viewViewColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseColor(v);
            }
        });

        // tv_valvename and tv_autofillvalve both call setAutofillValve, so a click on either label
        // triggers the same action, with v identifying which label was clicked.
        view = Utils.findRequiredView(source, R.id.tv_valvename, "field 'tv_valvename' and method 'setAutofillValve'");
        target.tv_valvename = Utils.castView(view, R.id.tv_valvename, "field 'tv_valvename'", TextView.class);
        viewTvValvename = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setAutofillValve(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_autofillvalve, "field 'tv_autofillvalve' and method 'setAutofillValve'");
        target.tv_autofillvalve = Utils.castView(view, R.id.tv_autofillvalve, "field 'tv_autofillvalve'", TextView.class);
        viewTvAutofillvalve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setAutofillValve(v);
            }
        });

        // tv_pumpname sits between the valve labels and the add buttons but has no listener;
        // unbind nulls it with the other display views.
        target.tv_pumpname = Utils.findRequiredViewAsType(source, R.id.tv_pumpname, "field 'tv_pumpname'", TextView.class);

        // The add buttons call addTankSenor and addInlineSenor with the ImageView that was
        // clicked; the method names are used exactly as declared on the activity.
        view = Utils.findRequiredView(source, R.id.iv_add_tank, "field 'iv_add_tank' and method 'addTankSenor'");
        target.iv_add_tank = Utils.castView(view, R.id.iv_add_tank, "field 'iv_add_tank'", ImageView.class);
        viewIvAddTank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addTankSenor(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_add_inline, "field 'iv_add_inline' and method 'addInlineSenor'");
        target.iv_add_inline = Utils.castView(view, R.id.iv_add_inline, "field 'iv_add_inline'", ImageView.class);
        viewIvAddInline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addInlineSenor(v);
            }
        });

        // Three SegmentView controls are bound with no listener attached here, so any change
        // handling for them lies outside this binder.
        target.segment_phmonitoronly = Utils.findRequiredViewAsType(source, R.id.segment_phmonitoronly, "field 'segment_phmonitoronly'", SegmentView.class);
        target.segment_ecmonitoronly = Utils.findRequiredViewAsType(source, R.id.segment_ecmonitoronly, "field 'segment_ecmonitoronly'", SegmentView.class);
        target.segment_wlmonitoronly = Utils.findRequiredViewAsType(source, R.id.segment_wlmonitoronly, "field 'segment_wlmonitoronly'", SegmentView.class);

        // mb_save is cast to SaveMaterialButton, so the layout must use that widget for this id; a
        // click on it runs saveSetting.
        view = Utils.findRequiredView(source, R.id.mb_save, "field 'mb_save' and method 'saveSetting'");
        target.mb_save = Utils.castView(view, R.id.mb_save, "field 'mb_save'", SaveMaterialButton.class);
        // viewMbSave is the last handle set, and unbind clears it last. Any clickable view added
        // to this constructor needs a matching detach line in unbind.
        viewMbSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveSetting(v);
            }
        });

        // The reservoir name field is the last lookup. Unlike the five numeric inputs it has no
        // listener, so it is never passed to floatValueFill.
        target.et_reservoir_name = Utils.findRequiredViewAsType(source, R.id.et_reservoir_name, "field 'et_reservoir_name'", TextInputEditText.class);
    }

    /**
     * Releases the bindings in three steps: check and clear this.target, null each view field on
     * the activity, then detach and drop the listener-bearing views. A second call throws
     * IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        // Copies the field to a local so the field can be cleared at once while the rest of the
        // method still reaches the activity through the local.
        ReservoirSettingActivity target = this.target;
        // The constructor always sets target, so a null here means unbind already ran; a second
        // call is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block, the activity's view fields read as null. Any activity code that
        // touches them after unbind has to handle null.
        target.ll_tank_ec = null;
        target.ll_tank_ph = null;
        target.ll_tank_temp = null;
        target.ll_tank_waterlv = null;
        target.ll_inline_ec = null;
        target.ll_inline_ph = null;
        target.ll_inline_temp = null;
        target.ll_inline_waterlv = null;
        target.tv_tank_ec_value = null;
        target.tv_tank_ecid = null;
        target.tv_tank_ph_value = null;
        target.tv_tank_phid = null;
        target.tv_tank_temp_value = null;
        target.tv_tank_tempid = null;
        target.tv_tank_waterlv_value = null;
        target.tv_tank_waterlvid = null;
        target.tv_inline_ec_value = null;
        target.tv_inline_ecid = null;
        target.tv_inline_ph_value = null;
        target.tv_inline_phid = null;
        target.tv_inline_temp_value = null;
        target.tv_inline_tempid = null;
        target.tv_inline_waterlv_value = null;
        target.tv_inline_waterlvid = null;
        target.et_autofillheight = null;
        target.tv_autofillheight_unit = null;
        target.et_autofillfulfilheight = null;
        target.tv_autofillfulfilheight_unit = null;
        target.et_highecprotection = null;
        target.tv_highecprotection_unit = null;
        target.et_ph_protection = null;
        target.et_phprotection = null;
        target.tv_tank_ec = null;
        target.tv_tank_ph = null;
        target.tv_tank_temp = null;
        target.tv_tank_waterlv = null;
        target.ll_tank_medium = null;
        target.tv_tank_medium = null;
        target.tv_tank_medium_value = null;
        target.tv_tank_mediumvid = null;
        target.ll_tank_medium_me = null;
        target.tv_tank_medium_me = null;
        target.tv_tank_medium_me_value = null;
        target.tv_tank_mediumv_me_id = null;
        target.ll_tank_medium_mt = null;
        target.tv_tank_medium_mt = null;
        target.tv_tank_medium_mt_value = null;
        target.tv_tank_mediumv_mt_id = null;
        target.tv_inline_ec = null;
        target.tv_inline_ph = null;
        target.tv_inline_temp = null;
        target.tv_inline_waterlv = null;
        target.ll_tank = null;
        target.ll_inline = null;
        target.tv_tank = null;
        target.tv_inline = null;
        target.split_line_tank = null;
        target.recyclerview_pump = null;
        target.view_color = null;
        target.tv_valvename = null;
        target.tv_autofillvalve = null;
        target.tv_pumpname = null;
        target.iv_add_tank = null;
        target.iv_add_inline = null;
        target.segment_phmonitoronly = null;
        target.segment_ecmonitoronly = null;
        target.segment_wlmonitoronly = null;
        target.mb_save = null;
        target.et_reservoir_name = null;

        // Listeners are removed through the kept handles because the activity fields are already
        // null. Without this step, each anonymous listener would still hold the activity through
        // its captured target.
        viewLlTankEc.setOnClickListener(null);
        viewLlTankEc = null;
        viewLlTankPh.setOnClickListener(null);
        viewLlTankPh = null;
        viewLlTankTemp.setOnClickListener(null);
        viewLlTankTemp = null;
        viewLlTankWaterlv.setOnClickListener(null);
        viewLlTankWaterlv = null;
        viewLlInlineEc.setOnClickListener(null);
        viewLlInlineEc = null;
        viewLlInlinePh.setOnClickListener(null);
        viewLlInlinePh = null;
        viewLlInlineTemp.setOnClickListener(null);
        viewLlInlineTemp = null;
        viewLlInlineWaterlv.setOnClickListener(null);
        viewLlInlineWaterlv = null;
        viewEtAutofillheight.setOnClickListener(null);
        viewEtAutofillheight = null;
        viewEtAutofillfulfilheight.setOnClickListener(null);
        viewEtAutofillfulfilheight = null;
        viewEtHighecprotection.setOnClickListener(null);
        viewEtHighecprotection = null;
        viewEtPhProtection.setOnClickListener(null);
        viewEtPhProtection = null;
        viewEtPhprotection.setOnClickListener(null);
        viewEtPhprotection = null;
        viewLlTankMedium.setOnClickListener(null);
        viewLlTankMedium = null;
        viewLlTankMediumMe.setOnClickListener(null);
        viewLlTankMediumMe = null;
        viewLlTankMediumMt.setOnClickListener(null);
        viewLlTankMediumMt = null;
        viewViewColor.setOnClickListener(null);
        viewViewColor = null;
        viewTvValvename.setOnClickListener(null);
        viewTvValvename = null;
        viewTvAutofillvalve.setOnClickListener(null);
        viewTvAutofillvalve = null;
        viewIvAddTank.setOnClickListener(null);
        viewIvAddTank = null;
        viewIvAddInline.setOnClickListener(null);
        viewIvAddInline = null;
        // The save button is the last view detached. After this, every viewXxx field and target
        // are null, and the binder holds no references.
        viewMbSave.setOnClickListener(null);
        viewMbSave = null;
    }
}
