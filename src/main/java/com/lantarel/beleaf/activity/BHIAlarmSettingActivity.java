/*
 * Shows and edits a hub's alarm settings: each resume sends a "getAlarmSetting" command through
 * ShareInfo, and the reply arrives as an EventBus Message whose HubWarningConfig object fills the
 * switches, on/off segments and up to four reservoir minute/second timeouts. The save button
 * writes the on-screen state back into that same HubWarningConfig, serialises it with Gson and
 * sends the UTF-8 JSON as "setAlarmSetting". The time fields are edited through a single-column
 * picker, and six rows open ReservoirTypeActivity with a type code. The shared warningConfig field
 * ties loading and saving together, so a config must have been received before saving.
 */
package com.lantarel.beleaf.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubPoolTimeout;
import com.lantarel.beleaf.mode.HubWarningConfig;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import app.util2.CommandFactory;
import app.util2.PickerDialogs;
import app.util2.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity whose view fields are filled by BHIAlarmSettingActivity_ViewBinding, which also routes
 * clicks to gotoDetail, saveSetting and showTimePicker.
 */
public class BHIAlarmSettingActivity extends BaseActivity
{

    /**
     * Each switch mirrors one enable flag in warningConfig: checked means non-zero on load, and it
     * is written back as 1 or 0 on save.
     */
    @BindView(R.id.switch_ph)
    public SwitchMaterial switch_ph;
    @BindView(R.id.switch_ec)
    public SwitchMaterial switch_ec;
    @BindView(R.id.switch_temp)
    public SwitchMaterial switch_temp;
    @BindView(R.id.switch_waterlevel)
    public SwitchMaterial switch_waterlevel;
    @BindView(R.id.switch_mm)
    public SwitchMaterial switch_mm;
    @BindView(R.id.switch_mt)
    public SwitchMaterial switch_mt;
    /**
     * Two-option segments set up in initData, where index 0 is the "on" title and index 1 is
     * "off"; load and save translate each index to and from its config field.
     */
    @BindView(R.id.segment_waterdetector)
    public SegmentView segment_waterdetector;
    @BindView(R.id.segment_smokedetector)
    public SegmentView segment_smokedetector;
    @BindView(R.id.segment_offlinedetector)
    public SegmentView segment_offlinedetector;
    @BindView(R.id.segment_autofilltimeout)
    public SegmentView segment_autofilltimeout;


    /**
     * Four reservoir rows, each with a minutes TextView and a seconds TextView; rows 2 to 4 are
     * made visible only when the config carries that many pool timeouts.
     */
    @BindView(R.id.reservoir1)
    public RelativeLayout reservoir1;
    @BindView(R.id.tv_reservoir1)
    public TextView tv_reservoir1;
    @BindView(R.id.tv_reservoir1_sec)
    public TextView tv_reservoir1_sec;
    @BindView(R.id.reservoir2)
    public RelativeLayout reservoir2;
    @BindView(R.id.tv_reservoir2)
    public TextView tv_reservoir2;
    @BindView(R.id.tv_reservoir2_sec)
    public TextView tv_reservoir2_sec;
    @BindView(R.id.reservoir3)
    public RelativeLayout reservoir3;
    @BindView(R.id.tv_reservoir3)
    public TextView tv_reservoir3;
    @BindView(R.id.tv_reservoir3_sec)
    public TextView tv_reservoir3_sec;
    @BindView(R.id.reservoir4)
    public RelativeLayout reservoir4;
    @BindView(R.id.tv_reservoir4)
    public TextView tv_reservoir4;
    @BindView(R.id.tv_reservoir4_sec)
    public TextView tv_reservoir4_sec;
    @BindView(R.id.mb_save)
    public SaveMaterialButton mb_save;


