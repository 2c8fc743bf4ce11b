package app.util2;

import android.content.Context;

import com.lantarel.beleaf.R;

import o1.a_2;
import q1.d_2;
import q1.e_2;
import q1.g_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerDialogs {

    public static void showNumberPicker3(Context context, int value1, int value2, int value3, e_2 callback){
        List<String> options1 = new ArrayList<>();
        for(int i=0;i<60;i++){
            options1.add(""+i);
        }
        // 创建 PickerView 实例
        s1.b_2 pickerView = new a_2(context, callback)
                .h(new d_2() {
                    @Override
                    public void a(int options1, int options2, int options3) {
                    }
                })
                .m(context.getString(R.string.confirm)) // 确认按钮文字
                .e(context.getString(R.string.cancel)) // 取消按钮文字
                .s("") // 标题
                .l(18)
                .r(20)
                .q(0xFFffffff)
                .p(0xFF333333)
                .n(0xFF000000)
                .o(0xFF888888)
                .f(18)
                .b(false)
                .g(false, false, false)
                .i(false)
                .c(false)
                .d(false)
                .k(value1,value2,value3) // 初始化选中项
                .a();

        // 设置 PickerView 的选项数据
        pickerView.z(options1, options1,options1);

        // 显示 PickerView
        pickerView.u();

    }

    public static void showSinglePicker(Context context, String title, List<String> data, int initialIndex, e_2 listener) {
        // 创建 PickerView 实例
        s1.b_2 pickerView = new a_2(context, listener)
                .h(new d_2() {
                    @Override
                    public void a(int options1, int options2, int options3) {
                    }
                })
                .m(context.getString(R.string.confirm)) // 确认按钮文字
                .e(context.getString(R.string.cancel)) // 取消按钮文字
                .s(title) // 标题
                .l(18)
                .r(20)
                .q(0xFFffffff)
                .p(0xFF333333)
                .n(0xFF000000)
                .o(0xFF888888)
                .f(18)
                .b(false)
                .g(false, false, false)
                .i(false)
                .c(false)
                .d(false)
                .j(initialIndex) // 初始化选中项
                .a();


        // 设置 PickerView 的选项数据
        pickerView.A(data,null,null);

        // 显示 PickerView
        pickerView.u();
    }

    public static void showDateTimePicker(Context context, Calendar selectedCal, g_2 listener){

        // 初始化并显示选择器
        new o1.b_2(context,listener)
                .e(new boolean[]{true, true, true, true, true, true})  // 显示年月日时分秒
                .b(false)
                .c(selectedCal)                          // 默认选中时间
                .a()
                .u();
    }

    public static void showDatePicker(Context context, Calendar selectedCal, g_2 listener){
        // 初始化并显示选择器
        new o1.b_2(context,listener)
                .e(new boolean[]{true, true, true, true, true,false})  // 显示年月日时分
                .b(false)
                .c(selectedCal)                          // 默认选中时间
                .a()
                .u();
    }

    public static void showTimePickerWithLabels(Context context, Calendar selectedCal, boolean showSecond,g_2 listener){
        new o1.b_2(context,listener)
                .e(new boolean[]{false, false, false, true, true, showSecond}) // 只选择时分，秒可选
                .b(false)
                .c(selectedCal)               // 默认选中时间
                .d("",  "",  "",  "",  "",  "")  // 设置时间标签
                .a()
                .u();                            // 显示选择器
    }

    public static void showTimePicker(Context context, Calendar selectedCal, boolean showSecond,g_2 listener){
        new o1.b_2(context,listener)
                .e(new boolean[]{false, false, false, true, true, showSecond}) // 只选择时分，秒可选
                .b(false)
                .c(selectedCal)               // 默认选中时间
                .a()
                .u();                            // 显示选择器
    }

}
