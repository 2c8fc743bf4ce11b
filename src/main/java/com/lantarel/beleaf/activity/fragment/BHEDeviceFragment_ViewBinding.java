package com.lantarel.beleaf.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lantarel.beleaf.R;

/**
 * Assigns only the two recycler views and sets no click listeners, so a() just nulls them.
 */
public class BHEDeviceFragment_ViewBinding implements Unbinder {
  public BHEDeviceFragment target;

  public BHEDeviceFragment_ViewBinding(BHEDeviceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = g1.c_2.d(source, R.id.section_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.combinerecyclerview = g1.c_2.d(source, R.id.combinerecyclerview, "field 'combinerecyclerview'", RecyclerView.class);
  }

  @Override
  public void a() {
    BHEDeviceFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.combinerecyclerview = null;
  }
}
