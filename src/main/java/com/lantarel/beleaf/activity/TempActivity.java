/*
 * Shows and edits the hub's day and night heating and cooling setpoints, converting between the
 * tenths-of-a-degree Celsius values the hub sends and the unit the user chose. onResume asks the
 * hub for the current settings. The reply arrives through EventBus in onMessageEvent, which fills
 * the four fields, the dead-band label and the dehumidify switch, and keeps the received
 * HubTemperature in a field. Tapping a field opens a range dialog limited to that kind of
 * setpoint. saveSetting checks the four values, writes them back into that same object and sends
 * it to the hub as JSON.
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
import com.lantarel.beleaf.mode.HubTemperature;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.RangeInputDialog;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import java.nio.charset.StandardCharsets;

import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.ToastHelper;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 温度设置的页面
 */
public class TempActivity extends BaseActivity {
	/**
	 * Last settings received from the hub. saveSetting edits and resends this object, so values
	 * not edited on this screen, such as the dead band, go back as received; if nothing has
	 * arrived yet, it creates a new one.
	 */
	public HubTemperature hubTemperature;

	@BindView(R.id.et_night_heating)
	public TextInputEditText et_night_heating;

	@BindView(R.id.et_night_cooling)
	public TextInputEditText et_night_cooling;

	@BindView(R.id.et_day_heating)
	public TextInputEditText et_day_heating;

	@BindView(R.id.et_day_cooling)
	public TextInputEditText et_day_cooling;

	@BindView(R.id.tv_day_cooling_unint)
	public TextView tv_day_cooling_unint;
	@BindView(R.id.tv_day_heating_unint)
	public TextView tv_day_heating_unint;
	@BindView(R.id.tv_night_cooling_unint)
	public TextView tv_night_cooling_unint;
	@BindView(R.id.tv_night_heating_unint)
	public TextView tv_night_heating_unint;

	@BindView(R.id.onoffswitch)
	public SwitchMaterial onoffswitch;

	@BindView(R.id.tv_tempdeadband)
	public TextView tv_tempdeadband;

	@BindView(R.id.mb_save)
	public SaveMaterialButton mb_save;

	@Override
	public int getLayoutId() {
		return R.layout.activity_temp;
	}


	@Override
	public void initData() {
		setTitle(R.string.tempsetpoint);
		// Paired with the unregister in onDestroy; without this registration the hub replies
		// handled in onMessageEvent never reach this screen.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Runs on the main thread so the received values can be written straight into the views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Message message) {
		switch (message.what) {
			// temperature settings received from the hub
			case 103:
				hubTemperature = (HubTemperature) message.obj;

				TextView cur;
				// A tempUnit of 1 shows Fahrenheit; any other value shows Celsius.
				if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
					// The hub value is in tenths of a degree Celsius, so 220 becomes 22.0 °C,
					// which is 71.6 °F and is shown as a whole number, 72.
					et_day_cooling.setText(String.format("%d",
							AppUtils.celsiusToFahrenheitRounded(
									(float) hubTemperature.dayCoolingTarget / 10)));
					et_day_heating.setText(String.format("%d",
							AppUtils.celsiusToFahrenheitRounded(
									(float) hubTemperature.dayHeatingTarget / 10)));
					et_night_cooling.setText(String.format("%d",
							AppUtils.celsiusToFahrenheitRounded(
									(float) hubTemperature.nightCoolingTarget / 10)));
					et_night_heating.setText(String.format("%d",
							AppUtils.celsiusToFahrenheitRounded(
									(float) hubTemperature.nightHeatingTarget / 10)));
					// The dead band is a temperature difference, so it is scaled by 1.8 with no 32
					// offset: 15 becomes 1.5 °C, then 2.7, and is shown as "3 ℉".
					tv_tempdeadband.setText(String.format("%.0f ℉",
							(double) hubTemperature.tempDeadband * 1.8 / 10).replace(".0", ""));
					cur = tv_day_cooling_unint;
					cur.setText(R.string.tempunitf);
					tv_day_heating_unint.setText(R.string.tempunitf);
					tv_night_cooling_unint.setText(R.string.tempunitf);
					tv_night_heating_unint.setText(R.string.tempunitf);
				} else {
					// In Celsius mode, formatDeciValue shows the tenths value as a decimal.
					et_day_cooling.setText(AppUtils.formatDeciValue(hubTemperature.dayCoolingTarget));
					et_day_heating.setText(AppUtils.formatDeciValue(hubTemperature.dayHeatingTarget));
					et_night_cooling.setText(AppUtils.formatDeciValue(hubTemperature.nightCoolingTarget));
					et_night_heating.setText(AppUtils.formatDeciValue(hubTemperature.nightHeatingTarget));
					tv_tempdeadband.setText(AppUtils.formatDeciValue(hubTemperature.tempDeadband) + " ℃");
					cur = tv_day_cooling_unint;
					cur.setText(R.string.tempunitc);
					tv_day_heating_unint.setText(R.string.tempunitc);
					tv_night_cooling_unint.setText(R.string.tempunitc);
					tv_night_heating_unint.setText(R.string.tempunitc);
				}

				// A lock value of 1 turns the switch on; saveSetting writes the switch back as 1
				// or 0.
				onoffswitch.setChecked(hubTemperature.coolingDehumidifyLock == 1);
				// Save is enabled here, once a reply has filled the fields that saveSetting
				// parses.
				mb_save.setEnabled(true);
				break;
			// settings saved
			case 136:
				ToastHelper.showResToast(this, R.string.savetip);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Asks for the current settings each time the screen comes to the front, so the fields are
		// refreshed from the hub.
		ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getTempSetting"));
	}


