/*
 * Shows a list of hub warnings in a RecyclerView, one row per warning with a colored divider, a
 * composed title, a read badge and a formatted creation time. Callers hand in the list and a
 * serial-display flag through setData, which triggers a full rebind. onBindViewHolder then reads
 * each warning together with the shared display preferences from ShareInfo: temperature unit, EC
 * unit and time format. Tapping an unread row sets its read flag, writes the entity back through
 * the DAO session from AppContainer, and hides the badge in place without a rebind.
 */
package alarm.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import db.AppContainer;
import app.util2.AppUtils;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubWarning;
import com.lantarel.beleaf.utils.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public class HubWarningAdapter extends RecyclerView.Adapter<HubWarningAdapter.AlarmViewHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called; every bind reads
     * this list by position.
     */
    public List<HubWarning> warnings = new ArrayList<>();
    public Context context;
    /**
     * A boxed flag that onBindViewHolder auto-unboxes, so a null passed through setData would
     * throw there. When true, each title starts with the warning's serial number.
     */
    public Boolean showSerial = false;
    /**
     * The adapter keeps this context for its whole life, using it to inflate each row and to
     * resolve every label string during binding.
     */
    public HubWarningAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public AlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the RecyclerView attach the row
        // itself while the parent's layout params still apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_alarm, parent, false);
        return new AlarmViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmViewHolder holder, int position) {
        // The position indexes straight into warnings, so the list must not change size without a
        // matching notify call, or get can throw.
        HubWarning warning = warnings.get(position);

        // The divider color depends only on getType. Codes 2, 3, 4, 5 and 9 each get their own
        // color resource, and any other code falls back to white.
        int color;
        switch (warning.getType()) {
            case 2:
                color = R.color.tempcolor;
                break;
            case 3:
                color = R.color.humicolor;
                break;
            case 4:
                color = R.color.co2color;
                break;
            case 5:
                color = R.color.vpdcolor;
                break;
            case 9:
                color = R.color.lmcolor;
                break;
            default:
                color = R.color.white;
        }

        // The title is built in three parts: an optional serial prefix, a name prefix when the
        // name passes isValidString, and then the label chosen by getWarning. For example, with
        // showSerial true and an invalid name, the title begins with the serial and " - ",
        // followed directly by the label.
        String itemTitle = "";
        if (showSerial)
            itemTitle += warning.getSn() + " - ";
        if (AppUtils.isValidString(warning.getName()))
            itemTitle += warning.getName() + " - ";
        // Most codes fill the highalarm or lowalarm format with a measurement name. The reading is
        // appended in brackets only when getValue is above zero, so a zero or negative value shows
        // the label alone. Codes outside 1 to 34 add nothing, leaving only the prefixes, which can
        // mean an empty title.
        switch (warning.getWarning()) {
            case 1:
                itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.temp));
                // With tempUnit 0, the stored value goes to formatDeciValue with a Celsius sign.
                // Otherwise it is divided by 10, converted with celsiusToFahrenheit and printed
                // with no decimals. For example, a stored 235 is converted from 23.5 and then
                // rounded by %.0f.
                if (warning.getValue() > 0)
                    itemTitle += ((ShareInfo.getInstance().getPrefer().tempUnit == 0)? ("[" + AppUtils.formatDeciValue(warning.getValue()) + " ℃]") : (String.format("[%.0f ℉]", AppUtils.celsiusToFahrenheit((float) warning.getValue() / 10.0f)).replace(".0", "")));
                break;
            case 2: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.temp));
                if (warning.getValue() > 0)
                    itemTitle += ((ShareInfo.getInstance().getPrefer().tempUnit == 0)? ("[" + AppUtils.formatDeciValue(warning.getValue()) + " ℃]") : (String.format("[%.0f ℉]", AppUtils.celsiusToFahrenheit((float) warning.getValue() / 10.0f)).replace(".0", "")));
                break;
            case 3: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.humi));
                // Humidity is stored in tenths, so 655 formats as [65.5%]. The replace only
                // changes text that contains "0.0": 600 gives [60.0%], which becomes [60%], while
                // 605 stays [60.5%].
                if (warning.getValue() > 0)
                    itemTitle += String.format("[%.1f%%]", ((float) warning.getValue() / 10.0f)).replace("0.0", "0" );
                break;
            case 4: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.humi));
                if (warning.getValue() > 0)
                    itemTitle += String.format("[%.1f%%]", ((float) warning.getValue() / 10.0f)).replace("0.0", "0" );
                break;
            case 5: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.co2));
                if (warning.getValue() > 0)
                    itemTitle += "[" + AppUtils.formatInt(warning.getValue()) + "]";
                break;
            case 6: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.co2));
                if (warning.getValue() > 0)
                    itemTitle += "[" + AppUtils.formatInt(warning.getValue()) + "]";
                break;
            case 7: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.vpd));
                if (warning.getValue() > 0)
                    itemTitle += "[" + AppUtils.formatCentiTwoDecimals(warning.getValue()) + "]";
                break;
            case 8: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.vpd));
                if (warning.getValue() > 0)
                    itemTitle += "[" + AppUtils.formatCentiTwoDecimals(warning.getValue()) + "]";
                break;
            case 9: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.par));
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "]";
                break;
            case 10: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.par));
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "]";
                break;
            case 11: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.ph));
                if (warning.getValue() > 0)
                    itemTitle += "[" + AppUtils.formatCentiValue(warning.getValue()) + "]";
                break;
            case 12: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.ph));
                if (warning.getValue() > 0)
                    itemTitle += "[" + AppUtils.formatCentiValue(warning.getValue()) + "]";
                break;
            case 13: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.ec));
                // The EC unit preference decides the display. ecUnit 0 formats the raw value with
                // formatCentiValue and labels it ms/cm. Any other setting first passes the value
                // through scaleUpInt and labels it ppm. Codes 31 and 32 repeat this rule.
                if (warning.getValue() > 0)
                    itemTitle += (ShareInfo.getInstance().getPrefer().ecUnit == 0)? ("[" + AppUtils.formatCentiValue(warning.getValue()) + "ms/cm]") : ("[" + AppUtils.formatCentiValue(AppUtils.scaleUpInt(warning.getValue())) + "ppm]");
                break;
            case 14: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.ec));
                if (warning.getValue() > 0)
                    itemTitle += (ShareInfo.getInstance().getPrefer().ecUnit == 0)? ("[" + AppUtils.formatCentiValue(warning.getValue()) + "ms/cm]") : ("[" + AppUtils.formatCentiValue(AppUtils.scaleUpInt(warning.getValue())) + "ppm]");
                break;
            case 15: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.watertemp));
                if (warning.getValue() > 0)
                    itemTitle += ((ShareInfo.getInstance().getPrefer().tempUnit == 0)? ("[" + AppUtils.formatDeciValue(warning.getValue()) + " ℃]") : (String.format("[%.0f ℉]", AppUtils.celsiusToFahrenheit((float) warning.getValue() / 10.0f)).replace(".0", "")));
                break;
            case 16: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.watertemp));
                if (warning.getValue() > 0)
                    itemTitle += ((ShareInfo.getInstance().getPrefer().tempUnit == 0)? ("[" + AppUtils.formatDeciValue(warning.getValue()) + " ℃]") : (String.format("[%.0f ℉]", AppUtils.celsiusToFahrenheit((float) warning.getValue() / 10.0f)).replace(".0", "")));
                break;
            case 17: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.waterlevel));
                if (warning.getValue() > 0)
                    itemTitle += "[" + AppUtils.formatCentiTwoDecimals(warning.getValue()) + "m]";
                break;
            case 18: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.waterlevel));
                if (warning.getValue() > 0)
                    itemTitle += "[" + AppUtils.formatCentiTwoDecimals(warning.getValue()) + "m]";
                break;
            case 19:
                // Codes 19 to 24 and code 28 show a fixed message instead of the high/low format,
                // and append the raw value only when it is positive.
                itemTitle += context.getString(R.string.leakingalarm);
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "]";
                break;
            case 20:
                itemTitle += context.getString(R.string.smokealarm);
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "]";
                break;
            case 21:
                itemTitle += context.getString(R.string.abnormallightstatus);
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "]";
                break;
            case 22:
                itemTitle += context.getString(R.string.automaticdimmingoflightovertemp);
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "]";
                break;
            case 23:
                itemTitle += context.getString(R.string.lightsturnoffautomaticallywhentheygettoowarm);
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "]";
                break;
            case 24:
                itemTitle += context.getString(R.string.offline);
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "]";
                break;
            case 25:
                itemTitle += context.getString(R.string.co2controltimeoutalarm);
                // The timeout codes 25, 26 and 27 reuse the CO2, temperature and humidity
                // formatting of their measurements.
                if (warning.getValue() > 0)
                    itemTitle += "[" + AppUtils.formatInt(warning.getValue()) + "]";
                break;
            case 26:
                itemTitle += context.getString(R.string.tempcontroltimeoutalarm);
                if (warning.getValue() > 0)
                    itemTitle += ((ShareInfo.getInstance().getPrefer().tempUnit == 0)? ("[" + AppUtils.formatDeciValue(warning.getValue()) + " ℃]") : (String.format("[%.0f ℉]", AppUtils.celsiusToFahrenheit((float) warning.getValue() / 10.0f)).replace(".0", "")));
                break;
            case 27:
                itemTitle += context.getString(R.string.humiditycontroltimeoutalarm);
                if (warning.getValue() > 0)
                    itemTitle += String.format("[%.1f%%]", ((float) warning.getValue() / 10.0f)).replace("0.0", "0" );
                break;
            case 28:
                itemTitle += context.getString(R.string.waterrefilltimeoutalarm);
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "]";
                break;
            case 29: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.moist));
                // Moisture readings are whole percentages appended raw with a % sign, unlike
                // humidity, which is stored in tenths.
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "%]";
                break;
            case 30: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.moist));
                if (warning.getValue() > 0)
                    itemTitle += "[" + warning.getValue() + "%]";
                break;
            case 31: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.mec));
                if (warning.getValue() > 0)
                    itemTitle += (ShareInfo.getInstance().getPrefer().ecUnit == 0)? ("[" + AppUtils.formatCentiValue(warning.getValue()) + "ms/cm]") : ("[" + AppUtils.formatCentiValue(AppUtils.scaleUpInt(warning.getValue())) + "ppm]");
                break;
            case 32: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.mec));
                if (warning.getValue() > 0)
                    itemTitle += (ShareInfo.getInstance().getPrefer().ecUnit == 0)? ("[" + AppUtils.formatCentiValue(warning.getValue()) + "ms/cm]") : ("[" + AppUtils.formatCentiValue(AppUtils.scaleUpInt(warning.getValue())) + "ppm]");
                break;
            case 33: itemTitle += String.format(context.getString(R.string.highalarm), context.getString(R.string.mediumtemp));
                if (warning.getValue() > 0)
                    itemTitle += ((ShareInfo.getInstance().getPrefer().tempUnit == 0)? ("[" + AppUtils.formatDeciValue(warning.getValue()) + " ℃]") : (String.format("[%.0f ℉]", AppUtils.celsiusToFahrenheit((float) warning.getValue() / 10.0f)).replace(".0", "")));
                break;
            case 34: itemTitle += String.format(context.getString(R.string.lowalarm), context.getString(R.string.mediumtemp));
                if (warning.getValue() > 0)
                    itemTitle += ((ShareInfo.getInstance().getPrefer().tempUnit == 0)? ("[" + AppUtils.formatDeciValue(warning.getValue()) + " ℃]") : (String.format("[%.0f ℉]", AppUtils.celsiusToFahrenheit((float) warning.getValue() / 10.0f)).replace(".0", "")));
                break;
            default:
                break;
        }
        // The listener captures this row's warning and holder. Each bind sets a fresh listener, so
        // a recycled row never acts on an older warning. Only an unread warning is changed: the
        // flag is set, the entity is written back through the DAO, and the badge is hidden
        // directly without notifying the adapter, so later taps do nothing.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(warning.getIsReaded() == false) {
                    warning.setIsReaded(true);
                    //update db
                    AppContainer.getInstance().getDaoSession().getHubWarningDao().update(warning);

                    holder.badgeView.setVisibility(View.INVISIBLE);
                }

            }
        });
            holder.divider.setBackgroundResource(color);
        holder.titleView.setText(itemTitle);
        // The badge visibility is set on every bind in both directions, because a recycled row can
        // still show the previous warning's state.
        holder.badgeView.setVisibility(warning.getIsReaded() ? View.INVISIBLE : View.VISIBLE);
        // The creation timestamp is in seconds and is multiplied by 1000L to get milliseconds. The
        // long literal keeps the product in long arithmetic even if the getter returns an int.
        // timeFormat 1 selects a 12-hour clock with AM/PM, and any other value a 24-hour clock.
        if (ShareInfo.getInstance().getPrefer().timeFormat == 1)
            holder.detailView.setText(AppUtils.formatTimestamp(warning.getCreateTimeStamp() * 1000l, "dd MMM yyyy hh:mm a"));
        else
            holder.detailView.setText(AppUtils.formatTimestamp(warning.getCreateTimeStamp() * 1000l, "dd MMM yyyy HH:mm"));
    }

    @Override
    public int getItemCount() {
        // This counts whatever list setData last stored, so passing a null list would make this
        // call throw.
        return warnings.size();
    }

    //replace old data with a new list
    public void setData(List<HubWarning> warnings, Boolean showHMName) {
        // The adapter keeps the caller's list reference itself, not a copy, so later changes by
        // the caller appear on the next bind even without a notify call.
        this.warnings = warnings;
        this.showSerial = showHMName;
        // notifyDataSetChanged rebinds every visible row, which also applies a changed serial flag
        // to rows already on screen.
        notifyDataSetChanged();
    }

    /**
     * The holder looks up the row's child views once, when it is created, so each bind only sets
     * their contents.
     */
    public class AlarmViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout parentLayout;
        public TextView titleView;
        public TextView detailView;
        public TextView badgeView;
        public View divider;

        public AlarmViewHolder(@NonNull View itemView) {
            super(itemView);
            // These casts assume item_alarm gives each id the matching view type; a mismatch
            // throws ClassCastException when the holder is built.
            parentLayout = (ConstraintLayout) itemView.findViewById(R.id.parent);
            divider = (View) itemView.findViewById(R.id.line);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            detailView = (TextView) itemView.findViewById(R.id.tv_detail);
            badgeView = (TextView) itemView.findViewById(R.id.tv_badge);
        }
    }
}
