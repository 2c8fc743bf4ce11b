// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private List<T> nOptions2Items;
    private List<T> nOptions3Items;
    private boolean linkage;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = true;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.options1Items = options1Items;
        this.nOptions2Items = options2Items;
        this.nOptions3Items = options3Items;
        this.linkage = false;
    }

    public void show() {
        PickerOptions o = mPickerOptions;
        NumberPicker[] w = createWheels(3);
        setItems(w[0], options1Items, o.option1, o.cyclic1);
        fill(w, o.option2, o.option3);
        NumberPicker.OnValueChangeListener change = (picker, oldVal, newVal) -> {
            // With linked data, moving the first wheel resets both lower wheels to index 0, and
            // moving the second wheel resets the third, whatever isRestoreItem says.
            if (linkage && picker != w[2]) {
                fill(w, picker == w[0] ? 0 : valueOf(w[1]), 0);
            }
            if (o.optionsSelectChangeListener != null) {
                o.optionsSelectChangeListener.onOptionsSelectChanged(valueOf(w[0]), valueOf(w[1]), valueOf(w[2]));
            }
        };
        for (NumberPicker p : w) {
            p.setOnValueChangedListener(change);
        }
        showDialog(v -> {
            if (o.optionsSelectListener != null) {
                o.optionsSelectListener.onOptionsSelect(valueOf(w[0]), valueOf(w[1]), valueOf(w[2]), v);
            }
        });
    }

    private void fill(NumberPicker[] w, int option2, int option3) {
        PickerOptions o = mPickerOptions;
        if (!linkage) {
            setItems(w[1], nOptions2Items, option2, o.cyclic2);
            setItems(w[2], nOptions3Items, option3, o.cyclic3);
            return;
        }
        int i1 = valueOf(w[0]);
        setItems(w[1], options2Items != null && i1 < options2Items.size() ? options2Items.get(i1) : null, option2, o.cyclic2);
        int i2 = valueOf(w[1]);
        List<List<T>> third = options3Items != null && i1 < options3Items.size() ? options3Items.get(i1) : null;
        setItems(w[2], third != null && i2 < third.size() ? third.get(i2) : null, option3, o.cyclic3);
    }
}
