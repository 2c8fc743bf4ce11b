/*
 * Finds BHEDeviceFragment's two RecyclerViews in the inflated layout by id and assigns them to its
 * fields; the lookup throws if either view is absent or has a different type. unbind clears those
 * fields and throws if it is called a second time.
 */
package com.lantarel.beleaf.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;

public class BHEDeviceFragment_ViewBinding implements Unbinder {
  public BHEDeviceFragment target;

  public BHEDeviceFragment_ViewBinding(BHEDeviceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.section_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.combinerecyclerview = Utils.findRequiredViewAsType(source, R.id.combinerecyclerview, "field 'combinerecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BHEDeviceFragment target = this.target;
    // Because target is cleared below, a repeated unbind is detected here and reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.combinerecyclerview = null;
  }
}
