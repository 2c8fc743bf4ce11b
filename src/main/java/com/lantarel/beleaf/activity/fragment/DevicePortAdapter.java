/*
 * Shows hub device ports in a RecyclerView, one item_ac4 row per port. Each row shows the port's
 * name and a type icon, and in manual mode also a manual on/off label and a working-status label.
 * A caller passes the port list and the mode through updatePorts, which refreshes every row.
 * onBindViewHolder then reads that shared list and the manualMode field to fill each
 * PortViewHolder. Taps on a row go to the OnPortClickListener given at construction, and only
 * while manualMode is true.
 */
package com.lantarel.beleaf.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubDevicePort;

import java.util.ArrayList;
import java.util.List;

public class DevicePortAdapter extends RecyclerView.Adapter<DevicePortAdapter.PortViewHolder> {
    // port 列表
    public List<HubDevicePort> devicePorts = new ArrayList<>();
    /**
     * Used both to inflate rows and to resolve color resources while binding.
     */
    public Context context;
    // 手动操作监听
    public OnPortClickListener listener;
    // 是否手动模式
    public Boolean manualMode;

    // 点击 监听接口
    public interface OnPortClickListener {
        /**
         * Receives the HubDevicePort object bound to the tapped row, not its position.
         */
        void onPortClick(HubDevicePort port);
    }

    /**
     * The list starts empty and manualMode stays unset until updatePorts is called. With an empty
     * list getItemCount returns 0, so no row is bound before then.
     */
    public DevicePortAdapter(Context context, OnPortClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ac4, parent, false);
        return new PortViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(PortViewHolder holder, int position) {
        // 从list中获取
        HubDevicePort port = devicePorts.get(position);
        holder.nameText.setText(port.name);
        // The manual and working-status labels are written only in manual mode; name and icon are
        // set in both modes.
        if (manualMode) {
            // A manual value of 0 clears the label text without changing its color. 1 sets green
            // on-text and 2 sets red off-text, and any other value leaves the label as it was.
            if (port.manual == 0) {
                holder.mstatusText.setText("");
            }
            if (port.manual == 1) {
                holder.mstatusText.setTextColor(context.getColor(R.color.mstatusgreen));
                holder.mstatusText.setText(R.string.manualon);
            } else if (port.manual == 2) {
                holder.mstatusText.setTextColor(context.getColor(R.color.mstatusred));
                holder.mstatusText.setText(R.string.manualoff);
            }
            // Working-status codes 1 to 15 each pick one string resource; any other code,
            // including 0, blanks the label.
            switch (port.workingStatus) {
                case 1:
                    holder.heatingText.setText(R.string.on);
                    break;
                case 2:
                    holder.heatingText.setText(R.string.ppm);
                    break;
                case 3:
                    holder.heatingText.setText(R.string.fuzzylogic);
                    break;
                case 4:
                    holder.heatingText.setText(R.string.cooloff);
                    break;
                case 5:
                    holder.heatingText.setText(R.string.humioff);
                    break;
                case 6:
                    holder.heatingText.setText(R.string.highalarmoff);
                    break;
                case 7:
                    holder.heatingText.setText(R.string.nightoff);
                    break;
                case 8:
                    holder.heatingText.setText(R.string.timeoutoff);
                    break;
                case 9:
                    holder.heatingText.setText(R.string.humi);
                    break;
                case 10:
                    holder.heatingText.setText(R.string.dehum);
                    break;
                case 11:
                    holder.heatingText.setText(R.string.heating);
                    break;
                case 12:
                    holder.heatingText.setText(R.string.cooling);
                    break;
                case 13:
                    holder.heatingText.setText(R.string.lighting);
                    break;
                case 14:
                    holder.heatingText.setText(R.string.lightauto);
                    break;
                case 15:
                    holder.heatingText.setText(R.string.lightingprotection);
                    break;
                default:
                    holder.heatingText.setText("");
                    break;
            }
        }

        // Only the type codes listed here set an icon resource; there is no default branch.
        switch (port.type) {
            case 65:
                holder.iconView.setImageResource(R.mipmap.icon_co2_up);
                break;
            case 66:
                holder.iconView.setImageResource(R.mipmap.icon_temp_heat);
                break;
            case 67:
                holder.iconView.setImageResource(R.mipmap.icon_hum);
                break;
            case 68:
                holder.iconView.setImageResource(R.mipmap.icon_dehum);
                break;
            case 69:
                holder.iconView.setImageResource(R.mipmap.icon_temp_cool);
                break;
            case 70:
                holder.iconView.setImageResource(R.mipmap.icon_fan);
                break;
            case 72:
                holder.iconView.setImageResource(R.mipmap.icon_hid);
                break;
            case 73:
                holder.iconView.setImageResource(R.mipmap.icon_havc);
                break;
            case 74:
                holder.iconView.setImageResource(R.mipmap.icon_co2_down);
                break;
            case 75:
                holder.iconView.setImageResource(R.mipmap.icon_pump);
                break;
            case 79:
                holder.iconView.setImageResource(R.mipmap.icon_timer);
                break;
        }

        // 设置点击事件
        // 当手动模式时，才有效
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on every bind and captures that bind's port, so a tap on
            // a recycled holder reports the port last bound to it.
            @Override
            public void onClick(View view) {
                // manualMode is read when the tap happens, not when the row was bound.
                if (listener != null) {
                    if (manualMode) {
                        listener.onPortClick(port);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return devicePorts.size();
    }

    // 数据更新
    public void updatePorts(List<HubDevicePort> ports, Boolean manualMode) {
        // The adapter keeps the caller's list object itself, so later edits by the caller change
        // what is bound but only show after another notify call.
        this.devicePorts = ports;
        this.manualMode = manualMode;
        // notifyDataSetChanged rebinds every visible row, which the mode change needs because it
        // affects all rows, not just changed ports.
        notifyDataSetChanged();
    }

    // viewholder
    public class PortViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout parentLayout;
        public TextView nameText, heatingText, mstatusText;
        public ImageView iconView;

        public PortViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in item_ac4; otherwise findViewById returns null and the first
            // setter call in onBindViewHolder fails.
            parentLayout = itemView.findViewById(R.id.parent);
            mstatusText = itemView.findViewById(R.id.tv_mstatus);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            heatingText = itemView.findViewById(R.id.tv_heating);
        }
    }
}
