// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 0, 1, 0, 0, 0};
    private static final int[] SHOWN = {1900, 1, 1, 0, 0, 0};

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    public void show() {
        PickerOptions o = mPickerOptions;
        Calendar cal = o.date != null ? (Calendar) o.date.clone() : Calendar.getInstance();
        NumberPicker[] w = createWheels(6);
        for (int i = 0; i < 6; i++) {
            fill(w[i], i, cal);
            if (i >= o.type.length || !o.type[i]) {
                w[i].setVisibility(View.GONE);
            }
        }
        NumberPicker.OnValueChangeListener change = (picker, oldVal, newVal) -> {
            read(w, cal);
            fill(w[2], 2, cal);
        };
        w[0].setOnValueChangedListener(change);
        w[1].setOnValueChangedListener(change);
        showDialog(v -> {
            read(w, cal);
            if (o.timeSelectListener != null) {
                o.timeSelectListener.onTimeSelect(cal.getTime(), v);
            }
        });
    }

    private void fill(NumberPicker picker, int i, Calendar cal) {
        int count = i == 0 ? 201 : cal.getActualMaximum(FIELDS[i]) - MIN[i] + 1;
        String label = mPickerOptions.labels[i] == null ? "" : mPickerOptions.labels[i];
        List<String> items = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            // The label is added to every item here, whatever isCenterLabel is set to.
            items.add((SHOWN[i] + k) + label);
        }
        int visibility = picker.getVisibility();
        setItems(picker, items, cal.get(FIELDS[i]) - MIN[i], false);
        picker.setVisibility(visibility);
    }

    private static void read(NumberPicker[] w, Calendar cal) {
        int day = w[2].getValue() + 1;
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2) {
                cal.set(FIELDS[i], w[i].getValue() + MIN[i]);
            }
        }
        cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }
}
