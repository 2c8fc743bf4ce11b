/*
 * Shows hub devices in a sectioned RecyclerView, with each inner list of groups forming one
 * section whose index fixes its layout, header title and behaviour. updateData swaps in the list
 * of lists, and the section and item counts read it directly. getSectionItemViewType maps a group
 * to a view type, onCreateItemViewHolder inflates a pump row or a station row for that type, and
 * onBindItemViewHolder fills the row and wires taps to the DeviceActionListener. Taps act only on
 * online devices and long presses only on offline ones. Each station row nests a four-column
 * HubPortAdapter grid of its ports.
 */
package com.lantarel.beleaf.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDevicePort;
import com.lantarel.beleaf.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import palette.ColorPalette;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

/**
 * The header and footer holder types are nested classes of BheDeviceAdapter. The footer type is
 * only named here, because no section has a footer.
 */
public class HubDeviceAdapter extends SectionedRecyclerViewAdapter<BheDeviceAdapter.HeaderViewHolder, RecyclerView.ViewHolder, BheDeviceAdapter.EmptyViewHolder> {

    public Context context;
    /**
     * The outer index is the group and the inner list holds that group's devices. It starts empty
     * so both counts are zero before updateData, which replaces this reference with the caller's
     * own list.
     */
    public List<List<HubDevice>> groups = new ArrayList<>();
    /**
     * May be null; every callback below checks it before use.
     */
    public DeviceActionListener listener;

