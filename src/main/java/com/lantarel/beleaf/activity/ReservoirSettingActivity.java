/*
 * Screen for editing one reservoir's settings: its name, auto-fill heights, EC and pH protection
 * limits, monitor-only switches, pump colour, pump outlet valves, auto-fill valve, and attached
 * tank and inline sensors. Every command goes out as bytes through ShareInfo.sendData, and replies
 * come back as EventBus Message objects in onMessageEvent, keyed by message.what. On each resume
 * the tank info is requested (reply 112). That reply fills the form and then either asks for the
 * device list (reply 120) or rebuilds the valve lists and asks for the sensor list (reply 124).
 * The fields tank, deviceList and sensorList are filled by those replies, and the pickers, removal
 * handlers and save all read them, so they assume the replies have already arrived.
 */
package com.lantarel.beleaf.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDeviceList;
import com.lantarel.beleaf.mode.HubDevicePort;
import com.lantarel.beleaf.mode.HubSensor;
import com.lantarel.beleaf.mode.HubSensorList;
import com.lantarel.beleaf.mode.HubTank;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.ColorDialog;
import com.lantarel.beleaf.widget.RangeInputDialog;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.textfield.TextInputEditText;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util2.DialogUtils;
import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.EditTextUtils;
import app.util2.PickerDialogs;
import app.util2.ToastHelper;

import palette.ColorPalette;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 水箱设置
 */
public class ReservoirSettingActivity extends BaseActivity {

	/**
	 * Supplies the layout that the base activity inflates and binds through the BindView fields
	 * below.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.activity_reservoirsetting;
	}
	/**
	 * Latest tank snapshot from a 112 reply. saveSetting edits it in place and serialises the
	 * whole object, so fields the form does not touch go back to the hub unchanged.
	 */
	public HubTank tank;
	/**
	 * Read from the "tankNO" intent extra; it defaults to 0 when the extra is absent, and it is
	 * the only key requestTankInfo sends.
	 */
	public long tankNo;//水箱编号



	/**
	 * 水泵或阀门列表的适配器
	 */
	public PortAdapter pumpValveAdapter;


	@BindView(R.id.et_reservoir_name)
	public TextInputEditText et_reservoir_name;

	@BindView(R.id.recyclerview_pump)
	public RecyclerView recyclerview_pump;

	@BindView(R.id.et_phprotection)
	public TextInputEditText et_phprotection;

	@BindView(R.id.et_autofillfulfilheight)
	public TextInputEditText et_autofillfulfilheight;

	@BindView(R.id.et_autofillheight)
	public TextInputEditText et_autofillheight;

	@BindView(R.id.et_ph_protection)
	public TextInputEditText et_ph_protection;


	@BindView(R.id.et_highecprotection)
	public TextInputEditText et_highecprotection;

	@BindView(R.id.split_line_tank)
	public View split_line_tank;

	@BindView(R.id.tv_highecprotection_unit)
	public TextView tv_highecprotection_unit;

	@BindView(R.id.tv_autofillheight_unit)
	public TextView tv_autofillheight_unit;

	@BindView(R.id.tv_autofillfulfilheight_unit)
	public TextView tv_autofillfulfilheight_unit;

	@BindView(R.id.tv_pumpname)
	public TextView tv_pumpname;

	@BindView(R.id.view_color)
	public View view_color;

	@BindView(R.id.ll_tank)
	public LinearLayout ll_tank;

	/**
	 * 自动加水阀门
	 */
	@BindView(R.id.tv_autofillvalve)
	public TextView tv_autofillvalve;

	@BindView(R.id.tv_valvename)
	public TextView tv_valvename;


	/**
	 * Device snapshot, taken from ShareInfo at start or replaced by a 120 reply. When it is null,
	 * the first tank reply requests it instead of building the valve lists.
	 */
	public HubDeviceList deviceList;//设备列表
	/**
	 * Filled only by a 124 reply. showSensorPicker substitutes an empty list when it is still
	 * null, so the picker then opens with no options.
	 */
	public HubSensorList sensorList;//传感器列表
	/**
	 * Labels shown in the sensor picker, rebuilt on each showSensorPicker call in step with that
	 * call's local mSensors list, so both share the same index.
	 */
	public List<String> sensorOptions = new ArrayList<>();
	/**
	 * Valves still free to choose: valve ports (type 73) of online devices that no device, port or
	 * this pump already uses. refreshValveList rebuilds it.
	 */
	public List<HubDevicePort> portList = new ArrayList<>();//可选的阀门列表
	/**
	 * Valves that refreshValveList moved out of portList because a device, a port or this tank's
	 * pump already uses them.
	 */
	public List<HubDevicePort> selectedPortList = new ArrayList<>();//已经使用的阀门列表
	/**
	 * The valve currently chosen for auto fill, also flagged with markHide. It is null when no
	 * valve is set or when the chosen id does not match any listed port.
	 */
	public HubDevicePort autoFillPort;

	/**
	 * 水箱传感器
	 */
	@BindView(R.id.tv_tank)
	public TextView tv_tank;
	@BindView(R.id.tv_tank_ec)
	public TextView tv_tank_ec;
	@BindView(R.id.tv_tank_ec_value)
	public TextView tv_tank_ec_value;
	@BindView(R.id.ll_tank_ec)
	public LinearLayout ll_tank_ec;
	@BindView(R.id.tv_tank_tempid)
	public TextView tv_tank_tempid;
	@BindView(R.id.tv_tank_temp)
	public TextView tv_tank_temp;
	@BindView(R.id.tv_tank_temp_value)
	public TextView tv_tank_temp_value;
	@BindView(R.id.ll_tank_temp)
	public LinearLayout ll_tank_temp;
	@BindView(R.id.tv_tank_ph)
	public TextView tv_tank_ph;
	@BindView(R.id.tv_tank_ph_value)
	public TextView tv_tank_ph_value;
	@BindView(R.id.ll_tank_ph)
	public LinearLayout ll_tank_ph;
	@BindView(R.id.tv_tank_phid)
	public TextView tv_tank_phid;
	@BindView(R.id.tv_tank_waterlv_value)
	public TextView tv_tank_waterlv_value;
	@BindView(R.id.tv_tank_medium)
	public TextView tv_tank_medium;
	/**
	 * 介质湿度
	 */
	@BindView(R.id.ll_tank_medium)
	public LinearLayout ll_tank_medium;
	@BindView(R.id.tv_tank_medium_value)
	public TextView tv_tank_medium_value;
	@BindView(R.id.tv_tank_mediumvid)
	public TextView tv_tank_mediumvid;
	/**
	 * 介质温度
	 */
	@BindView(R.id.ll_tank_medium_mt)
	public LinearLayout ll_tank_medium_mt;
	@BindView(R.id.tv_tank_medium_mt)
	public TextView tv_tank_medium_mt;
	@BindView(R.id.tv_tank_medium_mt_value)
	public TextView tv_tank_medium_mt_value;
	@BindView(R.id.tv_tank_mediumv_mt_id)
	public TextView tv_tank_mediumv_mt_id;
	/**
	 * 介质电导率
	 */
	@BindView(R.id.ll_tank_medium_me)
	public LinearLayout ll_tank_medium_me;
	@BindView(R.id.tv_tank_medium_me)
	public TextView tv_tank_medium_me;
	@BindView(R.id.tv_tank_medium_me_value)
	public TextView tv_tank_medium_me_value;
	@BindView(R.id.tv_tank_mediumv_me_id)
	public TextView tv_tank_mediumv_me_id;



