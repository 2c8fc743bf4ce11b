/*
 * Edits the hub's day and night humidify and dehumidify targets. onResume asks for the current
 * settings, and a 0x68 reply fills the four fields and the deadband text and enables save. Tapping
 * a field opens a range picker bounded by 20 and 90. saveSetting checks each value against 20 and
 * 90 and against the deadband gap, then sends the whole settings object as UTF-8 JSON. A 0x88
 * reply shows a toast.
 */
package com.lantarel.beleaf.activity;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubHumid;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.RangeInputDialog;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HumidActivity extends BaseActivity {

    @BindView(R.id.et_night_dehumidify)
    public TextInputEditText et_night_dehumidify;
    @BindView(R.id.et_night_humidify)
    public TextInputEditText et_night_humidify;
    @BindView(R.id.et_day_dehumidify)
    public TextInputEditText et_day_dehumidify;
    @BindView(R.id.et_day_humidify)
    public TextInputEditText et_day_humidify;
    @BindView(R.id.tv_humiddeadband)
    public TextView tv_humiddeadband;
    @BindView(R.id.mb_save)
    public SaveMaterialButton mb_save;


    /**
     * Holds the settings from the last 0x68 reply. Saving reuses this object, so fields that are
     * not edited here, such as humidDeadband, are sent back as they were received.
     */
    public HubHumid humidSetting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_humid;
    }


    @Override
    public void initData() {
        setTitle(R.string.humidsetpoint);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case 0x68:
                humidSetting = (HubHumid) msg.obj;
                // The model keeps targets multiplied by ten, as saveSetting shows, while the
                // fields show whole numbers.
                et_day_humidify.setText(AppUtils.formatDeciWhole(humidSetting.dayHumidifyTarget));
                et_day_dehumidify.setText(AppUtils.formatDeciWhole(humidSetting.dayDehumidifyTarget));
                et_night_humidify.setText(AppUtils.formatDeciWhole(humidSetting.nightHumidifyTarget));
                et_night_dehumidify.setText(AppUtils.formatDeciWhole(humidSetting.nightDehumidifyTarget));
                tv_humiddeadband.setText(AppUtils.formatDeciWhole(humidSetting.humidDeadband) + " %");
                // Save is enabled only once real settings have arrived.
                mb_save.setEnabled(true);
                break;
            case 0x88:
                ToastHelper.showResToast(this, R.string.savetip);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getHumidSetting"));
    }

    @OnClick(R.id.mb_save)
    public void saveSetting(View v) {
        // If no reply has arrived, a fresh HubHumid is filled in and sent instead.
        if (humidSetting == null) {
            humidSetting = new HubHumid();
        }
        humidSetting.cmd = "setHumidSetting";
        humidSetting.msgid = "123456";

        int d_humidify = Integer.parseInt(et_day_humidify.getText().toString());
        int d_dehumidify = Integer.parseInt(et_day_dehumidify.getText().toString());
        int n_humidify = Integer.parseInt(et_night_humidify.getText().toString());
        int n_dehumidify = Integer.parseInt(et_night_dehumidify.getText().toString());
        // All four values are checked against the same bounds of 20 and 90 that the picker uses.
        // Any failure shows the same toast and stops the save.
        if (!AppUtils.isInRangeInt(20, 90, d_dehumidify)) {
            ToastHelper.showResToast(this, R.string.humidifyerrortip);
            return;
        }
        if (!AppUtils.isInRangeInt(20, 90, d_humidify)) {
            ToastHelper.showResToast(this, R.string.humidifyerrortip);
            return;
        }
        if (!AppUtils.isInRangeInt(20, 90, n_dehumidify)) {
            ToastHelper.showResToast(this, R.string.humidifyerrortip);
            return;
        }
        if (!AppUtils.isInRangeInt(20, 90, n_humidify)) {
            ToastHelper.showResToast(this, R.string.humidifyerrortip);
            return;
        }

        // The deadband is stored in tenths, so the gap must be at least twice the deadband in
        // whole units. For example, a deadband of 50 means 5, so the gap must be at least 10. With
        // humidify 40 and dehumidify 49, the gap is 9 and the save is rejected.
        if (d_dehumidify - d_humidify < (humidSetting.humidDeadband) / 10f * 2) {
            ToastHelper.showResToast(this, R.string.dayhumidifyerrorhip);
            return;
        }

        if (n_dehumidify - n_humidify < (humidSetting.humidDeadband) / 10f * 2) {
            ToastHelper.showResToast(this, R.string.nighthumidifyerrorhip);
            return;
        }

        // Values are stored back multiplied by ten. For example, 45 becomes 450.
        humidSetting.dayHumidifyTarget = d_humidify * 10;
        humidSetting.dayDehumidifyTarget = d_dehumidify * 10;
        humidSetting.nightHumidifyTarget = n_humidify * 10;
        humidSetting.nightDehumidifyTarget = n_dehumidify * 10;

        // Gson serializes every field of the model, including cmd and msgid, and sends the result
        // as one UTF-8 payload.
        String json = new Gson().toJson(humidSetting);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);

        ShareInfo.getInstance().sendData(bytes);
    }

    @OnClick({R.id.et_night_dehumidify, R.id.et_night_humidify, R.id.et_day_dehumidify, R.id.et_day_humidify})
    public void valuePicker(View view) {
        TextInputEditText textView = (TextInputEditText) view;
        String text = textView.getText().toString();
        // An empty field opens no picker, because there is no starting value to parse.
        if (text.isEmpty()) {
            return;
        }
        int initValue = Integer.parseInt(text);
        // The dialog receives the field itself, along with the bounds of 20 and 90 and the field's
        // current value as its start.
        Dialog d = new RangeInputDialog(this, textView, 20, 90, 1, initValue);
        d.setCanceledOnTouchOutside(true);
        d.show();
        // The window is set to 500 by 300 dp, converted to pixels for this screen, after show().
        d.getWindow().setLayout(AppUtils.dpToPx(this, 500f), AppUtils.dpToPx(this, 300f));
    }

}
