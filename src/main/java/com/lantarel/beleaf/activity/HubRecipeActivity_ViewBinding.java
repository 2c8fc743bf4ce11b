/*
 * Binds HubRecipeActivity's two RecyclerViews from the root view and sends clicks on the add and
 * copy icons to onViewClicked through debouncing listeners. The icon views are kept here so that
 * unbind can detach those listeners. A second unbind throws.
 */
package com.lantarel.beleaf.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;

public class HubRecipeActivity_ViewBinding implements Unbinder {
  public HubRecipeActivity target;

  public View viewIvAdd;

  public View viewIvCopy;

  public HubRecipeActivity_ViewBinding(final HubRecipeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview_left = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field \'recyclerview_left\'", RecyclerView.class);
    target.recyclerview_right = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field \'recyclerview_right\'", RecyclerView.class);
    // Both icons call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_add, "method \'onViewClicked\'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method \'onViewClicked\'");
    viewIvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HubRecipeActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_left = null;
    target.recyclerview_right = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvCopy.setOnClickListener(null);
    viewIvCopy = null;
  }
}
