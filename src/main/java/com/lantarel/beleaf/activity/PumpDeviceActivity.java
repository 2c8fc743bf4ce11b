/*
 * Pump settings screen built on GeneralDeviceActivity, which supplies deviceId and deviceSetting:
 * it shows this pump's linked valve ports in a five-column grid, lets the user remove or add a
 * port and pick a color, and sends each change as a command through ShareInfo. The device list
 * arrives first as JSON in the "deviceList" extra and later in message 120. rebuildPortLists
 * derives the ports still free to link, while onDataRefreshed and updatePumpValves build the
 * grid's list from the pump's valve ids. initData must run before either, since it creates
 * portAdapter.
 */
package com.lantarel.beleaf.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDeviceList;
import com.lantarel.beleaf.mode.HubDevicePort;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.ColorDialog;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import palette.ColorPalette;
import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.DialogUtils;
import app.util2.PickerDialogs;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PumpDeviceActivity extends GeneralDeviceActivity {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    @BindView(R.id.view_color)
    public View view_color;

    public PortAdapter portAdapter;
    /**
     * Both lists are rebuilt by rebuildPortLists: availablePorts feeds the add picker, and
     * selectedPorts receives the ports found already linked.
     */
    public List<HubDevicePort> availablePorts = new ArrayList<>();
    public List<HubDevicePort> selectedPorts = new ArrayList<>();

    /**
     * Device list from the intent or from the latest message 120; it may be null, and every reader
     * here checks for that.
     */
    public List<HubDevice> devices2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pump;
    }

    @Override
    public void initData() {
        super.initData();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerview.setLayoutManager(layoutManager);
        // Tapping a shown port asks for confirmation and then sends delPumpValve; the add entry
        // opens the port picker.
        portAdapter = new PortAdapter(this, new PortAdapter.PortListener() {
            @Override
            public void onPortSelected(HubDevicePort port) {
                DialogUtils.showOkCancelDialog(PumpDeviceActivity.this, getString(R.string.ouputremovetip), String.format(getString(R.string.whethertodelete), port.name),
                        getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePumpValve2(deviceId, port.id);
                    }
                });
            }

            @Override
            public void onAddPort() {
                showPortPicker();
            }
        }, true);
        recyclerview.setAdapter(portAdapter);

        String listString = getIntent().getStringExtra("deviceList");
        // Gson returns null for a null string, so a missing extra leaves devices2 null until
        // message 120 arrives.
        devices2 = new Gson().fromJson(listString, new TypeToken<List<HubDevice>>() {
        }.getType());
    }

    private void deletePumpValve2(long deviceId, long valueId) {
        ShareInfo.getInstance().sendData(CommandFactory.buildValveCommand("delPumpValve", deviceId, valueId));
    }

    // Pump ports (type 73) of online devices that are not yet linked as a valve anywhere stay available.
    private void rebuildPortLists() {
        // Both lists are cleared first so repeated calls, one per refresh or device-list message,
        // do not pile up ports.
        availablePorts.clear();
        selectedPorts.clear();

        List<Long> validValves = new ArrayList<>();
        if (devices2 != null) {
            for (int i = 0; i < devices2.size(); i++) {
                HubDevice device = devices2.get(i);
                // Valves of offline devices are not counted, and their ports are never offered.
                if (device.online != 0) {
                    boolean hasValve = (device.mainType == 6 || device.mainType == 9 || device.mainType == 10 || device.type == 73);
                    if (hasValve) {
                        List<Long> valves = device.valve;
                        if (valves != null) {
                            validValves.addAll(valves);
                        }
                        // A positive autoFillValveId counts as linked, just like an entry in the
                        // valve list.
                        long autoFillId = device.autoFillValveId;
                        if (autoFillId > 0) {
                            validValves.add(autoFillId);
                        }
                        // A type-73 device is itself offered as a port, using the device's own id
                        // and name.
                        if (device.type == 73) {
                            HubDevicePort port = new HubDevicePort();
                            port.type = device.type;
                            port.id = device.id;
                            port.name = device.name;
                            availablePorts.add(port);
                        }

                        List<HubDevicePort> ports = device.port;
                        if (ports != null) {
                            for (HubDevicePort port : ports) {
                                valves = port.valve;
                                if (valves != null) {
                                    validValves.addAll(valves);
                                }
                                // Prefixing changes the shared port object, and the startsWith
                                // check keeps repeated calls from prefixing twice: port "P1" on
                                // device "Hub" becomes "Hub-P1" once and then stays that way.
                                if (!port.name.startsWith(device.name)) {
                                    port.name = device.name + "-" + port.name;
                                }
                                if (port.type == 73) {
                                    availablePorts.add(port);
                                }
                            }
                        }
                    }
                }

            }
        }

        // Each available port whose id equals a linked valve id moves to selectedPorts; once moved
        // it is not found again, so a repeated valve id adds it only once.
        if (validValves.size() > 0) {
            for (long valveId : validValves) {
                for (int i = 0; i < availablePorts.size(); i++) {
                    HubDevicePort port = availablePorts.get(i);
                    if (port.id == valveId) {
                        selectedPorts.add(port);
                        availablePorts.remove(port);
                    }

                }
            }
        }

        // This pump's own valve ids are applied the same way, so deviceSetting must already be set
        // when this runs.
        List<Long> valves = deviceSetting.valve;
        if (valves != null) {
            for (long valveId : valves) {
                for (int i = 0; i < availablePorts.size(); i++) {
                    HubDevicePort port = availablePorts.get(i);
                    if (port.id == valveId) {
                        selectedPorts.add(port);
                        availablePorts.remove(port);
                    }
                }
            }
        }
    }

    private void requestDeviceList2() {
        ShareInfo.getInstance().sendData(CommandFactory.buildSimpleCommand("getDeviceList"));
    }

    @Override
    @OnClick(R.id.view_color)
    public void chooseColor(View view) {
        ColorDialog dialog = new ColorDialog(this, new ColorDialog.ColorSelection() {
            @Override
            public void onColorItemSelected(int index) {
                Log.i("color", index + "");
                // The dialog index starts at 0, but the command sends index + 1, leaving 0 for no
                // color: picking item 2 sends 3, and a later refresh with color 3 shows
                // ColorPalette.colors[2].
                sendColor(index + 1);
                view_color.setBackgroundResource(ColorPalette.colors[index]);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The dialog is resized to 500 dp by 500 dp after show().
        dialog.getWindow().setLayout(AppUtils.dpToPx(this, 500), AppUtils.dpToPx(this, 500));
    }

    private void sendColor(int color) {
        ShareInfo.getInstance().sendData(CommandFactory.buildSetPumpColorCommand(deviceId, color));
    }

    private void showPortPicker() {
        final List<String> names = new ArrayList<>();
        // Names are added in availablePorts order, so the picker's options1 indexes both lists.
        for (int i = 0; i < availablePorts.size(); i++) {
            HubDevicePort port = availablePorts.get(i);
            names.add(port.name);
        }
        PickerDialogs.showSinglePicker(this, getString(R.string.pumpdevice), names, 0, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // With no available ports the picker list is empty and a confirmation sends
                // nothing.
                if (names.size() > 0) {
                    HubDevicePort port = availablePorts.get(options1);
                    long valueId = port.id;
                    ShareInfo.getInstance().sendData(CommandFactory.buildValveCommand("addPumpValve", deviceId, valueId));
                }
            }
        });
    }

    @Override
    public void onDataRefreshed() {
        int color = deviceSetting.color;
        // A stored color of 0 means none and shows white; values from 1 up map to
        // ColorPalette.colors[color - 1].
        if (color == 0) {
            view_color.setBackgroundColor(Color.WHITE);
        } else {
            view_color.setBackgroundResource(ColorPalette.colors[color - 1]);
        }
        // Refreshes the picker's free ports; the grid's list is built separately below.
        rebuildPortLists();

        // This local list hides the field: for each valve id of this pump, every port of any
        // device in devices2, online or not, with that id is shown, with its name prefixed as in
        // rebuildPortLists. An empty or null valve list shows an empty grid.
        List<HubDevicePort> selectedPorts = new ArrayList<>();
        List<Long> validValves = deviceSetting.valve != null ? deviceSetting.valve : new ArrayList<Long>();
        for (long valveId : validValves) {
            if (devices2 != null) {
                for (HubDevice device : devices2) {
                    List<HubDevicePort> ports = device.port;
                    if (ports != null) {
                        for (HubDevicePort port : ports) {
                            if (port.id == valveId) {
                                if (!port.name.startsWith(device.name)) {
                                    port.name = device.name + "-" + port.name;
                                }
                                selectedPorts.add(port);

                            }
                        }
                    }
                }
            }
        }

        portAdapter.updateData(selectedPorts);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        // The base class handles the message first; only what 120 is handled here.
        super.onMessageEvent(event);
        switch (event.what) {
            // device list received
            case 120:
                HubDeviceList hubDeviceList = (HubDeviceList) event.obj;
                // A fresh device list only rebuilds the available and selected lists; the grid
                // keeps its current contents.
                devices2 = hubDeviceList.list;
                rebuildPortLists();
                break;
        }
    }

    @Override
    public void updatePumpValves(List<Long> valves) {
        deviceSetting.valve = valves;
        requestDeviceList2();

        List<HubDevicePort> selectedPorts = new ArrayList<>();
        for (long valveId : valves) {
            // Without a device list nothing can be matched, so the grid is cleared.
            if (devices2 == null) {
                break;
            }
            for (HubDevice device : devices2) {
                List<HubDevicePort> ports = device.port;
                if (ports != null) {
                    for (HubDevicePort port : ports) {
                        if (port.id == valveId) {
                            if (!port.name.startsWith(device.name)) {
                                port.name = device.name + "-" + port.name;
                            }
                            selectedPorts.add(port);

                        }
                    }
                }
            }
        }

        portAdapter.updateData(selectedPorts);
    }

}
