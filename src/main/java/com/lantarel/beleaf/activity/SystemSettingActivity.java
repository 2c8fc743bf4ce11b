/*
 * Lets the user pick a temperature unit, an EC unit and 12- or 24-hour time with three segmented
 * controls, and shows the app's version name and code. onResume loads a SystemPrefer saved as JSON
 * under the "setting" key and moves the segments to its values. saveSetting reads the segments
 * back, writes the JSON under the same key and hands the object to ShareInfo. Both methods use the
 * same mapping between segment index and stored value.
 */
package com.lantarel.beleaf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.AppUtils;
import app.util2.PrefsStore;
import app.util2.ToastHelper;

import com.google.gson.Gson;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.SystemPrefer;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.SegmentView;

public class SystemSettingActivity extends BaseActivity {
    /**
     * Null until onResume finds saved JSON or saveSetting creates a fresh object.
     */
    public SystemPrefer prefs;
    @BindView(R.id.segment_ecunit)
    public SegmentView segment_ecunit;
    @BindView(R.id.segment_tempunit)
    public SegmentView segment_tempunit;
    @BindView(R.id.segment_timeformat)
    public SegmentView segment_timeformat;
    @BindView(R.id.tv_version)
    public TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initData() {
        setTitle(R.string.systemsetting);
        this.segment_tempunit.initWithTitles(new String[]{"℉", "℃"}, R.drawable.segment_quote_round_blue);
        this.segment_ecunit.initWithTitles(new String[]{getString(R.string.mscm), getString(R.string.ppm)}, R.drawable.segment_quote_round_blue);
        this.segment_timeformat.initWithTitles(new String[]{"12", "24"}, R.drawable.segment_quote_round_blue);
        // Produces "V" followed by the version name, then "(Build n)" with the version code as an
        // integer.
        this.tv_version.setText(String.format("V%s(Build %d)", AppUtils.getVersionName(this), AppUtils.getVersionCode(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        String json = PrefsStore.getInstance().getString2("setting");
        // With no valid saved string, the segments keep their current selection and prefs is left
        // unchanged.
        if (AppUtils.isValidString(json)) {
            SystemPrefer converter = new Gson().fromJson(json, SystemPrefer.class);
            this.prefs = converter;
            // A stored tempUnit of 1 selects index 0 (℉); any other value selects index 1 (℃).
            if (converter.tempUnit == 1) {
                this.segment_tempunit.setSelectedIndex(0);
            } else {
                this.segment_tempunit.setSelectedIndex(1);
            }
            this.segment_ecunit.setSelectedIndex(this.prefs.ecUnit);
            // timeFormat is stored as the index plus one, so 1 selects "12" and 2 selects "24".
            this.segment_timeformat.setSelectedIndex(this.prefs.timeFormat - 1);
        }
    }

    @OnClick
    public void saveSetting(View view) {
        if (this.prefs == null) {
            this.prefs = new SystemPrefer();
        }
        // Inverse of onResume: index 0 (℉) saves 1 and index 1 saves 0. ecUnit is saved as the
        // index itself, and timeFormat as the index plus one, so picking "24" saves 2.
        this.prefs.tempUnit = this.segment_tempunit.getCurrentSelectPosition() == 0 ? 1 : 0;
        this.prefs.ecUnit = this.segment_ecunit.getCurrentSelectPosition();
        this.prefs.timeFormat = this.segment_timeformat.getCurrentSelectPosition() + 1;
        int timeFormat = this.prefs.timeFormat;
        PrefsStore.getInstance().putString("setting", new Gson().toJson(this.prefs));
        ShareInfo.getInstance().setPrefer(this.prefs);
        ToastHelper.showResToast(this, R.string.savetip);
    }
}
