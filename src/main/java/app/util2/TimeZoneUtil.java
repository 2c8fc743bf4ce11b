/*
 * Shifts a timestamp from the device's current UTC offset to an offset given as hours:minutes and
 * returns the shifted Date. getZoneOffset reads the device's offset at the moment of each call.
 */
package app.util2;

import android.annotation.SuppressLint;

import com.xuhao.didi.socket.common.interfaces.utils.TextUtils;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Date;

public class TimeZoneUtil {
    @SuppressLint("NewApi")
    public static ZoneOffset getZoneOffset(){
        OffsetDateTime zonedDateTime = OffsetDateTime.now();
        return zonedDateTime.getOffset();
    }
    @SuppressLint("NewApi")
    public static Date applyOffset(long time, String timezone){
        Date date = new Date(time);
        // A null or empty zone, or one without a colon, leaves the time unchanged.
        if(TextUtils.isEmpty(timezone)){
            return date;
        }
        String[] timezone2 = timezone.split(":");
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(time);
        int qs = getZoneOffset().getTotalSeconds()/3600;
        if(timezone2.length>1) {
            // Example: with the device at +08:00 and the zone "+05:30", the hours move by 5-8 = -3
            // and the minutes by 30-0 = +30.
            cal.add(Calendar.HOUR_OF_DAY, Integer.parseInt(timezone2[0]) - qs);
            cal.add(Calendar.MINUTE, ((timezone.startsWith("-")) ? -Integer.parseInt(timezone2[1]) : Integer.parseInt(timezone2[1])) - getZoneOffset().getTotalSeconds() / 60 % 60);
        }
        date = cal.getTime();
        return date;
    }

}
