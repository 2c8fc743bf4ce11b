/*
 * Fills a grid with one cell per reservoir, read from a list of pool responses. Each cell shows
 * the name, pH, EC, temperatures, moisture and water level. The user's preferences from ShareInfo
 * choose between ms/cm and ppm for EC and between Celsius and Fahrenheit for temperature. Every
 * metric with a non-zero state gets a warning background and an H or L badge. Each cell also holds
 * a nested four-column RecyclerView that lists the reservoir's pumps and valves through a fresh
 * PumpValveAdapter. Tapping the chart image reports the tank number to an OnTankClickListener.
 * Tapping a pump or valve opens ReservoirSettingActivity for that reservoir.
 */
package com.lantarel.beleaf.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.ReservoirSettingActivity;
import com.lantarel.beleaf.mode.HubPoolResonse;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.RecyclerViewItemDecoration;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;

public class ReservoirInfoAdapter extends BaseAdapter {

    public Context context;
    /**
     * The list is replaced whole by the constructor and by setData. It must not be null, because
     * getCount calls size on it.
     */
    public List<HubPoolResonse> data = new ArrayList<>();
    public OnTankClickListener listener;

    /**
     * The list reference is kept as given, without a copy. The listener may be null, in which case
     * chart taps are ignored.
     */
    public ReservoirInfoAdapter(Context context, List<HubPoolResonse> list, OnTankClickListener listener) {
        this.context = context;
        this.data = list;
        this.listener = listener;
    }

    /**
     * Notifying after the swap makes the grid call getView again for every visible cell.
     */
    public void setData(List<HubPoolResonse> list) {
        this.data = list;
        this.notifyDataSetChanged();
    }

    /**
     * Caches the view lookups for one inflated cell, stored as that view's tag. Each metric group
     * has a layout that gets the warning background, an icon, a value, a unit and a badge. The
     * moisture group has no unit view.
     */
    public class ReservoirInfoHolder {
        public TextView headerText;
        public ShapeableImageView chartImage;

        public LinearLayout tankPhLayout;
        public ImageView tankPhIcon;
        public TextView tankPhValue;
        public TextView tankPhUnit;
        public TextView tankPhBadge;

        public LinearLayout tankEcLayout;
        public ImageView tankEcIcon;
        public TextView tankEcValue;
        public TextView tankEcUnit;
        public TextView tankEcBadge;

        public LinearLayout tankTempLayout;
        public ImageView tankTempIcon;
        public TextView tankTempValue;
        public TextView tankTempUnit;
        public TextView tankTempBadge;

        public LinearLayout inlinePhLayout;
        public ImageView inlinePhIcon;
        public TextView inlinePhValue;
        public TextView inlinePhUnit;
        public TextView inlinePhBadge;

        public LinearLayout inlineEcLayout;
        public ImageView inlineEcIcon;
        public TextView inlineEcValue;
        public TextView inlineEcUnit;
        public TextView inlineEcBadge;

        public LinearLayout inlineTempLayout;
        public ImageView inlineTempIcon;
        public TextView inlineTempValue;
        public TextView inlineTempUnit;
        public TextView inlineTempBadge;

        public LinearLayout waterLevelLayout;
        public ImageView waterLevelIcon;
        public TextView waterLevelValue;
        public TextView waterLevelUnit;
        public TextView waterLevelBadge;

        public LinearLayout moistLayout;
        public ImageView moistIcon;
        public TextView moistValue;
        public TextView moistBadge;

        public LinearLayout mediumTempLayout;
        public ImageView mediumTempIcon;
        public TextView mediumTempValue;
        public TextView mediumTempUnit;
        public TextView mediumTempBadge;

        public RecyclerView poolRecycler;

