/*
 * Renders one grid cell per pump or valve status: an icon chosen by type, the name, and, for
 * online devices, the manual on/off text, the schedule or cycle mode, and a countdown. All cells
 * share one java.util.Timer and one countdown field, so only the most recently bound item with
 * time left counts down; binding another such item cancels the earlier timer. Ticks run on the
 * timer thread and change the shared state under the adapter's lock. Text changes are posted back
 * to the main thread through the Activity that the context must be. Taps on a cell are passed to
 * the registered listener as the bound position.
 */
package com.lantarel.beleaf.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubPumpValveWorkStatus;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PumpValveAdapter extends RecyclerView.Adapter<PumpValveAdapter.PumpValveHolder> {

    public Context context;
    public List<HubPumpValveWorkStatus> items = new ArrayList<>();
    /**
     * Seconds left on the single running countdown. It is reloaded in bind and decremented on the
     * timer thread, in both cases while holding the adapter's lock.
     */
    public int countdown = 0;
    /**
     * The one live timer for the whole adapter; each tick compares its own timer against this
     * field to learn whether it has been replaced.
     */
    public Timer timer;
    public OnPumpValveClickListener listener;

    public class PumpValveHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemParent;
        public ShapeableImageView icon;
        public TextView nameText;
        public TextView typeText;
        public TextView onOffText;
        public TextView timerText;

        public PumpValveHolder(View itemview) {
            super(itemview);
            itemParent = itemview.findViewById(R.id.item_parent);
            icon = itemview.findViewById(R.id.siv_icon);
            nameText = itemview.findViewById(R.id.tv_name);
            typeText = itemview.findViewById(R.id.tv_type);
            onOffText = itemview.findViewById(R.id.tv_onoffstate);
            timerText = itemview.findViewById(R.id.tv_timer);
        }
    }

    public PumpValveAdapter(Context context, List<HubPumpValveWorkStatus> list) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount can always call size.
        this.items = list == null ? new ArrayList<HubPumpValveWorkStatus>() : list;
    }

    @NonNull
    @Override
    public PumpValveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.real_grid_pump_valve_state,
                parent, false);
        PumpValveHolder holder = new PumpValveHolder(view);
        return holder;
    }

    /**
     * Runs on the main thread each time a cell scrolls in or is rebound. It may start a new
     * countdown that outlives the call and keeps writing into this holder from the timer.
     */
    @Override
    public void onBindViewHolder(@NonNull final PumpValveHolder holder, final int position) {
        // Type 75 picks the pump icon and type 73 the valve icon; any other type leaves the icon
        // the holder already shows.
        HubPumpValveWorkStatus status = items.get(position);
        //根据类型显示图标
        if (status.type == 75) {
            holder.icon.setImageResource(R.mipmap.icon_pump);
        } else if (status.type == 73) {
            holder.icon.setImageResource(R.mipmap.icon_valve);
        }

        //设备名称
        holder.nameText.setText(status.name);

        //设备在线状态 1=在线
        if (status.online == 1) {
            // The online background is set before the state texts, and the offline branch swaps it
            // for a different shape.
            holder.itemParent.setBackgroundResource(R.drawable.real_pump_valve_shape);

            //手动状态 1=开 2=关
            if (status.manual == 0) {
                // Values other than 0, 1 and 2 leave the on/off text as it was on the reused view.
                holder.onOffText.setText("");
            } else if (status.manual == 1) {
                holder.onOffText.setText(R.string.on);
            } else if (status.manual == 2) {
                holder.onOffText.setText(R.string.off);
            }
            //定时还是循环 1=定时 2=循环
            if (status.mode == 1) {
                holder.typeText.setText(R.string.byschedule);
            } else if (status.mode == 2) {
                holder.typeText.setText(R.string.byrecycle);
            }
            //倒计时
            if (status.nextLeftTime > 0) {
                holder.timerText.setVisibility(View.VISIBLE);
                // The new timer is created outside the lock and only published inside it, so a
                // tick can tell its own timer from a newer one.
                final Timer newTimer = new Timer();
                // Cancelling the old timer and reloading countdown in one locked step keeps an old
                // tick from decrementing the new item's seconds.
                synchronized (PumpValveAdapter.this) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    //单位是秒
                    countdown = status.nextLeftTime;
                    //开启定时任务
                    timer = newTimer;
                }
                // The first tick comes after 1000 ms and later ticks every 1000 ms. The time text
                // is first written on that first tick, not during bind.
                newTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The same lock as in bind, so the replacement check and the decrement see
                        // a consistent timer and countdown.
                        synchronized (PumpValveAdapter.this) {
                            // A tick of a timer that has been replaced does nothing.
                            if (timer != newTimer) {
                                return;
                            }
                            // The first tick after the activity is destroyed stops the timer.
                            if (((Activity)context).isDestroyed()) {
                                newTimer.cancel();
                                timer = null;
                                return;
                            }
                            if (countdown > 0) {
                                countdown--;
                                // The value is copied because countdown can change again before
                                // the posted runnable runs on the main thread.
                                final int left = countdown;
                                //改变布局操作和时间需切回主线程
                                ((Activity)context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // For example, 3725 seconds bound gives 3724 on the first
                                        // tick: 3724/3600 = 1, (3724/60)%60 = 2 and 3724%60 = 4,
                                        // shown as "01:02:04".
                                        holder.timerText.setText(String.format("%02d:%02d:%02d", left / 3600, (left / 60) % 60, left % 60));
                                    }
                                });
                            }
                            // This is checked after the decrement, so the tick that reaches zero
                            // first posts "00:00:00" and then posts the auto text with the timer
                            // hidden. Both runnables run in posting order.
                            if (countdown == 0) {
                                //倒计时结束后定时器关闭,重置定时器为空
                                newTimer.cancel();
                                timer = null;
                                ((Activity)context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.onOffText.setText(R.string.auto);
                                        holder.timerText.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    }
                }, 1000, 1000);
            } else {
                //无倒计时不显示文本
                holder.timerText.setVisibility(View.GONE);
            }
        } else {
            // Offline cells blank the state text and hide the timer, but the shared timer is left
            // running.
            holder.onOffText.setText("");
            holder.timerText.setVisibility(View.GONE);
            //离线状态
            holder.itemParent.setBackgroundResource(R.drawable.real_pump_valve_offline_shape);
        }

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is the one captured when this cell was bound.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setOnItemClickListener(OnPumpValveClickListener listener) {
        this.listener = listener;
    }


    public interface OnPumpValveClickListener {
        void onItemClick(int currentposition);
    }
}
