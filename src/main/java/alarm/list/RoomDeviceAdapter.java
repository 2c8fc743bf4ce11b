/*
 * Binds one hub snapshot to six fixed tiles: calendar, temperature, humidity, CO2, VPD and light.
 * Every tile reads the shared hubb field, which the constructor or setHub fills, so a hub must be
 * supplied before the list asks for views. getView reuses recycled rows through a ViewHolder
 * stored as the row's tag and then fills the tile chosen by position. applyState turns each
 * reading's state code into the tile's background and its H or L badge.
 */
package alarm.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubCalendar;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.utils.ShareInfo;

public class RoomDeviceAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Only a non-null hub is ever stored here, so once set it stays set and is only replaced by a
     * newer snapshot.
     */
    public HubResonse hubb;


    public RoomDeviceAdapter(Context context, HubResonse hub) {
        this.context = context;
        // Created once and reused by getView to inflate rows that have no recycled view.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (hub != null) {
            this.hubb = hub;
        }
    }

    /**
     * Recycled rows keep their old background and badge, so each tile must call this, even the
     * calendar tile, to overwrite what the row showed before. For example, state 2 gives the
     * warning background with badge "L", while state 0, 3 or -1 gives the dark background with the
     * badge gone.
     */
    public final void applyState(int state, ViewHolder holder) {
        // 状态 1、2 显示告警背景和 H/L 标记，其他值显示正常背景
        if (state > 0 && state < 3) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.warning_roud);
            holder.clContent.setBackground(drawable);
            holder.tvBadge.setVisibility(View.VISIBLE);
            if (state == 1) {
                holder.tvBadge.setText("H");
            } else if (state == 2) {
                holder.tvBadge.setText("L");
            }
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.darkblue_roud);
            holder.clContent.setBackground(drawable);
            holder.tvBadge.setVisibility(View.GONE);
        }
    }

    /**
     * A null hub is ignored and no refresh happens, so the previous snapshot stays on screen.
     */
    public void setHub(HubResonse hub) {
        if (hub != null){
            this.hubb = hub;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        // The tile count is fixed: positions 0 to 5 each map to one branch in getView, whatever
        // the hub holds.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // Items are not looked up by position; every tile reads straight from hubb.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder holder;
        // findViewById runs only when a row is first inflated; later calls take the holder back
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_room_device, null);
            holder = new ViewHolder();
            holder.clContent = convertView.findViewById(R.id.cl_content);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.ivLogo = convertView.findViewById(R.id.iv_logo);
            holder.tvValue = convertView.findViewById(R.id.tv_value);
            holder.tvUnit = convertView.findViewById(R.id.tv_unit);
            holder.tvValue1 = convertView.findViewById(R.id.tv_value1);
            holder.tvUnit1 = convertView.findViewById(R.id.tv_unit1);
            holder.ivRefer = convertView.findViewById(R.id.iv_refer);
            holder.tvBadge = convertView.findViewById(R.id.tv_badge);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the calendar tile uses the second value and unit pair, so they are hidden up front
        // in case this row showed a calendar before.
        holder.tvValue1.setVisibility(View.GONE);
        holder.tvUnit1.setVisibility(View.GONE);

        if (position == 0) {
            holder.ivLogo.setImageResource(R.mipmap.icon_course);
            // State 0 falls into the normal branch, which clears any warning look left from
            // recycling.
            applyState(0, holder);
            HubCalendar calendar = hubb.getCalendar();
            if (calendar != null) {
                holder.tvName.setText(calendar.name);
                holder.tvValue.setTextColor(context.getResources().getColor(R.color.calendarcolor));
                holder.tvValue.setText(calendar.week);
                holder.tvUnit.setText(R.string.week);
                holder.tvValue1.setText(calendar.day);
                holder.tvUnit1.setText(R.string.day);
                holder.tvValue1.setVisibility(View.VISIBLE);
                holder.tvUnit1.setVisibility(View.VISIBLE);
                holder.ivRefer.setVisibility(View.INVISIBLE);
            } else {
                holder.tvName.setText("");
                holder.tvValue.setText("");
                holder.tvUnit.setText("");
                holder.ivRefer.setVisibility(View.INVISIBLE);
            }
        } else if (position == 1) {
            holder.ivLogo.setImageResource(R.mipmap.icon_temp);
            holder.tvName.setText(R.string.temp);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.tempcolor));
            // 温度单位 1 为华氏度
            if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                String temp;
                // When getTemp returns -9999, "--" is shown in place of a converted number.
                if (hubb.getTemp() == -9999) {
                    temp = "--";
                } else {
                    // The raw value is in tenths, so 253 becomes 25.3 before the conversion.
                    float tempF = AppUtils.celsiusToFahrenheit(hubb.getTemp() / 10.0F);
                    // One decimal is kept and a trailing ".0" is dropped, so a result of 77.0
                    // shows as "77" and 77.4 shows as "77.4".
                    temp = String.format("%.1f", tempF).replace(".0", "");
                }
                holder.tvValue.setText(temp);
                holder.tvUnit.setText("℉");
            } else {
                // The Celsius path hands the raw tenths value to formatDeciValue and has no -9999
                // check of its own.
                holder.tvValue.setText(AppUtils.formatDeciValue(hubb.getTemp()));
                holder.tvUnit.setText("°C");
            }
            // The reference icon shows only when the lock flag equals exactly 1; any other value
            // hides it but keeps its space.
            holder.ivRefer.setVisibility(hubb.getTempLock() == 1 ? View.VISIBLE : View.INVISIBLE);
            applyState(hubb.getTempState(), holder);
        } else if (position == 2) {
            holder.ivLogo.setImageResource(R.mipmap.icon_humid);
            holder.tvName.setText(R.string.humi);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.humicolor));
            holder.tvValue.setText(AppUtils.formatDeciValue(hubb.getHumid()));
            holder.tvUnit.setText("%");
            holder.ivRefer.setVisibility(hubb.getHumidLock() == 1 ? View.VISIBLE : View.INVISIBLE);
            applyState(hubb.getHumidState(), holder);
        } else if (position == 3) {
            holder.ivLogo.setImageResource(R.mipmap.icon_co2);
            holder.tvName.setText(R.string.co2);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.co2color));
            holder.tvValue.setText(AppUtils.formatInt(hubb.getCo2()));
            holder.tvUnit.setText("PPM");
            holder.ivRefer.setVisibility(hubb.getCo2Lock() == 1 ? View.VISIBLE : View.INVISIBLE);
            applyState(hubb.getCo2State(), holder);
        } else if (position == 4) {
            holder.ivLogo.setImageResource(R.mipmap.icon_vpd);
            holder.tvName.setText(R.string.vpd);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.vpdcolor));
            holder.tvValue.setText(AppUtils.formatCentiTwoDecimals(hubb.getVpd()));
            holder.tvUnit.setText("kPa");
            // VPD and light have no lock flag, so their icon is always hidden.
            holder.ivRefer.setVisibility(View.INVISIBLE);
            applyState(hubb.getVpdState(), holder);
        } else if (position == 5) {
            holder.ivLogo.setImageResource(R.mipmap.icon_light);
            holder.tvName.setText(R.string.light);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.lmcolor));
            holder.tvValue.setText(AppUtils.formatInt(hubb.getPpfd()));
            holder.tvUnit.setText("PPFD");
            holder.ivRefer.setVisibility(View.INVISIBLE);
            applyState(hubb.getPpfdState(), holder);
        }

        return convertView;
    }

    /**
     * Holds the child views of one row so that rebinding a recycled row needs no further view
     * lookups.
     */
    public static class ViewHolder {
        public ConstraintLayout clContent;
        public TextView tvName;
        public ImageView ivLogo;
        public TextView tvValue;
        public TextView tvUnit;
        public TextView tvValue1;
        public TextView tvUnit1;
        public ImageView ivRefer;
        public TextView tvBadge;
    }
}
