/*
 * Connects the device fragment's two RecyclerViews and its label to the inflated layout, throwing
 * if any id is missing or has the wrong type. unbind clears these three fields once and throws if
 * it is called again.
 */
package com.lantarel.beleaf.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lantarel.beleaf.R;

import butterknife.internal.Utils;

public class BHIDeviceFragment_ViewBinding implements Unbinder {
  public BHIDeviceFragment target;

  public BHIDeviceFragment_ViewBinding(BHIDeviceFragment target, View source) {
    this.target = target;

    target.recycler_ac12 = Utils.findRequiredViewAsType(source, R.id.recycler_ac12, "field 'recycler_ac12'", RecyclerView.class);
    target.recycler_device = Utils.findRequiredViewAsType(source, R.id.recycler_device, "field 'recycler_device'", RecyclerView.class);
    target.tv_io12 = Utils.findRequiredViewAsType(source, R.id.tv_io12, "field 'tv_io12'", TextView.class);
  }

  @Override
  public void unbind() {
    BHIDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.recycler_ac12 = null;
    target.recycler_device = null;
    target.tv_io12 = null;
  }
}
