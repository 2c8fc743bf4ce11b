/*
 * Lets the user view and change the hub's three deadbands: temperature, humidity and CO2. On every
 * resume it sends a getDeadband request. A HubDeadband that arrives on the EventBus main thread as
 * message 113 fills the fields, in Celsius or Fahrenheit according to the saved preference, and
 * enables saving. Tapping a non-empty field opens a RangeInputDialog with the same bounds the save
 * step checks. Saving validates the fields in order, converts them back to the stored units and
 * sends the object as UTF-8 JSON.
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
import com.lantarel.beleaf.mode.HubDeadband;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.RangeInputDialog;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.nio.charset.StandardCharsets;

import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.ToastHelper;
import com.google.gson.Gson;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeadbandSettingActivity extends BaseActivity {


    @BindView(R.id.et_temp)
    public TextInputEditText et_temp;

    @BindView(R.id.tv_temp_unit)
    public TextView tv_temp_unit;

    @BindView(R.id.et_humi)
    public TextInputEditText et_humi;

    @BindView(R.id.et_co2)
    public TextInputEditText et_co2;
    @BindView(R.id.mb_save)
    public SaveMaterialButton mb_save;

    /**
     * Holds the last values received, in stored units: temperature in tenths of a Celsius degree,
     * humidity scaled by ten and CO2 unscaled. It stays null until a 113 message arrives.
     */
    public HubDeadband deadband;
    @Override
    public int getLayoutId() {
        return R.layout.activity_deadband_setting;
    }

    @Override
    public void initData() {
        setTitle(R.string.deadbandsetting);
        // This registration pairs with the unregister in onDestroy, and without it onMessageEvent
        // receives nothing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message messageEvent) {
        switch (messageEvent.what) {
            case 113://deadband values
                deadband = (HubDeadband) messageEvent.obj;
                // With tempUnit 1, tenths of a Celsius degree become a whole Fahrenheit
                // difference, and the 0.5 added before the int cast rounds it: 35 gives 3.5 × 1.8
                // = 6.3, plus 0.5 is 6.8, shown as 6.
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    //fahrenheit
                    et_temp.setText(String.format("%d",(int)(deadband.tempDeadband/10f*1.8f+0.5)));
                    tv_temp_unit.setText(R.string.tempunitf);
                }else {
                    et_temp.setText(AppUtils.formatDeciValue(deadband.tempDeadband));
                    tv_temp_unit.setText(R.string.tempunitc);
                }
                et_humi.setText(AppUtils.formatDeciWhole(deadband.humidDeadband));
                et_co2.setText(AppUtils.formatInt(deadband.co2Deadband));
                // Saving is switched on here, once received values have filled the fields.
                mb_save.setEnabled(true);
                break;
            case 136: //save success
                ToastHelper.showResToast(this, R.string.savetip);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on every resume, so the fields refresh whenever the screen returns
        // to the front.
        ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getDeadband"));
    }

    @OnClick({R.id.mb_save})
    public void saveSetting(View view) {
        // If no values have been received yet, a new HubDeadband is filled from the form alone.
        if (deadband == null) {
            deadband = new HubDeadband();
        }
        deadband.cmd = "setDeadband";
        deadband.msgid = "123456";
        // Fields are checked in the order temperature, humidity, CO2. The first one out of range
        // shows its toast and returns, so nothing is sent, though fields already checked stay
        // written into deadband.
        float tempStr = Float.parseFloat(et_temp.getText().toString());
        // The allowed width of 2 to 5 Celsius degrees is converted to Fahrenheit, and subtracting
        // 32 removes the offset so only the width remains; the same bounds appear in the toast.
        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
            //fahrenheit

            int min2 = AppUtils.celsiusToFahrenheitRounded(2f)-32;
            int max5 = AppUtils.celsiusToFahrenheitRounded(5f)-32;

            // An entry that passes is stored as tenths of a Celsius degree: 6 gives 6 × 50 / 9 =
            // 33.3, which the cast truncates to 33.
            if (AppUtils.isInRangeFloat(min2,max5, tempStr)) {
                // fahrenheit difference to tenths of a celsius degree
                deadband.tempDeadband = (int) (tempStr * 50 / 9f);
            }else {
                ToastHelper.showTextToast(this, String.format(getResources().getString(R.string.tempdeadbandtip),min2,max5));
                return;
            }
        }else {
            // The range is checked on the value in tenths, which keeps one decimal: 3.5
            // is stored as 35.
            if (AppUtils.isInRangeInt(20, 50, (int) (10 * tempStr))) {
                // The cast truncates, so 3.56 is stored as 35 and 1.95 becomes 19, which fails the
                // check.
                deadband.tempDeadband = (int) (10 * tempStr);
            } else {
                ToastHelper.showTextToast(this, String.format(getResources().getString(R.string.tempdeadbandtip),2,5));
                return;
            }
        }
        int humidI = Integer.parseInt(et_humi.getText().toString());

        if (AppUtils.isInRangeInt(2, 10, humidI)) {
            // Humidity is entered in whole units and stored times ten: 5 becomes 50.
            deadband.humidDeadband = humidI * 10;
        }else {
            ToastHelper.showTextToast(this, String.format(getResources().getString(R.string.humiddeadbandtip),2,10));
            return;
        }


        int co2I = Integer.parseInt(et_co2.getText().toString());


        if (AppUtils.isInRangeInt(50, 200, co2I)) {
            // CO2 is stored exactly as entered, with no scaling.
            deadband.co2Deadband = co2I ;
        }else {
            ToastHelper.showResToast(this, R.string.co2deadbanderror);
            return;
        }
        Gson jsonConverter = new Gson();
        // The whole object, including the cmd and msgid set above, is serialised by Gson; a later
        // message with what 136 shows the save toast.
        byte[] sendBuf = jsonConverter.toJson(deadband).getBytes(StandardCharsets.UTF_8);
        ShareInfo.getInstance().sendData(sendBuf);
    }
    @OnClick({R.id.et_temp, R.id.et_humi, R.id.et_co2})
    public void valuePicker(View view){
        // An empty field opens no dialog, which also keeps the parse calls below from seeing empty
        // text.
        if (((TextView) view).getText().length() == 0) {
            return;
        }
        Dialog dialog;
        float listViewItem;
        switch (view.getId()){
            case R.id.et_temp:
                 listViewItem = Float.parseFloat(et_temp.getText().toString());
                int min5 = 2;
                int max = 5;
                // In Fahrenheit the bounds are the same converted widths that saveSetting checks,
                // so the dialog and the save check agree.
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    //fahrenheit
                     min5 = AppUtils.celsiusToFahrenheitRounded(2)-32;
                     max = AppUtils.celsiusToFahrenheitRounded(5)-32;
                }
                // The current value is cast to int, so 3.5 opens the dialog at 3.
                dialog = new RangeInputDialog(this, et_temp, min5, max, 1, (int) listViewItem);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                // The window is sized after show(), to 500 by 300 dp converted to pixels for this
                // screen.
                dialog.getWindow().setLayout(AppUtils.dpToPx(this,500), AppUtils.dpToPx(this,300));
                break;
            case R.id.et_humi:
                 listViewItem = Float.parseFloat(et_humi.getText().toString());
                dialog = new RangeInputDialog(this, et_humi, 2, 10, 1, (int) listViewItem);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.getWindow().setLayout(AppUtils.dpToPx(this,500), AppUtils.dpToPx(this,300));

                break;
            case R.id.et_co2:
                // CO2 is parsed straight to int, since it is shown without decimals.
                int co2Value = Integer.parseInt(et_co2.getText().toString());
                dialog = new RangeInputDialog(this, et_co2, 50, 200, 1, co2Value);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.getWindow().setLayout(AppUtils.dpToPx(this,500), AppUtils.dpToPx(this,300));
                break;
        }
    }
}
