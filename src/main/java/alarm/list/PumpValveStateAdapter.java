/*
 * Shows pump and valve work statuses as grid rows, turning numeric codes into an icon, an on/off
 * label, a colored mode text and an offline background. When a row has time left, binding starts a
 * `java.util.Timer` that counts down once a second and posts hh:mm:ss text to the UI thread. One
 * timer and one countdown are shared by the whole adapter, so each bind that starts a countdown
 * cancels the one before it. The context must be an Activity, because the timer casts it to reach
 * `isDestroyed` and `runOnUiThread`. `updateData` swaps the list and redraws every row.
 */
package alarm.list;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubPumpValveWorkStatus;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PumpValveStateAdapter extends RecyclerView.Adapter<PumpValveStateAdapter.PumpValveViewHolder> {
    /**
     * Never null: the constructor and `updateData` both replace a null list with an empty one.
     */
    private List<HubPumpValveWorkStatus> statuses;
    private Context context;
    private Timer refreshTimer;
    /**
     * Seconds left on the one running countdown. Each bind with `nextLeftTime > 0` overwrites it,
     * the timer thread decrements it, and UI runnables read it.
     */
    private int countdown = 0;

    public PumpValveStateAdapter(Context context, List<HubPumpValveWorkStatus> statuses) {
        this.context = context;
        this.statuses = statuses == null ? new ArrayList<>() : statuses;
    }

    @Override
    public PumpValveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.grid_pump_valve_state, parent, false);
        return new PumpValveViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PumpValveViewHolder holder, int position) {
        HubPumpValveWorkStatus status = statuses.get(position);
        // Stamping the holder with its status lets timer callbacks notice when a recycled view has
        // been rebound to another status, and skip the write.
        holder.boundStatus = status;
        // type 75 is a pump, type 73 a valve
        if (status.type == 75) {
            holder.icon.setImageResource(R.mipmap.icon_pump);
        } else if (status.type == 73) {
            holder.icon.setImageResource(R.mipmap.icon_valve);
        }
        holder.nameText.setText(status.name);

        // Any `online` value other than 1 takes the offline branch, which blanks the texts and
        // tints the row.
        if (status.online == 1) {
            // Clears the offline tint that a recycled view may still carry from an earlier bind.
            holder.itemParent.setBackground(null);

            // With `manual` 0, the mode text follows `workingStatus`. A value of 1 shows the on
            // label with red M-OFF, and 2 shows the off label with green M-ON.
            switch (status.manual) {
                case 0: {
                    holder.onOffText.setText("");
                    // Restoring the default color first means codes 2 to 15 drop any red or green
                    // left by an earlier bind; codes 0 and 1 then set their own color.
                    holder.modeText.setTextColor(holder.modeDefaultColors);
                    switch (status.workingStatus) {
                        case 0:
                            holder.modeText.setTextColor(context.getResources().getColor(R.color.mstatusred));
                            holder.modeText.setText("M-OFF");
                            break;
                        case 1:
                            holder.modeText.setTextColor(context.getResources().getColor(R.color.mstatusgreen));
                            holder.modeText.setText("M-ON");
                            break;
                        case 2:
                            holder.modeText.setText(R.string.ppm);
                            break;
                        case 3:
                            holder.modeText.setText(R.string.fuzzylogic);
                            break;
                        case 4:
                            holder.modeText.setText(R.string.cooloff);
                            break;
                        case 5:
                            holder.modeText.setText(R.string.humioff);
                            break;
                        case 6:
                            holder.modeText.setText(R.string.highalarmoff);
                            break;
                        case 7:
                            holder.modeText.setText(R.string.nightoff);
                            break;
                        case 8:
                            holder.modeText.setText(R.string.timeoutoff);
                            break;
                        case 9:
                            holder.modeText.setText(R.string.humi);
                            break;
                        case 10:
                            holder.modeText.setText(R.string.dehum);
                            break;
                        case 11:
                            holder.modeText.setText(R.string.heating);
                            break;
                        case 12:
                            holder.modeText.setText(R.string.cooling);
                            break;
                        case 13:
                            holder.modeText.setText(R.string.lighting);
                            break;
                        case 14:
                            holder.modeText.setText(R.string.lightauto);
                            break;
                        case 15:
                            holder.modeText.setText(R.string.lightingprotection);
                            break;
                    }
                    break;
                }
                case 1:
                    holder.onOffText.setText(R.string.on);
                    holder.modeText.setTextColor(context.getResources().getColor(R.color.mstatusred));
                    holder.modeText.setText("M-OFF");
                    break;
                case 2:
                    holder.onOffText.setText(R.string.off);
                    holder.modeText.setTextColor(context.getResources().getColor(R.color.mstatusgreen));
                    holder.modeText.setText("M-ON");
                    break;
            }


            if (status.nextLeftTime > 0) {
                holder.timerText.setVisibility(View.VISIBLE);
                // Cancelling the previous timer leaves only the most recently bound row counting
                // down; rows bound earlier keep their last shown text.
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
                // Example: `nextLeftTime` 3725. The first tick drops it to 3724, which displays as
                // 01:02:04, since 3724/3600 = 1, 124/60 = 2 and 124%60 = 4.
                countdown = status.nextLeftTime;
                final Timer timer = new Timer();
                refreshTimer = timer;
                // The first tick comes after 100 ms, then one tick every second on the Timer's own
                // thread. The first tick after the activity is destroyed stops the timer.
                refreshTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (((Activity) context).isDestroyed()) {
                            timer.cancel();
                            return;
                        }
                        // The decrement runs on the Timer thread, and the text update is posted to
                        // the UI thread because views may only be changed there.
                        if (countdown > 0) {
                            --countdown;
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips the write if this holder now shows another status, so
                                    // a stale timer cannot overwrite a reused row.
                                    if (holder.boundStatus != status) {
                                        return;
                                    }
                                    holder.timerText.setText(String.format("%02d:%02d:%02d", countdown / 3600, countdown % 3600 / 60, countdown % 60));
                                }
                            });
                        }

                        // With `countdown` at 1, a single tick decrements it to 0, shows 00:00:00,
                        // and then stops the timer in the same run.
                        if (countdown == 0) {
                            timer.cancel();
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clears the field only if it still refers to this timer, so a
                                    // newer timer started by a later bind is kept.
                                    if (refreshTimer == timer) {
                                        refreshTimer = null;
                                    }
                                    if (holder.boundStatus != status) {
                                        return;
                                    }
                                    // When the countdown ends, the label reads auto and the timer
                                    // text is hidden.
                                    holder.onOffText.setText(R.string.auto);
                                    holder.timerText.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }, 100, 1000);
            } else {
                // Hidden explicitly, because a recycled view may still show a timer from its
                // previous row.
                holder.timerText.setVisibility(View.GONE);
            }
        } else {
            holder.onOffText.setText("");
            holder.modeText.setText("");
            holder.timerText.setVisibility(View.GONE);
            holder.itemParent.setBackgroundColor(context.getResources().getColor(R.color.offlinecolor));
        }
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    /**
     * Timers already running are not cancelled here; their holder check keeps them from writing
     * into rows rebound to the new data.
     */
    public void updateData(List<HubPumpValveWorkStatus> statuses) {
        this.statuses = statuses == null ? new ArrayList<>() : statuses;
        notifyDataSetChanged();
    }

    /**
     * Caches the child views of one grid cell, plus the status last bound to it.
     */
    public class PumpValveViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView icon;
        TextView nameText, onOffText, modeText, timerText;
        ConstraintLayout itemParent;
        HubPumpValveWorkStatus boundStatus;
        ColorStateList modeDefaultColors;

        public PumpValveViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.item_parent);
            icon = itemView.findViewById(R.id.siv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            onOffText = itemView.findViewById(R.id.tv_onoffstate);
            modeText = itemView.findViewById(R.id.tv_mstatus);
            // Captured at creation, before any bind recolors the text, so `manual` 0 rows can go
            // back to the layout's own color.
            modeDefaultColors = modeText.getTextColors();
            timerText = itemView.findViewById(R.id.tv_timer);
        }
    }
}
