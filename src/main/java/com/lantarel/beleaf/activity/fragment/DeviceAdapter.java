/*
 * Shows a list of hub devices as RecyclerView rows and reports user actions to a
 * DeviceActionListener. updateData swaps in the device list and redraws every row.
 * onBindViewHolder styles each row by the device's online flag and manual mode, then gives the row
 * its own nested grid of ports, driven by a new HubPortAdapter. Icon clicks, long presses on the
 * overlay and port clicks all go back through the one listener passed to the constructor; when
 * that listener is null, the actions are dropped.
 */
package com.lantarel.beleaf.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDevicePort;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; it starts empty, so no row binds
     * before updateData supplies devices.
     */
    public List<HubDevice> devices = new ArrayList<>();
    /**
     * May be null; every callback below checks it before forwarding.
     */
    public DeviceActionListener listener;
    public Context context;

    public DeviceAdapter(Context context, DeviceActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_acstation12, parent, false);
        return new DeviceViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        HubDevice device = devices.get(position);
        DeviceViewHolder.getNameText(holder).setText(device.name);

        // Only online equal to 1 counts as reachable; any other value takes the offline branch,
        // with the gray background and the long-press overlay.
        if (device.online == 1) {
            DeviceViewHolder.getParentLayout(holder).setBackgroundResource(R.drawable.darkblue_corner12);
            DeviceViewHolder.getLongTapLayout(holder).setVisibility(View.GONE);

            // Icon clicks always report editmode true to the listener.
            DeviceViewHolder.getIconView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null )
                        listener.onDeviceClick(device, true);
                }
            });
            // manual 0 clears the status label, 1 shows manual-on in green, and 2 shows manual-off
            // in red.
            if (device.manual == 0) {
                DeviceViewHolder.getStatusText(holder).setText("");
            }
            if (device.manual == 1) {
                DeviceViewHolder.getStatusText(holder).setTextColor(context.getColor(R.color.mstatusgreen));
                DeviceViewHolder.getStatusText(holder).setText(R.string.manualon);
            }
            else if (device.manual == 2) {
                DeviceViewHolder.getStatusText(holder).setTextColor(context.getColor(R.color.mstatusred));
                DeviceViewHolder.getStatusText(holder).setText(R.string.manualoff);
            }
        } else {
            DeviceViewHolder.getParentLayout(holder).setBackgroundResource(R.drawable.lightgray_corner12);
            // Offline rows show the overlay so that a long press can reach the listener, and they
            // blank any status text left from an earlier bind of this recycled holder.
            DeviceViewHolder.getLongTapLayout(holder).setVisibility(View.VISIBLE);
            DeviceViewHolder.getStatusText(holder).setText("");

            DeviceViewHolder.getLongTapLayout(holder).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Rechecked at press time against the device object; it returns true only when
                    // the listener was called, so only a handled press is consumed.
                    if (device.online == 0) {
                        if (listener != null) {
                            listener.onDeviceLongClick(device);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        // Each bind builds a new six-column grid manager and a new port adapter for this row,
        // rather than reusing the previous ones.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
        DeviceViewHolder.getPortList(holder).setLayoutManager(gridLayoutManager);

        // HubPortAdapter forwards a click only while its editable flag is true, and that flag is
        // set below from device.online, so port clicks reach this listener only for online
        // devices.
        HubPortAdapter portAdapter = new HubPortAdapter(context, new HubPortAdapter.PortClickListener() {
            @Override
            public void onPortClick(HubDevicePort port) {
                if (listener != null) {
                    listener.onPortClick(port);
                }
            }
        }, false);
        DeviceViewHolder.getPortList(holder).setAdapter(portAdapter);

        // Example: online 1 passes editable true, and the port cells show manual and working
        // status; online 0 passes false, and both labels are blanked.
        portAdapter.updatePorts(device.port, device.online==1?true:false);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Keeps the caller's list by reference instead of copying it, then rebinds every row, so later
     * edits to that list show only after another notify.
     */
    public void updateData(List<HubDevice> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentLayout;
        public TextView titleText;
        public RelativeLayout longTapLayout;
        public TextView statusText;
        public ImageView iconView;
        public RecyclerView portList;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            // The title TextView is titleText, which getNameText returns.
            parentLayout = itemView.findViewById(R.id.parent);
            iconView = itemView.findViewById(R.id.iv_ac12);
            titleText = itemView.findViewById(R.id.tv_title);
            statusText = itemView.findViewById(R.id.tv_ac12_status);
            portList = itemView.findViewById(R.id.recycler_ac12);
            longTapLayout = itemView.findViewById(R.id.longtap);
        }

        public static TextView getNameText(DeviceViewHolder holder) {
            return holder.titleText;
        }

        public static RelativeLayout getParentLayout(DeviceViewHolder holder) {
            return holder.parentLayout;
        }

        public static RelativeLayout getLongTapLayout(DeviceViewHolder holder) {
            return holder.longTapLayout;
        }

        public static ImageView getIconView(DeviceViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getStatusText(DeviceViewHolder holder) {
            return holder.statusText;
        }

        public static RecyclerView getPortList(DeviceViewHolder holder) {
            return holder.portList;
        }
    }

    /**
     * Implemented by the hosting screen; every onDeviceClick call made from this adapter passes
     * editmode true.
     */
    public interface DeviceActionListener {
        void onDeviceClick(HubDevice device, boolean editmode);  // Define what happens when a device is clicked

        void onDeviceLongClick(HubDevice device);  // Define what happens when a device is long-clicked

        void onPortClick(HubDevicePort port);
    }
}
