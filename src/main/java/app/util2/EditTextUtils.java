package app.util2;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.Arrays;

public class EditTextUtils {

    /**
     * Adds a filter that drops typed or pasted text containing Chinese characters. Filters already
     * set on the field (for example a length limit) are kept.
     */
    public static void blockChineseInput(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return AppUtils.containsChinese(source.subSequence(start, end).toString()) ? "" : null;
            }
        };
        editText.setFilters(filters);
    }
}
