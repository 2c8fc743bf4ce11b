/*
 * Connects the realtime fragment's grid to the inflated layout, throwing if the id is missing or
 * not a GridView. unbind clears the field once and throws if it is called again.
 */
package com.lantarel.beleaf.activity.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.lantarel.beleaf.R;

import butterknife.internal.Utils;

public class BHIRealtimeFragment_ViewBinding implements Unbinder {
  public BHIRealtimeFragment target;

  public BHIRealtimeFragment_ViewBinding(BHIRealtimeFragment target, View source) {
    this.target = target;

    target.hGridview = Utils.findRequiredViewAsType(source, R.id.hgridview, "field 'hGridview'", GridView.class);
  }

  @Override
  public void unbind() {
    BHIRealtimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hGridview = null;
  }
}
