/*
 * Binds and releases the table view of a VPDChartActivity in the Butter Knife style. The
 * constructor looks up R.id.table in the source view as a SmartTable and stores it in
 * target.table, and unbind clears that field and the stored target.
 */
package com.lantarel.beleaf.activity;

import android.view.View;

import butterknife.Unbinder;

import com.lantarel.beleaf.R;
import com.bin.david.form.core.SmartTable;
import butterknife.internal.Utils;

public class VPDChartActivity_ViewBinding implements Unbinder {
  public VPDChartActivity target;

  public VPDChartActivity_ViewBinding(VPDChartActivity target, View source) {
    this.target = target;

    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
  }

  @Override
  public void unbind() {
    VPDChartActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
  }
}
