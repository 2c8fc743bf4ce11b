/*
 * Shows and edits the settings of one hub sub-device, whose id comes from the deviceId intent
 * extra. It talks to the hub only by sending commands through ShareInfo and by handling replies
 * that arrive as EventBus Message objects in onMessageEvent. initData registers for events and
 * builds the pump-port grid and the schedule list. onResume then requests the setting, and its
 * reply fills deviceSetting, which every later view method and the save path read and change in
 * place. Saving runs fillManualSettings, then collectScheduleSettings only while the schedule
 * panel is visible, and sends deviceSetting as JSON. A Timer counts down the remaining manual-on
 * seconds.
 */
package com.lantarel.beleaf.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDeviceList;
import com.lantarel.beleaf.mode.HubDevicePort;
import com.lantarel.beleaf.mode.HubDeviceSetting;
import com.lantarel.beleaf.mode.HubOnAtDuration;
import com.lantarel.beleaf.mode.HubSubDeviceName;
import com.lantarel.beleaf.mode.PumpValveResponse;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.ColorDialog;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.lantarel.beleaf.widget.SpaceItemDecoration;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils;

import alarm.list.TimerListAdapter;

import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.DialogUtils;
import app.util2.PickerDialogs;
import app.util2.RangeInputFilter;
import app.util2.ToastHelper;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import palette.ColorPalette;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class GeneralDeviceActivity extends BaseActivity {
    /**
     * Id of the device on this screen, read from the intent in initData. A missing extra gives 0,
     * and that id is then sent with every command.
     */
    public long deviceId;
    /**
     * Free candidate ports (type 73) not yet bound anywhere. buildPumpPortLists rebuilds this
     * list. showPumpDevicePicker shows these names, and the index the user picks is looked up in
     * this same list.
     */
    public List<HubDevicePort> pumpPorts = new java.util.ArrayList();
    /**
     * Candidate ports moved out of pumpPorts because a device, a port or this setting already
     * lists their id as a valve.
     */
    public List<HubDevicePort> boundPorts = new java.util.ArrayList();
    /**
     * Hub device list. It starts from the deviceList intent extra and is replaced by each
     * device-list reply (message 120). It can be null, which the port-building code checks for.
     */
    public List<HubDevice> devices;
    /**
     * Setting last received from the hub (message 121). It is null until then. The form controls
     * write into it in place, and saveSetting serialises it.
     */
    public HubDeviceSetting deviceSetting;
    public TimerListAdapter scheduleAdapter;
    public PortAdapter pumpPortAdapter;
    /**
     * Manual-on seconds still left. CountdownTask decrements it once per second, and 0 ends the
     * countdown.
     */
    public int countdownSeconds = 0;
    /**
     * Timer that drives CountdownTask. It is non-null only while a countdown runs. It is cancelled
     * and cleared when the count reaches 0, when a new setting restarts it, and in onDestroy.
     */
    public Timer countdownTimer;
    @BindView(R.id.tv_ticker_label)
    public TextView tv_ticker_label;
    @BindView(R.id.tv_ticker)
    public TextView tv_ticker;
    @BindView(R.id.switch_manual_on)
    public Switch switch_manual_on;
    @BindView(R.id.switch_manual_off)
    public Switch switch_manual_off;
    @BindView(R.id.tv_model)
    public TextView tv_model;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.et_manual_on)
    public TextInputEditText et_manual_on;
    @BindView(R.id.ty_times)
    public TextInputLayout ty_times;
    @BindView(R.id.rl_hotstartdelay)
    public RelativeLayout rl_hotstartdelay;
    @BindView(R.id.view_color)
    public View view_color;
    @BindView(R.id.line_timesday)
    public View line_timesday;
    @BindView(R.id.et_timesday)
    public TextInputEditText et_timesday;
    @BindView(R.id.tv_times_unit)
    public TextView tv_times_unit;
    @BindView(R.id.tv_timesday_label)
    public TextView tv_timesday_label;
    @BindView(R.id.iv_setting)
    public ImageView iv_setting;
    @BindView(R.id.recyclerview_pump)
    public RecyclerView recyclerview_pump;
    @BindView(R.id.rl_pump_parent)
    public RelativeLayout rl_pump_parent;
    @BindView(R.id.tv_pump_setting_label)
    public TextView tv_pump_setting_label;
    @BindView(R.id.switch_hotstartdelay)
    public Switch switch_hotstartdelay;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.rl_byrecycle)
    public RelativeLayout rl_byrecycle;
    @BindView(R.id.segment)
    public SegmentView segmentView_type;
    @BindView(R.id.et_ontime_minute)
    public TextInputEditText et_ontime_minute;
    @BindView(R.id.et_ontime_sec)
    public TextInputEditText et_ontime_sec;
    @BindView(R.id.tv_firststartat_label)
    public TextView tv_firststartat_label;
    @BindView(R.id.et_firststartat)
    public TextInputEditText et_firststartat;
    @BindView(R.id.et_ontime_hour)
    public TextInputEditText et_ontime_hour;
    @BindView(R.id.et_offtime_hour)
    public TextInputEditText et_offtime_hour;
    @BindView(R.id.et_offtime_minute)
    public TextInputEditText et_offtime_minute;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.rl_onoff)
    public RelativeLayout rl_onoff;
    @BindView(R.id.rl_right)
    public RelativeLayout rl_right;
    @BindView(R.id.mb_save)
    public SaveMaterialButton mb_save;
    @BindView(R.id.rl_hvac)
    public RelativeLayout rl_hvac;
    @BindView(R.id.tv_manualonmode_type)
    public TextView tv_manualonmode_type;
    @BindView(R.id.switch_fannormallyopen_on)
    public Switch switch_fannormallyopen_on;
    @BindView(R.id.tv_hvacmode_type)
    public TextView tv_hvacmode_type;

    /**
     * Index 0 shows the schedule list and any other index the recycle fields.
     */
    public SegmentView.onSegmentViewClickListener segmentClickListener = new SegmentView.onSegmentViewClickListener() {
        @Override
        @SuppressLint({"NewApi"})
        public void onSegmentViewClick(View view, int position) {
            if (position == 0) {
                GeneralDeviceActivity.this.recyclerview.setVisibility(View.VISIBLE);
                GeneralDeviceActivity.this.rl_byrecycle.setVisibility(View.GONE);
            } else {
                GeneralDeviceActivity.this.recyclerview.setVisibility(View.GONE);
                GeneralDeviceActivity.this.rl_byrecycle.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_general;
    }

    /**
     * One-time setup: reads the intent extras, wires the switches and builds both lists. The
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        this.deviceId = getIntent().getLongExtra("deviceId", 0L);
        // isHideOnoff hides both the manual on/off block and the save button together.
        boolean booleanExtra = getIntent().getBooleanExtra("isHideOnoff", false);
        this.rl_onoff.setVisibility(booleanExtra ? View.GONE : View.VISIBLE);
        this.mb_save.setVisibility(booleanExtra ? View.GONE : View.VISIBLE);
        this.switch_manual_on.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed limits this to the user's own taps, so programmatic setChecked calls,
                // here and in onMessageEvent, don't bounce between the two switches. Only
                // switching one on clears the other, so both may end up off.
                if (GeneralDeviceActivity.this.switch_manual_on.isPressed() && isChecked) {
                    GeneralDeviceActivity.this.switch_manual_off.setChecked(!isChecked);
                }
            }
        });
        this.switch_manual_off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Mirror of the on-switch listener: when the user turns "off" on, "on" is cleared.
                if (isChecked && GeneralDeviceActivity.this.switch_manual_off.isPressed()) {
                    GeneralDeviceActivity.this.switch_manual_on.setChecked(!isChecked);
                }
            }
        });
        this.switch_fannormallyopen_on.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean fanNormallyOpen) {
                // Stored as 1 or 0 in the received setting. It reaches the hub only with the next
                // save.
                GeneralDeviceActivity.this.deviceSetting.fanNormallyOpen = fanNormallyOpen ? 1 : 0;
            }
        });
        initPumpRecycler();
        initScheduleRecycler();
    }

    /**
     * Opens the colour palette dialog, sized to 500 × 500 dp after it is shown.
     * ColorSelectedListener handles the pick.
     */
    @OnClick
    public void chooseColor(View view) {
        ColorDialog colorDialog = new ColorDialog(this, new ColorSelectedListener());
        colorDialog.setCanceledOnTouchOutside(true);
        colorDialog.show();
        colorDialog.getWindow().setLayout(AppUtils.dpToPx(this, 500.0f), AppUtils.dpToPx(this, 500.0f));
    }

    /**
     * Sends the picked colour to the hub at once and repaints the swatch locally, without waiting
     * for a reply.
     */
    public class ColorSelectedListener implements ColorDialog.ColorSelection {
        @Override
        public void onColorItemSelected(int index) {
            Log.i("color", index + "");
            // Palette indexes are 0-based, but device colours are 1-based so 0 can mean none.
            // Example: the first swatch (index = 0) sends colour 1.
            GeneralDeviceActivity.this.setDeviceColor(index + 1);
            // The swatch uses the 0-based index directly. showPumpValves maps a stored colour c
            // back to ColorPalette.colors[c - 1], so both paths show the same entry.
            GeneralDeviceActivity.this.view_color.setBackgroundResource(ColorPalette.colors[index]);
        }
    }

    /**
     * Sets up the five-column grid of valves bound to this pump. Tapping the add tile opens the
     * picker of free ports. Tapping a bound port asks for confirmation and then sends
     * delPumpValve. It also loads devices from the deviceList intent extra.
     */
    public final void initPumpRecycler() {
        this.recyclerview_pump.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 5));
        PortAdapter portAdapter = new PortAdapter(this, new PortAdapter.PortListener() {
            @Override
            public void onAddPort() {
                GeneralDeviceActivity.this.showPumpDevicePicker();
            }

            @Override
            public void onPortSelected(final HubDevicePort hubDevicePort) {
                DialogUtils.showOkCancelDialog(GeneralDeviceActivity.this, GeneralDeviceActivity.this.getString(R.string.ouputremovetip), String.format(GeneralDeviceActivity.this.getString(R.string.whethertodelete), hubDevicePort.name), GeneralDeviceActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GeneralDeviceActivity.this.deletePumpValve(GeneralDeviceActivity.this.deviceId, hubDevicePort.id);
                    }
                });
            }
        }, Boolean.TRUE);
        this.pumpPortAdapter = portAdapter;
        this.recyclerview_pump.setAdapter(portAdapter);
        // The extra is JSON parsed into HubDevice objects and passed through deepCopyList. A later
        // message 120 replaces this list.
        this.devices = AppUtils.deepCopyList((List) new Gson().fromJson(getIntent().getStringExtra("deviceList"), new TypeToken<List<HubDevice>>() {
        }.getType()));
    }

    /**
     * Picks the detail screen, checking groups in order. mainType 1 or type 65/74 opens
     * Co2Activity; 2 or 66/69 TempActivity; 3 or 67/68 HumidActivity; 4 or 72 LightActivity.
     * Anything else does nothing. Example: mainType 6 with type 66 opens TempActivity. The intent
     * carries no extras.
     */
    @OnClick
    public void gotoSetting(View view) {
        Intent intent;
        int mainType = this.deviceSetting.mainType;
        int type = this.deviceSetting.type;
        if (mainType == 1 || type == 65 || type == 74) {
            intent = new Intent(this, Co2Activity.class);
        } else if (mainType == 2 || type == 66 || type == 69) {
            intent = new Intent(this, TempActivity.class);
        } else if (mainType == 3 || type == 67 || type == 68) {
            intent = new Intent(this, HumidActivity.class);
        } else {
            if (mainType != 4 && type != 72) {
                return;
            }
            intent = new Intent(this, LightActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Builds the two-segment switch between the schedule list (index 0) and the recycle fields
     * (index 1), plus the vertical list of schedule entries.
     */
    public final void initScheduleRecycler() {
        this.segmentView_type.initWithTitles(new String[]{getString(R.string.byschedule), getString(R.string.byrecycle)}, R.drawable.segment_quote_round_white);
        this.segmentView_type.setOnSegmentViewClickListener(this.segmentClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        this.recyclerview.setLayoutManager(linearLayoutManager);
        this.scheduleAdapter = new TimerListAdapter(this);
        this.recyclerview.setAdapter(this.scheduleAdapter);
        this.recyclerview.addItemDecoration(new SpaceItemDecoration(6, 0, 6, 0));
        // Typing in times-per-day is filtered by RangeInputFilter(0, 1440).
        // collectScheduleSettings still checks 1–1440 at save time.
        this.et_timesday.setFilters(new InputFilter[]{new RangeInputFilter(0, 1440)});
    }

    /**
     * Shows the pump panel in three steps. It paints the colour swatch, refreshes the free/bound
     * port lists, then lists each port whose id is in deviceSetting.valve. Colour 0 means none and
     * paints white (-1 is 0xFFFFFFFF). Any other colour c uses palette entry c - 1.
     */
    public void showPumpValves() {
        this.rl_pump_parent.setVisibility(View.VISIBLE);
        int i = this.deviceSetting.color;
        if (i == 0) {
            this.view_color.setBackgroundColor(-1);
        } else {
            this.view_color.setBackgroundResource(ColorPalette.colors[i - 1]);
        }
        buildPumpPortLists();
        List<HubDevicePort> arrayList = new java.util.ArrayList<>();
        // Nested scan over valve ids × devices × ports. A valve id that matches no port adds
        // nothing, and one that matches several ports adds each of them.
        for (Long l : this.deviceSetting.valve) {
            long longValue = l.longValue();
            List<HubDevice> list = this.devices;
            if (list != null) {
                for (HubDevice next : list) {
                    List<HubDevicePort> list2 = next.port;
                    if (list2 != null) {
                        for (HubDevicePort hubDevicePort : list2) {
                            if (hubDevicePort.id == longValue) {
                                // The startsWith check stops the device-name prefix from being
                                // added twice. buildPumpPortLists and updatePumpValves rename the
                                // same port objects in place. Example: device "A" and port "P1"
                                // become "A-P1" once and stay so.
                                if (!hubDevicePort.name.startsWith(next.name)) {
                                    hubDevicePort.name = next.name + "-" + hubDevicePort.name;
                                }
                                arrayList.add(hubDevicePort);
                            }
                        }
                    }
                }
            }
        }
        this.pumpPortAdapter.updateData(arrayList);
    }

    /**
     * Empty hook called at the end of each setting refresh in onMessageEvent; a subclass can
     * override it.
     */
    public void onDataRefreshed() {
    }

    /**
     * Fills the schedule panel from deviceSetting. A mode below 1 selects segment 0. Modes 1 and 2
     * select segments 0 and 1 and show the matching panel. A higher mode only sets the segment
     * index to mode - 1 and leaves panel visibility as it was.
     */
    public final void showScheduleMode() {
        this.rl_right.setVisibility(View.VISIBLE);
        int i = this.deviceSetting.mode;
        if (i < 1) {
            this.segmentView_type.setSelectedIndex(0);
            this.recyclerview.setVisibility(View.VISIBLE);
            this.rl_byrecycle.setVisibility(View.GONE);
        } else {
            if (i == 1) {
                this.recyclerview.setVisibility(View.VISIBLE);
                this.rl_byrecycle.setVisibility(View.GONE);
            } else if (i == 2) {
                this.recyclerview.setVisibility(View.GONE);
                this.rl_byrecycle.setVisibility(View.VISIBLE);
            }
            this.segmentView_type.setSelectedIndex(this.deviceSetting.mode - 1);
        }
        List<HubOnAtDuration> list = this.deviceSetting.list;
        if (list != null) {
            this.scheduleAdapter.updateData(list);
        }
        // isBHE hubs keep a full date-time in firstStartAt as yyyyMMddHHmmss, while others keep
        // startAt as minutes after midnight. A timeFormat of 1 switches the display to 12-hour
        // with an AM/PM marker.
        if (ShareInfo.getInstance().getHubResonse().isBHE()) {
            Date parseDate = AppUtils.parseDate(this.deviceSetting.firstStartAt, "yyyyMMddHHmmss");
            String formatDate = AppUtils.formatDate(parseDate, "yyyy-MM-dd HH:mm");
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                formatDate = AppUtils.formatDate(parseDate, "yyyy-MM-dd hh:mm aa");
            }
            this.et_firststartat.setText(formatDate);
        } else {
            // Example: startAt 450 → 450 / 60 = 7 and 450 % 60 = 30 → "07:30", shown as "07:30"
            // with an AM/PM marker in 12-hour format.
            String format = String.format("%02d:%02d", this.deviceSetting.startAt / 60, this.deviceSetting.startAt % 60);
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                format = AppUtils.formatDate(AppUtils.parseDate(format, "HH:mm"), "hh:mm aa");
            }
            this.et_firststartat.setText(format);
        }
        // Only serials starting with BHI show the times-per-day row and the startat label. Others
        // hide the row and use the firststartat label.
        if (this.deviceSetting.sn.startsWith("BHI")) {
            this.line_timesday.setVisibility(View.VISIBLE);
            this.tv_timesday_label.setVisibility(View.VISIBLE);
            this.ty_times.setVisibility(View.VISIBLE);
            this.tv_times_unit.setVisibility(View.VISIBLE);
            this.tv_firststartat_label.setText(R.string.startat);
            this.et_timesday.setText(String.format("%02d", this.deviceSetting.times));
        } else {
            this.line_timesday.setVisibility(View.GONE);
            this.tv_timesday_label.setVisibility(View.GONE);
            this.ty_times.setVisibility(View.GONE);
            this.tv_times_unit.setVisibility(View.GONE);
            this.tv_firststartat_label.setText(R.string.firststartat);
        }
        // duration is in seconds. Example: 3725 → 3725 / 3600 = 1, (3725 % 3600) / 60 = 2, 3725 %
        // 60 = 5 → fields 01, 02, 05. pauseTime shows only hours and minutes.
        this.et_ontime_hour.setText(String.format("%02d", this.deviceSetting.duration / 3600));
        this.et_ontime_minute.setText(String.format("%02d", (this.deviceSetting.duration % 3600) / 60));
        this.et_ontime_sec.setText(String.format("%02d", this.deviceSetting.duration % 60));
        this.et_offtime_hour.setText(String.format("%02d", this.deviceSetting.pauseTime / 3600));
        this.et_offtime_minute.setText(String.format("%02d", (this.deviceSetting.pauseTime % 3600) / 60));
    }

    /**
     * Asks the hub for this device's setting; the reply arrives as message 121 in onMessageEvent.
     * It is called on every onResume and after several replies handled there.
     */
    public final void requestDeviceSetting() {
        ShareInfo.getInstance().sendData(CommandFactory.buildIdCommand("getDeviceSetting", this.deviceId));
    }

    /**
     * Sends findLocation for this device. The hub's message 122 only shows a toast.
     */
    @OnClick
    public void locationDevice(View view) {
        ShareInfo.getInstance().sendData(CommandFactory.buildIdCommand("findLocation", this.deviceId));
    }

    /**
     * Splits the ports into free (pumpPorts) and bound (boundPorts). It first collects taken valve
     * ids from each online device whose mainType is 6, 9 or 10 or whose type is 73. Those ids come
     * from the device, its ports and any autoFillValveId, and the same pass gathers type-73
     * devices and ports as candidates. Candidates whose id is taken, or is in this setting's valve
     * list, move to boundPorts. deviceSetting must already be set.
     */
    public final void buildPumpPortLists() {
        this.pumpPorts.clear();
        this.boundPorts.clear();
        // Taken valve ids from all qualifying devices; an id may appear more than once.
        java.util.ArrayList arrayList = new java.util.ArrayList();
        if (this.devices != null) {
            for (int i = 0; i < this.devices.size(); i++) {
                HubDevice hubDevice = this.devices.get(i);
                if (hubDevice.online != 0 && (hubDevice.mainType == 6 || hubDevice.mainType == 9 || hubDevice.mainType == 10 || hubDevice.type == 73)) {
                    List<Long> list = hubDevice.valve;
                    if (list != null) {
                        arrayList.addAll(list);
                    }
                    long j = hubDevice.autoFillValveId;
                    if (j > 0) {
                        arrayList.add(Long.valueOf(j));
                    }
                    // A type-73 device is itself a candidate, so a new port object carries its id
                    // and name.
                    if (hubDevice.type == 73) {
                        HubDevicePort hubDevicePort = new HubDevicePort();
                        hubDevicePort.type = 73;
                        hubDevicePort.id = hubDevice.id;
                        hubDevicePort.name = hubDevice.name;
                        this.pumpPorts.add(hubDevicePort);
                    }
                    List<HubDevicePort> list2 = hubDevice.port;
                    if (list2 != null) {
                        for (HubDevicePort hubDevicePort2 : list2) {
                            List<Long> list3 = hubDevicePort2.valve;
                            if (list3 != null) {
                                arrayList.addAll(list3);
                            }
                            // Renames the port object in place, so devices keeps the prefixed name
                            // for later lookups.
                            if (!hubDevicePort2.name.startsWith(hubDevice.name)) {
                                hubDevicePort2.name = hubDevice.name + "-" + hubDevicePort2.name;
                            }
                            if (hubDevicePort2.type == 73) {
                                this.pumpPorts.add(hubDevicePort2);
                            }
                        }
                    }
                }
            }
        }
        if (arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                long longValue = ((Long) it.next()).longValue();
                // If an id repeats, the port has already left pumpPorts after its first match, so
                // it is moved to boundPorts only once.
                for (int i2 = 0; i2 < this.pumpPorts.size(); i2++) {
                    HubDevicePort hubDevicePort3 = this.pumpPorts.get(i2);
                    if (hubDevicePort3.id == longValue) {
                        this.boundPorts.add(hubDevicePort3);
                        this.pumpPorts.remove(hubDevicePort3);
                    }
                }
            }
        }
        // Valves already bound to this pump count as taken too, so the add picker doesn't offer
        // them again.
        List<Long> list4 = this.deviceSetting.valve;
        if (list4 != null) {
            for (Long l : list4) {
                long longValue2 = l.longValue();
                for (int i3 = 0; i3 < this.pumpPorts.size(); i3++) {
                    HubDevicePort hubDevicePort4 = this.pumpPorts.get(i3);
                    if (hubDevicePort4.id == longValue2) {
                        this.boundPorts.add(hubDevicePort4);
                        this.pumpPorts.remove(hubDevicePort4);
                    }
                }
            }
        }
    }

    /**
     * Runs on the Timer thread once a second. It decrements countdownSeconds and posts the new
     * value to tv_ticker on the UI thread. When the count reaches 0 it cancels itself and posts
     * the cleanup.
     */
    public class CountdownTask extends TimerTask {
        @Override
        public void run() {
            if (GeneralDeviceActivity.this.countdownSeconds > 0) {
                GeneralDeviceActivity.this.countdownSeconds--;
                GeneralDeviceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView textView = GeneralDeviceActivity.this.tv_ticker;
                        if (textView != null) {
                            textView.setText(String.format("%d", GeneralDeviceActivity.this.countdownSeconds));
                        }
                    }
                });
            }
            // Checked after the decrement, so the tick that reaches 0 also ends the task. Example:
            // 2 → one tick shows 1, the next shows 0 and cancels.
            if (GeneralDeviceActivity.this.countdownSeconds == 0) {
                cancel();
                GeneralDeviceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked on the UI thread because a new setting reply may have
                        // restarted the countdown with a nonzero value before this runs.
                        if (GeneralDeviceActivity.this.countdownSeconds != 0) {
                            return;
                        }
                        Timer timer = GeneralDeviceActivity.this.countdownTimer;
                        if (timer != null) {
                            timer.cancel();
                            GeneralDeviceActivity.this.countdownTimer = null;
                        }
                        GeneralDeviceActivity.this.tv_ticker.setVisibility(View.GONE);
                        GeneralDeviceActivity.this.tv_ticker_label.setVisibility(View.GONE);
                        // Clears the on switch in the UI only. deviceSetting.manual keeps its
                        // value until the next setting reply or save.
                        GeneralDeviceActivity.this.switch_manual_on.setChecked(false);
                    }
                });
            }
        }
    }

    /**
     * Asks the hub to unbind valveId from the pump with pumpId.
     */
    public final void deletePumpValve(long pumpId, long valveId) {
        ShareInfo.getInstance().sendData(CommandFactory.buildValveCommand("delPumpValve", pumpId, valveId));
    }

    /**
     * Asks for the full device list. Its reply, message 120, replaces devices and rebuilds the
     * port lists.
     */
    public final void requestDeviceList() {
        ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getDeviceList"));
    }

    /**
     * Unregisters from EventBus to match initData and stops any running countdown, so
     * CountdownTask stops posting updates to this screen's views.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        Timer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
            this.countdownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Dispatches hub replies on the main thread by message.what. 125/126 carry a
     * PumpValveResponse, and the setting is reloaded only when no valves remain. 136 shows the
     * save toast and reloads only when manual is 1. 120 replaces devices, and 121 delivers a new
     * setting. 122 shows a toast, and 123 shows a toast and then falls through to the reload.
     * Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        int i = message.what;
        if (i != 125 && i != 126) {
            // 133 only reloads the setting
            if (i != 133) {
                if (i != 136) {
                    switch (i) {
                        case 120:
                            // Port lists are rebuilt at once so the add picker works from the new
                            // list. This reads deviceSetting.valve, so a setting must already have
                            // arrived.
                            this.devices = AppUtils.deepCopyList(((HubDeviceList) message.obj).list);
                            buildPumpPortLists();
                            return;
                        case 121:
                            this.deviceSetting = (HubDeviceSetting) message.obj;
                            this.tv_name.setText(this.deviceSetting.name);
                            this.tv_model.setText(this.deviceSetting.model);
                            // Known type codes show a fixed label string; any other type shows the
                            // funcName sent by the hub.
                            switch (this.deviceSetting.type) {
                                case 65:
                                    this.tv_type.setText(R.string.co2up);
                                    break;
                                case 66:
                                    this.tv_type.setText(R.string.heat);
                                    break;
                                case 67:
                                    this.tv_type.setText(R.string.hum);
                                    break;
                                case 68:
                                    this.tv_type.setText(R.string.dehum);
                                    break;
                                case 69:
                                    this.tv_type.setText(R.string.cool);
                                    break;
                                case 70:
                                    this.tv_type.setText(R.string.venti);
                                    break;
                                case 72:
                                    this.tv_type.setText(R.string.lightup);
                                    break;
                                case 73:
                                    this.tv_type.setText(R.string.valve);
                                    break;
                                case 74:
                                    this.tv_type.setText(R.string.co2dowm);
                                    break;
                                case 75:
                                    this.tv_type.setText(R.string.pump);
                                    break;
                                case 79:
                                    this.tv_type.setText(R.string.timerup);
                                    break;
                                default:
                                    this.tv_type.setText(this.deviceSetting.funcName);
                                    break;
                            }
                            this.et_manual_on.setText(AppUtils.formatInt(this.deviceSetting.manualOnTime));
                            this.switch_manual_on.setChecked(this.deviceSetting.manual == 1);
                            this.switch_manual_off.setChecked(this.deviceSetting.manual == 2);
                            // A remaining manual-on time restarts the countdown. Any running timer
                            // is cancelled first, so only one CountdownTask ticks. The first tick
                            // comes after 1000 ms, so the starting value stays on screen for a
                            // full second.
                            if (this.deviceSetting.manualOnLeftTime > 0) {
                                Timer timer = this.countdownTimer;
                                if (timer != null) {
                                    timer.cancel();
                                    this.countdownTimer = null;
                                }
                                this.countdownSeconds = this.deviceSetting.manualOnLeftTime;
                                this.countdownTimer = new Timer();
                                this.countdownTimer.schedule(new CountdownTask(), 1000, 1000);
                                this.tv_ticker.setText(String.format("%d", this.countdownSeconds));
                                this.tv_ticker.setVisibility(View.VISIBLE);
                                this.tv_ticker_label.setVisibility(View.VISIBLE);
                            }
                            int type = this.deviceSetting.type;
                            // Only types 66, 68 and 69 show the hot-start-delay row;
                            // fillManualSettings reads that switch back for the same three types.
                            if (type == 66 || type == 68 || type == 69) {
                                this.rl_hotstartdelay.setVisibility(View.VISIBLE);
                                this.switch_hotstartdelay.setChecked(this.deviceSetting.hotStartDelay == 1);
                            }
                            // HVAC fields are filled only for mainType 2 with hvacMode above 0. A
                            // manualOnMode of 1 shows cooling, and any other value heating.
                            // hvacMode 1–3 picks one of three labels, matching the index + 1 that
                            // showModelType stores.
                            if (this.deviceSetting.mainType == 2 && this.deviceSetting.hvacMode > 0) {
                                this.tv_manualonmode_type.setText(this.deviceSetting.manualOnMode == 1 ? R.string.cooling : R.string.heating);
                                this.switch_fannormallyopen_on.setChecked(this.deviceSetting.fanNormallyOpen == 1);
                                int hvacMode = this.deviceSetting.hvacMode;
                                if (hvacMode == 1) {
                                    this.tv_hvacmode_type.setText(R.string.conventional);
                                } else if (hvacMode == 2) {
                                    this.tv_hvacmode_type.setText(R.string.heatpumo);
                                } else if (hvacMode == 3) {
                                    this.tv_hvacmode_type.setText(R.string.heatpumb);
                                }
                            }
                            // On isBHE hubs the settings icon shows when mainType is 1–4 or type
                            // is 65, 66, 67, 68, 69 or 74. Example: mainType 6 with type 69 still
                            // shows it through the second scan.
                            if (ShareInfo.getInstance().getHubResonse().isBHE()) {
                                int[] settingMainTypes = {1, 2, 3, 4};
                                int[] settingTypes = {65, 66, 67, 68, 69, 74};
                                Boolean hasSettings = Boolean.FALSE;
                                int m = 0;
                                while (true) {
                                    if (m >= 4) {
                                        break;
                                    }
                                    if (settingMainTypes[m] == this.deviceSetting.mainType) {
                                        hasSettings = Boolean.TRUE;
                                        break;
                                    }
                                    m++;
                                }
                                int t = 0;
                                while (true) {
                                    if (t >= 6) {
                                        break;
                                    }
                                    if (settingTypes[t] == this.deviceSetting.type) {
                                        hasSettings = Boolean.TRUE;
                                        break;
                                    }
                                    t++;
                                }
                                this.iv_setting.setVisibility(!hasSettings ? View.GONE : View.VISIBLE);
                            }
                            // Both panels are hidden first, then reopened by type. Type 75 shows
                            // the pump valves on hubs that are not isBHE, and shows the schedule
                            // only while no valves are bound. Types 73 and 79 show the schedule.
                            this.rl_pump_parent.setVisibility(View.GONE);
                            this.rl_right.setVisibility(View.GONE);
                            if (type == 75) {
                                if (!ShareInfo.getInstance().getHubResonse().isBHE()) {
                                    showPumpValves();
                                }
                                if (this.deviceSetting.valve.size() == 0) {
                                    showScheduleMode();
                                }
                            } else if (type == 73 || type == 79) {
                                showScheduleMode();
                            }
                            // isAutoFillValve 1 hides both panels again, whatever the type branch
                            // above opened.
                            if (this.deviceSetting.isAutoFillValve == 1) {
                                this.rl_pump_parent.setVisibility(View.GONE);
                                this.rl_right.setVisibility(View.GONE);
                            }
                            onDataRefreshed();
                            // Enables saving once the form holds a received setting.
                            this.mb_save.setEnabled(true);
                            return;
                        case 122:
                            ToastHelper.showResToast(this, R.string.locationresult);
                            return;
                        case 123:
                            ToastHelper.showResToast(this, R.string.devicetypechangesuccess);
                            break;
                        default:
                            return;
                    }
                } else {
                    ToastHelper.showResToast(this, R.string.savetip);
                    // After a save, only a manual value of 1 triggers a reload, so a fresh
                    // manualOnLeftTime can restart the countdown.
                    if (this.deviceSetting.manual != 1) {
                        return;
                    }
                }
            }
        } else {
            // The reply's list becomes deviceSetting.valve. An empty list reloads the setting, so
            // a pump with no valves gets its schedule panel shown.
            PumpValveResponse pumpValveResponse = (PumpValveResponse) message.obj;
            updatePumpValves(pumpValveResponse.valve);
            if (pumpValveResponse.valve.size() != 0) {
                return;
            }
        }
        requestDeviceSetting();
    }

    @OnClick
    public void onNameEdit(View view) {
        showRenameDialog();
    }

    /**
     * Reloads the setting every time the screen comes back, for example from a detail screen
     * opened by gotoSetting.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestDeviceSetting();
    }

    /**
     * Opens a three-column hour/minute/second picker seeded from the on-time fields, with an empty
     * field counting as 0. The picked values are written back unpadded, e.g. 5 rather than 05.
     */
    @OnClick
    public void onTimeClick(View view) {
        AppUtils.hideKeyboard(this, view);
        PickerDialogs.showNumberPicker3(this, this.et_ontime_hour.getText().toString().length() > 0 ? Integer.parseInt(this.et_ontime_hour.getText().toString()) : 0, this.et_ontime_minute.getText().toString().length() > 0 ? Integer.parseInt(this.et_ontime_minute.getText().toString()) : 0, this.et_ontime_sec.getText().toString().length() > 0 ? Integer.parseInt(this.et_ontime_sec.getText().toString()) : 0, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int hour, int minute, int second, View view) {
                GeneralDeviceActivity.this.et_ontime_hour.setText("" + hour);
                GeneralDeviceActivity.this.et_ontime_minute.setText("" + minute);
                GeneralDeviceActivity.this.et_ontime_sec.setText("" + second);
            }
        });
    }

    /**
     * Copies the manual controls into deviceSetting and reports whether they pass the checks. A
     * FALSE result has already shown a toast, and saveSetting then sends nothing. manualOnTime may
     * not be empty and must lie in 1–43200. The off switch wins: manual is 2 if off is checked,
     * else 1 for on or 0 for neither.
     */
    public Boolean fillManualSettings() {
        // With no received setting, a blank one is created so the manual fields can still be
        // filled and sent.
        if (this.deviceSetting == null) {
            this.deviceSetting = new HubDeviceSetting();
        }
        this.deviceSetting.cmd = "setDeviceSetting";
        this.deviceSetting.msgid = "123456";
        int mainType = this.deviceSetting.mainType;
        // For mainType 6, 9 or 10 the id comes from this screen's deviceId. Other types keep the
        // id carried by the received setting.
        if (mainType == 6 || mainType == 9 || mainType == 10) {
            this.deviceSetting.id = this.deviceId;
        }
        if (this.et_manual_on.getText().toString().length() > 0) {
            int parseInt = Integer.parseInt(this.et_manual_on.getText().toString());
            // Example: 50000 fails this check, shows manualontip and nothing is sent; 600 passes.
            if (!AppUtils.isInRangeInt(1, 43200, parseInt)) {
                ToastHelper.showResToast(this, R.string.manualontip);
                return Boolean.FALSE;
            }
            this.deviceSetting.manualOnTime = parseInt;
        } else {
            ToastHelper.showResToast(this, R.string.manualtip);
            return Boolean.FALSE;
        }
        if (this.switch_manual_off.isChecked()) {
            this.deviceSetting.manual = 2;
        } else {
            this.deviceSetting.manual = this.switch_manual_on.isChecked() ? 1 : 0;
            if (this.et_manual_on.getText().toString().length() > 0) {
                this.deviceSetting.manualOnTime = Integer.parseInt(this.et_manual_on.getText().toString());
            }
        }
        int type = this.deviceSetting.type;
        // Same type set as the hot-start-delay row shown in onMessageEvent.
        if (type == 66 || type == 68 || type == 69) {
            this.deviceSetting.hotStartDelay = this.switch_hotstartdelay.isChecked() ? 1 : 0;
        }
        return Boolean.TRUE;
    }

    /**
     * Sends setDeviceName with the new name as UTF-8 JSON. tv_name is not changed here; it shows
     * whatever name the next setting reply carries.
     */
    public void renameDevice(String name) {
        HubSubDeviceName hubSubDeviceName = new HubSubDeviceName();
        hubSubDeviceName.cmd = "setDeviceName";
        hubSubDeviceName.msgid = "123456";
        hubSubDeviceName.name = name;
        hubSubDeviceName.id = this.deviceId;
        ShareInfo.getInstance().sendData(new Gson().toJson(hubSubDeviceName).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sends the 1-based colour index picked in ColorSelectedListener.
     */
    public final void setDeviceColor(int color) {
        ShareInfo.getInstance().sendData(CommandFactory.buildSetPumpColorCommand(this.deviceId, color));
    }

    /**
     * Opens an input dialog prefilled with the name shown now; the confirmed text goes to
     * renameDevice.
     */
    public final void showRenameDialog() {
        DialogUtils.showInputDialog(this, getString(R.string.rename), this.tv_name.getText().toString(), 5, Boolean.FALSE, new DialogUtils.InputCallback() {
            @Override
            public void onInput(String name) {
                GeneralDeviceActivity.this.renameDevice(name);
            }
        });
    }

    /**
     * Sends the whole deviceSetting as JSON once the manual checks pass. Schedule fields are
     * collected and checked only while rl_right is visible, which showScheduleMode sets. Otherwise
     * the setting goes out with its schedule values as last received.
     */
    @OnClick
    public void saveSetting(View view) {
        if (!fillManualSettings()) {
            return;
        }
        if (this.rl_right.getVisibility() != View.VISIBLE || collectScheduleSettings()) {
            ShareInfo.getInstance().sendData(new Gson().toJson(this.deviceSetting).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Opens a picker for the start field. isBHE hubs pick a full date and time; others pick only a
     * time of day. The field is parsed with the current format to seed the picker, and when
     * parsing gives null the picker starts at the current time.
     */
    @OnClick
    public void showDateTime(final TextInputEditText textInputEditText) {
        if (ShareInfo.getInstance().getHubResonse().isBHE()) {
            // timeFormat 2 selects the 24-hour pattern and any other value the 12-hour one.
            Date parseDate = AppUtils.parseDate(this.et_firststartat.getText().toString(), ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm aa");
            Calendar calendar = Calendar.getInstance();
            if (parseDate != null) {
                calendar.setTime(parseDate);
            }
            PickerDialogs.showDatePicker(this, calendar, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    String formatDate = AppUtils.formatDate(date, ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm aa");
                    // Writes to the view passed in, while the time-only branch below always writes
                    // et_firststartat.
                    textInputEditText.setText(formatDate);
                }
            });
            return;
        }
        Date parseDate2 = AppUtils.parseDate(this.et_firststartat.getText().toString(), ShareInfo.getInstance().getPrefer().timeFormat == 2 ? "HH:mm" : "hh:mm aa");
        Calendar calendar2 = Calendar.getInstance();
        if (parseDate2 != null) {
            calendar2.setTime(parseDate2);
        }
        PickerDialogs.showTimePicker(this, calendar2, false, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                SimpleDateFormat simpleDateFormat;
                if (ShareInfo.getInstance().getPrefer().timeFormat == 2) {
                    simpleDateFormat = new SimpleDateFormat("HH:mm");
                } else {
                    simpleDateFormat = new SimpleDateFormat("hh:mm aa");
                }
                GeneralDeviceActivity.this.et_firststartat.setText(simpleDateFormat.format(date));
            }
        });
    }

    /**
     * One picker shared by the manual-on mode and HVAC mode fields; the clicked view's id chooses
     * the title and labels. Example: choosing the second HVAC label (index 1) stores hvacMode 2,
     * which onMessageEvent maps back to the heatpumo label. Changes stay in deviceSetting until
     * the next save.
     */
    @OnClick
    public void showModelType(View view) {
        String title = "";
        String[] labels = {};
        if (view.getId() == R.id.tv_manualonmode_type) {
            title = getString(R.string.manualonmode);
            labels = new String[]{getString(R.string.cooling), getString(R.string.heating)};
        } else if (view.getId() == R.id.tv_hvacmode_type) {
            title = getString(R.string.hvacmode);
            labels = new String[]{getString(R.string.conventional), getString(R.string.heatpumo), getString(R.string.heatpumb)};
        }
        final String[] items = labels;
        // The picker always opens at index 0. The chosen index is stored as index + 1.
        PickerDialogs.showSinglePicker(this, title, Arrays.asList(labels), 0, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int index, int option2, int option3, View view2) {
                if (view.getId() == R.id.tv_manualonmode_type) {
                    GeneralDeviceActivity.this.tv_manualonmode_type.setText(items[index]);
                    GeneralDeviceActivity.this.deviceSetting.manualOnMode = index + 1;
                } else if (view.getId() == R.id.tv_hvacmode_type) {
                    GeneralDeviceActivity.this.tv_hvacmode_type.setText(items[index]);
                    GeneralDeviceActivity.this.deviceSetting.hvacMode = index + 1;
                }
            }
        });
    }

    /**
     * Opens a time picker for the on-time fields (hours, minutes, seconds) or the off-time fields
     * (hours, minutes), depending on which field was clicked. Every field involved must hold a
     * number, since each is read with Integer.parseInt to seed the picker through an HH:mm:ss or
     * HH:mm parse.
     */
    @OnClick
    public void showTimePicker(final View view) {
        Date parseDate;
        AppUtils.hideKeyboard(this, view);
        boolean isOnTime = true;
        if (view.getId() == R.id.et_ontime_hour || view.getId() == R.id.et_ontime_minute || view.getId() == R.id.et_ontime_sec) {
            parseDate = AppUtils.parseDate(String.format("%02d:%02d:%02d", Integer.parseInt(this.et_ontime_hour.getText().toString()), Integer.parseInt(this.et_ontime_minute.getText().toString()), Integer.parseInt(this.et_ontime_sec.getText().toString())), "HH:mm:ss");
        } else {
            isOnTime = false;
            parseDate = AppUtils.parseDate(String.format("%02d:%02d", Integer.parseInt(this.et_offtime_hour.getText().toString()), Integer.parseInt(this.et_offtime_minute.getText().toString())), "HH:mm");
        }
        Calendar calendar = Calendar.getInstance();
        if (parseDate != null) {
            calendar.setTime(parseDate);
        }
        final boolean withSeconds = isOnTime;
        PickerDialogs.showTimePickerWithLabels(this, calendar, isOnTime, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view2) {
                SimpleDateFormat simpleDateFormat;
                // The result is formatted with the same pattern used to seed the picker and split
                // on ":" into zero-padded parts. Example: 1:02:05 on-time gives "01", "02", "05".
                if (withSeconds) {
                    simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                } else {
                    simpleDateFormat = new SimpleDateFormat("HH:mm");
                }
                // Off-time parts go to hours and minutes only; the on-time branch below runs for
                // the three on-time fields.
                if (view.getId() == R.id.et_offtime_hour || view.getId() == R.id.et_offtime_minute) {
                    String[] split = simpleDateFormat.format(date).split(":");
                    GeneralDeviceActivity.this.et_offtime_hour.setText(split[0]);
                    GeneralDeviceActivity.this.et_offtime_minute.setText(split[1]);
                }
                if (withSeconds) {
                    String[] split2 = simpleDateFormat.format(date).split(":");
                    GeneralDeviceActivity.this.et_ontime_hour.setText(split2[0]);
                    GeneralDeviceActivity.this.et_ontime_minute.setText(split2[1]);
                    GeneralDeviceActivity.this.et_ontime_sec.setText(split2[2]);
                }
            }
        });
    }

    /**
     * Lets the user change the device type, with a confirmation step. On isBHE hubs it applies to
     * mainType 10, or to 6/9 unless type is 80 or 128, and offers seven labels. Other hubs get a
     * pump/valve choice only for mainType 6 or 10. The chosen code is sent only after confirming.
     */
    @OnClick
    public void swithType(View view) {
        if (ShareInfo.getInstance().getHubResonse().isBHE()) {
            int mainType = this.deviceSetting.mainType;
            int type = this.deviceSetting.type;
            if (((mainType != 6 && mainType != 9) || type == 80 || type == 128) && mainType != 10) {
                return;
            }
            String[] typeLabels = {getString(R.string.heat), getString(R.string.cool), getString(R.string.hum), getString(R.string.dehum), getString(R.string.co2up), getString(R.string.co2dowm), getString(R.string.timerup)};
            List typeLabelList = Arrays.asList(typeLabels);
            // The picker opens at the label shown now, found by its text. A label outside the
            // list, such as a funcName for an unknown type, gives -1, and that value is passed on
            // as is.
            int currentIndex = typeLabelList.indexOf(((TextView) view).getText().toString());
            // Labels and codes line up by index: heat → 66, cool → 69, hum → 67, dehum → 68, co2up
            // → 65, co2dowm → 74, timerup → 79. These are the same pairs onMessageEvent uses to
            // show tv_type.
            PickerDialogs.showSinglePicker(this, getString(R.string.devicetype), typeLabelList, currentIndex, new TypeSelectListener(this, typeLabels, typeLabelList, new int[]{66, 69, 67, 68, 65, 74, 79}));
            return;
        }
        int mainType = this.deviceSetting.mainType;
        if (mainType == 6 || mainType == 10) {
            String[] pumpValveLabels = {getString(R.string.pump), getString(R.string.valve)};
            List pumpValveLabelList = Arrays.asList(pumpValveLabels);
            // Opens at pump (index 0) whatever the current type; pump maps to 75 and valve to 73.
            PickerDialogs.showSinglePicker(this, getString(R.string.devicetype), pumpValveLabelList, 0, new PumpValveSelectListener(this, pumpValveLabels, pumpValveLabelList, new int[]{75, 73}));
        }
    }

    /**
     * Lists the names of free candidate ports and sends addPumpValve to bind the picked one to
     * this pump. The picked index is looked up in pumpPorts when the user confirms, so it relies
     * on pumpPorts matching the names listed. With no candidates a selection sends nothing.
     */
    public final void showPumpDevicePicker() {
        final List<String> arrayList = new java.util.ArrayList<>();
        for (int i = 0; i < this.pumpPorts.size(); i++) {
            arrayList.add(this.pumpPorts.get(i).name);
        }
        PickerDialogs.showSinglePicker(this, getString(R.string.pumpdevice), arrayList, 0, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int index, int option2, int option3, View view) {
                if (arrayList.size() > 0) {
                    HubDevicePort hubDevicePort = GeneralDeviceActivity.this.pumpPorts.get(index);
                    ShareInfo.getInstance().sendData(CommandFactory.buildValveCommand("addPumpValve", GeneralDeviceActivity.this.deviceId, hubDevicePort.id));
                }
            }
        });
    }

    /**
     * Reads the schedule panel into deviceSetting and sets mode to the segment index + 1. Segment
     * 0 copies the adapter's entries. Segment 1 reads the start, times per day and on/off
     * durations. Returns false after a toast when times per day is empty or outside 1–1440; that
     * check applies only to serials not starting with BHE.
     */
    public final boolean collectScheduleSettings() {
        this.deviceSetting.mode = this.segmentView_type.getCurrentSelectPosition() + 1;
        if (this.segmentView_type.getCurrentSelectPosition() == 0) {
            this.deviceSetting.list = this.scheduleAdapter.getDurations();
        } else {
            String obj = this.et_firststartat.getText().toString();
            if (this.deviceSetting.sn.startsWith("BHE")) {
                // BHE serials store firstStartAt as yyyyMMddHHmmss, parsed with the display
                // pattern chosen by timeFormat.
                this.deviceSetting.firstStartAt = AppUtils.formatDate(AppUtils.parseDate(obj, ShareInfo.getInstance().getPrefer().timeFormat == 1 ? "yyyy-MM-dd hh:mm aa" : "yyyy-MM-dd HH:mm"), "yyyyMMddHHmmss");
            } else {
                if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                    // A 12-hour entry is first converted to HH:mm, so the split below always sees
                    // 24-hour parts.
                    obj = AppUtils.formatDate(AppUtils.parseDate(this.et_firststartat.getText().toString(), "hh:mm aa"), "HH:mm");
                }
                String[] split = obj.split(":");
                // Example: "07:30" → 7 * 60 + 30 = 450 minutes, the inverse of the formatting in
                // showScheduleMode.
                this.deviceSetting.startAt = (Integer.parseInt(split[0]) * 60) + Integer.parseInt(split[1]);
                if (TextUtils.isEmpty(this.et_timesday.getText().toString())) {
                    ToastHelper.showResToast(this, R.string.timesdayinputtip);
                    return false;
                }
                int parseInt = Integer.parseInt(this.et_timesday.getText().toString());
                if (!AppUtils.isInRangeInt(1, 1440, parseInt)) {
                    ToastHelper.showResToast(this, R.string.timesdaytip);
                    return false;
                }
                this.deviceSetting.times = parseInt;
            }
            // Example: fields 01, 02, 05 → 3600 + 120 + 5 = 3725 seconds. pauseTime has no seconds
            // part, so 02 h 30 min → 9000.
            this.deviceSetting.duration = (Integer.parseInt(this.et_ontime_hour.getText().toString()) * 3600) + (Integer.parseInt(this.et_ontime_minute.getText().toString()) * 60) + Integer.parseInt(this.et_ontime_sec.getText().toString());
            this.deviceSetting.pauseTime = (Integer.parseInt(this.et_offtime_hour.getText().toString()) * 3600) + (Integer.parseInt(this.et_offtime_minute.getText().toString()) * 60);
        }
        return true;
    }

    /**
     * Applies a valve list reported by the hub. It stores the list, requests a fresh device list
     * so message 120 rebuilds the free/bound ports, and shows the ports whose ids are in it. Port
     * names get the same single device-name prefix as in showPumpValves.
     */
    public void updatePumpValves(List<Long> list) {
        this.deviceSetting.valve = list;
        requestDeviceList();
        List<HubDevicePort> arrayList = new java.util.ArrayList<>();
        for (Long l : list) {
            long longValue = l.longValue();
            for (HubDevice hubDevice : this.devices) {
                List<HubDevicePort> list2 = hubDevice.port;
                if (list2 != null) {
                    for (HubDevicePort hubDevicePort : list2) {
                        if (hubDevicePort.id == longValue) {
                            if (!hubDevicePort.name.startsWith(hubDevice.name)) {
                                hubDevicePort.name = hubDevice.name + "-" + hubDevicePort.name;
                            }
                            arrayList.add(hubDevicePort);
                        }
                    }
                }
            }
        }
        this.pumpPortAdapter.updateData(arrayList);
    }
}