        /**
         * The lookups run once per inflated view; reused views get this holder back from their tag
         * instead.
         */
        public ReservoirInfoHolder(View view) {
            headerText = view.findViewById(R.id.tv_header);

            chartImage = view.findViewById(R.id.siv_chart);

            tankPhLayout = view.findViewById(R.id.ct_one);
            tankPhIcon = view.findViewById(R.id.iv__ph);
            tankPhValue = view.findViewById(R.id.tv_tank_ph_value);
            tankPhUnit = view.findViewById(R.id.tv_phunit);
            tankPhBadge = view.findViewById(R.id.tv_badge_ct0);

            tankEcLayout = view.findViewById(R.id.ct_two);
            tankEcIcon = view.findViewById(R.id.iv__ec);
            tankEcValue = view.findViewById(R.id.tv_tank_ec_value);
            tankEcUnit = view.findViewById(R.id.tv_ecunit);
            tankEcBadge = view.findViewById(R.id.tv_badge_ct1);

            tankTempLayout = view.findViewById(R.id.ct_three);
            tankTempIcon = view.findViewById(R.id.iv__temp);
            tankTempValue = view.findViewById(R.id.tv_tank_temp_value);
            tankTempUnit = view.findViewById(R.id.tv_tempunit);
            tankTempBadge = view.findViewById(R.id.tv_badge_ct2);

            inlinePhLayout = view.findViewById(R.id.inline_one);
            inlinePhIcon = view.findViewById(R.id.iv_inline_ph);
            inlinePhValue = view.findViewById(R.id.tv_inline_ph_value);
            inlinePhUnit = view.findViewById(R.id.tv_inline_phunit);
            inlinePhBadge = view.findViewById(R.id.tv_badge_ct3);

            inlineEcLayout = view.findViewById(R.id.inline_two);
            inlineEcIcon = view.findViewById(R.id.iv_inline_ec);
            inlineEcValue = view.findViewById(R.id.tv_inline_ec_value);
            inlineEcUnit = view.findViewById(R.id.tv_inline_ecunit);
            inlineEcBadge = view.findViewById(R.id.tv_badge_ct4);

            inlineTempLayout = view.findViewById(R.id.inline_three);
            inlineTempIcon = view.findViewById(R.id.iv_inline_temp);
            inlineTempValue = view.findViewById(R.id.tv_inline_temp_value);
            inlineTempUnit = view.findViewById(R.id.tv_inline_tempunit);
            inlineTempBadge = view.findViewById(R.id.tv_badge_ct5);

            waterLevelLayout = view.findViewById(R.id.ct_waterlevel);
            waterLevelIcon = view.findViewById(R.id.iv_water_level);
            waterLevelValue = view.findViewById(R.id.tv_waterlevel_value);
            waterLevelUnit = view.findViewById(R.id.tv_waterlevel_unit);
            waterLevelBadge = view.findViewById(R.id.tv_badge_ct6);

            moistLayout = view.findViewById(R.id.ll_moist);
            moistIcon = view.findViewById(R.id.iv_moist);
            moistValue = view.findViewById(R.id.tv_moist_value);
            moistBadge = view.findViewById(R.id.tv_badge_moist);

            mediumTempLayout = view.findViewById(R.id.ll_mediumtmep);
            mediumTempIcon = view.findViewById(R.id.iv_medium_temp);
            mediumTempValue = view.findViewById(R.id.tv_medium_temp_value);
            mediumTempUnit = view.findViewById(R.id.tv_medium_tempunit);
            mediumTempBadge = view.findViewById(R.id.tv_badge_mediumtemp);

            poolRecycler = view.findViewById(R.id.recycler_pool);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Items are not exposed by position: getItem returns null and every id is 0, so callers must
     * read from the data list directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Binds one reservoir into a new or reused cell. Because a reused cell still carries the
     * previous reservoir's texts, backgrounds and badges, every branch below sets or clears each
     * view it touches.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ReservoirInfoHolder holder = null;
        // With no view to reuse, a cell is inflated and its holder attached as the tag. Otherwise
        // the holder is taken back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.griditem_bhi_info, parent,false);
            holder = new ReservoirInfoHolder(view);
            view.setTag(holder);
        } else {
            holder = (ReservoirInfoHolder) view.getTag();
        }

        // The value is final so the click listeners below can capture it.
        final HubPoolResonse pool = data.get(position);

