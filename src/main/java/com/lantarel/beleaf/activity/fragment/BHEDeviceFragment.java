/*
 * Shows the hub's devices in two grids: a four-column list of all devices and a two-column set of
 * sections grouped by mainType. Each onResume sends a getDeviceList request through ShareInfo.
 * updateDeviceList loads a received HubDeviceList into both adapters. A tap opens
 * GeneralDeviceActivity for a device or port id. A long press asks for confirmation and then sends
 * a delete command. Requests are only sent from here; replies arrive through whoever calls
 * updateDeviceList.
 */
package com.lantarel.beleaf.activity.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.GeneralDeviceActivity;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDeviceList;
import com.lantarel.beleaf.mode.HubDevicePort;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.BHECombineSpanSizeLookup;
import com.lantarel.beleaf.widget.CombineSpanSizeLookup;
import com.lantarel.beleaf.widget.SpaceItemDecoration;

import com.lantarel.beleaf.base.BaseFragment;
import org.greenrobot.eventbus.Subscribe;
import app.util2.CommandFactory;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class BHEDeviceFragment extends BaseFragment {
    @BindView(R.id.section_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.combinerecyclerview)
    public RecyclerView combinerecyclerview;

    /**
     * Both adapters are created in initViews and filled by updateDeviceList, so updateDeviceList
     * needs initViews to have run first.
     */
    public BheDeviceAdapter deviceAdapter;
    public SectionAdapter combineAdapter;


    @Override
    public void onResume() {
        super.onResume();
        // Requesting the list on every resume refreshes it after returning from the device screen
        // as well as on first display.
        refreshDeviceList();
    }

    @Override
    public void initViews() {
        // Four columns; CombineSpanSizeLookup asks the adapter how many of these columns each item
        // spans.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        deviceAdapter = new BheDeviceAdapter(getContext());
        layoutManager.setSpanSizeLookup(new CombineSpanSizeLookup(deviceAdapter, layoutManager));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(12, 12, 12, 12));
        deviceAdapter.setListener(new BheDeviceAdapter.OnDeviceActionListener() {
            @Override
            public void onDeviceLongPress(HubDevice device) {
                showDeleteDialog(device);
            }

            @Override
            public void onPortClick(HubDevicePort port) {openPortDetail(port);}

            @Override
            public void onDeviceClick(HubDevice device, boolean isHideOnoff) {
                // Here only an online value of 1 opens the device; the section listener below
                // returns only on 0, so other values open there.
                if(device.online == 1){
                    Intent intent = new Intent(getActivity(), GeneralDeviceActivity.class);
                    intent.putExtra("deviceId", device.id);
                    // The caller's isHideOnoff choice is passed through to the device screen
                    // unchanged.
                    intent.putExtra("isHideOnoff", isHideOnoff);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(deviceAdapter);
        combineAdapter = new SectionAdapter(getContext(), new SectionAdapter.SectionActionListener() {
            @Override
            public void onDeviceClick(HubDevice device, boolean isHideOnoff) {
                if(device.online == 0)
                    return;
                Intent intent = new Intent(getActivity(), GeneralDeviceActivity.class);
                intent.putExtra("deviceId", device.id);
                intent.putExtra("isHideOnoff", isHideOnoff);
                startActivity(intent);
            }

            @Override
            public void onDeviceLongClick(HubDevice device) {
                showDeleteDialog(device);
            }

            @Override
            public void onPortClick(HubDevicePort port) {
                // Port taps open the detail screen by port id with no online check, the same as
                // openPortDetail.
                Intent intent = new Intent(getActivity(), GeneralDeviceActivity.class);
                intent.putExtra("deviceId", port.id);
                startActivity(intent);
            }
        });
        // Two columns; BHECombineSpanSizeLookup uses the section adapter to size each item.
        GridLayoutManager layoutGroupManager = new GridLayoutManager(getContext(), 2);
        combinerecyclerview.setLayoutManager(layoutGroupManager);
        layoutGroupManager.setSpanSizeLookup(new BHECombineSpanSizeLookup(combineAdapter, layoutGroupManager));
        combinerecyclerview.addItemDecoration(new SpaceItemDecoration(12, 12, 12, 12));
        combinerecyclerview.setAdapter(combineAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bhe_device;
    }

    public final void showDeleteDialog(HubDevice device) {
        // The device name is formatted into the confirmation message; the delete command is built
        // and sent only when the user confirms.
        DialogUtils.showOkCancelDialog(getContext(), getString(R.string.ouputremovetip),
                String.format(getString(R.string.whethertodelete), device.name),
                getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        byte[] send = CommandFactory.buildDeleteDeviceCommand(device.id);
                        ShareInfo.getInstance().sendData(send);
                    }
                }
        );
    }


    public void refreshDeviceList() {
        // The request is sent without waiting for a reply; this fragment handles no response
        // itself.
        byte[] send = CommandFactory.buildSimpleCommand("getDeviceList");
        ShareInfo.getInstance().sendData(send);
    }


    public final void openPortDetail(HubDevicePort port) {
        Intent intent = new Intent(getActivity(), GeneralDeviceActivity.class);
        intent.putExtra("deviceId", port.id);
        startActivity(intent);
    }


    @SuppressLint("NewApi")
    public void updateDeviceList(HubDeviceList devices) {
        // The top grid receives the whole list unchanged, so every device appears there whatever
        // its type.
        deviceAdapter.setDeviceList(devices);
        List <List<HubDevice>> combineList = new ArrayList<>();
        List <HubDevice> lampItems = new ArrayList<>();
        List <HubDevice> bedItems = new ArrayList<>();
        List <HubDevice> pumpItems = new ArrayList<>();

        // group the devices into the combined sections by main type
        for(HubDevice item : devices.list){
            if(item.mainType == 4){
                lampItems.add(item);
            }else if(item.mainType == 6){
                bedItems.add(item);
            }else if(item.mainType == 10){
                pumpItems.add(item);
            }
        }

        // The three lists are always added in this fixed order, even when empty, so the section
        // adapter always gets three sections at the same positions.
        combineList.add(lampItems);
        combineList.add(bedItems);
        combineList.add(pumpItems);

        combineAdapter.updateData(combineList);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
