/*
 * Extends the base screen binding: the base constructor binds the inherited views first, then this
 * binds the grid and the color swatch and routes swatch clicks to chooseColor. unbind clears these
 * bindings before calling super.unbind, and its own null check makes a second call fail before it
 * reaches the base.
 */
package com.lantarel.beleaf.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;

public class PumpDeviceActivity_ViewBinding extends GeneralDeviceActivity_ViewBinding {
  public PumpDeviceActivity target;

  public View viewColor;

  public PumpDeviceActivity_ViewBinding(final PumpDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_color, "field 'view_color' and method 'chooseColor'");
    // view_color is a plain View, so no cast is needed.
    target.view_color = view;
    viewColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseColor(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PumpDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.view_color = null;

    viewColor.setOnClickListener(null);
    viewColor = null;

    super.unbind();
  }
}
