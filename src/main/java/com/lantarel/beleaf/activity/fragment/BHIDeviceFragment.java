package com.lantarel.beleaf.activity.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.GeneralDeviceActivity;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDeviceList;
import com.lantarel.beleaf.mode.HubDevicePort;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.CombineSpanSizeLookup;
import com.lantarel.beleaf.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment;
import s7.l_2;
import app.util2.CommandFactory;
import app.util2.DialogUtils;

/**
 * Shows hub devices in two lists. recycler_device holds mainType 6, 7, 8 and 10, grouped by type.
 * recycler_ac12 holds only mainType 9.
 */
public class BHIDeviceFragment extends BaseFragment {

    public DeviceAdapter2 deviceAdapter;
    public DeviceAdapter acDeviceAdapter;
    public List<HubDevice> hubDevices;
    @BindView(R.id.recycler_device)
    public RecyclerView recycler_device;
    @BindView(R.id.recycler_ac12)
    public RecyclerView recycler_ac12;
    @BindView(R.id.tv_io12)
    public TextView tv_io12;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bhi_device;
    }

    @Override
    public void setupGrid() {
        // Four columns. CombineSpanSizeLookup needs both the adapter and this manager.
        GridLayoutManager glm = new GridLayoutManager(s(), 4);
        recycler_device.setLayoutManager(glm);
        deviceAdapter =
                new DeviceAdapter2(
                        j(),
                        new DeviceAdapter2.DeviceActionListener() {
                            @Override
                            public void onDeviceClick(HubDevice device, boolean isHideOnoff) {
                                // deviceList is serialized from hubDevices at click time, so it
                                // reflects the latest updateDeviceList.
                                Intent intent = new Intent(j(), GeneralDeviceActivity.class);
                                intent.putExtra("deviceId", device.id);
                                intent.putExtra("isHideOnoff", isHideOnoff);
                                c5.d_2 jsonConverter = new c5.d_2();
                                String deviceList = jsonConverter.t(hubDevices);
                                intent.putExtra("deviceList", deviceList);
                                I1(intent);
                            }

                            @Override
                            public void onPortClick(HubDevicePort port) {
                                openPortDetail(port);
                            }

                            @Override
                            public void onDeviceLongClick(HubDevice device) {
                                confirmDeleteDevice(device);
                            }
                        });
        glm.t0(new CombineSpanSizeLookup(deviceAdapter, glm));
        recycler_device.h(new SpaceItemDecoration(12, 12, 12, 12));
        recycler_device.setAdapter(deviceAdapter);

        GridLayoutManager glm2 = new GridLayoutManager(s(), 1);
        recycler_ac12.h(new SpaceItemDecoration(12, 12, 12, 12));
        recycler_ac12.setLayoutManager(glm2);
        acDeviceAdapter =
                new DeviceAdapter(
                        s(),
                        new DeviceAdapter.DeviceActionListener() {
                            @Override
                            public void onDeviceClick(HubDevice device, boolean isHideOnoff) {
                                Intent intent = new Intent(j(), GeneralDeviceActivity.class);
                                intent.putExtra("deviceId", device.id);
                                intent.putExtra("isHideOnoff", isHideOnoff);
                                c5.d_2 jsonConverter = new c5.d_2();
                                String deviceList = jsonConverter.t(hubDevices);
                                intent.putExtra("deviceList", deviceList);
                                I1(intent);
                            }

                            @Override
                            public void onPortClick(HubDevicePort port) {
                                openPortDetail(port);
                            }

                            @Override
                            public void onDeviceLongClick(HubDevice device) {
                                confirmDeleteDevice(device);
                            }
                        });
        recycler_ac12.setAdapter(acDeviceAdapter);
    }

    @Override
    public void L0() {
        super.L0();
    }

    /**
     * Only sends the delete command and leaves the local lists unchanged. The device stays listed
     * until updateDeviceList gets a list without it.
     */
    public final void confirmDeleteDevice(final HubDevice device) {
        // device.name fills the placeholder in whethertodelete.
        DialogUtils.showOkCancelDialog(
                s(),
                R(R.string.ouputremovetip),
                String.format(R(R.string.whethertodelete), device.name),
                R(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareInfo.getInstance().sendData(CommandFactory.buildDeleteDeviceCommand(device.id));
                    }
                });
    }

    /**
     * Unlike a device click, no isHideOnoff extra is set, and the port's id goes under the
     * "deviceId" key.
     */
    public final void openPortDetail(HubDevicePort port) {
        Intent intent = new Intent(j(), GeneralDeviceActivity.class);
        intent.putExtra("deviceList", new c5.d_2().t(hubDevices));
        intent.putExtra("deviceId", port.id);
        I1(intent);
    }

    /**
     * Must run after setupGrid, because both adapters are used here. hubDeviceList.list must not
     * be null, or the loop throws.
     */
    public void updateDeviceList(HubDeviceList hubDeviceList) {
        // hubDevices keeps the full list, including types outside 6–10, so the intents carry every
        // device even though the adapters do not show them.
        hubDevices = hubDeviceList.list;

        List<HubDevice> list7 = new ArrayList<>();
        List<HubDevice> list6 = new ArrayList<>();
        List<HubDevice> list9 = new ArrayList<>();
        List<HubDevice> list8 = new ArrayList<>();
        List<HubDevice> list10 = new ArrayList<>();
        for (HubDevice device : hubDeviceList.list) {
            if (device.mainType == 6) {
                list6.add(device);
            } else if (device.mainType == 7) {
                list7.add(device);
            } else if (device.mainType == 8) {
                list8.add(device);
            } else if (device.mainType == 9) {
                list9.add(device);
            } else if (device.mainType == 10) {
                list10.add(device);
            }
        }
        // Groups go in as 7, 8, 6, 10, not in numeric order. Empty groups are still added, so the
        // adapter always gets four entries.
        List<List<HubDevice>> mainList = new ArrayList<>();
        mainList.add(list7);
        mainList.add(list8);
        mainList.add(list6);
        mainList.add(list10);

        deviceAdapter.updateData(mainList);

        // INVISIBLE keeps the label's space in the layout when there are no type-9 devices.
        tv_io12.setVisibility(list9.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        acDeviceAdapter.updateData(list9);
    }

    @l_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        int action = event.what;
    }

    @Override
    public void v0() {
        super.v0();
    }
}