	@BindView(R.id.tv_tank_waterlvid)
	public TextView tv_tank_waterlvid;
	@BindView(R.id.tv_tank_waterlv)
	public TextView tv_tank_waterlv;
	@BindView(R.id.ll_tank_waterlv)
	public LinearLayout ll_tank_waterlv;

	@BindView(R.id.tv_tank_ecid)
	public TextView tv_tank_ecid;


	@BindView(R.id.iv_add_inline)
	public ImageView iv_add_inline;

	@BindView(R.id.iv_add_tank)
	public ImageView iv_add_tank;

	/**
	 * 监控用，PH,EC,水位
	 */
	@BindView(R.id.segment_phmonitoronly)
	public SegmentView segment_phmonitoronly;
	@BindView(R.id.segment_ecmonitoronly)
	public SegmentView segment_ecmonitoronly;
	@BindView(R.id.segment_wlmonitoronly)
	public SegmentView segment_wlmonitoronly;


	/**
	 * 内联传感器
	 */
	@BindView(R.id.ll_inline)
	public LinearLayout ll_inline;
	@BindView(R.id.tv_inline)
	public TextView tv_inline;
	@BindView(R.id.tv_inline_ec)
	public TextView tv_inline_ec;
	@BindView(R.id.tv_inline_ec_value)
	public TextView tv_inline_ec_value;
	@BindView(R.id.ll_inline_ec)
	public LinearLayout ll_inline_ec;
	@BindView(R.id.tv_inline_tempid)
	public TextView tv_inline_tempid;
	@BindView(R.id.tv_inline_temp)
	public TextView tv_inline_temp;
	@BindView(R.id.tv_inline_temp_value)
	public TextView tv_inline_temp_value;
	@BindView(R.id.ll_inline_temp)
	public LinearLayout ll_inline_temp;
	@BindView(R.id.tv_inline_ph)
	public TextView tv_inline_ph;
	@BindView(R.id.tv_inline_ph_value)
	public TextView tv_inline_ph_value;
	@BindView(R.id.ll_inline_ph)
	public LinearLayout ll_inline_ph;
	@BindView(R.id.tv_inline_phid)
	public TextView tv_inline_phid;
	@BindView(R.id.tv_inline_waterlv_value)
	public TextView tv_inline_waterlv_value;
	@BindView(R.id.tv_inline_waterlv)
	public TextView tv_inline_waterlv;
	@BindView(R.id.ll_inline_waterlv)
	public LinearLayout ll_inline_waterlv;

	@BindView(R.id.tv_inline_waterlvid)
	public TextView tv_inline_waterlvid;
	@BindView(R.id.tv_inline_ecid)
	public TextView tv_inline_ecid;


	/**
	 * Save stays usable only once tank data exists; the 112 handler enables it after the form is
	 * filled.
	 */
	@BindView(R.id.mb_save)
	public SaveMaterialButton mb_save;



