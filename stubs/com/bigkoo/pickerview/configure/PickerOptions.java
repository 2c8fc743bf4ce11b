// Stand-in for Android-PickerView (com.bigkoo.pickerview): settings shared by the builders and views.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Text sizes and colours are 0 here unless set; the library's options start them at non-zero
 * defaults.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    public int textSizeSubmitCancel;
    public int textSizeTitle;
    public int textColorTitle;
    public int bgColorTitle;
    public int textColorCenter;
    public int textColorOut;
    public int textSizeContent;
    public boolean isCenterLabel;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean isRestoreItem;
    public int option1;
    public int option2;
    public int option3;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public String[] labels = {"", "", "", "", "", ""};
}
