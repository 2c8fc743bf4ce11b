/*
 * Shows an editable list of schedule entries, each with a recipe, a duration and a computed end
 * time, plus an add button on the last row. The host passes data in through updateSchedule and
 * updateRecipeNames. User edits write straight back into the held HubCalendarScheduleItem objects,
 * so getScheduleItems returns the edited list. A row's end time depends on startTime and on the
 * durations of every earlier row, so it reflects those durations as they were when the row was
 * last bound. Deletes, adds and finished input are passed up through ScheduleListener rather than
 * applied here.
 */
package com.lantarel.beleaf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubCalendarScheduleItem;
import com.lantarel.beleaf.mode.HubRecipeName;
import com.lantarel.beleaf.utils.ShareInfo;
import com.google.android.material.textfield.TextInputEditText;

import app.util2.AppUtils;
import app.util2.KeyboardHeightWatcher;
import app.util2.PickerDialogs;
import app.util2.RangeInputFilter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarScheduleAdapter extends RecyclerView.Adapter<CalendarScheduleAdapter.ScheduleViewHolder> {
    public Context context;
    /**
     * Held by reference from updateSchedule; duration edits and recipe picks change its items in
     * place.
     */
    public List<HubCalendarScheduleItem> scheduleItems = new ArrayList<>();
    /**
     * Start of the schedule as a string; when it fails AppUtils.isValidString, no end times are
     * written.
     */
    public String startTime;
    /**
     * Row limit: the add button is hidden on the row at index maxCount - 1.
     */
    public int maxCount;
    public ScheduleListener listener;
    /**
     * Kept in the same order as recipeNameList by updateRecipeNames, so an index chosen in the
     * names picker selects the matching HubRecipeName here.
     */
    public List<HubRecipeName> recipeNames = new ArrayList<>();
    public List<String> recipeNameList = new ArrayList<>();

    public CalendarScheduleAdapter(Context context, int maxCount, ScheduleListener listener) {
        this.context = context;
        this.maxCount = maxCount;
        this.listener = listener;
    }

    public List<HubCalendarScheduleItem> getScheduleItems() {
        return scheduleItems;
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // With no items getItemCount still reports one row; its content is hidden so only the add
        // button shows.
        if (scheduleItems.size() == 0) {
            holder.contentLayout.setVisibility(View.GONE);
        } else {
            holder.contentLayout.setVisibility(View.VISIBLE);

            HubCalendarScheduleItem item = scheduleItems.get(position);
            holder.recipeTypeView.setText(item.recipeName);
            // The watcher from the previous bind is removed before setText, otherwise filling the
            // field would fire it and write this text into the item the row showed before.
            if (holder.durationWatcher != null) {
                holder.durationInput.removeTextChangedListener(holder.durationWatcher);
            }
            holder.durationInput.setText(String.format("%d", item.duration));

            if (AppUtils.isValidString(startTime)) {
                try {
                    // End time is the start time shifted by the durations of the items before this
                    // one plus its own: after items with durations 5 and 3, the shift is 8 plus
                    // this item's duration.
                    int accumulatedDuration = 0;
                    for (int i = 0; i < position; i++) {
                        accumulatedDuration += scheduleItems.get(i).duration;
                    }
                    Date endTime = AppUtils.shiftDate(accumulatedDuration + item.duration, startTime);

                    // timeFormat 1 selects a 12-hour pattern with an AM/PM marker; any other value
                    // uses 24-hour time.
                    if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                        holder.endTimeView.setText(AppUtils.formatDate(endTime, "yyyy-MM-dd hh:mm a"));
                    } else {
                        holder.endTimeView.setText(AppUtils.formatDate(endTime, "yyyy-MM-dd HH:mm"));
                    }
                } catch (ParseException e) {
                    // If startTime cannot be parsed, the end time text is left as it was.
                    e.printStackTrace();
                }
            }

            holder.durationWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a non-empty value typed while the field has focus is stored, so
                    // programmatic setText calls and a cleared field leave item.duration
                    // unchanged.
                    if (s.toString().length() > 0 && holder.durationInput.isFocused()) {
                        item.duration = Integer.parseInt(s.toString());
                    }
                }
            };
            // Stored on the holder so the next bind of this row can detach it.
            holder.durationInput.addTextChangedListener(holder.durationWatcher);

            holder.durationInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Clearing focus before onInputDone stops further text changes from being
                    // written back. The method returns true for every action, so all editor
                    // actions are consumed here.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (listener != null) {
                            v.clearFocus();
                            listener.onInputDone();
                        }
                    }

                    return true;
                }
            });

            // Hiding the keyboard is handled like pressing Done: focus is cleared and onInputDone
            // is reported.
            KeyboardHeightWatcher.attach((Activity) context, new KeyboardHeightWatcher.HeightListener() {
                @Override
                public void onKeyboardHidden(int height) {
                    if (listener != null) {
                        holder.durationInput.clearFocus();
                        listener.onInputDone();
                    }
                }

                @Override
                public void onKeyboardShown(int height) {

                }
            });

            holder.recipeTypeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRecipePicker(position, holder.recipeTypeView);
                }
            });
        }

        // The add button shows on the last row unless that row is the last one allowed, and on the
        // placeholder row of an empty list. With maxCount 5 and three items, row 2 shows it; with
        // five items, row 4 equals maxCount - 1 and it is hidden.
        if ((position == scheduleItems.size() - 1 && position != maxCount - 1) || scheduleItems.size() == 0) {
            holder.addButton.setVisibility(View.VISIBLE);
        } else {
            holder.addButton.setVisibility(View.GONE);
        }

        // Delete and add only report to the listener; changing scheduleItems and calling
        // updateSchedule is left to it.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDelete(position);
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdd();
            }
        });
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty schedule still shows one row holding the add button
        if (scheduleItems.size() == 0) return 1;

        return scheduleItems.size();
    }

    /**
     * Opens a single-choice picker over recipeNameList, preselected at the row's current recipe
     * name. indexOf gives -1 when that name is not in the list, and 0 is used when the list is
     * empty.
     */
    public final void showRecipePicker(int position, TextView view) {
        int selection = 0;
        if (recipeNameList.size() > 0) {
            selection = recipeNameList.indexOf(view.getText().toString());
        }

        PickerDialogs.showSinglePicker(context, context.getString(R.string.recipe), recipeNameList, selection, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position1, int option2, int option3, View v) {
                // The chosen index is applied to recipeNames, which updateRecipeNames keeps in the
                // same order as recipeNameList. The item and the row's text are updated directly,
                // without a notify call.
                if (recipeNames.size() > 0) {
                    HubRecipeName recipeName = recipeNames.get(position1);
                    scheduleItems.get(position).recipeId = recipeName.id;
                    scheduleItems.get(position).recipeName = recipeName.name;
                    view.setText(scheduleItems.get(position).recipeName);
                }
            }
        });
    }

    /**
     * Replaces the items and the start time and rebinds every row, which also recomputes all end
     * times.
     */
    public void updateSchedule(List<HubCalendarScheduleItem> items, String start) {
        this.scheduleItems = items;
        this.startTime = start;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the picker's display names in the same order as recipeNames; no rows are rebound.
     */
    public void updateRecipeNames(List<HubRecipeName> recipeNames) {
        this.recipeNames = recipeNames;
        this.recipeNameList.clear();

        for (int i=0; i<recipeNames.size(); i++) {
            HubRecipeName recipe = recipeNames.get(i);
            this.recipeNameList.add(recipe.name);
        }
    }

    /**
     * Caches the row's views and the duration watcher attached at the last bind.
     */
    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout;
        public TextView recipeTypeView, endTimeView;
        public TextInputEditText durationInput;
        public ImageView deleteButton, addButton;
        public TextWatcher durationWatcher;

        public ScheduleViewHolder(View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.rl_content);
            recipeTypeView = itemView.findViewById(R.id.tv_recipe_type);
            durationInput = itemView.findViewById(R.id.et_duration);
            // The RangeInputFilter built with 1 and 30 is set once when the holder is created, so
            // it stays on the field across every bind.
            InputFilter[] filters = new InputFilter[]{new RangeInputFilter(1, 30)};
            durationInput.setFilters(filters);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            endTimeView = itemView.findViewById(R.id.tv_endat);
            addButton = itemView.findViewById(R.id.iv_add);
        }
    }

    /**
     * Callbacks for deleting a row by position, requesting a new row, and finishing duration
     * editing.
     */
    public interface ScheduleListener {
        void onDelete(int position);
        void onAdd();
        void onInputDone();
    }
}
