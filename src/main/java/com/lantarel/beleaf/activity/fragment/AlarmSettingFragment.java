/*
 * Lets the user edit a hub's alarm settings and send them back to the hub. The screen works on one
 * shared hubConfig: initViews copies its enable flags into on/off segments and splits each timeout
 * in seconds into minute and second fields. saveSetting reads the widgets back into the same
 * object, serializes it with Gson and sends it through ShareInfo. valuePicker fills a clicked
 * minute or second field from a picker list. With the no-argument constructor, initViews must run
 * before saveSetting, because hubConfig stays null until initViews parses the arguments.
 */
package com.lantarel.beleaf.activity.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubWarningConfig;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.textfield.TextInputEditText;

import com.lantarel.beleaf.base.BaseFragment;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.util2.AppUtils;
import app.util2.PickerDialogs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AlarmSettingFragment extends BaseFragment {
    @BindView(R.id.segment_waterdetector)
    public SegmentView segment_waterdetector;
    @BindView(R.id.segment_smokedetector)
    public SegmentView segment_smokedetector;
    @BindView(R.id.segment_lightdetector)
    public SegmentView segment_lightdetector;
    @BindView(R.id.segment_o2detector)
    public SegmentView segment_o2detector;
    @BindView(R.id.segment_offlinedetector)
    public SegmentView segment_offlinedetector;
    @BindView(R.id.segment_co2)
    public SegmentView segment_co2;
    @BindView(R.id.et_co2_m)
    public TextInputEditText et_co2_m;
    @BindView(R.id.et_co2_s)
    public TextInputEditText et_co2_s;
    @BindView(R.id.segment_temp)
    public SegmentView segment_temp;
    @BindView(R.id.et_temp_m)
    public TextInputEditText et_temp_m;
    @BindView(R.id.et_temp_s)
    public TextInputEditText et_temp_s;
    @BindView(R.id.segment_humi)
    public SegmentView segment_humi;
    @BindView(R.id.et_humi_m)
    public TextInputEditText et_humi_m;
    @BindView(R.id.et_humi_s)
    public TextInputEditText et_humi_s;
    @BindView(R.id.mb_save)
    public SaveMaterialButton mb_save;
    /**
     * Shared by initViews and saveSetting; it is the object whose fields are overwritten and then
     * serialized on save.
     */
    public HubWarningConfig hubConfig;
    /**
     * Used when the system re-creates the fragment; initViews then reads the config back from the
     * arguments that the other constructor stores.
     */
    public AlarmSettingFragment() {
    }

    /**
     * The config is kept by reference, so saveSetting changes the caller's object rather than a
     * copy made here. A copy goes into the arguments for a re-created fragment.
     */
    public AlarmSettingFragment(HubWarningConfig warning) {
        hubConfig = warning;
        Bundle args = new Bundle();
        // Gson serializes the config at this moment, so later edits made by saveSetting do not
        // reach the stored argument; a re-created fragment starts from the config as it was passed
        // in.
        args.putString("config", new Gson().toJson(warning));
        setArguments(args);
    }

    public void onFlagChanged(Boolean flag) {
        
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarmsetting;
    }

    @Override
    public void initViews() {
        // Null only on the no-argument constructor path, which relies on the arguments holding a
        // "config" entry written by the other constructor.
        if (hubConfig == null) {
            hubConfig = new Gson().fromJson(getArguments().getString("config"), HubWarningConfig.class);
        }
        // All eight segments share this two-title array, so position 0 is always "on" and position
        // 1 is always "off".
        String[] titles = new String[]{getString(R.string.on), getString(R.string.off)};
        segment_waterdetector.initWithTitles(titles, R.drawable.segment_quote_round_blue);
        segment_smokedetector.initWithTitles(titles, R.drawable.segment_quote_round_blue);
        segment_lightdetector.initWithTitles(titles, R.drawable.segment_quote_round_blue);
        segment_o2detector.initWithTitles(titles, R.drawable.segment_quote_round_blue);
        segment_offlinedetector.initWithTitles(titles, R.drawable.segment_quote_round_blue);
        segment_co2.initWithTitles(titles, R.drawable.segment_quote_round_blue);
        segment_temp.initWithTitles(titles, R.drawable.segment_quote_round_blue);
        segment_humi.initWithTitles(titles, R.drawable.segment_quote_round_blue);

        // index 0 is "on", index 1 is "off"
        segment_waterdetector.setSelectedIndex(hubConfig.waterEn == 1 ? 0 : 1);
        // A flag value of 1 selects "on"; every other value, including 0 and 2, selects "off".
        segment_smokedetector.setSelectedIndex(hubConfig.smokeEn == 1 ? 0 : 1);
        segment_lightdetector.setSelectedIndex(hubConfig.lightEn == 1 ? 0 : 1);
        segment_o2detector.setSelectedIndex(hubConfig.o2ProtectionEn == 1 ? 0 : 1);
        segment_offlinedetector.setSelectedIndex(hubConfig.offlineEn == 1 ? 0 : 1);
        // The timeout enable values are one-based, unlike the flags above: 1 gives index 0 ("on")
        // and 2 gives index 1 ("off").
        segment_co2.setSelectedIndex(hubConfig.co2TimeoutEn - 1);
        // The stored total is split into whole minutes and leftover seconds; for example, 125
        // seconds shows as 2 and 5.
        et_co2_m.setText(AppUtils.formatInt(hubConfig.co2Timeoutseconds / 60));
        et_co2_s.setText(AppUtils.formatInt(hubConfig.co2Timeoutseconds % 60));
        segment_temp.setSelectedIndex(hubConfig.tempTimeoutEn - 1);
        et_temp_m.setText(AppUtils.formatInt(hubConfig.tempTimeoutseconds / 60));
        et_temp_s.setText(AppUtils.formatInt(hubConfig.tempTimeoutseconds % 60));
        segment_humi.setSelectedIndex(hubConfig.humidTimeoutEn - 1);
        et_humi_m.setText(AppUtils.formatInt(hubConfig.humidTimeoutseconds / 60));
        et_humi_s.setText(AppUtils.formatInt(hubConfig.humidTimeoutseconds % 60));
        mb_save.setEnabled(true);
    }


    @OnClick({R.id.mb_save})
    public void saveSetting(View view) {
        // The command name and message id are set on the shared object so they go out in the same
        // JSON as the settings; the message id is a fixed value.
        hubConfig.cmd = "setAlarmSetting";
        hubConfig.msgid = "123456";
        // Position plus one gives 1 for "on" and 2 for "off", which initViews reads back as on and
        // off.
        hubConfig.waterEn = segment_waterdetector.getCurrentSelectPosition() + 1;
        hubConfig.smokeEn = segment_smokedetector.getCurrentSelectPosition() + 1;
        hubConfig.lightEn = segment_lightdetector.getCurrentSelectPosition() + 1;
        hubConfig.o2ProtectionEn = segment_o2detector.getCurrentSelectPosition() + 1;
        // The offline flag uses 0 for "off" rather than 2; initViews still reads it correctly
        // because it only tests for 1.
        hubConfig.offlineEn = segment_offlinedetector.getCurrentSelectPosition() == 1 ? 0 : 1;
        // Adding one reverses the minus one in initViews, so "on" stores 1 and "off" stores 2.
        hubConfig.co2TimeoutEn = segment_co2.getCurrentSelectPosition() + 1;
        // Total seconds equals minutes times 60 plus seconds, and an empty field counts as 0; for
        // example, "2" and "5" give 125. Text that is not an integer makes Integer.parseInt throw.
        int co2_ts = 0;
        if (et_co2_m.getText().toString().length() > 0)
            co2_ts = Integer.parseInt(et_co2_m.getText().toString()) * 60;
        if (et_co2_s.getText().toString().length() > 0) {
            co2_ts += Integer.parseInt(et_co2_s.getText().toString());
        }
        hubConfig.co2Timeoutseconds = co2_ts;
        // Built the same way as the CO2 timeout: minutes times 60 plus seconds, with empty fields
        // counting as zero.
        hubConfig.tempTimeoutEn = segment_temp.getCurrentSelectPosition() + 1;
        int temp_ts = 0;
        if (et_temp_m.getText().toString().length() > 0)
            temp_ts = Integer.parseInt(et_temp_m.getText().toString()) * 60;
        if (et_temp_s.getText().toString().length() > 0) {
            temp_ts += Integer.parseInt(et_temp_s.getText().toString());
        }
        hubConfig.tempTimeoutseconds = temp_ts;
        // Built the same way as the CO2 timeout: minutes times 60 plus seconds, with empty fields
        // counting as zero.
        hubConfig.humidTimeoutEn = segment_humi.getCurrentSelectPosition() + 1;
        int humi_ts = 0;
        if (et_humi_m.getText().toString().length() > 0)
            humi_ts = Integer.parseInt(et_humi_m.getText().toString()) * 60;
        if (et_humi_s.getText().toString().length() > 0) {
            humi_ts += Integer.parseInt(et_humi_s.getText().toString());
        }
        hubConfig.humidTimeoutseconds = humi_ts;
        hubConfig.humidTimeoutEn = segment_humi.getCurrentSelectPosition() + 1;


        // The string that Gson.toJson builds from the updated config is encoded as UTF-8 before sending.
        byte[] send = new Gson().toJson(hubConfig).getBytes(StandardCharsets.UTF_8);
        // The bytes go out through the ShareInfo singleton; this method does not wait for or check
        // any reply.
        ShareInfo.getInstance().sendData(send);
    }


    @OnClick({
            R.id.et_co2_m, R.id.et_co2_s,
            R.id.et_temp_m, R.id.et_temp_s,
            R.id.et_humi_m, R.id.et_humi_s
    })
    public void valuePicker(View view) {
        List<String> items = new ArrayList<>();
        // Second fields offer 0 to 59 (60 entries); the three minute fields raise the limit so
        // they offer 0 to 120.
        int maxValue = 60;
        if (view.getId() == R.id.et_co2_m || view.getId() == R.id.et_temp_m || view.getId() == R.id.et_humi_m)
            maxValue = 121;
        for (int i = 0; i < maxValue; i++) {
            items.add("" + i);
        }
        // Entry i holds the text of i, so the current number doubles as the index to preselect;
        // for example, "7" opens the picker on entry 7, and an empty field opens it on 0.
        Integer selectedIndex = 0;
        TextInputEditText editview = (TextInputEditText) view;
        if (editview.getText().toString().trim().length() > 0)
            selectedIndex = Integer.parseInt(editview.getText().toString());
        // The listener captures the clicked view and writes the chosen entry's text back into it,
        // so one picker serves all six fields.
        PickerDialogs.showSinglePicker(getContext(), "", items, selectedIndex, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                ((TextInputEditText) view).setText(items.get(option1));
            }
        });

    }

}
