/*
 * Shows hub devices grouped into sections with a header per section, using the sectioned
 * RecyclerView adapter library. Section 0 holds line rows, and sections 1 and 2 hold station rows,
 * each with a nested port grid. updateData swaps in the list of per-section lists. The library
 * then asks getSectionCount, getItemCountForSection and getSectionItemViewType to lay out headers
 * and items, and calls the create and bind methods with a section and item index. The header and
 * empty holder types come from BheDeviceAdapter, and the station holder comes from
 * HubDeviceAdapter. Device taps, long presses and port taps all go to one SectionActionListener,
 * which may be null.
 */
package com.lantarel.beleaf.activity.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDevicePort;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;

public class SectionAdapter extends SectionedRecyclerViewAdapter<BheDeviceAdapter.HeaderViewHolder, RecyclerView.ViewHolder, BheDeviceAdapter.EmptyViewHolder> {

    public Context context;
    /**
     * The outer index is the section and the inner index is the item; the list starts empty, so
     * the library sees zero sections before updateData.
     */
    public List<List<HubDevice>> sections = new ArrayList<>();
    public SectionActionListener listener;

    public SectionAdapter(Context context, SectionActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BheDeviceAdapter.HeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bhe_header, parent, false);
        return new BheDeviceAdapter.HeaderViewHolder(view);
    }

    @Override
    public void onBindSectionHeaderViewHolder(BheDeviceAdapter.HeaderViewHolder headerHolder, int section) {
        // An empty section gets a blank title so that no heading appears above nothing; otherwise
        // the title depends only on the section index.
        if (sections.get(section).size() == 0)
            headerHolder.titleView.setText("");
        else {
            if (section == 0) {
                headerHolder.titleView.setText(R.string.light);
            } else if (section == 1) {
                headerHolder.titleView.setText(R.string.smartsocket4);
            } else if (section == 2) {
                headerHolder.titleView.setText(R.string.drycontact4);
            }
        }
    }

    /**
     * hasFooterInSection returns false for every section, so the library is not expected to ask
     * for a footer holder.
     */
    @Override
    public BheDeviceAdapter.EmptyViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindSectionFooterViewHolder(BheDeviceAdapter.EmptyViewHolder emptyHolder, int section) {

    }

    @Override
    public int getItemCountForSection(int section) {
        // The count is the inner list's size, so an empty section still contributes its header
        // with no items under it.
        return sections.get(section).size();
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    /**
     * These codes are the viewType values onCreateItemViewHolder checks: 105 is a line row, 101 and 104 are station
     * rows. Only sections 0 to 2 have a holder in onCreateItemViewHolder and a branch in onBindItemViewHolder, so devices belong only in
     * those sections.
     */
    @Override
    public int getSectionItemViewType(int section, int offset) {
        // The library's default type is computed but discarded, and this adapter returns its own
        // codes instead.
        super.getSectionItemViewType(section, offset);
        if (section == 0) {
            return 105;
        } else if (section == 1) {
            return 101;
        } else if (section == 2) {
            return 104;
        } else {
            return 103;
        }
    }

    @Override
    public boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Codes 101 and 104 inflate the same layout and holder but remain distinct view types, so
        // RecyclerView keeps separate recycle pools and never rebinds a section 1 holder into
        // section 2.
        if (viewType == 105) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_line, parent, false);
            return new LineViewHolder(view);
        } else if (viewType == 101) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_ac4station, parent, false);
            return new HubDeviceAdapter.StationViewHolder(view);
        } else if (viewType == 104) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_ac4station, parent, false);
            return new HubDeviceAdapter.StationViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int section, int item) {
        HubDevice device = sections.get(section).get(item);
        // The casts below rely on getSectionItemViewType: section 0 always yields a LineViewHolder, and sections 1 and
        // 2 a StationViewHolder.
        if (section == 0) {
            LineViewHolder holder = (LineViewHolder) viewHolder;
            // online 1 gives the dark background; any other value gives the gray one.
            if (device.online == 1) {
                LineViewHolder.getParentLayout(holder).setBackgroundResource(R.drawable.darkblue_corner12);
            } else {
                LineViewHolder.getParentLayout(holder).setBackgroundResource(R.drawable.lightgray_corner12);
            }

            // lineNo 1 shows the line-one label; every other value, including 0, shows the
            // line-two label.
            LineViewHolder.getLineLabel(holder).setText(device.lineNo==1?R.string.line1:R.string.line2);

            // lightType 0 and 1 each select their own icon resource.
            if (device.lightType == 0) {
                LineViewHolder.getIconView(holder).setImageResource(R.mipmap.icon_led);
            } else if (device.lightType == 1) {
                LineViewHolder.getIconView(holder).setImageResource(R.mipmap.icon_hid);
            }

            LineViewHolder.getNameText(holder).setText(device.name);

            if (device.online == 1) {
                // The percent label is AppUtils.formatInt applied to lightPower, with a percent
                // sign appended; it is filled only while the device is online.
                LineViewHolder.getPercentText(holder).setText(AppUtils.formatInt(device.lightPower) + "%");

                // Same code table as HubPortAdapter's port status: codes 1 to 15 map to strings,
                // and any other code blanks the label.
                switch (device.workingStatus) {
                    case 1:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.on);
                        break;
                    case 2:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.ppm);
                        break;
                    case 3:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.fuzzylogic);
                        break;
                    case 4:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.cooloff);
                        break;
                    case 5:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.humioff);
                        break;
                    case 6:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.highalarmoff);
                        break;
                    case 7:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.nightoff);
                        break;
                    case 8:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.timeoutoff);
                        break;
                    case 9:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.humi);
                        break;
                    case 10:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.dehum);
                        break;
                    case 11:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.heating);
                        break;
                    case 12:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.cooling);
                        break;
                    case 13:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.lighting);
                        break;
                    case 14:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.lightauto);
                        break;
                    case 15:
                        LineViewHolder.getWorkStatusText(holder).setText(R.string.lightingprotection);
                        break;
                    default:
                        LineViewHolder.getWorkStatusText(holder).setText("");
                }
                if (device.manual == 0) {
                    LineViewHolder.getManualStatusText(holder).setText("");
                } else if (device.manual == 1) {
                    LineViewHolder.getManualStatusText(holder).setTextColor(context.getResources().getColor(R.color.mstatusgreen));
                    LineViewHolder.getManualStatusText(holder).setText(R.string.manualon);
                } else if (device.manual == 2) {
                    LineViewHolder.getManualStatusText(holder).setTextColor(context.getResources().getColor(R.color.mstatusred));
                    LineViewHolder.getManualStatusText(holder).setText(R.string.manualoff);
                }
            }
            else {
                // Offline lines clear the percent, working and manual labels so that a recycled
                // row shows none of a previous device's readings.
                LineViewHolder.getPercentText(holder).setText("");
                LineViewHolder.getManualStatusText(holder).setText("");
                LineViewHolder.getWorkStatusText(holder).setText("");
            }

            // A tap opens the device with editmode false, and only while it is online.
            LineViewHolder.getParentLayout(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (device.online == 1 && listener != null) {
                        listener.onDeviceClick(device, false);
                    }
                }
            });

            // The long press reports an offline device but always returns false, so Android still
            // delivers the tap on release. The tap handler ignores offline devices, so nothing
            // further happens.
            LineViewHolder.getParentLayout(holder).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (device.online == 0 && listener != null) {
                        listener.onDeviceLongClick(device);
                    }
                    return false;
                }
            });
        } else if (section == 1 || section == 2) {
            HubDeviceAdapter.StationViewHolder holder = (HubDeviceAdapter.StationViewHolder) viewHolder;

            if (device.online == 1) {
                holder.container.setBackgroundResource(R.drawable.darkblue_corner12);
            } else {
                holder.container.setBackgroundResource(R.drawable.lightgray_corner12);
            }

            // mainType 9 and 10 each select the station icon.
            if (device.mainType == 9) {
                holder.icon.setImageResource(R.mipmap.icon_ac0);
            } else if (device.mainType == 10) {
                holder.icon.setImageResource(R.mipmap.icon_oupt4);
            }

            // Icon taps open the device with editmode true, and only when it is online, unlike
            // line rows, which pass false.
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && device.online == 1)
                        listener.onDeviceClick(device, true);
                }
            });

            holder.nameView.setText(device.name);

            // The overlay shows only for offline devices, and its long press is consumed only when
            // it was forwarded to the listener.
            holder.longTapView.setVisibility(device.online == 0 ? View.VISIBLE : View.GONE);
            holder.longTapView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null && device.online == 0) {
                        listener.onDeviceLongClick(device);
                        return true;
                    }
                    return false;
                }
            });

            // Station rows use a four-column port grid, built fresh on every bind like the port
            // adapter below.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            holder.stationList.setLayoutManager(gridLayoutManager);

            // The port adapter receives the device's online state through updatePorts below, and
            // this callback also rechecks online at tap time before forwarding.
            DevicePortAdapter portAdapter = new DevicePortAdapter(context, new DevicePortAdapter.OnPortClickListener() {
                @Override
                public void onPortClick(HubDevicePort port) {
                    if (device.online == 1 && listener!=null) {
                        listener.onPortClick(port);
                    }
                }
            });
            holder.stationList.setAdapter(portAdapter);

            portAdapter.updatePorts(device.port, device.online==1?true:false);
        }
    }

    /**
     * Replaces the section list reference and rebinds everything, so headers, counts and view
     * types are all recomputed from the new lists.
     */
    public void updateData(List<List<HubDevice>> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    /**
     * Holder for section 0 rows; it finds the line layout's views once, at creation.
     */
    public static class LineViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentLayout;
        public ImageView iconView;
        public TextView lineLabel, percentText, nameText, workStatusText, manualStatusText;

        public LineViewHolder(View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.rl_line1);
            iconView = itemView.findViewById(R.id.iv_line1);
            lineLabel = itemView.findViewById(R.id.tv_line1);
            nameText = itemView.findViewById(R.id.tv_line1_name);
            percentText = itemView.findViewById(R.id.tv_line1_percent);
            workStatusText = itemView.findViewById(R.id.tv_workstatus);
            manualStatusText = itemView.findViewById(R.id.tv_m_status);
        }

        public static RelativeLayout getParentLayout(LineViewHolder holder) {
            return holder.parentLayout;
        }

        public static TextView getLineLabel(LineViewHolder holder) {
            return holder.lineLabel;
        }

        public static ImageView getIconView(LineViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getNameText(LineViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getPercentText(LineViewHolder holder) {
            return holder.percentText;
        }

        public static TextView getWorkStatusText(LineViewHolder holder) {
            return holder.workStatusText;
        }

        public static TextView getManualStatusText(LineViewHolder holder) {
            return holder.manualStatusText;
        }
    }

    /**
     * onDeviceClick's editmode is false for line rows and true for station icons.
     */
    public interface SectionActionListener {
        void onDeviceClick(HubDevice device, boolean editmode);  // Define what happens when a device is clicked
        void onDeviceLongClick(HubDevice device);  // Define what happens when a device is long-clicked
        void onPortClick(HubDevicePort port);
    }
}