    public HubDeviceAdapter(Context context, DeviceActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BheDeviceAdapter.HeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_bhe_header, parent, false);
        return new BheDeviceAdapter.HeaderViewHolder(v);
    }

    @Override
    public int getItemCountForSection(int groupPosition) {
        // An empty inner list still yields a section, which shows only its header.
        return groups.get(groupPosition).size();
    }

    @Override
    public int getSectionCount() {
        return groups.size();
    }

    @Override
    public int getSectionItemViewType(int groupPos, int childPos) {
        // The result of the super call is ignored, and childPos plays no part, so every item in a
        // group shares one type.
        super.getSectionItemViewType(groupPos, childPos);

        // Groups 0 and 1 use the pump layout, groups 2 and 3 the station layout
        if (groupPos == 0) return 103;
        else if (groupPos == 1) return 102;
        else if (groupPos == 2) return 101;
        else if (groupPos == 3) return 104;

        // Groups past 3 get the pump type, but onBindItemViewHolder binds nothing for them.
        return 103;
    }

    @Override
    public boolean hasFooterInSection(int group) {
        // Because this is false for every group, neither footer method is ever asked for a holder
        // or a bind.
        return false;
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int group, int groupPos) {
        // Captured as final so the listeners set below read this device when they fire. Rebinding
        // a recycled holder installs new listeners for the new device.
        final HubDevice device = groups.get(group).get(groupPos);

        // The casts below depend on getSectionItemViewType: groups 0 and 1 map to 103/102, which create
        // PumpViewHolder, and groups 2 and 3 map to 101/104, which create StationViewHolder.
        // Changing either mapping alone breaks the cast.
        if (group == 0 || group == 1) {
            PumpViewHolder pumpViewHolder = (PumpViewHolder) holder;
            pumpViewHolder.getNameView().setText(device.name);

            // Only 1 counts as online; any other value takes the offline branch.
            if (device.online == 1) {
                pumpViewHolder.container.setBackgroundResource(R.drawable.darkblue_corner12);

                // Values 1 to 15 pick a status string; any other value clears the text so a
                // recycled row doesn't keep the previous device's status.
                switch (device.workingStatus) {
                    case 1:
                        pumpViewHolder.getHeatingView().setText(R.string.on);
                        break;
                    case 2:
                        pumpViewHolder.getHeatingView().setText(R.string.ppm);
                        break;
                    case 3:
                        pumpViewHolder.getHeatingView().setText(R.string.fuzzylogic);
                        break;
                    case 4:
                        pumpViewHolder.getHeatingView().setText(R.string.cooloff);
                        break;
                    case 5:
                        pumpViewHolder.getHeatingView().setText(R.string.humioff);
                        break;
                    case 6:
                        pumpViewHolder.getHeatingView().setText(R.string.highalarmoff);
                        break;
                    case 7:
                        pumpViewHolder.getHeatingView().setText(R.string.nightoff);
                        break;
                    case 8:
                        pumpViewHolder.getHeatingView().setText(R.string.timeoutoff);
                        break;
                    case 9:
                        pumpViewHolder.getHeatingView().setText(R.string.humi);
                        break;
                    case 10:
                        pumpViewHolder.getHeatingView().setText(R.string.dehum);
                        break;
                    case 11:
                        pumpViewHolder.getHeatingView().setText(R.string.heating);
                        break;
                    case 12:
                        pumpViewHolder.getHeatingView().setText(R.string.cooling);
                        break;
                    case 13:
                        pumpViewHolder.getHeatingView().setText(R.string.lighting);
                        break;
                    case 14:
                        pumpViewHolder.getHeatingView().setText(R.string.lightauto);
                        break;
                    case 15:
                        pumpViewHolder.getHeatingView().setText(R.string.lightingprotection);
                        break;
                    default:
                        pumpViewHolder.getHeatingView().setText("");
                        break;
                }

                // A value outside 0 to 2 leaves this view's text and colour unchanged.
                if (device.manual == 0) {
                    pumpViewHolder.getManualStatusView().setText("");
                } else if (device.manual == 1) {
                    pumpViewHolder.getManualStatusView().setTextColor(context.getColor(R.color.mstatusgreen));
                    pumpViewHolder.getManualStatusView().setText(R.string.manualon);
                } else if (device.manual == 2) {
                    pumpViewHolder.getManualStatusView().setTextColor(context.getColor(R.color.mstatusred));
                    pumpViewHolder.getManualStatusView().setText(R.string.manualoff);
                }

                // device.color is a 1-based index into ColorPalette.colors, so color 1 uses
                // colors[0]. Zero or less means no colour, and only pumps are tinted.
                if (group == 0 && device.color > 0) {
                    // mutate() gives this icon its own drawable state, so setting the colour
                    // doesn't recolour other views built from the same background resource. The
                    // cast expects the layout's background to be a GradientDrawable.
                    GradientDrawable drawable = (GradientDrawable) pumpViewHolder.getIcon().getBackground().mutate();
                    drawable.setColor(context.getColor(ColorPalette.colors[device.color - 1]));
                } else {
                    GradientDrawable drawable = (GradientDrawable) pumpViewHolder.getIcon().getBackground().mutate();
                    // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
                    drawable.setColor(-1);
                }
            } else {
                // Offline rows reset the background, both texts and the icon colour, which clears
                // anything left from an earlier online bind of the same holder.
                pumpViewHolder.container.setBackgroundResource(R.drawable.lightgray_corner12);
                pumpViewHolder.getHeatingView().setText("");
                pumpViewHolder.getManualStatusView().setText("");

                GradientDrawable drawable = (GradientDrawable) pumpViewHolder.getIcon().getBackground().mutate();
                drawable.setColor(-1);
            }

            // Returning false for online devices leaves the long press unconsumed.
            pumpViewHolder.container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null && device.online == 0) {
                        listener.onDeviceLongClick(device);
                        return true;
                    }

                    return false;
                }
            });

            // false tells the listener the tap came from a pump or valve row rather than a station
            // icon.
            pumpViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (device.online == 1 && listener != null) {
                        listener.onDeviceClick(device, false);
                    }
                }
            });
        } else if (group == 2 || group == 3) {
            StationViewHolder stationViewHolder = (StationViewHolder) holder;

            if (device.online == 1) {
                stationViewHolder.container.setBackgroundResource(R.drawable.darkblue_corner12);
            } else {
                stationViewHolder.container.setBackgroundResource(R.drawable.lightgray_corner12);
            }

            if (group == 2) {
                // The icon comes from the group index alone: group 2 uses icon_ac0 and group 3
                // uses icon_oupt4.
                stationViewHolder.icon.setImageResource(R.mipmap.icon_ac0);
            } else if (group == 3) {
                stationViewHolder.icon.setImageResource(R.mipmap.icon_oupt4);
            }

            // On station rows the tap target is the icon, not the whole container, and the flag is
            // true.
            stationViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && device.online == 1) {
                        listener.onDeviceClick(device, true);
                    }
                }
            });

            stationViewHolder.nameView.setText(device.name);
            // The long-press area is visible only for offline devices, and its listener checks
            // online again when it fires.
            stationViewHolder.longTapView.setVisibility(device.online == 0 ? View.VISIBLE : View.GONE);

            stationViewHolder.longTapView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null && device.online == 0) {
                        listener.onDeviceLongClick(device);
                        return true;
                    }

                    return false;
                }
            });

            // Each bind builds a new layout manager and port adapter, so a recycled station row
            // never shows the previous device's ports. Ports wrap at four per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            stationViewHolder.stationList.setLayoutManager(layoutManager);
            HubPortAdapter adapter = new HubPortAdapter(
                    context,
                    new HubPortAdapter.PortClickListener() {
                        @Override
                        public void onPortClick(HubDevicePort port) {
                            // The captured device's online flag is read when the port is tapped,
                            // so port taps are dropped for offline devices.
                            if (device.online == 1) {
                                if (listener != null) {
                                    listener.onPortClick(port);
                                }
                            }
                        }
                    },
                    Boolean.FALSE
            );
            stationViewHolder.stationList.setAdapter(adapter);
            // The adapter is attached first and then given the ports together with whether the
            // device is online.
            adapter.updatePorts(device.port, device.online == 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Types 103 and 102 inflate the same pump layout, and 101 and 104 the same station layout.
        // Because the types differ, RecyclerView keeps a separate recycle pool for each group's
        // holders.
        if (viewType == 103) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bhi_pump, parent, false);
            return new PumpViewHolder(view);
        } else if (viewType == 102) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bhi_pump, parent, false);
            return new PumpViewHolder(view);
        } else if (viewType == 101) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_ac4station, parent, false);
            return new StationViewHolder(view);
        } else if (viewType == 104) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_ac4station, parent, false);
            return new StationViewHolder(view);
        }

        // Unreachable for types from getSectionItemViewType, which only returns 101 to 104.
        return null;
    }

    @Override
    public void onBindSectionFooterViewHolder(BheDeviceAdapter.EmptyViewHolder holder, int group) {

    }

    @Override
    public BheDeviceAdapter.EmptyViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns null; hasFooterInSection reports no footer for any group.
        return null;
    }

    @Override
    public void onBindSectionHeaderViewHolder(BheDeviceAdapter.HeaderViewHolder groupViewHolder, int group) {
        // An empty group still gets a header holder, with a blank title, because its section
        // exists.
        if (groups.get(group).size() == 0) {
            groupViewHolder.titleView.setText("");
        } else {
            if (group == 0) {
                groupViewHolder.titleView.setText(R.string.pumpdevice);
            } else if (group == 1) {
                groupViewHolder.titleView.setText(R.string.valvedevice);
            } else if (group == 2) {
                groupViewHolder.titleView.setText(R.string.smartsocket4);
            } else if (group == 3) {
                groupViewHolder.titleView.setText(R.string.drycontact4);
            }
        }
    }

    /**
     * The caller's list is stored as is and every section is redrawn. Later changes the caller
     * makes to that list appear only after another notify.
     */
    public void updateData(List<List<HubDevice>> data) {
        this.groups = data;
        notifyDataSetChanged();
    }

    /**
     * Looks up the station layout's views once, so each bind only sets values on them.
     */
    public static class StationViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView nameView;
        public RecyclerView stationList;
        public ImageView icon;
        public RelativeLayout longTapView;

        public StationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_ac4);
            nameView = itemView.findViewById(R.id.tv_name);
            stationList = itemView.findViewById(R.id.recyclerview_ac_station);
            icon = itemView.findViewById(R.id.iv_ac_main);
            longTapView = itemView.findViewById(R.id.longtap);
        }
    }

    /**
     * An inner class, so each holder keeps a reference to the enclosing adapter. The getters
     * return the fields looked up in the constructor.
     */
    public class PumpViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public TextView heatingView;
        public TextView manualStatusView;
        public TextView nameView;
        public RoundImageView icon;

        public TextView getHeatingView() {
            return heatingView;
        }

        public TextView getManualStatusView() {
            return manualStatusView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public RoundImageView getIcon() {
            return icon;
        }

        public PumpViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.parent);
            manualStatusView = itemView.findViewById(R.id.tv_mstatus);
            icon = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            heatingView = itemView.findViewById(R.id.tv_heating);
        }

    }

    /**
     * Receives the user actions from both row kinds. isSmartSocket is true only for a station icon
     * tap.
     */
    public interface DeviceActionListener {
        void onDeviceClick(HubDevice device, boolean isSmartSocket);

        void onDeviceLongClick(HubDevice device);

        void onPortClick(HubDevicePort port);
    }

}
