// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog holding NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected LinearLayout wheels;

    public BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
    }

    protected NumberPicker[] createWheels(int count) {
        wheels = new LinearLayout(mPickerOptions.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker[] pickers = new NumberPicker[count];
        for (int i = 0; i < count; i++) {
            pickers[i] = new NumberPicker(mPickerOptions.context);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return pickers;
    }

    protected static void setItems(NumberPicker picker, List<?> items, int selected, boolean cyclic) {
        if (items == null || items.isEmpty()) {
            picker.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setVisibility(View.VISIBLE);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }

    protected static int valueOf(NumberPicker picker) {
        return picker.getVisibility() == View.VISIBLE ? picker.getValue() : 0;
    }

    /**
     * Always shows a centered AlertDialog and ignores isDialog; the library draws its own wheel
     * views and attaches them to the bottom of the window unless isDialog is true.
     */
    protected void showDialog(View.OnClickListener onSubmit) {
        PickerOptions o = mPickerOptions;
        AlertDialog.Builder builder = new AlertDialog.Builder(o.context).setView(wheels)
                .setPositiveButton(o.textContentConfirm != null ? o.textContentConfirm : o.context.getString(android.R.string.ok), null)
                .setNegativeButton(o.textContentCancel != null ? o.textContentCancel : o.context.getString(android.R.string.cancel), null);
        if (o.textContentTitle != null && !o.textContentTitle.isEmpty()) {
            TextView title = new TextView(o.context);
            title.setText(o.textContentTitle);
            title.setGravity(android.view.Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, o.context.getResources().getDisplayMetrics());
            title.setPadding(pad, pad, pad, pad);
            if (o.textSizeTitle > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeTitle);
            if (o.textColorTitle != 0) title.setTextColor(o.textColorTitle);
            if (o.bgColorTitle != 0) title.setBackgroundColor(o.bgColorTitle);
            builder.setCustomTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(o.cancelable);
        dialog.show();
        View submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit.onClick(v);
        });
    }
}
