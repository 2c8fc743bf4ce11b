/*
 * Wires LightActivity's view fields and click handling to the inflated layout: the constructor
 * looks up each view by id in source, stores the viewpager and both tab views in the activity, and
 * routes clicks from all five clickable views to onViewClick through debouncing listeners. It
 * keeps its own reference to every clickable view so unbind can detach those listeners later, and
 * unbind may be called only once.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantarel.beleaf.R;

public class LightActivity_ViewBinding implements Unbinder {
  public LightActivity target;

  public View viewTvLine1;

  public View viewTvLine2;

  public View viewIvNotify;

  public View viewIvSetting;

  public View viewIvToolbarHome;

  public LightActivity_ViewBinding(final LightActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method in the error raised when the required view
    // is missing or has the wrong type.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_line1, "field 'tv_line1' and method 'onViewClick'");
    target.tv_line1 = Utils.castView(view, R.id.tv_line1, "field 'tv_line1'", TextView.class);
    viewTvLine1 = view;
    // A debouncing listener keeps quick repeated taps from all reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line2, "field 'tv_line2' and method 'onViewClick'");
    target.tv_line2 = Utils.castView(view, R.id.tv_line2, "field 'tv_line2'", TextView.class);
    viewTvLine2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The notify, settings and home icons only get a click listener, because LightActivity has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_notify, "method 'onViewClick'");
    viewIvNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_home, "method 'onViewClick'");
    viewIvToolbarHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LightActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.tv_line1 = null;
    target.tv_line2 = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    viewTvLine1.setOnClickListener(null);
    viewTvLine1 = null;
    viewTvLine2.setOnClickListener(null);
    viewTvLine2 = null;
    viewIvNotify.setOnClickListener(null);
    viewIvNotify = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvToolbarHome.setOnClickListener(null);
    viewIvToolbarHome = null;
  }
}
