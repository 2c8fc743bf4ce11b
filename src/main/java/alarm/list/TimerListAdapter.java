/*
 * Edits a list of up to 12 timer entries, each holding a start time in minutes since midnight, a
 * duration in seconds and an enabled flag. While there are fewer than 12 entries, one extra add
 * row follows them. Picker results, switch changes, adds and removes all write straight into the
 * list that `getDurations` returns, so the caller reads the edits from that same list. The
 * start-time field's format follows the stored time-format preference, and the duration field uses
 * an hours, minutes and seconds picker through `pickTime`. The context must be an Activity,
 * because `pickTime` casts it to hide the keyboard.
 */
package alarm.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubOnAtDuration;
import com.lantarel.beleaf.utils.ShareInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util2.AppUtils;
import app.util2.PickerDialogs;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class TimerListAdapter extends RecyclerView.Adapter {
    private List<HubOnAtDuration> durations;
    /**
     * Cap on entries: once the list holds this many, the add row is no longer shown.
     */
    private final int maxCount = 12;
    private final int addViewType = 1;
    private final int itemViewType = 2;
    private Context context;

    public TimerListAdapter(Context context) {
        durations = new ArrayList<>();
        this.context = context;
    }

    /**
     * Returns the adapter's own list object, so changes made in the rows show up in it directly.
     */
    public List<HubOnAtDuration> getDurations() {
        return durations;
    }

    /**
     * Seeds a picker from the field's current text and writes the picked time both to the field
     * and to the entry at `position`. In seconds mode 01:30:15 gives 3600 + 1800 + 15 = 5415
     * seconds; otherwise 07:45 gives `onAt` 465 minutes.
     */
    public void pickTime(final TextInputEditText input, final boolean isSeconds, final int position) {
        AppUtils.hideKeyboard((Activity) context, input);
        Date date;
        if (isSeconds) {
            date = AppUtils.parseDate(input.getText().toString(), "HH:mm:ss");
        } else {
            date = AppUtils.parseDate(input.getText().toString(), "HH:mm");
        }
        Calendar calendar = Calendar.getInstance();
        // If the field text does not parse, the picker opens at the current time.
        if (date != null) calendar.setTime(date);
        PickerDialogs.showTimePickerWithLabels(context, calendar, isSeconds, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf;
                if (isSeconds) {
                    sdf = new SimpleDateFormat("HH:mm:ss");
                } else {
                    sdf = new SimpleDateFormat("HH:mm");
                }
                String text = sdf.format(date);
                input.setText(text);
                // `position` is the one captured when the row was bound; the next full redraw
                // rebinds it after any add or remove.
                HubOnAtDuration duration = durations.get(position);
                String[] times = text.split(":");
                if (isSeconds) {
                    duration.duration = Integer.parseInt(times[0]) * 3600 + Integer.parseInt(times[1]) * 60 + Integer.parseInt(times[2]);
                } else {
                    duration.onAt = Integer.parseInt(times[0]) * 60 + Integer.parseInt(times[1]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 3 entries give 4 items, the last being the add row; 12 entries give exactly 12
        // items and no add row.
        return durations.size() < maxCount ? durations.size() + 1 : maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The add row sits at index `durations.size()`, and exists only while the list is under
        // the cap.
        return durations.size() < maxCount && position == durations.size() ? addViewType : itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof TimerItemViewHolder) {
            // Reached only for item view types, whose positions are always below
            // `durations.size()`, so `get` stays in range.
            HubOnAtDuration duration = durations.get(position);
            TimerItemViewHolder itemHolder = (TimerItemViewHolder) holder;
            // Example: `onAt` 870 becomes 14:30, and with `timeFormat` 1 it is redisplayed as
            // 02:30 followed by the locale's PM marker.
            String text = String.format("%02d:%02d", duration.onAt / 60, duration.onAt % 60);
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                Date date = AppUtils.parseDate(text, "HH:mm");
                text = AppUtils.formatDate(date, "hh:mm aa");
            }
            itemHolder.onAtInput.setText(text);
            itemHolder.onAtInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parsing must match the text shown in the field: `timeFormat` 2 is read as
                    // 24-hour, and any other value as 12-hour with a marker.
                    boolean is24hour = (ShareInfo.getInstance().getPrefer().timeFormat == 2);
                    Date date;
                    if (is24hour) {
                        date = AppUtils.parseDate(itemHolder.onAtInput.getText().toString(), "HH:mm");
                    } else {
                        date = AppUtils.parseDate(itemHolder.onAtInput.getText().toString(), "hh:mm aa");
                    }
                    Calendar calendar = Calendar.getInstance();
                    if (date != null) {
                        calendar.setTime(date);
                    }
                    PickerDialogs.showTimePicker(context, calendar, false, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String text;
                            SimpleDateFormat sdf;
                            if (ShareInfo.getInstance().getPrefer().timeFormat == 2) {
                                sdf = new SimpleDateFormat("HH:mm");
                            } else {
                                sdf = new SimpleDateFormat("hh:mm aa");
                            }
                            text = sdf.format(date);
                            itemHolder.onAtInput.setText(text);
                            // Minutes since midnight come from the picked time itself, so 2:30 PM gives 870.
                            Calendar picked = Calendar.getInstance();
                            picked.setTime(date);
                            duration.onAt = picked.get(Calendar.HOUR_OF_DAY) * 60 + picked.get(Calendar.MINUTE);
                        }
                    });
                }
            });
            // Example: a `duration` of 5415 seconds shows as 01:30:15.
            text = String.format("%02d:%02d:%02d", duration.duration / 3600, duration.duration % 3600 / 60, duration.duration % 60);
            itemHolder.durationInput.setText(text);
            itemHolder.durationInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickTime(itemHolder.durationInput, true, position);
                }
            });

            // Detaching the listener before `setChecked` stops a recycled switch from firing the
            // previous entry's listener and overwriting its `en` flag.
            itemHolder.enableSwitch.setOnCheckedChangeListener(null);
            itemHolder.enableSwitch.setChecked(duration.en == 1);
            itemHolder.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    duration.en = isChecked ? 1 : 0;
                }
            });

            itemHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time; the full redraw then rebinds
                    // every row with fresh positions.
                    durations.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            ((AddViewHolder) holder).addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends a default entry just before the add row; at the twelfth entry the
                    // add row drops out on redraw.
                    durations.add(new HubOnAtDuration());
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == addViewType) {
            View addView = LayoutInflater.from(context).inflate(R.layout.layout_timer_add, parent, false);
            return new AddViewHolder(addView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_timerrecyle, parent, false);
            return new TimerItemViewHolder(itemView);
        }
    }

    /**
     * The given list becomes the one the adapter edits and that `getDurations` returns.
     */
    public void updateData(List<HubOnAtDuration> oriDurations) {
        this.durations = oriDurations;
        notifyDataSetChanged();
    }

    /**
     * Holds the add button of the trailing add row.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {
        private ShapeableImageView addButton;

        public AddViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.siv_add);
        }
    }

    /**
     * Caches the start-time field, duration field, enabled switch and remove button of one entry
     * row.
     */
    public class TimerItemViewHolder extends RecyclerView.ViewHolder {
        TextInputEditText onAtInput, durationInput;
        Switch enableSwitch;
        ImageView removeButton;

        public TimerItemViewHolder(View itemView) {
            super(itemView);
            onAtInput = itemView.findViewById(R.id.et_onat);
            durationInput = itemView.findViewById(R.id.et_duration);
            enableSwitch = itemView.findViewById(R.id.switch_onoff);
            removeButton = itemView.findViewById(R.id.iv_remove);
        }
    }
}
