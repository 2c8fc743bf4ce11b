/*
 * Lays out a grid of device ports followed by an add cell, using two view types. A port cell
 * reports a tap with its HubDevicePort, and the add cell reports a request for a new port.
 * getItemCount and getItemViewType share a limit of 16, so the add cell sits at index ports.size()
 * only while fewer than 16 ports exist. Data arrives through updateData, which rebinds every cell.
 */
package com.lantarel.beleaf.activity;

import android.content.Context;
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

public class PortAdapter extends RecyclerView.Adapter {
    public List<HubDevicePort> ports = new ArrayList<>();
    public Context context;
    public PortListener listener;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    public final int viewTypeAdd = 1, viewTypeItem = 2;
    public Boolean enabled = false;

    public PortAdapter(Context context, PortListener listener, Boolean enabled) {
        this.context = context;
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 ports, positions 0 to 2 are ports and position 3 is the add cell; at 16 or more
        // ports every position is a port.
        if (ports.size() < 16 && position == ports.size()) {
            return viewTypeAdd;
        } else return viewTypeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class chosen in onCreateViewHolder decides the branch, so a port holder is
        // only bound at positions below ports.size().
        if (holder instanceof PortViewHolder) {
            HubDevicePort port = ports.get(position);
            PortViewHolder portHolder = (PortViewHolder) holder;

            portHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onPortSelected(port);
                }
            });

            // Cells are numbered from 1, so position 0 shows 1.
            portHolder.orderView.setText(String.format("%d", position + 1));
            portHolder.valueView.setText(port.name);
        } else {
            AddPortViewHolder addPortViewHolder = (AddPortViewHolder) holder;
            addPortViewHolder.addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onAddPort();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeAdd) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_add_grid, parent, false);
            return new AddPortViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_reservoir_pump, parent, false);
            return new PortViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // A trailing add cell is shown until 16 ports exist
        if (ports.size() < 16) return ports.size() + 1;

        // With more than 16 ports, only the first 16 are shown.
        return 16;
    }

    /**
     * Keeps the given list as it is and rebinds every cell, which also moves the add cell.
     */
    public void updateData(List<HubDevicePort> ports) {
        this.ports = ports;
        notifyDataSetChanged();
    }


    public class PortViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentLayout;
        public TextView orderView, valueView;

        public PortViewHolder(View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.parent);
            orderView = itemView.findViewById(R.id.tv_order);
            valueView = itemView.findViewById(R.id.tv_value);
        }
    }

    public class AddPortViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView addImage;

        public AddPortViewHolder(View itemView) {
            super(itemView);

            addImage = itemView.findViewById(R.id.siv_add);
        }
    }

    public interface PortListener {
        void onPortSelected(HubDevicePort port);
        void onAddPort();
    }
}
