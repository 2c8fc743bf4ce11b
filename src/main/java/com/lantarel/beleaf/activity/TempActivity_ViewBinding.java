/*
 * Connects TempActivity's annotated view fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id, casts it and assigns it to the activity. It gives
 * the four setpoint fields debounced listeners that call pickerView, and gives the save button one
 * that calls saveSetting. It keeps those five clickable views so that unbind can detach their
 * listeners and clear every field it set; a second unbind then fails.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public class TempActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound. unbind sets it to null, which is how a repeated unbind is
	 * detected.
	 */
	public TempActivity target;

	/**
	 * Views that hold listeners, kept so that unbind can remove them.
	 */
	public View nightHeatingView;
	public View nightCoolingView;
	public View dayHeatingView;
	public View dayCoolingView;
	public View saveView;

	public TempActivity_ViewBinding(TempActivity target, View view) {
		this.target = target;

		// findRequiredView throws if the id is missing from the layout, and its message names the
		// field and the method.
		View view1 = Utils.findRequiredView(view, R.id.et_night_heating, "field 'et_night_heating' and method 'pickerView'");
		target.et_night_heating = Utils.castView(view1, R.id.et_night_heating, "field 'et_night_heating'",
				TextInputEditText.class);
		nightHeatingView = view1;
		// DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not open
		// two pickers.
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.pickerView(v);
			}
		});
		view1 = Utils.findRequiredView(view, R.id.et_night_cooling, "field 'et_night_cooling' and method 'pickerView'");
		target.et_night_cooling = Utils.castView(view1, R.id.et_night_cooling, "field 'et_night_cooling'",
				TextInputEditText.class);
		nightCoolingView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.pickerView(v);
			}
		});
		view1 = Utils.findRequiredView(view, R.id.et_day_heating, "field 'et_day_heating' and method 'pickerView'");
		target.et_day_heating = Utils.castView(view1, R.id.et_day_heating, "field 'et_day_heating'",
				TextInputEditText.class);
		dayHeatingView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.pickerView(v);
			}
		});
		view1 = Utils.findRequiredView(view, R.id.et_day_cooling, "field 'et_day_cooling' and method 'pickerView'");
		target.et_day_cooling = Utils.castView(view1, R.id.et_day_cooling, "field 'et_day_cooling'",
				TextInputEditText.class);
		dayCoolingView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.pickerView(v);
			}
		});
		// These labels and the switch need only a lookup and a type check, because they have no
		// click handler.
		target.tv_day_cooling_unint = Utils.findRequiredViewAsType(view, R.id.tv_day_cooling_unint, "field 'tv_day_cooling_unint'",
				TextView.class);
		target.tv_day_heating_unint = Utils.findRequiredViewAsType(view, R.id.tv_day_heating_unint, "field 'tv_day_heating_unint'",
				TextView.class);
		target.tv_night_cooling_unint = Utils.findRequiredViewAsType(view, R.id.tv_night_cooling_unint, "field 'tv_night_cooling_unint'",
				TextView.class);
		target.tv_night_heating_unint = Utils.findRequiredViewAsType(view, R.id.tv_night_heating_unint, "field 'tv_night_heating_unint'",
				TextView.class);
		target.onoffswitch = Utils.findRequiredViewAsType(view, R.id.onoffswitch, "field 'onoffswitch'",
				SwitchMaterial.class);
		target.tv_tempdeadband = Utils.findRequiredViewAsType(view, R.id.tv_tempdeadband, "field 'tv_tempdeadband'",
				TextView.class);
		// The save button routes to saveSetting, which validates the fields and sends the
		// settings.
		view1 = Utils.findRequiredView(view, R.id.mb_save, "field 'mb_save' and method 'saveSetting'");
		target.mb_save = Utils.castView(view1, R.id.mb_save, "field 'mb_save'",
				SaveMaterialButton.class);
		saveView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.saveSetting(v);
			}
		});
	}

	@Override
	public void unbind() {
		// The target is read into a local and the field is nulled first, so any later call sees
		// null and throws IllegalStateException.
		TempActivity target2 = target;
		if (target2 == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			target = null;
			target2.et_night_heating = null;
			target2.et_night_cooling = null;
			target2.et_day_heating = null;
			target2.et_day_cooling = null;
			target2.tv_day_cooling_unint = null;
			target2.tv_day_heating_unint = null;
			target2.tv_night_cooling_unint = null;
			target2.tv_night_heating_unint = null;
			target2.onoffswitch = null;
			target2.tv_tempdeadband = null;
			target2.mb_save = null;
			// The anonymous listeners captured the activity from the constructor argument, not
			// from the field, so detaching them is what stops these views from keeping the
			// activity reachable.
			nightHeatingView.setOnClickListener(null);
			nightHeatingView = null;
			nightCoolingView.setOnClickListener(null);
			nightCoolingView = null;
			dayHeatingView.setOnClickListener(null);
			dayHeatingView = null;
			dayCoolingView.setOnClickListener(null);
			dayCoolingView = null;
			saveView.setOnClickListener(null);
			saveView = null;
		}
	}
}
