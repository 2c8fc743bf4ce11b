/*
 * Connects HubAlarmActivity's view fields and click handlers to the views under a given root. The
 * constructor looks up each view by id, assigns it to the activity field, and attaches debounced
 * click listeners that call gotoConfig, showFilter and markAllReaded. unbind undoes all of this
 * and may be called only once.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;

public class HubAlarmActivity_ViewBinding implements Unbinder {
  public HubAlarmActivity target;

  public View configView;

  public View markAllView;

  public View filterView;

  public HubAlarmActivity_ViewBinding(final HubAlarmActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is absent or has the wrong type, so a layout
    // without these views fails at binding time rather than later.
    target.recyclerview_left = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerview_left'", RecyclerView.class);
    target.recyclerview_right = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerview_right'", RecyclerView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    // iv_config is both a field and the click target for gotoConfig, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_config, "field 'iv_config' and method 'gotoConfig'");
    target.iv_config = Utils.castView(view, R.id.iv_config, "field 'iv_config'", ImageView.class);
    configView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoConfig(v);
      }
    });
    // rl_filter and rl_markall are only click targets; the activity has no field for them, and
    // this class keeps them only so it can clear their listeners.
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'showFilter'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_markall, "method 'markAllReaded'");
    markAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.markAllReaded(v);
      }
    });
  }

  @Override
  public void unbind() {
    HubAlarmActivity target = this.target;
    // target is nulled just after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_left = null;
    target.recyclerview_right = null;
    target.tv_filter = null;
    target.iv_config = null;

    // Removing the listeners stops these views from holding the activity through the click
    // handlers.
    configView.setOnClickListener(null);
    configView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    markAllView.setOnClickListener(null);
    markAllView = null;
  }
}