	@Override
	public void initData() {
		//注册EventBus事件
		EventBus.getDefault().register(this);

		setTitle(R.string.reservoirsettingtitle);

		// The extra key uses a capital NO, unlike the field name.
		tankNo = getIntent().getLongExtra("tankNO",0);
		//设备列表
		deviceList = ShareInfo.getInstance().getDeviceList();


		// Title order fixes index 0 as on and index 1 as off, which the 1 - value mapping in
		// onMessageEvent and saveSetting relies on.
		String[] segmentStrings = new String[] {getString(R.string.on), getString(R.string.off)};
		segment_phmonitoronly.initWithTitles(segmentStrings, R.drawable.segment_quote_round_blue);
		segment_ecmonitoronly.initWithTitles(segmentStrings, R.drawable.segment_quote_round_blue);
		segment_wlmonitoronly.initWithTitles(segmentStrings, R.drawable.segment_quote_round_blue);



		// Five valve cells per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
		recyclerview_pump.setLayoutManager(gridLayoutManager);
		pumpValveAdapter = new PortAdapter(this, new PortAdapter.PortListener() {

			@Override
			public void onPortSelected(HubDevicePort port) {
				// Removal happens only after the user confirms. The hub's later reply (125 or 126)
				// triggers a fresh tank request, and the grid is redrawn from that.
				showRemoveConfirm(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Uses the pump id from the current tank, so a tank reply must have
						// arrived before this callback runs.
						removePumpValve(tank.pump.id,port.id);
					}
				});
			}

			@Override
			public void onAddPort() {

				showPumpValveDialog();
			}
		},true);
		recyclerview_pump.setAdapter(pumpValveAdapter);

		// The reservoir name becomes part of the JSON sent by saveSetting.
		EditTextUtils.blockChineseInput(et_reservoir_name);

	}

	@OnClick(R.id.iv_add_inline)
	public void addInlineSenor(View v){
		// Type 2 selects inline sensors in showSensorPicker and in the setTankSensor command.
		showSensorPicker(2);
	}

	/**
	 * 增加传感器
	 * @param v
	 */
	@OnClick(R.id.iv_add_tank)
	public void addTankSenor(View v){
		// Type 1 selects tank sensors, the mode that also limits medium sensors to one.
		showSensorPicker(1);
	}

	@OnClick(R.id.view_color)
	public void chooseColor(View v){

		// The dialog reports a 0-based palette index, or -1 for no colour. The tank stores 0 for
		// none and index + 1 otherwise. For example, item 2 is stored as colour 3, and the 112
		// handler reads it back as ColorPalette.colors[3 - 1].
		ColorDialog rangeInputDialog = new ColorDialog(this, new ColorDialog.ColorSelection() {
			@Override
			public void onColorItemSelected(int selectedItem) {

				Log.i("color",""+selectedItem);
				if (selectedItem==-1){
					// The local tank copy and the swatch change at once, and the hub is told
					// separately through setPumpColor, so no full save is needed for the colour.
					tank.pump.color = 0;
					view_color.setBackgroundResource(R.color.white);
					setPumpColor(tank.pump.id, 0);
				}else {
					int colorNo = selectedItem+1;
					tank.pump.color = colorNo;
					view_color.setBackgroundResource(ColorPalette.colors[selectedItem]);
					setPumpColor(tank.pump.id, colorNo);
				}

			}
		},true);
		rangeInputDialog.setCanceledOnTouchOutside(true);
		rangeInputDialog.show();
		// The window size can only be set after show(), once the dialog's window exists.
		rangeInputDialog.getWindow().setLayout(AppUtils.dpToPx(this,500), AppUtils.dpToPx(this,500));
	}

	/**
	 * 输入浮点数
	 * @param et
	 */
	@OnClick({R.id.et_autofillheight,R.id.et_autofillfulfilheight,R.id.et_ph_protection,R.id.et_phprotection,R.id.et_highecprotection})
	public void floatValueFill(TextInputEditText et){
		// An empty field opens no dialog, because each branch below parses the current text as the
		// dialog's starting value.
		if (et.getText().length() == 0) {
			return;
		}
		Dialog rangeInputDialog = null;
		// Each field gets its own range and a step of 0.1. The dialog is given the field itself,
		// so a picked value is written back into it for saveSetting to validate.
		if (et.equals(et_autofillheight)){
			float defaultHeight = Float.parseFloat(et.getText().toString());
			rangeInputDialog = new RangeInputDialog(this, et_autofillheight,0.1f,10f,0.1f, defaultHeight,true);
		}else if (et.equals(et_autofillfulfilheight)){
			float defaultHeight = Float.parseFloat(et.getText().toString());
			rangeInputDialog = new RangeInputDialog(this, et_autofillfulfilheight,0.1f,10f,0.1f, defaultHeight,true);
		}else if (et.equals(et_highecprotection)){
			// ecUnit 0 means the field holds ms/cm. Any other value means it holds ppm, as
			// converted by AppUtils.scaleUpFloat.
			if (ShareInfo.getInstance().getPrefer().ecUnit==0) {
				float defaultHeight = Float.parseFloat(et.getText().toString());
				rangeInputDialog = new RangeInputDialog(this, et_highecprotection, 0.1f, 5.9f, 0.1f, defaultHeight);
			} else {
				// 将EC值换算为ppm
				int minPpm = (int)AppUtils.scaleUpFloat(0.1f);
				int maxPpm = (int)AppUtils.scaleUpFloat(5.9f);
				// The ppm text is parsed as a float and truncated, so "700.6" starts the dialog at
				// 700.
				int currentPpm = (int)Float.parseFloat(et.getText().toString());
				rangeInputDialog = new RangeInputDialog(this, et_highecprotection, minPpm, maxPpm, 50, currentPpm);
			}
		}else if (et.equals(et_ph_protection)) {
			float defaultHeight = Float.parseFloat(et.getText().toString());
			rangeInputDialog = new RangeInputDialog(this, et_ph_protection, 0.1f, 13.9f, 0.1f, defaultHeight,true);
		}else if (et.equals(et_phprotection)){
			float defaultHeight = Float.parseFloat(et.getText().toString());
			rangeInputDialog = new RangeInputDialog(this, et_phprotection,0.1f,13.9f,0.1f, defaultHeight,true);
		}
		if (rangeInputDialog!=null){
			rangeInputDialog.setCanceledOnTouchOutside(true);
			rangeInputDialog.show();
			rangeInputDialog.getWindow().setLayout(AppUtils.dpToPx(this,500), AppUtils.dpToPx(this,300));
		}
	}



	/**
	 * 添加水泵的出水阀
	 * @param pumpId
	 * @param valveId
	 */
	public final void addPumpValve(long pumpId,long valveId){
		// The pump id and valve id go into a valve command. The reply is handled by the refresh
		// cases in onMessageEvent, which reload the tank and so the valve grid.
		String cmd = "addPumpValve";
		byte[] data = CommandFactory.buildValveCommand(cmd, pumpId, valveId);
		ShareInfo.getInstance().sendData(data);
	}



	/**
	 * Every screen refresh starts here. The reply arrives as message 112 and drives the rest of
	 * the loading chain.
	 */
	public final void requestTankInfo(){
		byte[] data = CommandFactory.buildGetTankInfoCommand(tankNo);

		ShareInfo.getInstance().sendData(data);
	}

	/**
	 * 刷新阀门列表
	 */
	public final void refreshValveList(){
		// Both lists are rebuilt from scratch each time, so a valve freed elsewhere becomes
		// choosable again after the next tank or device reply.
		portList.clear();
		selectedPortList.clear();

		// Every valve id that some device or port already uses, gathered from all matching devices
		// before any port is classed.
		List<Long> selectedValve = new ArrayList<>();


		for(int i=0;i<deviceList.list.size();i++){
			HubDevice device = deviceList.list.get(i);
			// 只处理在线的设备
			if (device.online != 0) {
				// Only main types 6, 9 and 10 or device type 73 can contribute valves here. Type
				// 73 marks a valve, both for whole devices and for ports.
				if (device.mainType==6||device.mainType==9||device.mainType==10||device.type==73){

					if (device.valve!=null){
						selectedValve.addAll(device.valve);
					}

					// An auto-fill valve chosen on another device counts as used, so it cannot be
					// offered here as well.
					if (device.autoFillValveId>0){
						selectedValve.add(device.autoFillValveId);
					}

					//设备自带的阀门
					if (device.type==73){
						// A type-73 device is itself a valve, so it is wrapped as a port with the
						// device's own id and name.
						HubDevicePort selfValve = new HubDevicePort();
						selfValve.type = 73;
						selfValve.id = device.id;
						selfValve.name = device.name;
						// The picker offers device valves too, so one can be the auto-fill valve.
						if (selfValve.id == tank.autoFillValveId){
							selfValve.markHide = true;
							autoFillPort = selfValve;
						}
						portList.add(selfValve);
					}
					if (device.port!=null){
						for(int j=0;j<device.port.size();j++){
							HubDevicePort port = device.port.get(j);

							if (port.valve != null) {
								selectedValve.addAll(port.valve);
							}
							if (port.type==73){
								// Port names are shown as "device-port". The startsWith check
								// keeps the prefix from doubling when the same cached port objects
								// go through this method again.
								if (!port.name.startsWith(device.name)){
									port.name = device.name+"-"+port.name;
								}

								// 标记自动加水阀门
								if (port.id == tank.autoFillValveId){
									port.markHide = true;
									autoFillPort = port;
								}

								portList.add(port);
							}
						}
					}
				}
			}
		}


		// Each used id is moved from the free list to the used list. A port used by this tank's
		// own auto fill stays free here unless something else also uses it.
		if (selectedValve.size()>0){
			for (long valveId:selectedValve){
				for(int i=0;i<portList.size();i++){
					HubDevicePort port = portList.get(i);
					if (port.id==valveId){
						selectedPortList.add(port);
						portList.remove(port);
					}
				}
			}
		}

		//删除水箱里面的水泵阀门
		List<HubDevicePort> pumpValveList = new ArrayList<>();
		// This pump's own valves are moved to the used list as well, and then collected in the
		// order of tank.pump.valve for the grid.
		if (tank.pump.valve!=null){
			for (long valveId:tank.pump.valve){
				for(int i=0;i<portList.size();i++){
					HubDevicePort port = portList.get(i);
					if (port.id==valveId){
						selectedPortList.add(port);
						portList.remove(port);
					}
				}
			}

			for(int i=0;i<tank.pump.valve.size();i++){
				long valveId = tank.pump.valve.get(i);
				// The lookup searches the whole used list, so a pump valve also claimed elsewhere
				// is still shown. An id with no matching online port is left out of the grid.
				for (HubDevicePort port:selectedPortList){
					if (port.id==valveId){
						pumpValveList.add(port);
						break;
					}
				}

			}

		}

		pumpValveAdapter.updateData(pumpValveList);

		// When a valve is set, the action label is cleared and the valve name shown. When none is
		// set, the label reads "set" and the name is blank, which setAutofillValve reads as
		// selection 0.
		if (tank.autoFillValveId>0){
			tv_autofillvalve.setText("");
			if (autoFillPort!=null&&autoFillPort.name!=null){
				tv_valvename.setText(autoFillPort.name);
			}
		}else {
			tv_autofillvalve.setText(R.string.set);
			tv_valvename.setText("");
		}
	}

	/**
	 * 删除水泵的出水阀
	 * @param pumpId
	 * @param port
	 */
	public final void removePumpValve(long pumpId,long port){
		// Same command shape as addPumpValve, but with the delete command name.
		String cmd = "delPumpValve";
		byte[] data = CommandFactory.buildValveCommand(cmd, pumpId,port);
		ShareInfo.getInstance().sendData(data);
	}

	/**
	 * 删除传感器
	 * @param tankNo
	 * @param id
	 */
	public final void deleteTankSensor(int tankNo,long id){
		// Builds the JSON by hand with a fixed msgid and sends it as UTF-8 bytes. The id is the
		// sensor's own id, not the mid shown on screen.
		JsonObject jsonBuilder = new JsonObject();
		jsonBuilder.addProperty("cmd","delTankSensor");
		jsonBuilder.addProperty("msgid","123456");
		jsonBuilder.addProperty("tankNo",tankNo);
		jsonBuilder.addProperty("id",id);//删除传感器ID
		String sddd = new Gson().toJson(jsonBuilder);
		byte[] data = sddd.getBytes(StandardCharsets.UTF_8);
		ShareInfo.getInstance().sendData(data);
	}


	@Override
	public void onDestroy() {
		// Unregistering before the superclass teardown stops replies from reaching views that are
		// being destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}


	/**
	 * Runs on the main thread because every case updates views or shows toasts.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Message message) {

		switch (message.what){
			case 112:
				//水箱信息
				tank = (HubTank)message.obj;
				if (AppUtils.isValidString(tank.name)){
					et_reservoir_name.setText(tank.name);
				}else {
					// A blank name is replaced by a numbered default. The "index" extra defaults
					// to 1, so with no extra the default shows number 2.
					Integer mIndex = getIntent().getIntExtra("index",1);


					et_reservoir_name.setText(String.format(getString(R.string.reservoirsetting), mIndex+1));
				}

				updateTankViews();
				// Heights and pH values arrive as hundredths and are shown with two decimals. For
				// example, a stored 150 is shown in metres by AppUtils.formatCentiTwoDecimals.
				et_autofillheight.setText(AppUtils.formatCentiTwoDecimals(tank.autoFillHeight));
				et_autofillfulfilheight.setText(AppUtils.formatCentiTwoDecimals(tank.autoFillFulfilHeight));
				if (ShareInfo.getInstance().getPrefer().ecUnit==0) {
					et_highecprotection.setText(AppUtils.formatCentiOneDecimal(tank.highEcProtection));
					tv_highecprotection_unit.setText("ms/cm");
				} else {
					// The stored EC is in hundredths of ms/cm. In ppm mode, 150 becomes 1.5 ms/cm,
					// is scaled up to ppm and shown with no decimals.
					et_highecprotection.setText(String.format("%.0f", AppUtils.scaleUpFloat(tank.highEcProtection / 100.0f)));
					tv_highecprotection_unit.setText("ppm");
				}
				et_ph_protection.setText(AppUtils.formatCentiTwoDecimals(tank.lowPhProtection));
				et_phprotection.setText(AppUtils.formatCentiTwoDecimals(tank.highPhProtection));
				// The hub uses 1 for monitor only and the switch shows on at index 0, so 1 becomes
				// index 0 and 0 becomes index 1.
				segment_phmonitoronly.setSelectedIndex(1-tank.phMonitorOnly);
				segment_ecmonitoronly.setSelectedIndex(1-tank.ecMonitorOnly);
				segment_wlmonitoronly.setSelectedIndex(1-tank.wlMonitorOnly);

				// Colour 0 means none and leaves the swatch as it is. Other values are 1-based
				// palette positions, which is why 1 is subtracted.
				if (tank.pump!=null&&tank.pump.color>0){
					view_color.setBackgroundResource(ColorPalette.colors[tank.pump.color-1]);
				}

				// The pump name is shown with a "pump:" prefix only when it does not already start
				// with that word; otherwise the label keeps its layout text.
				if (!tank.pump.name.startsWith(getString(R.string.pump))){
					tv_pumpname.setText(String.format("%s:%s", getString(R.string.pump),tank.pump.name));
				}

				// Valve lists need both the tank and the devices. Without devices, the 120 reply
				// finishes the job; with them, the lists are built now and the sensor list is
				// requested.
				if (deviceList==null){
					requestDeviceList();
				}else{
					refreshValveList();
					requestSensorList();

				}

				// Enabled only here, after the fields hold real values, so saveSetting works from
				// a loaded tank.
				mb_save.setEnabled(true);

				break;
			case 125:
			// These replies follow a change made on this screen (valve, sensor or colour), so the
			// tank is reloaded to redraw it.
			case 126:
					//刷新水箱
					requestTankInfo();

				break;
			case 127:
			case 128:
					//刷新水箱并提示保存成功
					requestTankInfo();
					ToastHelper.showResToast(this,R.string.savetip);
					break;
			case 120:
				//设备列表
				deviceList = (HubDeviceList)message.obj;

				refreshValveList();
				requestSensorList();
				break;
			case 136:
				ToastHelper.showResToast(this,R.string.savetip);
				break;
			case 124:
				//传感器列表
            	sensorList = (HubSensorList)message.obj;
				break;
			default:
				break;
		}
	}

	@OnClick(R.id.ll_inline)
	public void onRemoveInlineItem(View v){
		showRemoveConfirm(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The row removes the first inline sensor in the tank's list, whatever sensor that
				// row is showing.
				deleteTankSensor(tank.tankNo,tank.inlineSensor.get(0).id);
			}
		});
	}

	@OnClick(R.id.ll_inline_waterlv)
	public void onRemoveInlineWaterLv(View v){
		showRemoveConfirm(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The water-level row removes the last inline sensor in the list.
				deleteTankSensor(tank.tankNo,tank.inlineSensor.get(tank.inlineSensor.size()-1).id);
			}
		});
	}

	@OnClick(R.id.ll_tank)
	public void onRemoveTankItem(View v){
		showRemoveConfirm(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// As with the inline row, the first tank sensor in the list is the one removed.
				deleteTankSensor(tank.tankNo,tank.tankSensor.get(0).id);
			}
		});
	}

	@OnClick(R.id.ll_tank_waterlv)
	public void onRemoveTankWaterLv(View v){
		showRemoveConfirm(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The last tank sensor in the list is removed.
				deleteTankSensor(tank.tankNo,tank.tankSensor.get(tank.tankSensor.size()-1).id);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume keeps the form in step with changes made on other screens, and
		// starts the loading chain on first show.
		requestTankInfo();
	}

	public final void requestDeviceList(){
		// The reply comes back as message 120.
		byte[] data = CommandFactory.buildSimpleCommand("getDeviceList");
		ShareInfo.getInstance().sendData(data);
	}

	public final void requestSensorList(){
		// The reply comes back as message 124, which only stores the list.
		byte[] data = CommandFactory.buildSimpleCommand("getSensorList");
		ShareInfo.getInstance().sendData(data);
	}

	/**
	 * 设置传感器
	 * @param tankNo
	 * @param type  1:水箱传感器，2:内联传感器
	 * @param id
	 */
	public final void setTankSensor(int tankNo,int type,long id){
		// Same hand-built JSON as deleteTankSensor, plus the type that selects the tank group or
		// the inline group.
		JsonObject jsonBuilder = new JsonObject();
		jsonBuilder.addProperty("cmd","setTankSensor");
		jsonBuilder.addProperty("msgid","123456");
		jsonBuilder.addProperty("tankNo",tankNo);
		jsonBuilder.addProperty("type",type);//1:水箱传感器，2:内联传感器
		jsonBuilder.addProperty("id",id);//传感器ID
		String sddd = new Gson().toJson(jsonBuilder);
		byte[] data = sddd.getBytes(StandardCharsets.UTF_8);
		ShareInfo.getInstance().sendData(data);
	}

	/**
	 * 设置泵的颜色
	 * @param id
	 * @param color
	 */
	public final void setPumpColor(long id,int color){

		// Sent as soon as a colour is picked, independent of the save button.
		byte[] data = CommandFactory.buildSetPumpColorCommand(id, color);
		ShareInfo.getInstance().sendData(data);
	}

	@OnClick(R.id.mb_save)
	public void saveSetting(View v){
		// If no tank reply has arrived, a blank tank is created so the form can still be sent,
		// though every field not on the form keeps its default.
		if (tank==null){
			tank = new HubTank();
		}
		tank.cmd = "setTankInfo";
		tank.msgid = "123456";

		String autoFillHeightStr = et_autofillheight.getText().toString();
		// Each numeric field is checked in turn. The first empty or out-of-range field shows a
		// toast and stops the save, so nothing is sent until all fields pass.
		if (autoFillHeightStr.length()>0){

			if (!AppUtils.isInRangeFloat(0.1F, 10, Float.parseFloat(autoFillHeightStr))){
				ToastHelper.showTextToast(this, String.format(getString(R.string.objectrange), getString(R.string.autofillheight), 0.1F, 10.0F));
				return;
			}

			// Values are sent in hundredths and truncated by the int cast. For example, "1.5"
			// becomes 150.
			int autoFillHeight = (int)(Float.parseFloat(autoFillHeightStr)*100);
			tank.autoFillHeight = autoFillHeight;
		}else{
			ToastHelper.showResToast(this, R.string.lengthtip);
			return;
		}

		String reservoirNameStr = et_reservoir_name.getText().toString().trim();
		// The name is trimmed first, so a name of only spaces fails here.
		if (!AppUtils.isValidString(reservoirNameStr)){
			ToastHelper.showResToast(this,R.string.reservoirnametip);
			return;
		}else {
			tank.name = reservoirNameStr;
		}

		String autoFillFulfilHeightStr = et_autofillfulfilheight.getText().toString();
		if (autoFillFulfilHeightStr.length()>0){

			if (!AppUtils.isInRangeFloat(0.1F, 10, Float.parseFloat(autoFillFulfilHeightStr))){
				ToastHelper.showTextToast(this, String.format(getString(R.string.objectrange), getString(R.string.autofillfulfilheight), 0.1F, 10.0F));
				return;
			}

			int autoFillHeight = (int)(Float.parseFloat(autoFillFulfilHeightStr)*100);
			tank.autoFillFulfilHeight = autoFillHeight;
		}else{
			ToastHelper.showResToast(this, R.string.lengthtip);
			return;
		}

		String highecprotectionStr = et_highecprotection.getText().toString();
		if (highecprotectionStr.length()>0){
			// The range check uses the unit the field is shown in. In ms/cm mode the limits are
			// 0.1 to 5.9.
			if (ShareInfo.getInstance().getPrefer().ecUnit==0) {
				// ms/cm模式：范围0.1-5.9ms/cm
				if (!AppUtils.isInRangeFloat(0.1F, 5.9F, Float.parseFloat(highecprotectionStr))) {
					ToastHelper.showTextToast(this, String.format(getString(R.string.objectrange), getString(R.string.highecprotection), 0.1F, 5.9F));
					return;
				}
			} else {
				// PPM模式：范围scaleUpFloat(0.1F) ~ scaleUpFloat(5.9F)
				if (!AppUtils.isInRangeFloat(AppUtils.scaleUpFloat(0.1F), AppUtils.scaleUpFloat(5.9F), Float.parseFloat(highecprotectionStr))) {
					ToastHelper.showTextToast(this, String.format(getString(R.string.objectrange), getString(R.string.highecprotection),
					AppUtils.scaleUpFloat(0.1F), AppUtils.scaleUpFloat(5.9F)));
					return;
				}
				//PPM模式,换算回ms/cm
				highecprotectionStr = String.format(Locale.US, "%.1f", AppUtils.scaleDownFloat(Float.parseFloat(highecprotectionStr)));
			}
			// Both units end here as hundredths of ms/cm. For example, "2.3" ms/cm becomes 230.
			int providerEcProtection = (int)(Float.parseFloat(highecprotectionStr)*100);
			tank.highEcProtection = providerEcProtection;
		}else{
			ToastHelper.showResToast(this, R.string.lengthtip);
			return;
		}

		String pHProtectionStr = et_ph_protection.getText().toString();
		if (pHProtectionStr.length()>0){

			if (!AppUtils.isInRangeFloat(0.1F, 13.9F, Float.parseFloat(pHProtectionStr))){
				ToastHelper.showTextToast(this, String.format(getString(R.string.objectrange), getString(R.string.ph_protection), 0.1F, 13.9F));
				return;
			}

			int pHProtection = (int)(Float.parseFloat(pHProtectionStr)*100);
			tank.lowPhProtection = pHProtection;
		}else{
			ToastHelper.showResToast(this, R.string.lengthtip);
			return;
		}


		String pHProtectionHeightStr = et_phprotection.getText().toString();
		if (pHProtectionHeightStr.length()>0){
			if (!AppUtils.isInRangeFloat(0.1F, 13.9F, Float.parseFloat(pHProtectionHeightStr))){
				ToastHelper.showTextToast(this, String.format(getString(R.string.objectrange), getString(R.string.phprotection), 0.1F, 13.9F));
				return;
			}
			int pHProtection = (int)(Float.parseFloat(pHProtectionHeightStr)*100);
			tank.highPhProtection = pHProtection;
		}else{
			ToastHelper.showResToast(this, R.string.lengthtip);
			return;
		}

		// The low pH limit must be strictly below the high one, so equal values are rejected.
		if (tank.lowPhProtection>=tank.highPhProtection){
			ToastHelper.showResToast(this,R.string.phlhtip);
			return;
		}

		// Converts switch positions back to the hub's flags: position 0 (on) becomes 1, position 1
		// (off) becomes 0.
		tank.phMonitorOnly = 1-segment_phmonitoronly.getCurrentSelectPosition();
		tank.ecMonitorOnly = 1-segment_ecmonitoronly.getCurrentSelectPosition();
		tank.wlMonitorOnly = 1-segment_wlmonitoronly.getCurrentSelectPosition();


		// The whole tank object, with cmd and msgid set above, is sent as one JSON message. The
		// reply (127 or 128) reloads the tank and shows the saved toast.
		String sddd = new Gson().toJson(tank);

		byte[] data = sddd.getBytes(StandardCharsets.UTF_8);
		ShareInfo.getInstance().sendData(data);

	}

	/**
	 * 自动加水阀口的选择器
	 * @param v
	 */
	@OnClick(R.id.tv_autofillvalve)
	public void setAutofillValve(View v){
		List<String> options = new ArrayList<>();
		// Position 0 is "not set", so every port sits one place after its index in portList.
		options.add(0,getString(R.string.noset));

		for(int i=0;i<portList.size();i++){
			options.add(portList.get(i).name);
		}

		String valveName = tv_valvename.getText().toString();
		// The current valve name picks the starting row. A blank name starts at "not set".
		int initialSelectedIndex = valveName.length()>0?options.indexOf(valveName):0;

		PickerDialogs.showSinglePicker(ReservoirSettingActivity.this, "", options, initialSelectedIndex, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				if (options.size()>0){
					// Choosing "not set" clears every hidden flag and the stored valve id. The
					// change is only local until saveSetting sends the tank.
					if (options1==0){

						if (autoFillPort!=null){
							for(HubDevicePort port:portList){
								if (port.markHide){
									port.markHide = false;
								}
							}
						}

						tv_autofillvalve.setText(R.string.set);
						tv_valvename.setText("");
						autoFillPort = null;
						tank.autoFillValveId = 0;

					}else{
						//选中了
						if (portList.size()>0) {
							// Picker position minus one is the index into portList, because of the
							// "not set" row at position 0.
							HubDevicePort selectedPort = portList.get(options1 - 1);

							// Only one port may carry the auto-fill flag, so old flags are cleared
							// before the new port is flagged.
							if (autoFillPort!=null){
								for(HubDevicePort port:portList){
									if (port.markHide){
										port.markHide = false;
									}
								}
							}

							selectedPort.markHide = true;
							autoFillPort = selectedPort;

							// Stored on the tank in memory only; saving the form is what sends it
							// to the hub.
							tank.autoFillValveId = selectedPort.id;
							tv_valvename.setText(selectedPort.name);
						}
					}
				}
			}
		});

	}


	/**
	 * 显示确认删除对话框
	 * @param listener
	 */
	public final void showRemoveConfirm(DialogInterface.OnClickListener listener){
		// Shared by every removal path; the given listener runs only when the user confirms.
		DialogUtils.showOkCancelDialog(ReservoirSettingActivity.this, "", getString(R.string.ouputremovetip),getString(R.string.confirm),listener);
	}

	//显示选择泵阀门的弹窗
	public final void showPumpValveDialog() {
		List<HubDevicePort> waitingList = new ArrayList<>();
		for(int i=0;i<portList.size();i++){
			HubDevicePort port = portList.get(i);
			// The current auto-fill valve is kept out of the offered list, so one valve cannot
			// serve both auto fill and the pump.
			if (autoFillPort==null || port.id!=autoFillPort.id){
				waitingList.add(port);
			}
		}

		ArrayList<String> options1Items = new ArrayList<>();
		for(int i=0;i<waitingList.size();i++){
			options1Items.add(waitingList.get(i).name);
		}

		// waitingList and options1Items are built in the same order, so the picker position
		// indexes waitingList directly.
		PickerDialogs.showSinglePicker(ReservoirSettingActivity.this, getString(R.string.valvedevice), options1Items, 0, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				// An empty list means no choice, so nothing is sent.
				if (options1Items.size()>0){
					HubDevicePort port = waitingList.get(options1);
					addPumpValve(tank.pump.id,port.id);
				}
			}
		});
	}


	/**
	 * 选择要添加的传感器
	 * @param tankSensorNum 1:水箱传感器，2:内联传感器
	 */
	public final void showSensorPicker(int tankSensorNum){

		// A missing list is replaced with an empty one so the loops below can run before the 124
		// reply arrives; the picker then has no options.
		if (sensorList==null){
			sensorList = new HubSensorList();
		}

		if (sensorList.list==null){
			sensorList.list = new ArrayList<>();
		}

		List<HubSensor> mSensors = new ArrayList<>();
		sensorOptions.clear();
		for (int i=0;i<sensorList.list.size();i++){
			HubSensor sensor = sensorList.list.get(i);
			// Only sensors whose type is 0 are offered.
			if (sensor.type==0){

				if (tankSensorNum==1){
					//水箱
					Boolean isInclude = false;
					// A sensor already attached to the tank under the same name is skipped.
					for (HubTank.HubTankSensor tankSensor:tank.tankSensor){
						if (tankSensor.name.equals(sensor.name)){
							isInclude = true;
							break;
						}

						// 介质类传感器只能添加一个
						if (sensor.name.startsWith("Medium") && tankSensor.name.startsWith("Medium")) {
							isInclude = true;
							break;
						}
					}
					if (isInclude){
						continue;
					}
					String sensorDes = "";
					// A sensor is classed by its name prefix or its sensorType code. Readings of
					// -9999 are shown as "--" in the chosen unit. EC is stored in hundredths; for
					// example, 125 shows as 1.25ms/cm.
					if (sensor.name.startsWith("EC")|| (sensor.sensorType != null &&  sensor.sensorType.equals("ec"))){
						if (ShareInfo.getInstance().getPrefer().ecUnit==0) {
							sensorDes = sensor.value != -9999 ? String.format("%.2fms/cm", sensor.value / 100f) : "--ms/cm";
						}else{
							sensorDes = sensor.value != -9999 ? String.format("%.0fppm", AppUtils.scaleUpFloat(sensor.value / 100f)) : "--ppm";
						}
					}else if (sensor.name.startsWith("pH")|| (sensor.sensorType != null &&  sensor.sensorType.equals("ph"))){
						sensorDes = AppUtils.formatCentiTwoDecimals(sensor.value);
					}else if (sensor.name.startsWith("Temp")|| (sensor.sensorType != null &&  sensor.sensorType.equals("wt"))){
						if (ShareInfo.getInstance().getPrefer().tempUnit==0) {
							sensorDes = AppUtils.formatDeciFloat(sensor.value) + "℃";
						}else{
							// Temperatures are stored in tenths of a degree Celsius; for example,
							// 215 is 21.5 before conversion to Fahrenheit.
							sensorDes = sensor.value != -9999 ? String.format("%.1f℉", AppUtils.celsiusToFahrenheit(sensor.value / 10.0f)) : "--℉";
						}
					}else if (sensor.name.startsWith("WaterLv")|| (sensor.sensorType != null &&  sensor.sensorType.equals("wl"))){
						sensorDes = AppUtils.formatCentiTwoDecimals(sensor.value) + "m";
					}else if (sensor.name.equals("Medium Moist")|| (sensor.sensorType != null &&  sensor.sensorType.equals("mm"))){
						sensorDes = AppUtils.formatDeciFloat(sensor.value) + "%";
					}else if (sensor.name.equals("Medium EC")|| (sensor.sensorType != null &&  sensor.sensorType.equals("me"))){
						if (ShareInfo.getInstance().getPrefer().ecUnit==0) {
							sensorDes = sensor.value != -9999 ? String.format("%.2fms/cm", sensor.value / 100f) : "--ms/cm";
						}else{
							sensorDes = sensor.value != -9999 ? String.format("%.0fppm", AppUtils.scaleUpFloat(sensor.value / 100f)) : "--ppm";
						}
					}else if (sensor.name.equals("Medium Temp")|| (sensor.sensorType != null &&  sensor.sensorType.equals("mt"))){
						if (ShareInfo.getInstance().getPrefer().tempUnit==0) {
							sensorDes = AppUtils.formatDeciFloat(sensor.value) + "℃";
						}else{
							sensorDes = sensor.value != -9999 ? String.format("%.1f℉", AppUtils.celsiusToFahrenheit(sensor.value / 10.0f)) : "--℉";
						}
					}

					// Each label ends with the mid shown on screen, but the sensor's id is what
					// gets sent when it is chosen.
					sensorOptions.add(String.format("%s %s ID:%d", sensor.name,sensorDes,sensor.mid));
					mSensors.add(sensor);
				} else if (tankSensorNum==2){
					//内联传感器
					Boolean isInclude = false;
					// Inline sensors are only checked for duplicate names. The one-Medium limit
					// applies to the tank group only.
					for (HubTank.HubTankSensor inlineSensor:tank.inlineSensor){
						if (inlineSensor.name.equals(sensor.name)){
							isInclude = true;
							break;
						}
					}

					if (isInclude){
						continue;
					}

					String sensorDes = "";
					if (sensor.name.startsWith("EC")|| (sensor.sensorType != null &&  sensor.sensorType.equals("ec"))){
						if (ShareInfo.getInstance().getPrefer().ecUnit==0) {
							// Inline EC shows one decimal in ms/cm, while the tank list above
							// shows two.
							sensorDes = sensor.value != -9999 ? String.format("%.1fms/cm", sensor.value / 100f) : "--ms/cm";
						}else{
							sensorDes = sensor.value != -9999 ? String.format("%.0fppm", AppUtils.scaleUpFloat(sensor.value / 100f)) : "--ppm";
						}

					}else if (sensor.name.startsWith("pH")|| (sensor.sensorType != null &&  sensor.sensorType.equals("ph"))){
						sensorDes = AppUtils.formatCentiOneDecimal(sensor.value);
					}else if (sensor.name.startsWith("Temp")|| (sensor.sensorType != null &&  sensor.sensorType.equals("wt"))){
						if (ShareInfo.getInstance().getPrefer().tempUnit==0) {
							sensorDes = AppUtils.formatDeciFloat(sensor.value) + "℃";
						}else{
							sensorDes = sensor.value != -9999 ? String.format("%.1f℉", AppUtils.celsiusToFahrenheit(sensor.value / 10.0f)) : "--℉";
						}
					}else if (sensor.name.startsWith("WaterLv")|| (sensor.sensorType != null &&  sensor.sensorType.equals("wl"))){
						// 水位传感器不能作为内联传感器
						continue;
					}

					sensorOptions.add(String.format("%s %s ID:%d", sensor.name,sensorDes,sensor.mid));
					mSensors.add(sensor);

				}





			}
		}


		PickerDialogs.showSinglePicker(ReservoirSettingActivity.this, getString(R.string.sensor), sensorOptions, 0, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				if (sensorList!=null&&sensorList.list.size()>0){
					if (mSensors.size()>0) {
						// mSensors was filled in the same order as sensorOptions, so the picker
						// position selects the matching sensor.
						HubSensor selectedHarvest = mSensors.get(options1);
						setTankSensor(tank.tankNo,tankSensorNum,selectedHarvest.id);
					}

				}
			}
		});
	}

	/***
	 * 更新水箱显示
	 */
	public final void updateTankViews(){
		// Every tank row starts hidden and is shown again only when a matching sensor is found, so
		// rows for removed sensors disappear.
		ll_tank_ec.setVisibility(View.GONE);
		ll_tank_ph.setVisibility(View.GONE);
		ll_tank_temp.setVisibility(View.GONE);
		ll_tank_waterlv.setVisibility(View.GONE);
		ll_tank_medium.setVisibility(View.GONE);  //介质湿度
		ll_tank_medium_me.setVisibility(View.GONE);  //介质EC
		ll_tank_medium_mt.setVisibility(View.GONE);  //介质温度
		//水箱

		if (tank.tankSensor!=null&&tank.tankSensor.size()>0){


			// Counts the rows shown. At 7 or more the add button is hidden, as that covers all
			// seven row kinds.
			int mad = 0;
			for(int i=0;i<tank.tankSensor.size();i++){
				HubTank.HubTankSensor sensor = tank.tankSensor.get(i);
				// Names are matched by prefix without regard to case, or by the sensorType code. A
				// sensor matching neither is not shown and not counted.
				if (sensor.name.toUpperCase().startsWith("EC")|| (sensor.sensorType != null &&  sensor.sensorType.equals("ec"))){
					float ec = sensor.value/100f;
					if (ShareInfo.getInstance().getPrefer().ecUnit==0) {
						tv_tank_ec_value.setText(String.format("%.2fms/cm", ec));
					}else{
						tv_tank_ec_value.setText(String.format("%.0fppm", AppUtils.scaleUpFloat(ec)));
					}
					tv_tank_ecid.setText(String.format("ID:%d",sensor.mid));
					ll_tank_ec.setVisibility(View.VISIBLE);
					mad+=1;
				}else if (sensor.name.toUpperCase().startsWith("PH")|| (sensor.sensorType != null &&  sensor.sensorType.equals("ph"))){
					float ph = sensor.value/100f;
					tv_tank_ph.setText(sensor.name);
					tv_tank_ph_value.setText(String.format("%.2f",ph));
					tv_tank_phid.setText(String.format("ID:%d",sensor.mid));
					ll_tank_ph.setVisibility(View.VISIBLE);
					mad+=1;

				}else if (sensor.name.toUpperCase().startsWith("TEMP")|| (sensor.sensorType != null &&  sensor.sensorType.equals("wt"))){
					tv_tank_temp.setText(sensor.name);
					if (ShareInfo.getInstance().getPrefer().tempUnit==0) {
						tv_tank_temp_value.setText(AppUtils.formatDeciValue(sensor.value) + "℃");
					}else{
						tv_tank_temp_value.setText(String.format("%.1f℉", AppUtils.celsiusToFahrenheit(sensor.value / 10.0f)));
					}
					tv_tank_tempid.setText(String.format("ID:%d",sensor.mid));
					ll_tank_temp.setVisibility(View.VISIBLE);
					mad+=1;
				}else if (sensor.name.toUpperCase().startsWith("WATERLV")|| (sensor.sensorType != null &&  sensor.sensorType.equals("wl"))){
					tv_tank_waterlv.setText(sensor.name);
					String sl = AppUtils.formatCentiTwoDecimals(sensor.value);
					// A trailing ".0" or ".00" is removed so a whole-metre level shows without
					// decimals.
					if (sl.endsWith(".0")){
						sl = sl.replace(".0","");
					}else if (sl.endsWith(".00")){
						sl = sl.replace(".00","");
					}
					tv_tank_waterlv_value.setText(String.format("%sm", sl));
					tv_tank_waterlvid.setText(String.format("ID:%d",sensor.mid));
					ll_tank_waterlv.setVisibility(View.VISIBLE);
					mad+=1;
				} else if (sensor.name.equals("Medium Moist")|| (sensor.sensorType != null &&  sensor.sensorType.equals("mm"))) {
					tv_tank_medium.setText(sensor.name);
					String sl = AppUtils.formatDeciValue(sensor.value);
					tv_tank_medium_value.setText(sl);
					tv_tank_mediumvid.setText(String.format("ID:%d",sensor.mid));
					ll_tank_medium.setVisibility(View.VISIBLE);
					mad+=1;
				} else if (sensor.name.equals("Medium EC")|| (sensor.sensorType != null &&  sensor.sensorType.equals("me"))) {
					tv_tank_medium_me.setText(sensor.name);
					// The raw hundredths value is kept and divided only when formatted, in the
					// same way as the tank EC row.
					float ec = sensor.value;
					if (ShareInfo.getInstance().getPrefer().ecUnit==0) {
						tv_tank_medium_me_value.setText(String.format("%.2fms/cm", ec / 100f));
					}else{
						tv_tank_medium_me_value.setText(String.format("%.0fppm", AppUtils.scaleUpFloat(ec / 100f)));
					}
					tv_tank_mediumv_me_id.setText(String.format("ID:%d",sensor.mid));
					ll_tank_medium_me.setVisibility(View.VISIBLE);
					mad+=1;
				} else if (sensor.name.equals("Medium Temp")|| (sensor.sensorType != null &&  sensor.sensorType.equals("mt"))) {
					tv_tank_medium_mt.setText(sensor.name);
					if (ShareInfo.getInstance().getPrefer().tempUnit==0) {
						tv_tank_medium_mt_value.setText(AppUtils.formatDeciValue(sensor.value) + "℃");
					}else{
						tv_tank_medium_mt_value.setText(String.format("%.1f℉", AppUtils.celsiusToFahrenheit(sensor.value / 10.0f)));
					}
					tv_tank_mediumv_mt_id.setText(String.format("ID:%d",sensor.mid));
					ll_tank_medium_mt.setVisibility(View.VISIBLE);
					mad+=1;
				}
			}

			// Hidden with INVISIBLE rather than GONE, so the button keeps its place in the layout.
			if (mad>=7){
				iv_add_tank.setVisibility(View.INVISIBLE);
			}else{
				iv_add_tank.setVisibility(View.VISIBLE);
			}
		}

		//内联
		ll_inline_ec.setVisibility(View.GONE);
		ll_inline_ph.setVisibility(View.GONE);
		ll_inline_temp.setVisibility(View.GONE);
		ll_inline_waterlv.setVisibility(View.GONE);
		if (tank.inlineSensor!=null&&tank.inlineSensor.size()>0){

			int mad=0;
			for(int i=0;i<tank.inlineSensor.size();i++){
				HubTank.HubTankSensor sensor = tank.inlineSensor.get(i);

				if (sensor.name.toUpperCase().startsWith("EC")|| (sensor.sensorType != null &&  sensor.sensorType.equals("ec"))){
					float ec = sensor.value/100f;
					tv_inline_ec.setText(sensor.name);
					if (ShareInfo.getInstance().getPrefer().ecUnit==0) {
						tv_inline_ec_value.setText(String.format("%.2fms/cm", ec));
					}else{
						tv_inline_ec_value.setText(String.format("%.0fppm", AppUtils.scaleUpFloat(ec)));
					}
					tv_inline_ecid.setText(String.format("ID:%d",sensor.mid));
					ll_inline_ec.setVisibility(View.VISIBLE);
					mad+=1;
				}else if (sensor.name.toUpperCase().startsWith("PH")|| (sensor.sensorType != null &&  sensor.sensorType.equals("ph"))){
					float ph = sensor.value/100f;
					tv_inline_ph.setText(sensor.name);
					tv_inline_ph_value.setText(String.format("%.2f",ph));
					tv_inline_phid.setText(String.format("ID:%d",sensor.mid));
					ll_inline_ph.setVisibility(View.VISIBLE);
					mad+=1;
				}else if (sensor.name.toUpperCase().startsWith("TEMP")|| (sensor.sensorType != null &&  sensor.sensorType.equals("wt"))){
					tv_inline_temp.setText(sensor.name);
					if (ShareInfo.getInstance().getPrefer().tempUnit==0) {
						tv_inline_temp_value.setText(AppUtils.formatDeciValue(sensor.value) + "℃");
					}else{
						tv_inline_temp_value.setText(String.format("%.1f℉", AppUtils.celsiusToFahrenheit(sensor.value / 10.0f)));
					}
					tv_inline_tempid.setText(String.format("ID:%d",sensor.mid));
					ll_inline_temp.setVisibility(View.VISIBLE);
					mad+=1;
				}else if (sensor.name.toUpperCase().startsWith("WATERLV")|| (sensor.sensorType != null &&  sensor.sensorType.equals("wl"))){
					tv_inline_waterlv.setText(sensor.name);
					String sl = AppUtils.formatCentiTwoDecimals(sensor.value);
					if (sl.endsWith(".0")){
						sl = sl.replace(".0","");
					}else if (sl.endsWith(".00")){
						sl = sl.replace(".00","");
					}
					tv_inline_waterlv_value.setText(String.format("%sm", sl));
					tv_inline_waterlvid.setText(String.format("ID:%d",sensor.mid));
					ll_inline_waterlv.setVisibility(View.VISIBLE);
					mad+=1;
				}

			}

			// At four shown inline rows the add button is hidden; below that it is shown again.
			if (mad>=4){
				iv_add_inline.setVisibility(View.INVISIBLE);
			}else{
				iv_add_inline.setVisibility(View.VISIBLE);
			}
		}

	}
}