        //水箱名称
        if (AppUtils.isValidString(pool.name)) {
            holder.headerText.setText(pool.name);
        } else {
            // An invalid name falls back to the numbered string with a 1-based index, so the cell
            // at position 2 is formatted with 3.
            holder.headerText.setText(String.format(context.getString(R.string.reservoird), (position + 1)));
        }

        // Both pH readings go through the same two-decimal helper in either unit setting.
        holder.tankPhValue.setText(AppUtils.formatCentiTwoDecimals(pool.tankPh));
        holder.inlinePhValue.setText(AppUtils.formatCentiTwoDecimals(pool.inlinePh));

        // The chart tap reports the reservoir's number, not its grid position.
        holder.chartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTankClick(pool.getNo());
                }
            }
        });

        // An ecUnit of 0 shows EC in ms/cm as stored; any other value converts it for ppm display.
        if (ShareInfo.getInstance().getPrefer().ecUnit == 0) {
            //ec单位是ms/cm
            holder.tankEcValue.setText(AppUtils.formatCentiTwoDecimals(pool.tankEc));
            holder.tankEcUnit.setText("ms/cm");

            //管道内ec
            holder.inlineEcValue.setText(AppUtils.formatCentiTwoDecimals(pool.inlineEc));
            holder.inlineEcUnit.setText("ms/cm");
        } else {
            //ec转换成ppm单位
            if (pool.tankEc == -9999) {
                holder.tankEcValue.setText("--");
            } else {
                // In ppm mode the raw value is first scaled by scaleUpInt and then formatted as a
                // whole number by formatCentiWhole.
                holder.tankEcValue.setText(AppUtils.formatCentiWhole(AppUtils.scaleUpInt(pool.tankEc)));
            }
            if (pool.inlineEc == -9999) {
                holder.inlineEcValue.setText("--");
            } else {
                holder.inlineEcValue.setText(AppUtils.formatCentiWhole(AppUtils.scaleUpInt(pool.inlineEc)));
            }
            holder.tankEcUnit.setText("ppm");
            holder.inlineEcUnit.setText("ppm");
        }

        //摄氏度和华氏
        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
            // A tempUnit of 1 selects Fahrenheit. Raw temperatures are divided by ten first, so a
            // stored 235 becomes 23.5 before conversion.
            if (pool.tankWt == -9999) {
                holder.tankTempValue.setText("--");
            } else {
                // The format gives one decimal place and follows the default locale's decimal
                // separator.
                holder.tankTempValue.setText(String.format("%.1f", (AppUtils.celsiusToFahrenheit(pool.tankWt / 10f))));
            }
            holder.tankTempUnit.setText("℉");

            //管道内温度
            if (pool.inlineWt == -9999) {
                holder.inlineTempValue.setText("--");
            } else {
                holder.inlineTempValue.setText(String.format("%.1f", (AppUtils.celsiusToFahrenheit(pool.inlineWt / 10f))));
            }
            holder.inlineTempUnit.setText("℉");

            //介质温度
            if (pool.mt == -9999) {
                holder.mediumTempValue.setText("--");
            } else {
                holder.mediumTempValue.setText(String.format("%.1f", (AppUtils.celsiusToFahrenheit(pool.mt / 10f))));
            }
            holder.mediumTempUnit.setText("℉");
        } else {
            // In Celsius the raw tenths go straight to formatDeciFloat.
            holder.tankTempValue.setText(AppUtils.formatDeciFloat(pool.tankWt));
            holder.tankTempUnit.setText("℃");

            //管道内温度
            holder.inlineTempValue.setText(AppUtils.formatDeciFloat(pool.inlineWt));
            holder.inlineTempUnit.setText("℃");

            //介质温度
            holder.mediumTempValue.setText(AppUtils.formatDeciFloat(pool.mt));
            holder.mediumTempUnit.setText("℃");
        }

        //湿度
        holder.moistValue.setText(AppUtils.formatDeciFloat(pool.mm));

        //水位,去掉多余的小数零
        String targWaterLevelStr = AppUtils.formatCentiTwoDecimals(pool.wl);
        // The trailing zero decimals are trimmed, so "12.0" and "12.00" both become "12", while
        // "12.50" stays unchanged. ".0" is tested first because a string ending in ".00" does not
        // end in ".0".
        if (targWaterLevelStr.endsWith(".0")) {
            targWaterLevelStr = targWaterLevelStr.replace(".0", "");
        } else if (targWaterLevelStr.endsWith(".00")) {
            targWaterLevelStr = targWaterLevelStr.replace(".00", "");
        }
        holder.waterLevelValue.setText(targWaterLevelStr);

        //酸碱度PH,0寻常 ;1高 ;2低
        if (pool.tankPhState > 0) {
            // The same rule applies to all eight metrics. A state above 0 gets the warning
            // background and a visible badge; 1 shows "H" and 2 shows "L", and any other positive
            // value keeps the badge's previous text.
            Drawable drawable = context.getResources().getDrawable(R.drawable.warning_roud);
            holder.tankPhLayout.setBackground(drawable);
            holder.tankPhBadge.setVisibility(View.VISIBLE);
            if (pool.tankPhState == 1) {
                holder.tankPhBadge.setText("H");
            } else if (pool.tankPhState == 2) {
                holder.tankPhBadge.setText("L");
            }
        } else {
            // A state of 0 clears the background to null and hides the badge, which removes a
            // warning left by the previous reservoir on a reused cell.
            holder.tankPhLayout.setBackground(null);
            holder.tankPhBadge.setVisibility(View.GONE);
        }

        //EC,0寻常 ;1高 ;2低
        if (pool.tankEcState > 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.warning_roud);
            holder.tankEcLayout.setBackground(drawable);
            holder.tankEcBadge.setVisibility(View.VISIBLE);
            if (pool.tankEcState == 1) {
                holder.tankEcBadge.setText("H");
            } else if (pool.tankEcState == 2) {
                holder.tankEcBadge.setText("L");
            }
        } else {
            holder.tankEcLayout.setBackground(null);
            holder.tankEcBadge.setVisibility(View.GONE);
        }

        //温度,0寻常 ;1高 ;2低
        if (pool.tankWtState > 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.warning_roud);
            holder.tankTempLayout.setBackground(drawable);
            holder.tankTempBadge.setVisibility(View.VISIBLE);
            if (pool.tankWtState == 1) {
                holder.tankTempBadge.setText("H");
            } else if (pool.tankWtState == 2) {
                holder.tankTempBadge.setText("L");
            }
        } else {
            holder.tankTempLayout.setBackground(null);
            holder.tankTempBadge.setVisibility(View.GONE);
        }

        //酸碱度PH,0寻常 ;1高 ;2低
        if (pool.inlinePhState > 0) {
            // Inline pH follows the tank pH rule, with its own layout and badge.
            Drawable drawable = context.getResources().getDrawable(R.drawable.warning_roud);
            holder.inlinePhLayout.setBackground(drawable);
            holder.inlinePhBadge.setVisibility(View.VISIBLE);
            if (pool.inlinePhState == 1) {
                holder.inlinePhBadge.setText("H");
            } else if (pool.inlinePhState == 2) {
                holder.inlinePhBadge.setText("L");
            }
        } else {
            holder.inlinePhLayout.setBackground(null);
            holder.inlinePhBadge.setVisibility(View.GONE);
        }

        //EC,0寻常 ;1高 ;2低
        if (pool.inlineEcState > 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.warning_roud);
            holder.inlineEcLayout.setBackground(drawable);
            holder.inlineEcBadge.setVisibility(View.VISIBLE);
            if (pool.inlineEcState == 1) {
                holder.inlineEcBadge.setText("H");
            } else if (pool.inlineEcState == 2) {
                holder.inlineEcBadge.setText("L");
            }
        } else {
            holder.inlineEcLayout.setBackground(null);
            holder.inlineEcBadge.setVisibility(View.GONE);
        }

        //温度,0寻常 ;1高 ;2低
        if (pool.inlineWtState > 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.warning_roud);
            holder.inlineTempLayout.setBackground(drawable);
            holder.inlineTempBadge.setVisibility(View.VISIBLE);
            if (pool.inlineWtState == 1) {
                holder.inlineTempBadge.setText("H");
            } else if (pool.inlineWtState == 2) {
                holder.inlineTempBadge.setText("L");
            }
        } else {
            holder.inlineTempLayout.setBackground(null);
            holder.inlineTempBadge.setVisibility(View.GONE);
        }

        //水位,0寻常 ;1高 ;2低
        if (pool.wlState > 0) {
            // The water level badge uses the same H and L codes as the probe readings.
            Drawable drawable = context.getResources().getDrawable(R.drawable.warning_roud);
            holder.waterLevelLayout.setBackground(drawable);
            holder.waterLevelBadge.setVisibility(View.VISIBLE);
            if (pool.wlState == 1) {
                holder.waterLevelBadge.setText("H");
            } else if (pool.wlState == 2) {
                holder.waterLevelBadge.setText("L");
            }
        } else {
            holder.waterLevelLayout.setBackground(null);
            holder.waterLevelBadge.setVisibility(View.GONE);
        }


        //湿度,0寻常 ;1高 ;2低
        if (pool.mmState > 0) {
            // Moisture and medium temperature complete the eight metrics that use this rule.
            Drawable drawable = context.getResources().getDrawable(R.drawable.warning_roud);
            holder.moistLayout.setBackground(drawable);
            holder.moistBadge.setVisibility(View.VISIBLE);
            if (pool.mmState == 1) {
                holder.moistBadge.setText("H");
            } else if (pool.mmState == 2) {
                holder.moistBadge.setText("L");
            }
        } else {
            holder.moistLayout.setBackground(null);
            holder.moistBadge.setVisibility(View.GONE);
        }

        //介质温度,0寻常 ;1高 ;2低
        if (pool.mtState > 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.warning_roud);
            holder.mediumTempLayout.setBackground(drawable);
            holder.mediumTempBadge.setVisibility(View.VISIBLE);
            if (pool.mtState == 1) {
                holder.mediumTempBadge.setText("H");
            } else if (pool.mtState == 2) {
                holder.mediumTempBadge.setText("L");
            }
        } else {
            holder.mediumTempLayout.setBackground(null);
            holder.mediumTempBadge.setVisibility(View.GONE);
        }

        //水泵阀门工作状态
        GridLayoutManager managerpool = new GridLayoutManager(context, 4);
        // Four columns stacked vertically. A new layout manager is set on every bind, replacing
        // the one on the reused nested list.
        managerpool.setOrientation(RecyclerView.VERTICAL);
        holder.poolRecycler.setLayoutManager(managerpool);
        // A reused nested list keeps its decorations, so one is added only when none exist; adding
        // one on every bind would stack the spacing.
        if (holder.poolRecycler.getItemDecorationCount() == 0) {
            RecyclerViewItemDecoration itemDecorationpool = new RecyclerViewItemDecoration(0);
            holder.poolRecycler.addItemDecoration(itemDecorationpool);
        }

        // A new adapter is built on every bind, and a null working list becomes an empty one
        // inside PumpValveAdapter.
        PumpValveAdapter pumpvalveadapter = new PumpValveAdapter(context, pool.workingList);
        pumpvalveadapter.setOnItemClickListener(new PumpValveAdapter.OnPumpValveClickListener() {
            @Override
            public void onItemClick(int currentposition) {
                // The extras carry this reservoir's grid position as "index" and its number as
                // "tankNO".
                Intent intent = new Intent(context, ReservoirSettingActivity.class);
                intent.putExtra("index", position);
                intent.putExtra("tankNO", pool.no);
                context.startActivity(intent);
            }
        });
        // Setting the adapter replaces whatever nested adapter the reused cell held before.
        holder.poolRecycler.setAdapter(pumpvalveadapter);

        return view;
    }

    public interface OnTankClickListener {
        /**
         * Receives the tank number that the chart tap reads from the reservoir.
         */
        void onTankClick(long tankNo);
    }
}
