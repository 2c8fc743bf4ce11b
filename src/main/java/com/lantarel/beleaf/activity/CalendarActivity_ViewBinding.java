/*
 * Ties CalendarActivity's bound fields and click methods to views in its inflated layout. The
 * constructor looks up each view by id, casts it, assigns it to the target, and wraps clicks in
 * DebouncingOnClickListener. Those listeners call showDateTimePicker, saveSetting and
 * onRecipeClicked. Views that have listeners are kept so unbind can detach them; unbind clears the
 * target first, so calling it a second time throws IllegalStateException.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;

public class CalendarActivity_ViewBinding implements Unbinder {

  private CalendarActivity target;

  private View viewStartAt;

  private View viewSave;

  private View viewRecipe;

  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of the wrong type, and
    // the description names the field in the error.
    target.segment_calendar_onoff = Utils.findRequiredViewAsType(source, R.id.segment_calendar_onoff, "field 'segment_calendar_onoff'", SegmentView.class);
    view = Utils.findRequiredView(source, R.id.tv_startat, "field 'tv_startat' and method 'showDateTimePicker'");
    target.tv_startat = Utils.castView(view, R.id.tv_startat, "field 'tv_startat'", TextView.class);
    viewStartAt  = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View v) {
        target.showDateTimePicker( v);
      }
    });
    target.recyclerview_left = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerview_left'", RecyclerView.class);
    target.recyclerview_right = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerview_right'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mb_save, "field 'mb_save' and method 'saveSetting'");
    target.mb_save = Utils.castView(view, R.id.mb_save, "field 'mb_save'", SaveMaterialButton.class);
    viewSave  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View v) {
        target.saveSetting( v);
      }
    });
    // tv_recipe has no field in the activity; only its click listener is set, and the view is kept
    // here so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.tv_recipe, "method 'onRecipeClicked'");
    viewRecipe  = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View v) {
        target.onRecipeClicked( v);
      }
    });
  }

  @Override
  public  void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segment_calendar_onoff = null;
    target.tv_startat = null;
    target.recyclerview_left = null;
    target.recyclerview_right = null;
    target.mb_save = null;

    // Removing the listeners drops the anonymous objects that still point at the activity.
    viewStartAt.setOnClickListener(null);
    viewStartAt = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewRecipe.setOnClickListener(null);
    viewRecipe = null;

  }
}