	@OnClick({R.id.et_night_heating, R.id.et_night_cooling, R.id.et_day_heating, R.id.et_day_cooling})
	public void pickerView(View view) {
		// Before the first reply the fields are empty and could not be parsed, so a tap then does
		// nothing.
		if (((TextView) view).getText().length() == 0) {
			return;
		}
		float val;
		int min;
		int max;
		Dialog pickView = null;
		switch (view.getId()) {
			case R.id.et_night_heating:
			case R.id.et_day_heating:
				TextInputEditText tv_heating = (TextInputEditText) view;
				// The current text seeds the dialog, and the int cast truncates it, so 22.5 starts
				// the picker at 22.
				val = Float.parseFloat(tv_heating.getText().toString());
				// Heating setpoints are limited to 1–31 °C, and the bounds are converted when
				// Fahrenheit is shown.
				if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
					min = AppUtils.celsiusToFahrenheitRounded(1);
					max = AppUtils.celsiusToFahrenheitRounded(31);
				} else {
					min = 1;
					max = 31;
				}
				pickView = new RangeInputDialog(this, tv_heating, min,
						max, 1, (int) val);
				break;
			case R.id.et_day_cooling:
			case R.id.et_night_cooling:
				TextInputEditText tv_cooling = (TextInputEditText) view;
				val = Float.parseFloat(tv_cooling.getText().toString());
				// Cooling setpoints are limited to 5–35 °C, which is 41–95 °F in Fahrenheit mode.
				if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
					min = AppUtils.celsiusToFahrenheitRounded(5);
					max = AppUtils.celsiusToFahrenheitRounded(35);
				} else {
					min = 5;
					max = 35;
				}
				pickView = new RangeInputDialog(this, tv_cooling, min,
						max, 1, (int) val);
				break;
			default:
				return;
		}
		// The default case returns, so pickView has always been assigned by the time this line
		// runs.
		pickView.setCanceledOnTouchOutside(true);
		pickView.show();
		pickView.getWindow().setLayout(AppUtils.dpToPx(this, 500.0F), AppUtils.dpToPx(this, 300.0F));
	}

	@OnClick(R.id.mb_save)
	public void saveSetting(View view) {
		if (hubTemperature == null) {
			hubTemperature = new HubTemperature();
		}
		hubTemperature.cmd = "setTempSetting";
		hubTemperature.msgid = "123456";
		// Empty text makes parseFloat throw NumberFormatException, so saving needs all four fields
		// filled.
		final float dayCooling = Float.parseFloat(et_day_cooling.getText().toString());
		final float dayHeating = Float.parseFloat(et_day_heating.getText().toString());
		final float nightCooling = Float.parseFloat(et_night_cooling.getText().toString());
		final float nightHeating = Float.parseFloat(et_night_heating.getText().toString());
		if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {//华摄转化为摄氏度
			// Bounds are checked in the displayed unit against the truncated integer, so 95.9 °F
			// counts as 95 and passes the cooling limit.
			if (!AppUtils.isInRangeInt(AppUtils.celsiusToFahrenheitRounded(5.0F), AppUtils.celsiusToFahrenheitRounded(35.0F), (int) dayCooling) ||
					!AppUtils.isInRangeInt(AppUtils.celsiusToFahrenheitRounded(5.0F), AppUtils.celsiusToFahrenheitRounded(35.0F), (int) nightCooling)) {
				ToastHelper.showTextToast(this, String.format(getResources().getString(R.string.coolingouttipf),
						AppUtils.celsiusToFahrenheitRounded(5.0F),
						AppUtils.celsiusToFahrenheitRounded(35.0F)));
				return;
			}
			if (!AppUtils.isInRangeInt(AppUtils.celsiusToFahrenheitRounded(1.0F),
					AppUtils.celsiusToFahrenheitRounded(31.0F), (int) dayHeating) ||
					!AppUtils.isInRangeInt(AppUtils.celsiusToFahrenheitRounded(1.0F),
							AppUtils.celsiusToFahrenheitRounded(31.0F), (int) nightHeating)) {
				ToastHelper.showTextToast(this, String.format(getResources().getString(R.string.heatingouttipf),
						AppUtils.celsiusToFahrenheitRounded(1.0F),
						AppUtils.celsiusToFahrenheitRounded(31.0F)));
				return;
			}

			// Each day or night pair must be at least twice the dead band apart, compared in
			// Celsius. A dead band of 20 means 2.0 °C and a 4.0 °C gap, so cooling 26 with heating
			// 22 passes, while heating 23 fails.
			if (Math.abs(AppUtils.fahrenheitToCelsius(dayCooling) - AppUtils.fahrenheitToCelsius(dayHeating))
					< (float) hubTemperature.tempDeadband / 10 * 2.0F) {
				ToastHelper.showResToast(this, R.string.daycoolheaterrorhip);
				return;
			}

			if (Math.abs(AppUtils.fahrenheitToCelsius(nightCooling) - AppUtils.fahrenheitToCelsius(nightHeating))
					< (float) hubTemperature.tempDeadband / 10 * 2.0F) {
				ToastHelper.showResToast(this, R.string.nightcoolheaterrorhip);
				return;
			}

			// Values go back in tenths of a degree Celsius and are truncated: 72 °F is 22.22 °C
			// and is stored as 222.
			hubTemperature.dayCoolingTarget = (int) (AppUtils.fahrenheitToCelsius(dayCooling) * 10.0F);
			hubTemperature.dayHeatingTarget = (int) (AppUtils.fahrenheitToCelsius(dayHeating) * 10.0F);
			hubTemperature.nightCoolingTarget = (int) (AppUtils.fahrenheitToCelsius(nightCooling) * 10.0F);
			hubTemperature.nightHeatingTarget = (int) (AppUtils.fahrenheitToCelsius(nightHeating) * 10.0F);
		} else {
			if (!AppUtils.isInRangeInt(5, 35, (int) dayCooling) ||
					!AppUtils.isInRangeInt(5, 35, (int) nightCooling)) {
				ToastHelper.showResToast(this, R.string.coolingouttipc);
				return;
			}

			if (!AppUtils.isInRangeInt(1,
					31, (int) dayHeating) ||
					!AppUtils.isInRangeInt(1,
							31, (int) nightHeating)) {
				ToastHelper.showResToast(this, R.string.heatingouttipc);
				return;
			}

			if (Math.abs(dayCooling - dayHeating)
					< (float) hubTemperature.tempDeadband / 10 * 2.0F) {
				ToastHelper.showResToast(this, R.string.daycoolheaterrorhip);
				return;
			}

			if (Math.abs(nightCooling - nightHeating)
					< (float) hubTemperature.tempDeadband / 10 * 2.0F) {
				ToastHelper.showResToast(this, R.string.nightcoolheaterrorhip);
				return;
			}

			// Celsius input is stored in tenths and truncated, so 22.55 becomes 225.
			hubTemperature.dayCoolingTarget = (int) (dayCooling * 10.0F);
			hubTemperature.dayHeatingTarget = (int) (dayHeating * 10.0F);
			hubTemperature.nightCoolingTarget = (int) (nightCooling * 10.0F);
			hubTemperature.nightHeatingTarget = (int) (nightHeating * 10.0F);
		}
		//制冷温度不能小于制热
		if (dayCooling < dayHeating) {
			ToastHelper.showResToast(this, R.string.coolingmustlagerthanheattip);
			return;
		}
		if (nightCooling < nightHeating) {
			ToastHelper.showResToast(this, R.string.coolingmustlagerthanheattip);
			return;
		}

		hubTemperature.coolingDehumidifyLock = onoffswitch.isChecked() ? 1 : 0;
		Gson jsonConverter = new Gson();
		// The whole object, including cmd and msgid, is serialized to JSON and sent as UTF-8
		// bytes.
		byte[] sync_time = jsonConverter.toJson(hubTemperature).getBytes(StandardCharsets.UTF_8);
		ShareInfo.getInstance().sendData(sync_time);
	}
}
