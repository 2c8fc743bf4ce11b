/*
 * Shows up to eight HubResonse items as room tiles in a RecyclerView, each with a name, a type
 * icon and a highlighted background for the selected position. The host supplies data at
 * construction or through updateData, and sets the highlight with updateSelection; both redraw
 * every row. Taps on a tile and on its enter icon pass the bound position to the DetailInterface
 * callback.
 */
package com.lantarel.beleaf.widget.pageRecyclerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubResonse;

import java.util.ArrayList;
import java.util.List;

public class RoomRecyclerAdapter extends RecyclerView.Adapter<RoomRecyclerAdapter.RoomViewHolder> {

    private Context mContext;
    private List<HubResonse> dataSource = new ArrayList<>();
    private int gridViewRowHeight;
    private DetailInterface callback;
    /**
     * Index of the highlighted tile; starts at the first item and changes only through
     * updateSelection, not on tap.
     */
    private int currentSelected = 0;

    public RoomRecyclerAdapter(Context context, List<HubResonse> data,int rowHeight)
    {
        this.mContext = context;
        this.dataSource = data;
        this.gridViewRowHeight = rowHeight;
    }

    @Override
    public int getItemCount() {
        // Caps the rows at eight: 12 hubs show positions 0 to 7, while 5 hubs show all 5.
        if(dataSource.size() > 8) {
            return 8;
        }else{
            return dataSource.size();
        }
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RoomViewHolder holder, final int position) {
        HubResonse hubResonse = dataSource.get(position);
        Log.i("HUBFilter cell",""+dataSource.size());
        // Non-selected rows reset to the plain background so a recycled view does not keep an old
        // highlight.
        if(position == currentSelected){
            holder.fl_root.setBackgroundResource(R.mipmap.icon_room_bg_h);
        }else{
            holder.fl_root.setBackgroundResource(R.mipmap.icon_room_bg);
        }
        holder.tv_name.setText(hubResonse.getName());
        if(hubResonse.isBHE()){
            // Adds the five state values; a positive total, such as a CO2 state of 1 with the
            // others 0, picks the alert icon.
            int alarm = hubResonse.getCo2State()+ hubResonse.getPpfdState()+ hubResonse.getVpdState()+ hubResonse.getTempState()+ hubResonse.getHumidState();
            if(alarm > 0){
                holder.iv_type.setImageResource(R.mipmap.icon_room_h);
            }else{
                holder.iv_type.setImageResource(R.mipmap.icon_room);
            }
        }else{
            // Non-BHE hubs get this icon whatever their states are.
            holder.iv_type.setImageResource(R.mipmap.icon_bhi);
        }
        // Listeners are set again on each bind and capture this call's position; taps do nothing
        // until a callback is set.
        holder.fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onSelect(position);
                }
            }
        });
        holder.iv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback != null){
                    callback.enterDetail(position);
                }
            }
        });

    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device, parent, false);
        return new RoomViewHolder(rootView);
    }

    /**
     * Looks up the four item_device views once per holder so binding can reuse them.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout fl_root;
        public TextView tv_name;
        public ImageView iv_type;
        public ImageView iv_enter;

        public RoomViewHolder(View itemView) {
            super(itemView);
            fl_root = itemView.findViewById(R.id.rl_root);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_type = itemView.findViewById(R.id.iv_type);
            iv_enter = itemView.findViewById(R.id.iv_enter);
        }
    }

    public void setDetailCallBack(DetailInterface callback){
        this.callback = callback;
    }

    /**
     * Swaps in the new list reference and redraws all rows; the eight-row cap still applies.
     */
    public void updateData(List<HubResonse> list){
        this.dataSource = list;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows so the old and new selected tiles both repaint; the index is not
     * range-checked.
     */
    public void updateSelection(int currentSelected){
        this.currentSelected = currentSelected;
        notifyDataSetChanged();
    }

    public interface DetailInterface{
        void onSelect(int position);
        void enterDetail(int position);
    }
}
