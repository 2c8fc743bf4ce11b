/*
 * Shows the hub's devices in two grids. A four-column grid holds devices grouped by main type, and
 * a one-column list holds devices of main type 9. The label above that list is visible only when
 * the list has entries. initViews builds both adapters with the same actions: a click opens the
 * device detail screen with the chosen id and the whole device list as JSON, and a long click asks
 * whether to delete the device. updateDeviceList is where data enters. It stores the list, splits
 * it by mainType and pushes the groups into the adapters, so it must run after initViews.
 */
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.lantarel.beleaf.base.BaseFragment;
import org.greenrobot.eventbus.Subscribe;
import app.util2.CommandFactory;
import app.util2.DialogUtils;

public class BHIDeviceFragment extends BaseFragment {

    public HubDeviceAdapter deviceAdapter;
    public DeviceAdapter acDeviceAdapter;
    /**
     * Holds the last list given to updateDeviceList. Every detail Intent serializes it whole, so
     * before the first update Gson writes it as "null".
     */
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
    public void initViews() {
        // The grid has four spans. The CombineSpanSizeLookup set below decides how many spans each
        // item takes, using deviceAdapter.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 4);
        recycler_device.setLayoutManager(glm);
        deviceAdapter =
                new HubDeviceAdapter(
                        getActivity(),
                        new HubDeviceAdapter.DeviceActionListener() {
                            @Override
                            public void onDeviceClick(HubDevice device, boolean isHideOnoff) {
                                // The detail activity receives the device id, the isHideOnoff flag
                                // supplied by the adapter, and the full current list as JSON.
                                Intent intent = new Intent(getActivity(), GeneralDeviceActivity.class);
                                intent.putExtra("deviceId", device.id);
                                intent.putExtra("isHideOnoff", isHideOnoff);
                                Gson jsonConverter = new Gson();
                                String deviceList = jsonConverter.toJson(hubDevices);
                                intent.putExtra("deviceList", deviceList);
                                startActivity(intent);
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
        // The lookup needs the adapter, so it can only be set after the adapter is built.
        glm.setSpanSizeLookup(new CombineSpanSizeLookup(deviceAdapter, glm));
        recycler_device.addItemDecoration(new SpaceItemDecoration(12, 12, 12, 12));
        recycler_device.setAdapter(deviceAdapter);

        GridLayoutManager glm2 = new GridLayoutManager(getContext(), 1);
        recycler_ac12.addItemDecoration(new SpaceItemDecoration(12, 12, 12, 12));
        recycler_ac12.setLayoutManager(glm2);
        // Same click, port and long-click actions as deviceAdapter. updateDeviceList feeds this
        // adapter only devices of main type 9.
        acDeviceAdapter =
                new DeviceAdapter(
                        getContext(),
                        new DeviceAdapter.DeviceActionListener() {
                            @Override
                            public void onDeviceClick(HubDevice device, boolean isHideOnoff) {
                                Intent intent = new Intent(getActivity(), GeneralDeviceActivity.class);
                                intent.putExtra("deviceId", device.id);
                                intent.putExtra("isHideOnoff", isHideOnoff);
                                Gson jsonConverter = new Gson();
                                String deviceList = jsonConverter.toJson(hubDevices);
                                intent.putExtra("deviceList", deviceList);
                                startActivity(intent);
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
    public void onResume() {
        super.onResume();
    }

    public final void confirmDeleteDevice(final HubDevice device) {
        // The device name is formatted into the question text. The delete command is sent only
        // when the confirm button is pressed.
        DialogUtils.showOkCancelDialog(
                getContext(),
                getString(R.string.ouputremovetip),
                String.format(getString(R.string.whethertodelete), device.name),
                getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the delete command for the device id through ShareInfo. This
                        // method does not change hubDevices or either adapter.
                        ShareInfo.getInstance().sendData(CommandFactory.buildDeleteDeviceCommand(device.id));
                    }
                });
    }

    /**
     * Unlike a device click, this adds no isHideOnoff extra, and the port's id goes into the
     * deviceId extra.
     */
    public final void openPortDetail(HubDevicePort port) {
        Intent intent = new Intent(getActivity(), GeneralDeviceActivity.class);
        intent.putExtra("deviceList", new Gson().toJson(hubDevices));
        intent.putExtra("deviceId", port.id);
        startActivity(intent);
    }

    /**
     * Must run after initViews, because both adapters are used here. hubDeviceList.list must not
     * be null, or the loop throws.
     */
    public void updateDeviceList(HubDeviceList hubDeviceList) {
        hubDevices = hubDeviceList.list;

        // Devices are bucketed by mainType, and types outside 6 to 10 are dropped. For example,
        // types [7, 9, 3, 6] put one device each in list7, list9 and list6, and drop the type 3
        // device.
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
        // The groups reach deviceAdapter in the order 7, 8, 6, 10. All four are passed, even when
        // some are empty.
        List<List<HubDevice>> mainList = new ArrayList<>();
        mainList.add(list7);
        mainList.add(list8);
        mainList.add(list6);
        mainList.add(list10);

        deviceAdapter.updateData(mainList);

        // INVISIBLE rather than GONE, so the hidden label still keeps its space in the layout.
        tv_io12.setVisibility(list9.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        acDeviceAdapter.updateData(list9);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        int action = event.what;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