    /**
     * The most recent config from the hub, set only in onMessageEvent case 111; saveSetting
     * changes and resends this same object, so it must be non-null before a save.
     */
    public HubWarningConfig warningConfig;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_bhi_alarmsetting;
    }

    @Override
    public void initData()
    {
        // Registration here is paired with the unregister in onDestroy; without it onMessageEvent
        // never receives the hub replies.
        EventBus.getDefault().register(this);

        // Titles are given in the order on, off, which fixes the index meaning relied on by
        // onMessageEvent and saveSetting.
        segment_waterdetector.initWithTitles(new String[]{getString(R.string.on), getString(R.string.off)}, R.drawable.segment_quote_round_blue);
        segment_smokedetector.initWithTitles(new String[]{getString(R.string.on), getString(R.string.off)}, R.drawable.segment_quote_round_blue);
        segment_offlinedetector.initWithTitles(new String[]{getString(R.string.on), getString(R.string.off)}, R.drawable.segment_quote_round_blue);
        segment_autofilltimeout.initWithTitles(new String[]{getString(R.string.on), getString(R.string.off)}, R.drawable.segment_quote_round_blue);
    }

    /**
     * Opens ReservoirTypeActivity with a "type" extra that selects which reading's alarm detail it
     * shows, for example "wt" for the reservoir temperature row.
     */
    @OnClick({R.id.rl_eservoirpH, R.id.rl_eservoirec, R.id.rl_eservoirtemp, R.id.rl_waterlevel, R.id.rl_mm, R.id.rl_mt})
    public void gotoDetail(View view)
    {
        Intent intent = new Intent(BHIAlarmSettingActivity.this, ReservoirTypeActivity.class);

        switch (view.getId())
        {
            case R.id.rl_eservoirpH:
                intent.putExtra("type", "ph");
                break;
            case R.id.rl_eservoirec:
                intent.putExtra("type", "ec");
                break;
            case R.id.rl_eservoirtemp:
                intent.putExtra("type", "wt");
                break;
            case R.id.rl_waterlevel:
                intent.putExtra("type", "wl");
                break;
            case R.id.rl_mm:
                intent.putExtra("type", "mm");
                break;
            case R.id.rl_mt:
                intent.putExtra("type", "mt");
                break;
            // Any other id falls back to "ph", so the extra is always present.
            default:
                intent.putExtra("type", "ph");
        }

        startActivity(intent);
    }

    @Override
    public void onDestroy()
    {
        // Unregisters before the activity is torn down so EventBus keeps no reference to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it can update views directly; only the two codes handled here
     * have any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message wrapper)
    {
        switch (wrapper.what)
        {
            // alarm settings received from the hub
            case 111:
                // Keeps the received object itself so a later save resends every field, including
                // ones this screen never shows.
                warningConfig = (HubWarningConfig) wrapper.obj;

                switch_ph.setChecked(warningConfig.phEn != 0);
                switch_ec.setChecked(warningConfig.ecEn != 0);
                switch_temp.setChecked(warningConfig.wtEn != 0);
                switch_waterlevel.setChecked(warningConfig.wlEn != 0);
                switch_mm.setChecked(warningConfig.mmEn != 0);
                switch_mt.setChecked(warningConfig.mtEn != 0);

                // A value of 1 selects index 0 ("on") and any other value selects "off"; for
                // example waterEn 2 shows "off".
                segment_waterdetector.setSelectedIndex(warningConfig.waterEn == 1 ? 0 : 1);
                segment_smokedetector.setSelectedIndex(warningConfig.smokeEn == 1 ? 0 : 1);
                segment_offlinedetector.setSelectedIndex(warningConfig.offlineEn == 1 ? 0 : 1);
                segment_autofilltimeout.setSelectedIndex(warningConfig.autoFillTimeout == 1 ? 0 : 1);

                // A null or empty list leaves every reservoir field as it was.
                List<HubPoolTimeout> list = warningConfig.poolTimeout;
                if (list != null && list.size() > 0)
                {
                    HubPoolTimeout hubPoolTimeout = list.get(0);
                    int timeoutsec = hubPoolTimeout.timeout;
                    // The timeout is in seconds and is split into zero-padded minutes and seconds,
                    // for example 125 gives "02" and "05".
                    tv_reservoir1.setText(String.format("%02d", timeoutsec / 60));
                    tv_reservoir1_sec.setText(String.format("%02d", timeoutsec % 60));

                    // Rows are revealed in order by list size; a shorter list on a later reply
                    // does not hide rows already shown.
                    if (list.size() > 1)
                    {
                        reservoir2.setVisibility(View.VISIBLE);
                        tv_reservoir2.setText(String.format("%02d", list.get(1).timeout / 60));
                        tv_reservoir2_sec.setText(String.format("%02d", list.get(1).timeout % 60));
                    }
                    if (list.size() > 2)
                    {
                        reservoir3.setVisibility(View.VISIBLE);
                        tv_reservoir3.setText(String.format("%02d", list.get(2).timeout / 60));
                        tv_reservoir3_sec.setText(String.format("%02d", list.get(2).timeout % 60));
                    }
                    if (list.size() > 3)
                    {
                        reservoir4.setVisibility(View.VISIBLE);
                        tv_reservoir4.setText(String.format("%02d", list.get(3).timeout / 60));
                        tv_reservoir4_sec.setText(String.format("%02d", list.get(3).timeout % 60));
                    }
                }

                // Saving is enabled here, once warningConfig holds a received config.
                mb_save.setEnabled(true);
                break;
            // alarm settings saved
            case 136:
                ToastHelper.showResToast(this, R.string.savetip);
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Asks again every time the screen resumes, including on return from
        // ReservoirTypeActivity, so the form reloads the hub's current settings.
        ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getAlarmSetting"));
    }

    @OnClick(R.id.mb_save)
    public void saveSetting(View view)
    {
        // The command name and message id are written onto the received config, which is then sent
        // back whole.
        warningConfig.cmd = "setAlarmSetting";
        warningConfig.msgid = "123456";
        warningConfig.phEn = switch_ph.isChecked() ? 1 : 0;
        warningConfig.ecEn = switch_ec.isChecked() ? 1 : 0;
        warningConfig.wtEn = switch_temp.isChecked() ? 1 : 0;
        warningConfig.wlEn = switch_waterlevel.isChecked() ? 1 : 0;
        warningConfig.mmEn = switch_mm.isChecked() ? 1 : 0;
        warningConfig.mtEn = switch_mt.isChecked() ? 1 : 0;

        // Water and smoke map "on" (index 0) to 1 and "off" (index 1) to 2, which matches the load
        // test of ==1.
        warningConfig.waterEn = segment_waterdetector.getCurrentSelectPosition() + 1;
        warningConfig.smokeEn = segment_smokedetector.getCurrentSelectPosition() + 1;
        // Offline and auto-fill map "off" (index 1) to 0 and "on" to 1, a different encoding from
        // water and smoke.
        warningConfig.offlineEn = segment_offlinedetector.getCurrentSelectPosition() == 1 ? 0 : 1;
        warningConfig.autoFillTimeout = segment_autofilltimeout.getCurrentSelectPosition() == 1 ? 0 : 1;


        List<HubPoolTimeout> list = warningConfig.poolTimeout;
        if (list == null)
        {
            list = new ArrayList<>();
        }
        // Timeouts are written only when the received config carried a pool timeout list, and only
        // for indexes the list actually has.
        if (warningConfig.poolTimeout != null)
        {
            if (list.size() > 0 && tv_reservoir1.getText().toString().length() > 0)
            {
                // Rebuilds seconds from the two fields, for example "02" and "05" give 2*60+5 =
                // 125; the seconds field is parsed without a length check.
                list.get(0).timeout = Integer.parseInt(tv_reservoir1.getText().toString()) * 60 + Integer.parseInt(tv_reservoir1_sec.getText().toString());
            }

            if (list.size() > 1 && tv_reservoir2.getText().toString().length() > 0)
            {
                list.get(1).timeout = Integer.parseInt(tv_reservoir2.getText().toString()) * 60 + Integer.parseInt(tv_reservoir2_sec.getText().toString());
            }
            if (list.size() > 2 && tv_reservoir3.getText().toString().length() > 0)
            {
                list.get(2).timeout = Integer.parseInt(tv_reservoir3.getText().toString()) * 60 + Integer.parseInt(tv_reservoir3_sec.getText().toString());
            }
            if (list.size() > 3 && tv_reservoir4.getText().toString().length() > 0)
            {
                list.get(3).timeout = Integer.parseInt(tv_reservoir4.getText().toString()) * 60 + Integer.parseInt(tv_reservoir4_sec.getText().toString());
            }
        }

        Gson converter = new Gson();
        String json = converter.toJson(warningConfig);
        // The JSON is sent as UTF-8 bytes; the hub's answer to the save comes back as message code
        // 136, which shows a toast.
        byte[] connect = json.getBytes(StandardCharsets.UTF_8);

        ShareInfo.getInstance().sendData(connect);
    }


    /**
     * One handler serves all eight minute and second fields, writing the chosen number back into
     * the tapped TextView.
     */
    @OnClick({R.id.tv_reservoir1, R.id.tv_reservoir2, R.id.tv_reservoir3, R.id.tv_reservoir4, R.id.tv_reservoir1_sec, R.id.tv_reservoir2_sec, R.id.tv_reservoir3_sec, R.id.tv_reservoir4_sec})
    public void showTimePicker(View view)
    {
        final List<String> items = new ArrayList<>();

        // tv_reservoir1 and tv_reservoir2 offer 0 to 120, and every other field, including the row
        // 3 and 4 minute fields, offers 0 to 59.
        int count = view.getId() == R.id.tv_reservoir1 || view.getId() == R.id.tv_reservoir2 ? 121 : 60;
        for (int i = 0; i < count; i++)
        {
            items.add(i + "");
        }

        TextView textView = (TextView) view;

        // The current text doubles as the start index because item i is the string of i; for
        // example "05" starts the picker at 5.
        int position = 0;
        if (textView.getText().toString().length() > 0)
        {
            position = Integer.parseInt(textView.getText().toString());
        }

        PickerDialogs.showSinglePicker(this, "", items, position, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                // options1 is an index into items, so the chosen number is written without
                // padding, for example "5" rather than "05".
                String text = items.get(options1);
                ((TextView) view).setText(text);
            }
        });
    }
}
