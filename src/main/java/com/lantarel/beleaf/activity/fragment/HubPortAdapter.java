/*
 * Renders a device's output ports as grid cells that show the position, a color swatch, the name
 * and, when editable, the manual and working status. A parent adapter creates one instance per row
 * and calls updatePorts, which sets both the port list and the editable flag and then redraws.
 * Taps on a cell reach the PortClickListener only while editable is true. When editable is false,
 * the cells show no status text and taps are ignored.
 */
package com.lantarel.beleaf.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubDevicePort;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import palette.ColorPalette;

public class HubPortAdapter extends RecyclerView.Adapter<HubPortAdapter.PortViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 and no cell binds before updatePorts has set editable.
     */
    public List<HubDevicePort> ports = new ArrayList<>();
    /**
     * Boxed flag set only by updatePorts; it controls both the status display and click
     * forwarding.
     */
    public Boolean editable;
    public PortClickListener listener;
    public Boolean clickable = false;
    public Context context;

    public HubPortAdapter(Context context, PortClickListener listener,Boolean clickable) {
        this.context = context;
        this.listener = listener;
        this.clickable = clickable;
    }

    @Override
    public PortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_output, parent, false);
        return new PortViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(PortViewHolder holder, int position) {
        HubDevicePort port = ports.get(position);
        // The listener is attached on every bind because holders are recycled across positions; it
        // captures the port at this position.
        PortViewHolder.getParentLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && editable)
                    listener.onPortClick(port);
            }
        });
        // Cells are numbered from one: position 0 shows 1, and position 5 shows 6.
        PortViewHolder.getOrderText(holder).setText(String.format("%d", position + 1));
        // Color 0 means no color and shows white. Other values index the palette one-based, so
        // color 1 uses ColorPalette.colors[0], and a value must not exceed the palette length.
        if (port.color == 0) {
            PortViewHolder.getColorView(holder).setBackgroundColor(Color.WHITE);
        }
        else {
            PortViewHolder.getColorView(holder).setBackgroundColor(context.getColor(ColorPalette.colors[port.color-1]));
        }
        PortViewHolder.getValueText(holder).setText(port.name);
        if (editable) {
            // manual 0 clears the label, 1 shows manual-on in green, and 2 shows manual-off in
            // red.
            if (port.manual == 0) {
                PortViewHolder.getManualStatusText(holder).setText("");
            }
            else if (port.manual == 1) {
                PortViewHolder.getManualStatusText(holder).setTextColor(context.getColor(R.color.mstatusgreen));
                PortViewHolder.getManualStatusText(holder).setText(R.string.manualon);
            }
            else if (port.manual == 2) {
                PortViewHolder.getManualStatusText(holder).setTextColor(context.getColor(R.color.mstatusred));
                PortViewHolder.getManualStatusText(holder).setText(R.string.manualoff);
            }
            // Working-status codes 1 to 15 each map to a string resource, and any other code
            // blanks the label. SectionAdapter's line rows use the same table, so a new code has
            // to be added in both places.
            switch (port.workingStatus) {
                case 1:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.on);
                    break;
                case 2:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.ppm);
                    break;
                case 3:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.fuzzylogic);
                    break;
                case 4:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.cooloff);
                    break;
                case 5:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.humioff);
                    break;
                case 6:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.highalarmoff);
                    break;
                case 7:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.nightoff);
                    break;
                case 8:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.timeoutoff);
                    break;
                case 9:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.humi);
                    break;
                case 10:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.dehum);
                    break;
                case 11:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.heating);
                    break;
                case 12:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.cooling);
                    break;
                case 13:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.lighting);
                    break;
                case 14:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.lightauto);
                    break;
                case 15:
                    PortViewHolder.getWorkStatusText(holder).setText(R.string.lightingprotection);
                    break;
                default:
                    PortViewHolder.getWorkStatusText(holder).setText("");
                    break;
            }
        }
        else {
            // When not editable, both status labels are cleared so that a recycled cell does not
            // keep a previous port's status.
            PortViewHolder.getManualStatusText(holder).setText("");
            PortViewHolder.getWorkStatusText(holder).setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to updatePorts gives an empty grid rather than an exception.
        if (ports == null) return 0;
        return ports.size();
    }

    /**
     * Callers pass the device's port list and whether the device is online; the list is kept by
     * reference, and every cell rebinds.
     */
    public void updatePorts(List<HubDevicePort> ports, Boolean editable) {
        this.ports = ports;
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * Looks up the cell's views once, when the holder is created, so each bind only sets content.
     */
    public static class PortViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentLayout;
        public ShapeableImageView colorView;
        public TextView orderText, valueText, manualStatusText, workStatusText;


        public PortViewHolder(View itemView) {
            super(itemView);

            manualStatusText = itemView.findViewById(R.id.tv_mstatus);
            parentLayout = itemView.findViewById(R.id.parent);
            colorView = itemView.findViewById(R.id.siv_color);
            orderText = itemView.findViewById(R.id.tv_order);
            valueText = itemView.findViewById(R.id.tv_value);
            workStatusText = itemView.findViewById(R.id.tv_workStatus);
        }

        public static RelativeLayout getParentLayout(PortViewHolder holder) {
            return holder.parentLayout;
        }

        public static TextView getOrderText(PortViewHolder holder) {
            return holder.orderText;
        }

        public static ShapeableImageView getColorView(PortViewHolder holder) {
            return holder.colorView;
        }

        public static TextView getValueText(PortViewHolder holder) {
            return holder.valueText;
        }

        public static TextView getManualStatusText(PortViewHolder holder) {
            return holder.manualStatusText;
        }

        public static TextView getWorkStatusText(PortViewHolder holder) {
            return holder.workStatusText;
        }

    }

    /**
     * Receives the port whose cell was tapped, and is called only while editable is true.
     */
    public interface PortClickListener {
        void onPortClick(HubDevicePort port);
    }
}
