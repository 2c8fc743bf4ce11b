/*
 * Static helpers for unit scaling, Celsius and Fahrenheit conversion, SimpleDateFormat parsing and
 * formatting, fixed-point display strings, hex dumps, deep copies through serialization, dp to
 * pixel conversion, package version lookup, keyboard hiding and character checks. Many of them
 * treat -9999 as a no-value marker: the string formatters render it as "--" and the temperature
 * converters return 0 for it. The only shared state is the public static textWatchers map. Apart
 * from containsChinese relying on isChineseChar, each method stands alone and none needs another
 * to be called first.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppUtils {
    /**
     * Multiplies by 500 and is the inverse of scaleDownFloat, so 3 gives 1500. An int beyond about
     * ±4,294,967 overflows and wraps.
     */
    public static int scaleUpInt(int value){
        return value * 500;
    }

    public static float scaleDownFloat(float value){
        return value / 500;
    }

    /**
     * Parses from as yyyyMMddHHmmss in the default time zone, then adds days through Calendar.
     * Crossing a month or year end therefore rolls over, and negative days go back. An unparseable
     * string throws ParseException.
     */
    public static Date shiftDate(int days, String from) throws ParseException {
        SimpleDateFormat parser = new SimpleDateFormat("yyyyMMddHHmmss");
        Date fromTime = parser.parse(from);

        Calendar calendar = Calendar.getInstance();
        if (fromTime != null) {
            calendar.setTime(fromTime);
        }
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    public static float scaleUpFloat(float value){
        return value * 500;
    }

    /**
     * -9999 is treated as no reading and yields 0 rather than a converted value. Otherwise 100
     * gives 212 and -40 gives -40.
     */
    public static float celsiusToFahrenheit(float C){
        if(C == -9999){
            return 0f;
        }
        return ( C * 9 / 5f) + 32;
    }

    /**
     * Uses the same -9999 rule as celsiusToFahrenheit and returns 0 for it.
     */
    public static int celsiusToFahrenheitRounded(float C){
        if(C == -9999){
            return 0;
        }
        // Rounds before adding 32: 25.3 gives 45.54, rounded to 46, so 78.
        return Math.round(C * 9 / 5f) + 32;
    }

    /**
     * Has no -9999 check, so the marker converts like any reading; 212 gives 100.
     */
    public static float fahrenheitToCelsius(float F){
        return (F - 32) * 5 / 9f;
    }

    /**
     * Writes each byte as "0x" plus two uppercase hex digits. The toUpper flag only decides
     * whether a space follows each entry: {0x0A, 0xFF} gives "0x0A 0xFF" when true and "0x0A0xFF"
     * when false. Null or empty input gives "".
     */
    public static String bytesToHex(byte[] bytes, boolean toUpper) {
        StringBuilder strbuf = new StringBuilder("");
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xff turns a negative byte into 0 to 255, so -1 gives "ff" instead
                // of "ffffffff".
                String str = Integer.toHexString(bytes[i] & 0xff);
                // One-digit results are padded with a zero, so 10 becomes "0A".
                if (str.length() == 1) {
                    strbuf.append("0x").append("0").append(str.toUpperCase());
                } else {
                    strbuf.append("0x").append(str.toUpperCase());
                }

                if(toUpper) {
                    strbuf.append(" ");
                }
            }
        }
        String hex = strbuf.toString();
        // Trimming drops the space left after the final entry.
        return hex.trim();
    }

    /**
     * Copies by writing the list through Java serialization and reading it back, so the list and
     * every element must be Serializable. Any failure is printed and an empty ArrayList is
     * returned, so a caller cannot tell a failed copy from an empty list.
     */
    public static <E> List<E> deepCopyList(List<E> src){
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<E> dest = (List<E>)in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only the format call is guarded, so an invalid pattern throws IllegalArgumentException from
     * the constructor outside the try. Returns null when formatting fails.
     */
    public static String formatTimestamp(long time, String format){
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            return dateFormat.format(new Date(time));
        }catch (Exception e){

        }
        return null;
    }

    public static String formatDate(Date date, String format){
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    /**
     * Returns null on a parse failure, so callers must check the result.
     */
    public static Date parseDate(String dateString, String format){
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Formats with the default locale.
     */
    public static String formatInt(int value){
        if(value == -9999){
            return "--";
        }
        return String.format("%d",value);
    }

    public static String formatCentiValue(float fValue){
    	if(fValue == -9999) {
            return "--";
        }else {
            // Hundredths to one decimal with ".0" dropped: 1250 gives "12.5", 1200 gives "12".
            fValue = fValue / 100.0f;
            String tempString = String.format(Locale.US, "%.1f", fValue);
            tempString = tempString.replace(".0", "");
            return tempString;
        }
    }

    /**
     * Converts tenths to one decimal and cuts off a trailing ".0": 125 gives "12.5" and 120 gives
     * "12".
     */
    public static String formatDeciValue(int iValue){
        if(iValue == -9999) {
            return "--";
        }else {
            float fValue = iValue / 10.0f;
            String tempString = String.format(Locale.US, "%.1f", fValue);

            //去掉0的小数位
            if(tempString.endsWith(".0")){
                tempString = tempString.substring(0,tempString.length()-2);
            }

            return tempString;
        }
    }

    /**
     * Converts hundredths to exactly two decimals: 1234 gives "12.34" and 1200 gives "12.00".
     */
    public static String formatCentiTwoDecimals(float fValue){
        if(fValue == -9999) {
            return "--";
        }else {
            fValue = fValue / 100.0f;
            String tempString = String.format(Locale.US, "%.2f", fValue);
            return tempString;
        }
    }

    /**
     * Converts tenths to one decimal and keeps ".0", so 120 gives "12.0".
     */
    public static String formatDeciFloat(float fValue){
        if(fValue == -9999) {
            return "--";
        }else {
            fValue = fValue / 10.0f;
            String tempString = String.format(Locale.US, "%.1f", fValue);
            return tempString;
        }
    }

    /**
     * Converts hundredths to one decimal and keeps ".0": 1200 gives "12.0" and 1250 gives "12.5".
     */
    public static String formatCentiOneDecimal(float fValue){
        if(fValue == -9999) {
            return "--";
        }else {
            fValue = fValue / 100.0f;
            return String.format(Locale.US, "%.1f", fValue);
        }
    }

    /**
     * Converts hundredths to a whole number in the default locale, rounding half up, so 1250 gives
     * "13".
     */
    public static String formatCentiWhole(float fValue){
        if(fValue == -9999) {
            return "--";
        }else {
            fValue = fValue / 100.0f;
            return String.format("%.0f", fValue);
        }
    }

    /**
     * Converts tenths to a whole number in the default locale, rounding half up: 125 gives "13"
     * and 124 gives "12".
     */
    public static String formatDeciWhole(int iValue){
        if(iValue == -9999) {
            return "--";
        }else {
            float fValue = iValue / 10.0f;
            return String.format("%.0f", fValue);
        }
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context){
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null when the package lookup fails.
     */
    public static String getVersionName(Context context){
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does nothing when the view has no window token, as happens while it is not attached. Any
     * exception is swallowed.
     */
    public static void hideKeyboard(Activity activity, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder binder = view.getWindowToken();
            if (binder != null) {
                imm.hideSoftInputFromWindow(binder, 0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Checks the inclusive range U+4E00 to U+9FA5 of CJK Unified Ideographs. CJK punctuation and
     * characters from extension blocks return false.
     */
    public static boolean isChineseChar(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字节码判断
    }

    //判断字符串是否包含中文
    public static boolean containsChinese(String str) {
        // A null string counts as containing no such character.
        if (str == null)
            return false;
        for (char c : str.toCharArray()) {
            if (isChineseChar(c)) {
                return true;// 有一个中文字符就返回
            }
        }
        return false;
    }

    /**
     * The bounds may come in either order and are inclusive, so (10, 5, 7) and (5, 10, 7) both
     * give true.
     */
    public static boolean isInRangeInt(int minValue,int maxValue,int v){
        if(maxValue > minValue){
            return v >= minValue && v <=maxValue ;
        }
        return v >= maxValue && v <=minValue ;
    }

    /**
     * Works like isInRangeInt; a NaN value or bound makes the result false.
     */
    public static boolean isInRangeFloat(float minValue,float maxValue,float v){
        if(maxValue > minValue){
            return v >= minValue && v <=maxValue ;
        }
        return v >= maxValue && v <=minValue ;
    }

    /** 判断字符串是否为空 */
    public static Boolean isValidString(String str){
        // The literal text "null" counts as empty, but a whitespace-only string counts as valid.
        if(str == null || str.equals("") || str.equals("null")){
            return false;
        }
        return true;
    }


    /**
     * A process-wide mutable map keyed by EditText. It is a plain HashMap, so access is not
     * synchronized, and it keeps each stored EditText and TextWatcher reachable while they are
     * present.
     */
    public static Map<EditText,TextWatcher> textWatchers = new HashMap<>();

}
