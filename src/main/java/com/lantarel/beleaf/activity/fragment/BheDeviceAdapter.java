/*
 * Shows hub devices in a sectioned RecyclerView: setDeviceList sorts the devices of a
 * HubDeviceList into five fixed groups by mainType, and the section callbacks read those groups by
 * index to size, title and bind each section. Sections 0 to 3 use the item_bhe_device layout bound
 * into a DeviceViewHolder. Section 4 uses item_acstation12 in an Ac12ViewHolder, whose nested
 * six-column grid lists the device's ports through a HubPortAdapter. The section index decides
 * view type, holder class and header text in three separate methods, so these must agree. Taps and
 * long presses go to an optional OnDeviceActionListener and depend on the device's online flag.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubDevice;
import com.lantarel.beleaf.mode.HubDeviceList;
import com.lantarel.beleaf.mode.HubDevicePort;

import java.util.ArrayList;
import java.util.List;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

/**
 * Items use the plain RecyclerView.ViewHolder type because two holder classes share the item slot;
 * the casts in onBindItemViewHolder pick the right one by section.
 */
public class BheDeviceAdapter extends SectionedRecyclerViewAdapter<BheDeviceAdapter.HeaderViewHolder,
        RecyclerView.ViewHolder, BheDeviceAdapter.EmptyViewHolder> {

    /**
     * Item view-type codes returned by getSectionItemViewType and compared in
     * onCreateItemViewHolder; they must differ from each other.
     */
    private final int viewTypeAc12=101;
    private final int viewTypeDevice=102;
    /**
     * Null until setListener is called; every handler below checks for null before calling it, so
     * taps before then do nothing.
     */
    private OnDeviceActionListener listener;

    /**
     * onDeviceClick gets isPort true when the tap came from an AC12 card's icon and false for a
     * plain device card; onDeviceLongPress fires only for offline devices, and onPortClick only
     * for ports of an online AC12 device.
     */
    public interface OnDeviceActionListener{
        public void onDeviceClick(HubDevice device,boolean isPort);
        public void onDeviceLongPress(HubDevice device);
        public void onPortClick(HubDevicePort port);
    }

    private Context context;
    private HubDeviceList deviceList;
    /**
     * Starts empty, so the list shows no sections until setDeviceList runs; after that it holds
     * exactly five lists, one per section index.
     */
    private List<List<HubDevice>> groups=new ArrayList<>();

    /**
     * The context is kept for inflating layouts and resolving colors, and is handed to each nested
     * HubPortAdapter.
     */
    public BheDeviceAdapter(Context ctx){

        this.context=ctx;
    }

    public void setListener(OnDeviceActionListener listener){
        this.listener=listener;
    }

    /**
     * Rebuilds all five groups from scratch on every call, so sections always come out in the
     * order temperature, humidity, CO2, program, AC12. getSectionItemViewType and
     * onBindItemViewHolder depend on index 4 being the AC12 group. Example: mainTypes [1,2,4,9,2]
     * give group sizes 2, 0, 1, 0, 1, with the type 4 device dropped.
     */
    public void setDeviceList(HubDeviceList deviceList){

        this.deviceList=deviceList;
        // Clearing first keeps the section count at five; without it each call would append five
        // more groups.
        groups.clear();

        List<HubDevice> groupCo2=new ArrayList<>();
        List<HubDevice> groupTemp=new ArrayList<>();
        List<HubDevice> groupHumid=new ArrayList<>();
        List<HubDevice> groupProgram=new ArrayList<>();
        List<HubDevice> groupAC12=new ArrayList<>();


        // deviceList and its list must be non-null. A mainType that matches no branch, for example
        // 7 or 8, falls through every test and is dropped just like 4 and 6.
        for (HubDevice device: deviceList.list) {

            if(device.mainType==4 || device.mainType==6){
                continue;
            }
            else if(device.mainType==1){
                groupCo2.add(device);
            }
            else if(device.mainType==2){
                groupTemp.add(device);
            }
            else if(device.mainType==3){
                groupHumid.add(device);
            }
            else if(device.mainType==5){
                groupProgram.add(device);
            }
            else if(device.mainType==9){
                groupAC12.add(device);
            }
        }
        groups.add(groupTemp);
        groups.add(groupHumid);
        groups.add(groupCo2);
        groups.add(groupProgram);
        groups.add(groupAC12);
        // Full refresh, since the size of any section may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {

        // Zero before the first setDeviceList call, five afterwards.
        return groups.size();
    }

    @Override
    public int getItemCountForSection(int section) {

        // An empty group returns 0, so that section shows only its header, which
        // onBindSectionHeaderViewHolder blanks.
        return groups.get(section).size();
    }

    @Override
    public int getSectionItemViewType(int sectionIndex, int childIndex) {
        super.getSectionItemViewType(sectionIndex,childIndex);
        // Section 4 gets the AC12 layout. This must agree with onCreateItemViewHolder and with
        // the casts in onBindItemViewHolder, or binding throws ClassCastException.
        if(sectionIndex==4)
            return viewTypeAc12;
        else
            return this.viewTypeDevice;
    }

    @Override
    public EmptyViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns no holder. hasFooterInSection is false for every section, so no footer view is built by
        // this adapter.
        return null;
    }

    @Override
    public HeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view= LayoutInflater.from(context).inflate(R.layout.layout_bhe_header,parent,false);
        return new HeaderViewHolder(view);
    }

    @Override
    public boolean hasFooterInSection(int section) {
        // Goes with the null footer holder and the empty footer binder below.
        return false;
    }

    /**
     * Context.getColor(int) exists only from API level 23, and the annotation silences lint's
     * check for that call.
     */
    @Override
    @SuppressLint("NewApi")
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int sectionIndex, int
            childIndex) {

        // The section adapter supplies indexes that go straight into groups, so they stay in range
        // only while groups changes together with a notify call.
        HubDevice device=groups.get(sectionIndex).get(childIndex);

        // Chosen by section index rather than by holder type, so this test must match
        // getSectionItemViewType.
        if(sectionIndex==4){
            Ac12ViewHolder holderAc12= (Ac12ViewHolder) viewHolder;

            // manual 0 blanks the status, 1 shows green manual-on text and 2 shows red manual-off
            // text.
            if(device.manual==0){

                Ac12ViewHolder.getStatusView(holderAc12).setText("");
            }
            if(device.manual==1){

                Ac12ViewHolder.getStatusView(holderAc12).setTextColor(context.getColor(R.color.mstatusgreen));
                Ac12ViewHolder.getStatusView(holderAc12).setText(R.string.manualon);
            }
            else  if(device.manual==2){

                Ac12ViewHolder.getStatusView(holderAc12).setTextColor(context.getColor(R.color.mstatusred));
                Ac12ViewHolder.getStatusView(holderAc12).setText(R.string.manualoff);
            }
            // Only online 1 gets the dark background; 0 or any other value gets the light gray
            // one.
            if(device.online==1)
                Ac12ViewHolder.getParentLayout(holderAc12).setBackgroundResource(R.drawable.darkblue_corner12);
            else
                Ac12ViewHolder.getParentLayout(holderAc12).setBackgroundResource(R.drawable.lightgray_corner12);
            // Listeners are set on every bind because holders are recycled across devices, and
            // each new listener captures the device bound now. A long press is consumed only for
            // an offline device (online 0) with a listener; otherwise it returns false and leaves
            // the event unconsumed.
            Ac12ViewHolder.getParentLayout(holderAc12).
                    setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if(device.online==0&&listener!=null){

                        listener.onDeviceLongPress(device);
                        return true;
                    }
                    else
                        return false;
                }
            });
            Ac12ViewHolder.getTitleView(holderAc12).setText(device.name);

            // Only the icon, not the whole card, reports the AC12 device, passing true as isPort.
            Ac12ViewHolder.getIconView(holderAc12).
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(listener!=null&&device.online==1)
                                listener.onDeviceClick(device,true);
                        }
                    });

            // A new layout manager and port adapter are built on each bind, so a recycled holder
            // never keeps the previous device's port adapter. Port taps reach the listener only
            // while the device is online.
            GridLayoutManager grid=new GridLayoutManager(context,6);
            Ac12ViewHolder.getRecyclerView(holderAc12).setLayoutManager(grid);
            HubPortAdapter adapt=new HubPortAdapter(context,new HubPortAdapter.PortClickListener() {
                @Override
                public void onPortClick(HubDevicePort port) {

                    if(listener!=null&&device.online==1){

                        listener.onPortClick(port);
                    }
                }
            }, false);

            Ac12ViewHolder.getRecyclerView(holderAc12).setAdapter(adapt);
            // updatePorts is skipped when port is null; its second argument passes whether the
            // device is online.
            if(device.port!=null){

                adapt.updatePorts(device.port,device.online==1);
            }
        }
        else {
            // Every section except 4 holds a DeviceViewHolder, matching viewTypeDevice.
            DeviceViewHolder holderDevice= (DeviceViewHolder) viewHolder;
            DeviceViewHolder.getNameView((DeviceViewHolder) viewHolder).setText(device.name);
            if(device.manual==0){

                DeviceViewHolder.getManualStatusView(holderDevice).setText("");
            }
            else if(device.manual==1){

                DeviceViewHolder.getManualStatusView(holderDevice).setTextColor(context.getColor(R.color.mstatusgreen));
                DeviceViewHolder.getManualStatusView(holderDevice).setText(R.string.manualon);
            }
            else  if(device.manual==2){

                DeviceViewHolder.getManualStatusView(holderDevice).setTextColor(context.getColor(R.color.mstatusred));
                DeviceViewHolder.getManualStatusView(holderDevice).setText(R.string.manualoff);
            }

            // Each workingStatus from 1 to 15 picks its own string; any other value, including 0,
            // clears the text so a recycled view shows nothing left over from another device.
            switch (device.workingStatus){

                case 1:

                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.on);
                    break;
                case 2:

                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.ppm);
                    break;
                case 3:

                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.fuzzylogic);
                    break;
                case 4:

                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.cooloff);
                    break;
                case 5:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.humioff);
                    break;
                case 6:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.highalarmoff);
                    break;
                case 7:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.nightoff);
                    break;
                case 8:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.timeoutoff);
                    break;
                case 9:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.humi);
                    break;
                case 10:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.dehum);
                    break;
                case 11:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.heating);
                    break;
                case 12:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.cooling);
                    break;
                case 13:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.lighting);
                    break;
                case 14:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.lightauto);
                    break;
                case 15:
                    DeviceViewHolder.getStatusView(holderDevice).setText(R.string.lightingprotection);
                    break;

                default:

                    DeviceViewHolder.getStatusView(holderDevice).setText("");
                    break;
            }

            if(device.online==1)
                DeviceViewHolder.getParentLayout(holderDevice).setBackgroundResource(R.drawable.darkblue_corner12);
            else
                DeviceViewHolder.getParentLayout(holderDevice).setBackgroundResource(R.drawable.lightgray_corner12);
            // Same rule as the AC12 card: the long press is consumed only when the device is
            // offline and a listener is set.
            DeviceViewHolder.getParentLayout(holderDevice).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if(device.online==0&&listener!=null){

                        listener.onDeviceLongPress(device);
                        return true;
                    }
                    else
                        return false;
                }
            });
            // Types with no case, such as 71 or 76 to 78, get a null drawable so a recycled view
            // does not keep the previous device's icon; 177 to 181 share one icon.
            switch (device.type){

                case 65:// 0x41

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_co2_up);
                    break;
                case 66://0x42

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_temp_heat);
                    break;
                case 67://0x43

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_hum);
                    break;
                case 68://0x44

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_dehum);
                    break;
                case 69://0x45

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_temp_cool);
                    break;
                case 70://0x46

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_fan);
                    break;
                case 72://0x48

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_hid);
                    break;
                case 73://0x49

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_valve);
                    break;
                case 74://0x4a

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_co2_down);
                    break;
                case 75://0x4b

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_pump);
                    break;
                case 79://0x4f

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_timer);
                    break;
                case 97://0x61

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_havc);
                    break;
                case 177://0xb1
                case 178://0xb2
                case 179://0xb3
                case 180://0xb4
                case 181://0xb5

                    DeviceViewHolder.getIconView(holderDevice).setImageResource(R.mipmap.icon_irsend);
                    break;

                default:
                    DeviceViewHolder.getIconView(holderDevice).setImageDrawable(null);
                    break;
            }

            // Unlike the AC12 card, the whole card is clickable and reports false as isPort;
            // offline devices ignore taps and respond only to long presses.
            DeviceViewHolder.getParentLayout(holderDevice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(listener!=null&&device.online==1){

                        listener.onDeviceClick(device,false);
                    }
                }
            });
        }
    }

    /**
     * Nothing to bind, since hasFooterInSection is false for all sections.
     */
    @Override
    public void onBindSectionFooterViewHolder(EmptyViewHolder viewHolder, int sectionIndex) {

    }

    @Override
    public void onBindSectionHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex) {

        // An empty group keeps its header row but with blank text, so a section with no devices
        // shows no title.
        if(groups.get(sectionIndex).size()==0)
            viewHolder.titleView.setText("");
        else {
            // Titles map by index, so reordering the groups.add calls in setDeviceList means
            // changing this chain too.
            if(sectionIndex==0)
                viewHolder.titleView.setText(R.string.tempdevice);
            else if(sectionIndex==1)
                viewHolder.titleView.setText(R.string.humidevice);
            else if(sectionIndex==2)
                viewHolder.titleView.setText(R.string.co2device);
            else if(sectionIndex==3)
                viewHolder.titleView.setText(R.string.programdevice);
            else if(sectionIndex==4)
                viewHolder.titleView.setText(R.string.controlboard12);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View view;
        // Any viewType other than viewTypeAc12 gets the plain device layout.
        if(viewType==viewTypeAc12){
            view= LayoutInflater.from(context).inflate(R.layout.item_acstation12,parent,false);
            holder=new Ac12ViewHolder(view);
        }
        else {
            view= LayoutInflater.from(context).inflate(R.layout.item_bhe_device,parent,false);
            holder=new DeviceViewHolder(view);
        }
        return  holder;
    }

    /**
     * Holder for section headers; titleView is public and set directly by
     * onBindSectionHeaderViewHolder.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView=itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Looks up the item_bhe_device views once at creation so binding does not repeat findViewById;
     * the static getters give the adapter access to the private fields.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;
        private TextView manualStatusView;
        private ImageView iconView;
        /**
         * Shows the text chosen from workingStatus, while manualStatusView shows the manual state.
         */
        private TextView statusView;
        private ConstraintLayout parentLayout;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);

            parentLayout=itemView.findViewById(R.id.parent);
            manualStatusView=itemView.findViewById(R.id.tv_mstatus);
            iconView=itemView.findViewById(R.id.iv_icon);
            nameView=itemView.findViewById(R.id.tv_name);
            statusView=itemView.findViewById(R.id.tv_heating);
        }

        public static ImageView getIconView(DeviceViewHolder holder){

            return holder.iconView;
        }

        public static TextView getNameView(DeviceViewHolder holder){

            return holder.nameView;
        }

        public static TextView getManualStatusView(DeviceViewHolder holder){

            return holder.manualStatusView;
        }

        public static TextView getStatusView(DeviceViewHolder holder){

            return holder.statusView;
        }

        public static ConstraintLayout getParentLayout(DeviceViewHolder holder){

            return holder.parentLayout;
        }
    }

    /**
     * Looks up the item_acstation12 views once, including the nested RecyclerView that the adapter
     * gives a new port grid on each bind.
     */
    public static class Ac12ViewHolder extends RecyclerView.ViewHolder{

        private TextView titleView;
        private TextView statusView;
        private ImageView iconView;
        private RelativeLayout parentLayout;
        private RecyclerView recyclerView;

        public Ac12ViewHolder(@NonNull View itemView) {
            super(itemView);

            parentLayout=itemView.findViewById(R.id.parent);
            iconView=itemView.findViewById(R.id.iv_ac12);
            titleView=itemView.findViewById(R.id.tv_title);
            statusView=itemView.findViewById(R.id.tv_ac12_status);
            recyclerView=itemView.findViewById(R.id.recycler_ac12);
        }

        public static TextView getStatusView(Ac12ViewHolder holder){

            return holder.statusView;
        }

        public static RelativeLayout getParentLayout(Ac12ViewHolder holder){

            return holder.parentLayout;
        }

        public static TextView getTitleView(Ac12ViewHolder holder){

            return holder.titleView;
        }

        public static ImageView getIconView(Ac12ViewHolder holder){

            return holder.iconView;
        }

        public static RecyclerView getRecyclerView(Ac12ViewHolder holder){

            return holder.recyclerView;
        }
    }

    /**
     * Serves as the footer holder type argument; onCreateSectionFooterViewHolder never builds one.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        protected EmptyViewHolder() {
            super(null);
        }
    }

}
