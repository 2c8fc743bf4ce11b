/*
 * Shows bottom picker dialogs from the pickerview library: an options picker with three 0–59
 * wheels, a one-list options picker, and four time pickers that differ in which of the year,
 * month, day, hour, minute and second wheels they show. Each method builds, configures and shows a
 * new picker every time it is called, and nothing is kept between calls. The choice reaches the
 * caller only through the listener it passes in: options pickers report the selected indices, and
 * time pickers report a Date built from the wheels.
 */
package app.util2;

import android.content.Context;

import com.lantarel.beleaf.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerDialogs {

    /**
     * All three wheels share one list, and setCyclic(false, false, false) stops them wrapping from
     * 59 back to 0. value1 to value3 are the starting indices, and the callback's onOptionsSelect
     * receives the chosen indices as options1 to options3.
     */
    public static void showNumberPicker3(Context context, int value1, int value2, int value3, OnOptionsSelectListener callback){
        // Index and label match here: index 7 shows 7, so a selected index can be used directly as
        // the number.
        List<String> options1 = new ArrayList<>();
        for(int i=0;i<60;i++){
            options1.add(""+i);
        }
        // 创建 PickerView 实例
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, callback)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setSubmitText(context.getString(R.string.confirm)) // 确认按钮文字
                .setCancelText(context.getString(R.string.cancel)) // 取消按钮文字
                .setTitleText("") // 标题
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(0xFFffffff)
                .setTitleBgColor(0xFF333333)
                .setTextColorCenter(0xFF000000)
                .setTextColorOut(0xFF888888)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(false)
                .setSelectOptions(value1,value2,value3) // 初始化选中项
                .build();

        // 设置 PickerView 的选项数据
        pickerView.setNPicker(options1, options1,options1);

        // 显示 PickerView
        pickerView.show();

    }

    /**
     * This uses the same styling as the three-wheel picker but shows a single wheel filled from
     * data. initialIndex must be a position in data, and the listener receives the chosen position
     * as options1, which the caller looks up in its own list.
     */
    public static void showSinglePicker(Context context, String title, List<String> data, int initialIndex, OnOptionsSelectListener listener) {
        // 创建 PickerView 实例
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setSubmitText(context.getString(R.string.confirm)) // 确认按钮文字
                .setCancelText(context.getString(R.string.cancel)) // 取消按钮文字
                .setTitleText(title) // 标题
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(0xFFffffff)
                .setTitleBgColor(0xFF333333)
                .setTextColorCenter(0xFF000000)
                .setTextColorOut(0xFF888888)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(false)
                .setSelectOptions(initialIndex) // 初始化选中项
                .build();


        // 设置 PickerView 的选项数据
        pickerView.setPicker(data,null,null);

        // 显示 PickerView
        pickerView.show();
    }

    /**
     * The six type flags stand, in order, for year, month, day, hour, minute and second; here all
     * are true, so every wheel is shown. selectedCal sets the position the wheels start at.
     */
    public static void showDateTimePicker(Context context, Calendar selectedCal, OnTimeSelectListener listener){

        // 初始化并显示选择器
        new TimePickerBuilder(context,listener)
                .setType(new boolean[]{true, true, true, true, true, true})  // 显示年月日时分秒
                .isCenterLabel(false)
                .setDate(selectedCal)                          // 默认选中时间
                .build()
                .show();
    }

    /**
     * This is the same as showDateTimePicker except that the last flag is false, so the seconds
     * wheel is hidden.
     */
    public static void showDatePicker(Context context, Calendar selectedCal, OnTimeSelectListener listener){
        // 初始化并显示选择器
        new TimePickerBuilder(context,listener)
                .setType(new boolean[]{true, true, true, true, true,false})  // 显示年月日时分
                .isCenterLabel(false)
                .setDate(selectedCal)                          // 默认选中时间
                .build()
                .show();
    }

    /**
     * Only the hour and minute wheels are shown, plus the seconds wheel when showSecond is true.
     * The six empty labels remove the unit text after each wheel.
     */
    public static void showTimePickerWithLabels(Context context, Calendar selectedCal, boolean showSecond,OnTimeSelectListener listener){
        new TimePickerBuilder(context,listener)
                .setType(new boolean[]{false, false, false, true, true, showSecond}) // 只选择时分，秒可选
                .isCenterLabel(false)
                .setDate(selectedCal)               // 默认选中时间
                .setLabel("",  "",  "",  "",  "",  "")  // 设置时间标签
                .build()
                .show();                            // 显示选择器
    }

    /**
     * The wheels are the same as in showTimePickerWithLabels, but no setLabel call is made, so the
     * library's default unit labels stay.
     */
    public static void showTimePicker(Context context, Calendar selectedCal, boolean showSecond,OnTimeSelectListener listener){
        new TimePickerBuilder(context,listener)
                .setType(new boolean[]{false, false, false, true, true, showSecond}) // 只选择时分，秒可选
                .isCenterLabel(false)
                .setDate(selectedCal)               // 默认选中时间
                .build()
                .show();                            // 显示选择器
    }

}
