/*
 * Binds SystemSettingActivity's three segment views and its version label to the layout and routes
 * clicks on the save button to saveSetting. unbind clears these fields and detaches the listener,
 * and it may run only once.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.widget.SegmentView;

public class SystemSettingActivity_ViewBinding implements Unbinder {
    public SystemSettingActivity target;
    public View viewMbSave;

    public SystemSettingActivity_ViewBinding(SystemSettingActivity target, View view) {
        this.target = target;
        target.segment_tempunit = Utils.findRequiredViewAsType(view, R.id.segment_tempunit, "field 'segment_tempunit'", SegmentView.class);
        target.segment_ecunit = Utils.findRequiredViewAsType(view, R.id.segment_ecunit, "field 'segment_ecunit'", SegmentView.class);
        target.segment_timeformat = Utils.findRequiredViewAsType(view, R.id.segment_timeformat, "field 'segment_timeformat'", SegmentView.class);
        target.tv_version = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tv_version'", TextView.class);
        // The save button has no field in the activity, so it is found as a plain View and kept
        // here only so unbind can remove its listener; a missing id throws at binding time.
        View saveView = Utils.findRequiredView(view, R.id.mb_save, "method 'saveSetting'");
        this.viewMbSave = saveView;
        // A click that arrives before the previous click's re-enable step has run is dropped, so a
        // quick double tap saves only once.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.saveSetting(view);
            }
        });
    }

    @Override
    public void unbind() {
        SystemSettingActivity target = this.target;
        // Nulling target first makes a second unbind call throw instead of touching views that are
        // already cleared.
        if (target != null) {
            this.target = null;
            target.segment_tempunit = null;
            target.segment_ecunit = null;
            target.segment_timeformat = null;
            target.tv_version = null;
            this.viewMbSave.setOnClickListener(null);
            this.viewMbSave = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
