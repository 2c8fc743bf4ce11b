/*
 * Shows one hub recipe's climate targets (temperature, CO2 and humidity) and the settings of two
 * light lines, lets the user edit them, and sends the edited recipe back as JSON. In onResume a
 * getRecipeSetting command for recipeId goes out through ShareInfo. A Message with what 116,
 * delivered over EventBus, carries a HubRecipe; onMessageEvent stores it in recipe and unpacks it
 * into the form, turning stored tenths, minutes and seconds into display text in the user's
 * temperature unit and clock format. Segment, slider, picker and dialog handlers edit only the
 * on-screen fields, apart from chooseColor, which writes recipe.color. saveSetting reads the
 * fields back, checks each group, writes into the same recipe object and serialises it with Gson.
 * getRecipe creates an empty recipe on demand, so handlers that run before any data arrives still
 * have line1 and line2 to use.
 */
package com.lantarel.beleaf.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.beleaf.R;
import com.lantarel.beleaf.base.BaseActivity;
import com.lantarel.beleaf.mode.HubRecipe;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.ColorDialog;
import com.lantarel.beleaf.widget.RangeInputDialog;
import com.lantarel.beleaf.widget.SaveMaterialButton;
import com.lantarel.beleaf.widget.SegmentView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util2.AppUtils;
import app.util2.CommandFactory;
import app.util2.EditTextUtils;
import app.util2.PickerDialogs;
import app.util2.ToastHelper;

import com.google.gson.Gson;

import palette.ColorPalette;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Two light lines are edited side by side. Every view whose id ends in 2 belongs to recipe.line2
 * and the rest belong to recipe.line1, and each handler checks view identity to pick the matching
 * set.
 */
public class HubRecipeDetailActivity extends BaseActivity {
    /**
     * Colour swatch for recipe.color. It is painted white when color is 0, and otherwise painted
     * from ColorPalette.colors[color - 1].
     */
    @BindView(R.id.view_color)
    public View view_color;

    /**
     * Read-only deadband labels filled from recipe. saveSetting takes the deadbands from recipe
     * itself, not from these labels.
     */
    @BindView(R.id.tv_co2deadband)
    public TextView tv_co2deadband;
    @BindView(R.id.tv_humiddeadband)
    public TextView tv_humiddeadband;
    @BindView(R.id.tv_tempdeadband)
    public TextView tv_tempdeadband;


    /**
     * CO2 targets in whole ppm. saveSetting parses them with Integer.parseInt and accepts 400 to
     * 2100.
     */
    @BindView(R.id.et_co2_day_ppm)
    public TextInputEditText et_co2_day_ppm;
    @BindView(R.id.et_co2_night_ppm)
    public TextInputEditText et_co2_night_ppm;
    /**
     * Humidity fields show whole percent while recipe holds tenths, and saveSetting multiplies
     * each parsed integer by 10.
     */
    @BindView(R.id.et_day_humidify)
    public TextInputEditText et_day_humidify;
    @BindView(R.id.et_day_dehumidify)
    public TextInputEditText et_day_dehumidify;
    @BindView(R.id.et_night_humidify)
    public TextInputEditText et_night_humidify;
    @BindView(R.id.et_night_dehumidify)
    public TextInputEditText et_night_dehumidify;
    /**
     * Temperature targets are shown in the user's unit (Fahrenheit when tempUnit is 1, otherwise
     * Celsius), while recipe holds tenths of a degree Celsius.
     */
    @BindView(R.id.et_temp_day_cooling)
    public TextInputEditText et_temp_day_cooling;
    @BindView(R.id.et_temp_day_heating)
    public TextInputEditText et_temp_day_heating;
    @BindView(R.id.et_temp_night_cooling)
    public TextInputEditText et_temp_night_cooling;
    @BindView(R.id.et_temp_night_heating)
    public TextInputEditText et_temp_night_heating;

    /**
     * Unit suffix labels beside the four temperature fields, switched between ℉ and ℃ on each
     * load.
     */
    @BindView(R.id.tv_temp_day_cooling_unint)
    public TextView tv_temp_day_cooling_unint;
    @BindView(R.id.tv_temp_day_heating_unint)
    public TextView tv_temp_day_heating_unint;
    @BindView(R.id.tv_temp_night_cooling_unint)
    public TextView tv_temp_night_cooling_unint;
    @BindView(R.id.tv_temp_night_heating_unint)
    public TextView tv_temp_night_heating_unint;

    /**
     * On-time is split across hour, minute and second fields; the matching recipe line's duration
     * holds the total in seconds.
     */
    @BindView(R.id.et_ontime_hour)
    public TextInputEditText et_ontime_hour;
    @BindView(R.id.et_ontime_minute)
    public TextInputEditText et_ontime_minute;
    @BindView(R.id.et_ontime_sec)
    public TextInputEditText et_ontime_sec;
    /**
     * Off-time has only hour and minute fields, so saveSetting rebuilds pauseTime in whole
     * minutes.
     */
    @BindView(R.id.et_offtime_hour)
    public TextInputEditText et_offtime_hour;
    @BindView(R.id.et_offtime_minute)
    public TextInputEditText et_offtime_minute;
    @BindView(R.id.et_ontime_hour2)
    public TextInputEditText et_ontime_hour2;
    @BindView(R.id.et_ontime_minute2)
    public TextInputEditText et_ontime_minute2;
    @BindView(R.id.et_ontime_sec2)
    public TextInputEditText et_ontime_sec2;
    @BindView(R.id.et_offtime_hour2)
    public TextInputEditText et_offtime_hour2;
    @BindView(R.id.et_offtime_minute2)
    public TextInputEditText et_offtime_minute2;
    /**
     * Schedule fields hold the light-on and light-off times as HH:mm or hh:mm aa, depending on
     * timeFormat. recipe stores them as minutes after midnight.
     */
    @BindView(R.id.et_lighton)
    public TextInputEditText et_lighton;
    @BindView(R.id.et_lighton2)
    public TextInputEditText et_lighton2;
    @BindView(R.id.et_lightoff)
    public TextInputEditText et_lightoff;
    @BindView(R.id.et_lightoff2)
    public TextInputEditText et_lightoff2;
    /**
     * The recycle start is shown as a date plus a time, and recipe stores it as a yyyyMMddHHmmss
     * string.
     */
    @BindView(R.id.et_firststartat)
    public TextInputEditText et_firststartat;
    @BindView(R.id.et_firststartat2)
    public TextInputEditText et_firststartat2;
    @BindView(R.id.et_recipename)
    public TextInputEditText et_recipename;
    /**
     * PPFD value used in auto-dimming mode, parsed as an integer and accepted from 10 to 2000.
     */
    @BindView(R.id.et_ppfd)
    public TextInputEditText et_ppfd;
    @BindView(R.id.et_ppfd2)
    public TextInputEditText et_ppfd2;


    /**
     * segment_light picks schedule (index 0) or recycle (index 1), and segment_power picks power
     * (0) or auto-dimming (1). The stored mode and brightMode are these indexes plus one.
     */
    @BindView(R.id.segment_light)
    public SegmentView segment_light;
    @BindView(R.id.segment_light2)
    public SegmentView segment_light2;
    @BindView(R.id.segment_power)
    public SegmentView segment_power;
    @BindView(R.id.segment_power2)
    public SegmentView segment_power2;

    /**
     * Power sliders, given the range 10 to 115 whenever power mode is shown. Their tv_progress
     * labels hold the text that saveSetting parses back into byPower.
     */
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.seekbar2)
    public SeekBar seekbar2;

    /**
     * Step buttons that move the matching slider by 5; see seekchanged.
     */
    @BindView(R.id.mb_add)
    public ShapeableImageView mb_add;
    @BindView(R.id.mb_sub)
    public ShapeableImageView mb_sub;
    @BindView(R.id.mb_add2)
    public ShapeableImageView mb_add2;
    @BindView(R.id.mb_sub2)
    public ShapeableImageView mb_sub2;

    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    @BindView(R.id.tv_progress2)
    public TextView tv_progress2;
    /**
     * Caption switched between the power and auto-dimming strings whenever the brightness mode
     * changes.
     */
    @BindView(R.id.tv_control)
    public TextView tv_control;
    @BindView(R.id.tv_control2)
    public TextView tv_control2;
    @BindView(R.id.tv_ppfd)
    public TextView tv_ppfd;
    @BindView(R.id.tv_ppfd2)
    public TextView tv_ppfd2;
    /**
     * Wrapper for the PPFD entry, visible only in auto-dimming mode.
     */
    @BindView(R.id.tvlayout_progress)
    public TextInputLayout tvlayout_progress;
    @BindView(R.id.tvlayout_progress2)
    public TextInputLayout tvlayout_progress2;

    /**
     * Mode containers: in each pair exactly one of schedule or recycle is visible, according to
     * the light segment.
     */
    @BindView(R.id.rl_schedule)
    public RelativeLayout rl_schedule;
    @BindView(R.id.rl_schedule2)
    public RelativeLayout rl_schedule2;
    @BindView(R.id.rl_byrecycle)
    public RelativeLayout rl_byrecycle;
    @BindView(R.id.rl_byrecycle2)
    public RelativeLayout rl_byrecycle2;

    /**
     * Save button. onMessageEvent enables it once a received recipe has filled the form.
     */
    @BindView(R.id.mb_save)
    public SaveMaterialButton mb_save;

    /**
     * Holds the slider and its step buttons, and is set to GONE in auto-dimming mode.
     */
    @BindView(R.id.cl_progress)
    public ConstraintLayout cl_progress;
    @BindView(R.id.cl_progress2)
    public ConstraintLayout cl_progress2;

    /**
     * Stays null until a Message with what 116 arrives or getRecipe is called. saveSetting builds
     * an empty one if it is still null.
     */
    public HubRecipe recipe;
    /**
     * Id read from the launching intent, 0 when the extra is absent, and sent with each
     * getRecipeSetting request.
     */
    public long recipeId;

    // Opens the time picker when a field gains focus
    public View.OnFocusChangeListener timeFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Acts only on gaining focus, so leaving the field does not open the picker again.
            if (hasFocus) {
                showTimePicker(view);
            }
        }
    };

    // Opens the duration picker when a field gains focus
    public View.OnFocusChangeListener durationFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Same focus rule, routed to the duration picker.
            if (hasFocus) {
                showDurationPicker(view);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_detail;
    }


    @Override
    public void initData() {

        // Registers with EventBus so onMessageEvent receives Message events. onDestroy
        // unregisters; without that, the bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);

        // getLongExtra returns 0 when the intent has no recipeId.
        recipeId = getIntent().getLongExtra("recipeId", 0);

        setTitle(R.string.recipesetting);

        // Both light segments get the same two titles, so position 0 means schedule and position 1
        // means recycle on either line. One listener serves all four segments and tells them apart
        // by parent.
        String[] titles = new String[]{getString(R.string.byschedule), getString(R.string.byrecycle)};
        segment_light.initWithTitles(titles, R.drawable.segment_quote_round_white);
        segment_light.setOnSegmentViewClickListener(segmentClickListener);

        String[] titles2 = new String[]{getString(R.string.power), getString(R.string.autodimming)};
        segment_power.initWithTitles(titles2, R.drawable.segment_quote_round_white);
        segment_power.setOnSegmentViewClickListener(segmentClickListener);

        seekbar.setOnSeekBarChangeListener(seekBarListener);

        segment_light2.initWithTitles(titles, R.drawable.segment_quote_round_white);
        segment_light2.setOnSegmentViewClickListener(segmentClickListener);

        String[] titles3 = new String[]{getString(R.string.power)};
        segment_power2.initWithTitles(titles3, R.drawable.segment_quote_round_white);
        segment_power2.setOnSegmentViewClickListener(segmentClickListener);

        // Both sliders share seekBarListener, which keeps each percentage label in step with its
        // own slider.
        seekbar2.setOnSeekBarChangeListener(seekBarListener);

        // Blocks Chinese input while typing; saveSetting also rejects such names through
        // containsChinese, so pasted text is still caught.
        EditTextUtils.blockChineseInput(et_recipename);
    }


    /**
     * Opens the colour grid. The callback's zero-based index is stored as index + 1, so that 0 in
     * recipe.color can mean no colour, which onMessageEvent paints white. Example: picking index 2
     * stores 3 and shows ColorPalette.colors[2].
     */
    @OnClick({R.id.view_color})
    public void chooseColor(View view) {
        Dialog dialog = new ColorDialog(this, new ColorDialog.ColorSelection() {
            @Override
            public void onColorItemSelected(int index) {
                Log.i("color", "" + index);
                // getRecipe is used so that a colour picked before any recipe arrives still has an
                // object to write to.
                getRecipe(HubRecipeDetailActivity.this).color = index + 1;
                view_color.setBackgroundResource(ColorPalette.colors[index]);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window size is applied after show(), giving a 500 by 500 dp dialog.
        dialog.getWindow().setLayout(AppUtils.dpToPx(this, 500), AppUtils.dpToPx(this, 500));
    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no further events reach the activity while it
        // tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so views can be updated directly. Only what 116
     * and 136 are handled; other codes do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case 116:
                // Replaces recipe with the received object, so later edits and saveSetting write
                // into it. The refill below overwrites every field, including values typed since
                // the last load.
                recipe = (HubRecipe) msg.obj;

                et_recipename.setText(recipe.name);

                // tempUnit 1 shows Fahrenheit. Stored targets are tenths of a degree Celsius, so
                // each is divided by 10 before conversion and the result is cut to an int by the
                // cast: dayHeatingTarget 255 enters the conversion as 25.5.
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    float val1 = AppUtils.celsiusToFahrenheitRounded(recipe.dayHeatingTarget / 10.0f);
                    et_temp_day_heating.setText(String.format("%d", (int) val1));


                    float val2 = AppUtils.celsiusToFahrenheitRounded(recipe.dayCoolingTarget / 10.0f);
                    et_temp_day_cooling.setText(String.format("%d", (int) val2));

                    float val3 = AppUtils.celsiusToFahrenheitRounded(recipe.nightHeatingTarget / 10.0f);
                    et_temp_night_heating.setText(String.format("%d", (int) val3));

                    float val4 = AppUtils.celsiusToFahrenheitRounded(recipe.nightCoolingTarget / 10.0f);
                    et_temp_night_cooling.setText(String.format("%d", (int) val4));



                    // The deadband is a difference, so it is scaled by 1.8 with no offset.
                    // tempDeadband 20 gives 3.6 and shows "3.6 ℉"; 50 gives 9.0, and removing ".0"
                    // leaves "9 ℉".
                    String tempStr = String.format("%.1f ℉", (recipe.tempDeadband * 1.8)/10.0f ).replace(".0","");
                    tv_tempdeadband.setText(tempStr);

                    tv_temp_day_cooling_unint.setText("℉");
                    tv_temp_day_heating_unint.setText("℉");
                    tv_temp_night_cooling_unint.setText("℉");
                    tv_temp_night_heating_unint.setText("℉");
                } else {
                    // The Celsius branch passes the stored tenths straight to formatDeciValue for
                    // display.
                    et_temp_day_heating.setText(AppUtils.formatDeciValue(recipe.dayHeatingTarget));
                    et_temp_day_cooling.setText(AppUtils.formatDeciValue(recipe.dayCoolingTarget));
                    et_temp_night_heating.setText(AppUtils.formatDeciValue(recipe.nightHeatingTarget));
                    et_temp_night_cooling.setText(AppUtils.formatDeciValue(recipe.nightCoolingTarget));
                    tv_tempdeadband.setText(AppUtils.formatDeciValue(recipe.tempDeadband) + " ℃");

                    tv_temp_day_cooling_unint.setText("℃");
                    tv_temp_day_heating_unint.setText("℃");
                    tv_temp_night_cooling_unint.setText("℃");
                    tv_temp_night_heating_unint.setText("℃");
                }

                // CO2 targets and deadband are whole ppm and are shown unchanged.
                et_co2_day_ppm.setText(String.format("%d", recipe.dayCo2Target));
                et_co2_night_ppm.setText(String.format("%d", recipe.nightCo2Target));
                tv_co2deadband.setText(AppUtils.formatInt(recipe.co2Deadband));


                // Humidity targets are stored in tenths, since saveSetting writes the typed
                // percent times 10, and are shown through formatDeciWhole.
                et_day_humidify.setText(AppUtils.formatDeciWhole(recipe.dayHumidifyTarget));
                et_day_dehumidify.setText(AppUtils.formatDeciWhole(recipe.dayDehumidifyTarget));
                et_night_humidify.setText(AppUtils.formatDeciWhole(recipe.nightHumidifyTarget));
                et_night_dehumidify.setText(AppUtils.formatDeciWhole(recipe.nightDehumidifyTarget));

                tv_humiddeadband.setText(AppUtils.formatDeciValue(recipe.humidDeadband) + " %");

                // mode 1 is schedule and any other value selects recycle, which matches
                // saveSetting writing 1 + the segment position.
                if (recipe.line1.mode == 1) {
                    segment_light.setSelectedIndex(0);
                    rl_schedule.setVisibility(View.VISIBLE);
                    rl_byrecycle.setVisibility(View.GONE);
                } else {
                    segment_light.setSelectedIndex(1);
                    rl_schedule.setVisibility(View.GONE);
                    rl_byrecycle.setVisibility(View.VISIBLE);
                }

                // lightOn and lightOff are minutes after midnight: 390 gives 6 hours and 30
                // minutes, shown as "06:30".
                String lightonStr = String.format("%02d:%02d", recipe.line1.lightOn / 60, recipe.line1.lightOn % 60);
                String lightOffStr = String.format("%02d:%02d", recipe.line1.lightOff / 60, recipe.line1.lightOff % 60);

                // firstStartAt is converted from its stored yyyyMMddHHmmss pattern into the
                // 24-hour display pattern.
                Date date = AppUtils.parseDate(recipe.line1.firstStartAt, "yyyyMMddHHmmss");
                String dateStr = AppUtils.formatDate(date, "yyyy-MM-dd HH:mm");

                // timeFormat 1 switches to 12-hour display by reparsing the 24-hour text: "18:05"
                // becomes "06:05" plus the PM marker. saveSetting reverses this with the same
                // patterns.
                if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                    Date tempDate = AppUtils.parseDate(lightonStr, "HH:mm");
                    lightonStr = AppUtils.formatDate(tempDate, "hh:mm aa");


                    tempDate = AppUtils.parseDate(lightOffStr, "HH:mm");
                    lightOffStr = AppUtils.formatDate(tempDate, "hh:mm aa");

                    dateStr = AppUtils.formatDate(date, "yyyy-MM-dd hh:mm aa");
                }

                et_lighton.setText(lightonStr);
                et_lightoff.setText(lightOffStr);
                et_firststartat.setText(dateStr);


                // duration is in seconds: 3725 splits into 01 hours, 02 minutes and 05 seconds.
                et_ontime_hour.setText(String.format("%02d", recipe.line1.duration / 3600));
                et_ontime_minute.setText(String.format("%02d", (recipe.line1.duration % 3600) / 60));
                et_ontime_sec.setText(String.format("%02d", recipe.line1.duration % 60));


                // pauseTime is shown in hours and minutes only: 3725 shows 01 and 02, and the 5
                // leftover seconds are not displayed.
                et_offtime_hour.setText(String.format("%02d", recipe.line1.pauseTime / 3600));
                et_offtime_minute.setText(String.format("%02d", (recipe.line1.pauseTime % 3600) / 60));


                // brightMode 1 is power mode. The 10 to 115 range is set before setProgress so
                // that a stored byPower above the old maximum is not clamped to it. setMin needs
                // API level 26, hence the NewApi suppression.
                if (recipe.line1.brightMode == 1) {
                    segment_power.setSelectedIndex(0);
                    tv_ppfd.setVisibility(View.INVISIBLE);
                    tv_control.setText(R.string.power);

                    seekbar.setMin(10);
                    seekbar.setMax(115);
                    seekbar.setProgress(recipe.line1.byPower);
                    tv_progress.setText(String.format("%d%%", recipe.line1.byPower));
                    tv_progress.setVisibility(View.VISIBLE);
                    tvlayout_progress.setVisibility(View.INVISIBLE);
                    cl_progress.setVisibility(View.VISIBLE);
                } else {
                    // Any other brightMode is auto-dimming: the PPFD entry comes from
                    // byAutoDimming, and the slider container is set to GONE.
                    segment_power.setSelectedIndex(1);
                    tv_ppfd.setVisibility(View.VISIBLE);
                    tv_control.setText(R.string.autodimming);
                    et_ppfd.setText(String.format("%d", recipe.line1.byAutoDimming));
                    tv_progress.setVisibility(View.INVISIBLE);
                    tvlayout_progress.setVisibility(View.VISIBLE);
                    cl_progress.setVisibility(View.GONE);
                }


                if (recipe.line2.mode == 1) {
                    segment_light2.setSelectedIndex(0);
                    rl_schedule2.setVisibility(View.VISIBLE);
                    rl_byrecycle2.setVisibility(View.GONE);
                } else {
                    segment_light2.setSelectedIndex(1);
                    rl_schedule2.setVisibility(View.GONE);
                    rl_byrecycle2.setVisibility(View.VISIBLE);
                }

                lightonStr = String.format("%02d:%02d", recipe.line2.lightOn / 60, recipe.line2.lightOn % 60);
                lightOffStr = String.format("%02d:%02d", recipe.line2.lightOff / 60, recipe.line2.lightOff % 60);

                date = AppUtils.parseDate(recipe.line2.firstStartAt, "yyyyMMddHHmmss");
                dateStr = AppUtils.formatDate(date, "yyyy-MM-dd HH:mm");

                if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                    Date tempDate = AppUtils.parseDate(lightonStr, "HH:mm");
                    lightonStr = AppUtils.formatDate(tempDate, "hh:mm aa");


                    tempDate = AppUtils.parseDate(lightOffStr, "HH:mm");
                    lightOffStr = AppUtils.formatDate(tempDate, "hh:mm aa");

                    dateStr = AppUtils.formatDate(date, "yyyy-MM-dd hh:mm aa");
                }

                et_lighton2.setText(lightonStr);
                et_lightoff2.setText(lightOffStr);
                et_firststartat2.setText(dateStr);


                et_ontime_hour2.setText(String.format("%02d", recipe.line2.duration / 3600));
                et_ontime_minute2.setText(String.format("%02d", (recipe.line2.duration % 3600) / 60));
                et_ontime_sec2.setText(String.format("%02d", recipe.line2.duration % 60));


                et_offtime_hour2.setText(String.format("%02d", recipe.line2.pauseTime / 3600));
                et_offtime_minute2.setText(String.format("%02d", (recipe.line2.pauseTime % 3600) / 60));


                if (recipe.line2.brightMode == 1) {
                    segment_power2.setSelectedIndex(0);
                    tv_ppfd2.setVisibility(View.INVISIBLE);
                    tv_control2.setText(R.string.power);

                    seekbar2.setMin(10);
                    seekbar2.setMax(115);
                    seekbar2.setProgress(recipe.line2.byPower);

                    tv_progress2.setText(String.format("%d%%", recipe.line2.byPower));
                    tv_progress2.setVisibility(View.VISIBLE);
                    tvlayout_progress2.setVisibility(View.INVISIBLE);
                    cl_progress2.setVisibility(View.VISIBLE);
                } else {
                    segment_power2.setSelectedIndex(1);
                    tv_ppfd2.setVisibility(View.VISIBLE);
                    tv_control2.setText(R.string.autodimming);
                    et_ppfd2.setText(String.format("%d", recipe.line2.byAutoDimming));
                    tv_progress2.setVisibility(View.INVISIBLE);
                    tvlayout_progress2.setVisibility(View.VISIBLE);
                    cl_progress2.setVisibility(View.GONE);
                }

                // color 0 means no colour chosen. Other values are one-based indexes into
                // ColorPalette.colors, matching chooseColor.
                if (recipe.color == 0) {
                    view_color.setBackgroundColor(Color.WHITE);
                } else {
                    view_color.setBackgroundResource(ColorPalette.colors[recipe.color - 1]);
                }

                // Saving is enabled only here, after the form holds a complete received recipe.
                mb_save.setEnabled(true);

                break;

            case 136:
                // what 136 only shows the savetip toast; the form and recipe are left unchanged.
                ToastHelper.showResToast(this, R.string.savetip);
                break;


        }
    }


    @Override
    public void onResume() {
        // super.onResume runs before the request is sent.
        super.onResume();

        // Requests the recipe every time the activity resumes. A reply delivered as what 116 then
        // refills the form, replacing any unsaved edits.
        ShareInfo.getInstance().sendData(CommandFactory.buildIdCommand("getRecipeSetting", recipeId));
    }

    /**
     * Each label mirrors its slider as "N%". saveSetting parses that label after removing "%", so
     * the format must stay "%d%%": progress 85 shows "85%" and saves as 85. The callback also
     * fires for setProgress calls made in code, which keeps labels in step after seekchanged.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar.equals(seekbar)) {
                tv_progress.setText(String.format("%d%%", progress));
            } else if (seekBar.equals(seekbar2)) {
                tv_progress2.setText(String.format("%d%%", progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Opens RangeInputDialog on the tapped field, using the same ranges saveSetting enforces. An
     * empty field returns early because parsing it would throw. The default case returns, so
     * dialog is never null when show() is reached.
     */
    @OnClick({R.id.et_co2_day_ppm, R.id.et_co2_night_ppm,
            R.id.et_day_humidify, R.id.et_night_humidify, R.id.et_day_dehumidify, R.id.et_night_dehumidify,
            R.id.et_temp_day_heating, R.id.et_temp_day_cooling, R.id.et_temp_night_heating, R.id.et_temp_night_cooling})
    public void onValuePicker(View view) {
        if (((TextView) view).getText().length() == 0) {
            return;
        }

        Dialog dialog = null;

        switch (view.getId()) {
            case R.id.et_co2_day_ppm:
            case R.id.et_co2_night_ppm: {
                TextInputEditText et = (TextInputEditText) view;
                // CO2 uses the range 400 to 2100 with 10 as the next argument, and the current
                // value parsed from the field.
                float val = Float.parseFloat(et.getText().toString());
                dialog = new RangeInputDialog(this, et, 400, 2100, 10, (int) val);
            }
            break;
            case R.id.et_day_humidify:
            case R.id.et_night_humidify:
            case R.id.et_day_dehumidify:
            case R.id.et_night_dehumidify: {
                TextInputEditText et = (TextInputEditText) view;
                // Humidity opens over 20 to 90 with 1 as the next argument, the same bounds
                // saveSetting checks for all four humidity fields.
                float val = Float.parseFloat(et.getText().toString());
                dialog = new RangeInputDialog(this, et, 20, 90, 1, (int) val);
            }
            break;

            case R.id.et_temp_day_heating:
            case R.id.et_temp_night_heating: {
                TextInputEditText et = (TextInputEditText) view;
                // Parsed as a float and then cast, so a Celsius field holding 25.5 opens the
                // dialog at 25.
                float val = Float.parseFloat(et.getText().toString());
                int min = 1;
                int max = 31;
                // In Fahrenheit, the Celsius bounds 1 and 31 are converted with the same helper
                // saveSetting uses, so the dialog and the save check agree.
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    min = AppUtils.celsiusToFahrenheitRounded(1);
                    max = AppUtils.celsiusToFahrenheitRounded(31);
                }
                dialog = new RangeInputDialog(this, et, min, max, 1, (int) val);
            }
            break;

            case R.id.et_temp_day_cooling:
            case R.id.et_temp_night_cooling: {
                TextInputEditText et = (TextInputEditText) view;
                float val = Float.parseFloat(et.getText().toString());
                int min = 5;
                int max = 35;
                // Cooling bounds are 5 to 35 Celsius, converted the same way when the unit is
                // Fahrenheit.
                if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {
                    min = AppUtils.celsiusToFahrenheitRounded(5);
                    max = AppUtils.celsiusToFahrenheitRounded(35);
                }
                dialog = new RangeInputDialog(this, et, min, max, 1, (int) val);
            }
            break;

            default:
                return;
        }


        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Size is applied after show(), giving a 500 by 300 dp window.
        dialog.getWindow().setLayout(AppUtils.dpToPx(this, 500), AppUtils.dpToPx(this, 300));
    }


    @OnClick({R.id.et_ppfd, R.id.et_ppfd2})
    public void ppfdChoose(TextInputEditText et) {
        if (et.getText().length() == 0) {
            return;
        }

        int val = Integer.parseInt(et.getText().toString());

        Dialog dialog = new RangeInputDialog(this, et, 10, 2000, 10, val);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setLayout(AppUtils.dpToPx(this, 500), AppUtils.dpToPx(this, 300));
    }


    @OnClick(R.id.mb_save)
    public void saveSetting(View view) {

        // getRecipe guarantees a non-null recipe, even if no data has arrived yet.
        getRecipe(this);

        recipe.cmd = "setRecipeSetting";

        // The name is trimmed and must be 1 to 8 characters long with no Chinese characters.
        String name = et_recipename.getText().toString().trim();
        if (name.length() < 1) {
            ToastHelper.showResToastNow(this, R.string.lengthtip);
            return;
        }
        if (name.length() > 8) {
            ToastHelper.showToast(this, String.format(getString(R.string.recipenamelimit), 8));

            return;
        }
        if (AppUtils.containsChinese(name)) {
            ToastHelper.showResToastNow(this, R.string.englisthcharctersonly);
            return;
        }
        recipe.name = name;

        // Parsed as floats so that Celsius fields keep their decimals. Fahrenheit fields hold
        // whole numbers, because onMessageEvent writes them with %d.
        float dayCoolingTarget = Float.parseFloat(et_temp_day_cooling.getText().toString());
        float dayHeatingTarget = Float.parseFloat(et_temp_day_heating.getText().toString());
        float nightCoolingTarget = Float.parseFloat(et_temp_night_cooling.getText().toString());
        float nightHeatingTarget = Float.parseFloat(et_temp_night_heating.getText().toString());

        // Fahrenheit branch. The int values are range-checked against the Celsius limits converted
        // to Fahrenheit, and the toast gets those converted bounds as format arguments.
        if (ShareInfo.getInstance().getPrefer().tempUnit == 1) {


            if (!AppUtils.isInRangeInt(AppUtils.celsiusToFahrenheitRounded(5), AppUtils.celsiusToFahrenheitRounded(35), (int) dayCoolingTarget) ||
                    !AppUtils.isInRangeInt(AppUtils.celsiusToFahrenheitRounded(5), AppUtils.celsiusToFahrenheitRounded(35), (int) nightCoolingTarget)) {
                ToastHelper.showTextToast(this, String.format(getResources().getString(R.string.coolingouttipf),  AppUtils.celsiusToFahrenheitRounded(5), AppUtils.celsiusToFahrenheitRounded(35)));

                return;
            }

            if (!AppUtils.isInRangeInt(AppUtils.celsiusToFahrenheitRounded(1), AppUtils.celsiusToFahrenheitRounded(31), (int) dayHeatingTarget) ||
                    !AppUtils.isInRangeInt(AppUtils.celsiusToFahrenheitRounded(1), AppUtils.celsiusToFahrenheitRounded(31), (int) nightHeatingTarget)) {
                ToastHelper.showTextToast(this, String.format(getResources().getString(R.string.heatingouttipf), AppUtils.celsiusToFahrenheitRounded(1), AppUtils.celsiusToFahrenheitRounded(31)));
                return;
            }


            // 两两比较 差值是否满足
            float dayCoolingTCValue = AppUtils.fahrenheitToCelsius(dayCoolingTarget);
            // The deadband is stored in tenths of a degree Celsius, so the Fahrenheit inputs are
            // converted to Celsius before the gap check.
            float dayHeatingCValue = AppUtils.fahrenheitToCelsius(dayHeatingTarget);
            float deadband = recipe.tempDeadband / 10.0f;

            // Cooling and heating must differ by at least twice the deadband. Math.abs makes this
            // test ignore which value is higher; that order is checked after both branches.
            if (Math.abs(dayCoolingTCValue - dayHeatingCValue) < (deadband * 2)) {
                ToastHelper.showResToast(this, R.string.daycoolheaterrorhip);
                return;
            }


            float nightCoolingTCValue = AppUtils.fahrenheitToCelsius(nightCoolingTarget);
            float nightHeatingCValue = AppUtils.fahrenheitToCelsius(nightHeatingTarget);

            if (Math.abs(nightCoolingTCValue - nightHeatingCValue) < (deadband * 2)) {
                ToastHelper.showResToast(this, R.string.nightcoolheaterrorhip);
                return;
            }


            // Converted back to Celsius, scaled to tenths and truncated by the int cast.
            recipe.dayCoolingTarget = (int)(AppUtils.fahrenheitToCelsius(dayCoolingTarget) * 10);
            recipe.dayHeatingTarget = (int)(AppUtils.fahrenheitToCelsius(dayHeatingTarget) * 10);
            recipe.nightCoolingTarget = (int)(AppUtils.fahrenheitToCelsius(nightCoolingTarget) * 10);
            recipe.nightHeatingTarget = (int)(AppUtils.fahrenheitToCelsius(nightHeatingTarget) * 10);

        } else {


            // The cast truncates the typed value to an int before the range test.
            if (!AppUtils.isInRangeInt(5, 35, (int) dayCoolingTarget) ||
                    !AppUtils.isInRangeInt(5, 35, (int) nightCoolingTarget)) {
                ToastHelper.showResToast(this, R.string.coolingouttipc);
                return;
            }

            if (!AppUtils.isInRangeInt(1, 31, (int) dayHeatingTarget) ||
                    !AppUtils.isInRangeInt(1, 31, (int) nightHeatingTarget)) {
                ToastHelper.showResToast(this, R.string.heatingouttipc);
                return;
            }


            // 两两比较 差值是否满足
            float deadband = recipe.tempDeadband / 10.0f;

            // Example with tempDeadband 20, a required gap of 4.0: cooling 28 and heating 25
            // differ by 3 and are rejected, while 30 and 25 differ by 5 and pass.
            if (Math.abs(dayCoolingTarget - dayHeatingTarget) < (deadband * 2)) {
                ToastHelper.showResToast(this, R.string.daycoolheaterrorhip);
                return;
            }

            if (Math.abs(nightCoolingTarget - nightHeatingTarget) < (deadband * 2)) {
                ToastHelper.showResToast(this, R.string.nightcoolheaterrorhip);
                return;
            }

            // Celsius values are stored in tenths: 25.5 becomes 255.
            recipe.dayCoolingTarget = (int) (dayCoolingTarget * 10);
            recipe.dayHeatingTarget = (int) (dayHeatingTarget * 10);
            recipe.nightCoolingTarget = (int) (nightCoolingTarget * 10);
            recipe.nightHeatingTarget = (int) (nightHeatingTarget * 10);
        }


        // 判断cooling 大于heating
        if( dayCoolingTarget < dayHeatingTarget  ){
            // Reached when the day cooling value is below the day heating value. The check
            // compares the typed numbers in the display unit and runs after the four targets have
            // already been written to recipe.
            ToastHelper.showResToast(this, R.string.coolingmustlagerthanheattip);
            return;
        }

        if( nightCoolingTarget < nightHeatingTarget ){
            ToastHelper.showResToast(this, R.string.coolingmustlagerthanheattip);
            return;
        }






        // CO2 fields must hold whole numbers; each is checked against 400 to 2100 and reported
        // with its own message.
        int upPPM = Integer.parseInt(et_co2_day_ppm.getText().toString());
        int downPPM = Integer.parseInt(et_co2_night_ppm.getText().toString());

        if (!AppUtils.isInRangeInt(400, 2100, upPPM)) {
            ToastHelper.showResToast(this, R.string.upppmerrortip);
            return;
        }

        if (!AppUtils.isInRangeInt(400, 2100, downPPM)) {
            ToastHelper.showResToast(this, R.string.downppmerrortip);
            return;
        }

        recipe.dayCo2Target = upPPM;
        recipe.nightCo2Target = downPPM;


        // The humidify fields are the lower targets and the dehumidify fields the upper ones, as
        // the gap check below requires dehumidify minus humidify to reach twice the deadband.
        int upHumidify = Integer.parseInt(et_day_humidify.getText().toString());
        int downHumidify = Integer.parseInt(et_day_dehumidify.getText().toString());
        int upHumidify2 = Integer.parseInt(et_night_humidify.getText().toString());
        int downHumidify2 = Integer.parseInt(et_night_dehumidify.getText().toString());

        if (!AppUtils.isInRangeInt(20, 90, downHumidify)) {
            ToastHelper.showResToast(this, R.string.humidifyerrortip);
            return;
        }
        if (!AppUtils.isInRangeInt(20, 90, upHumidify)) {
            ToastHelper.showResToast(this, R.string.humidifyerrortip);
            return;
        }
        if (!AppUtils.isInRangeInt(20, 90, downHumidify2)) {
            ToastHelper.showResToast(this, R.string.humidifyerrortip);
            return;
        }
        if (!AppUtils.isInRangeInt(20, 90, upHumidify2)) {
            ToastHelper.showResToast(this, R.string.humidifyerrortip);
            return;
        }


        // 两两比较 差值是否满足
        if( downHumidify - upHumidify < (recipe.humidDeadband / 10.0f * 2)  ){
            // Reached when the day gap is too small. humidDeadband 50 means 5.0, so the gap must
            // be at least 10: dehumidify 60 with humidify 55 fails, while 60 with 45 passes.
            ToastHelper.showResToast(this, R.string.dayhumidifyerrorhip);
            return;
        }

        if( downHumidify2 - upHumidify2 < (recipe.humidDeadband / 10.0f * 2)  ){
            ToastHelper.showResToast(this, R.string.nighthumidifyerrorhip);
            return;
        }



        // Whole percentages are stored in tenths: 45 becomes 450.
        recipe.dayHumidifyTarget = upHumidify * 10;
        recipe.dayDehumidifyTarget = downHumidify * 10;
        recipe.nightHumidifyTarget = upHumidify2 * 10;
        recipe.nightDehumidifyTarget = downHumidify2 * 10;


        // The stored mode is the segment position plus one, so schedule is 1 and recycle is 2,
        // matching how onMessageEvent reads it back.
        recipe.line1.mode = (1 + segment_light.getCurrentSelectPosition());
        if (segment_light.getCurrentSelectPosition() == 0) { // by schedule
            String time = et_lighton.getText().toString().trim();
            if (time.length() < 1) {
                ToastHelper.showResToast(this, R.string.timeemptytip);
                return;
            }


            // In 12-hour format the text is converted back to HH:mm before parsing hours and
            // minutes.
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                Date date = AppUtils.parseDate(time, "hh:mm aa");
                time = AppUtils.formatDate(date, "HH:mm");
            }

            // Only the part before the first space is split on ':', so "06:30" gives hours 6 and
            // minutes 30 and lightOn 390.
            String[] temp = (time.split(" ")[0].split(":"));
            int h = Integer.parseInt(temp[0]);
            int m = Integer.parseInt(temp[1]);
            recipe.line1.lightOn = h * 60 + m;


            time = et_lightoff.getText().toString().trim();
            if (time.length() < 1) {
                ToastHelper.showResToast(this, R.string.timeemptytip);
                return;
            }

            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                Date date = AppUtils.parseDate(time, "hh:mm aa");
                time = AppUtils.formatDate(date, "HH:mm");
            }

            temp = time.split(" ")[0].split(":");
            h = Integer.parseInt(temp[0]);
            m = Integer.parseInt(temp[1]);
            recipe.line1.lightOff = h * 60 + m;

        } else { // by recycle
            // In recycle mode only the start, duration and pause are written, and lightOn and
            // lightOff keep their previous values.
            String firstStartAt = et_firststartat.getText().toString().trim();
            if (firstStartAt.length() < 1) {
                ToastHelper.showResToast(this, R.string.timeemptytip);
                return;
            }

            // Parsed with the pattern matching timeFormat, then stored in the yyyyMMddHHmmss form
            // that onMessageEvent expects.
            Date date;
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                date = AppUtils.parseDate(firstStartAt, "yyyy-MM-dd hh:mm aa");
            } else {
                date = AppUtils.parseDate(firstStartAt, "yyyy-MM-dd HH:mm");
            }
            recipe.line1.firstStartAt = AppUtils.formatDate(date, "yyyyMMddHHmmss");


            // 1 hour, 2 minutes and 5 seconds gives 3600 + 120 + 5 = 3725.
            recipe.line1.duration = Integer.parseInt(et_ontime_hour.getText().toString()) * 3600
                    + Integer.parseInt(et_ontime_minute.getText().toString()) * 60
                    + Integer.parseInt(et_ontime_sec.getText().toString());

            // Pause has no seconds field: 1 hour and 2 minutes gives 3720.
            recipe.line1.pauseTime = Integer.parseInt(et_offtime_hour.getText().toString()) * 3600
                    + Integer.parseInt(et_offtime_minute.getText().toString()) * 60;


        }


        // brightMode follows the same plus-one rule: power is 1 and auto-dimming is 2.
        recipe.line1.brightMode = (1 + segment_power.getCurrentSelectPosition());
        if (segment_power.getCurrentSelectPosition() == 0) {
            // byPower is read from the slider label rather than the slider, so the two must stay
            // in step through seekBarListener.
            recipe.line1.byPower = Integer.parseInt(tv_progress.getText().toString().replace("%", ""));
        } else {
            // PPFD must be a whole number from 10 to 2000; values outside that range stop the
            // save.
            int ppfd = Integer.parseInt(et_ppfd.getText().toString());
            if (AppUtils.isInRangeInt(10, 2000, ppfd)) {
                recipe.line1.byAutoDimming = ppfd;
            } else {
                ToastHelper.showResToast(this, R.string.ppfdrange10_200);
                return;
            }
        }


        recipe.line2.mode = (1 + segment_light2.getCurrentSelectPosition());


        if (segment_light2.getCurrentSelectPosition() == 0) { // by schedule
            String time = et_lighton2.getText().toString().trim();
            if (time.length() < 1) {
                ToastHelper.showResToast(this, R.string.timeemptytip);
                return;
            }
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                Date date = AppUtils.parseDate(time, "hh:mm aa");
                time = AppUtils.formatDate(date, "HH:mm");
            }


            String[] temp = time.split(" ")[0].split(":");
            int h = Integer.parseInt(temp[0]);
            int m = Integer.parseInt(temp[1]);
            recipe.line2.lightOn = h * 60 + m;


            time = et_lightoff2.getText().toString();
            if (time.length() < 1) {
                ToastHelper.showResToast(this, R.string.timeemptytip);
                return;
            }

            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                Date date = AppUtils.parseDate(time, "hh:mm aa");
                time = AppUtils.formatDate(date, "HH:mm");
            }

            temp = time.split(" ")[0].split(":");
            h = Integer.parseInt(temp[0]);
            m = Integer.parseInt(temp[1]);
            recipe.line2.lightOff = h * 60 + m;

        } else { // by recycle
            String firstStartAt = et_firststartat2.getText().toString().trim();
            if (firstStartAt.length() < 1) {
                ToastHelper.showResToast(this, R.string.timeemptytip);
                return;
            }

            Date date;
            if (ShareInfo.getInstance().getPrefer().timeFormat == 1) {
                date = AppUtils.parseDate(firstStartAt, "yyyy-MM-dd hh:mm aa");
            } else {
                date = AppUtils.parseDate(firstStartAt, "yyyy-MM-dd HH:mm");
            }
            recipe.line2.firstStartAt = AppUtils.formatDate(date, "yyyyMMddHHmmss");


            recipe.line2.duration = Integer.parseInt(et_ontime_hour2.getText().toString()) * 3600
                    + Integer.parseInt(et_ontime_minute2.getText().toString()) * 60
                    + Integer.parseInt(et_ontime_sec2.getText().toString());

            recipe.line2.pauseTime = Integer.parseInt(et_offtime_hour2.getText().toString()) * 3600
                    + Integer.parseInt(et_offtime_minute2.getText().toString()) * 60;

        }

        // segment_power2 has only one title, so in practice position 0 (power) is chosen here.
        recipe.line2.brightMode = (1 + segment_power2.getCurrentSelectPosition());
        if (segment_power2.getCurrentSelectPosition() == 0) {
            recipe.line2.byPower = Integer.parseInt(tv_progress2.getText().toString().replace("%", ""));
        } else {
            int ppfd = Integer.parseInt(et_ppfd2.getText().toString());
            if (AppUtils.isInRangeInt(10, 2000, ppfd)) {
                recipe.line2.byAutoDimming = ppfd;
            } else {
                ToastHelper.showResToast(this, R.string.ppfdrange10_200);
                return;
            }
        }

        // The whole recipe is serialised, including cmd, msgid and both lines, so fields that this
        // screen never edits are sent back as they were received.
        Gson jsonUtil = new Gson();

        byte[] data = jsonUtil.toJson(recipe).getBytes(StandardCharsets.UTF_8);

        // The UTF-8 JSON bytes go through the same ShareInfo channel that carries the
        // getRecipeSetting request.
        ShareInfo.getInstance().sendData(data);
    }

    @OnClick({R.id.mb_add, R.id.mb_sub, R.id.mb_add2, R.id.mb_sub2})
    @SuppressLint("NewApi")
    public void seekchanged(View view) {
        if (view.getId() == R.id.mb_add) {
            int progress = seekbar.getProgress() + 5;
            if (progress >= seekbar.getMax()) {
                progress = seekbar.getMax();
                seekbar.setProgress(progress);
            } else {
                seekbar.setProgress(progress);
            }
        } else if (view.getId() == R.id.mb_sub) {
            int progress = seekbar.getProgress();
            // With <=, a result equal to the minimum also takes the clamp path; the outcome is the
            // same.
            if ((progress - 5) <= seekbar.getMin()) {
                progress = seekbar.getMin();
                seekbar.setProgress(progress);
            } else {
                seekbar.setProgress(progress - 5);
            }
        }

        if (view.getId() == R.id.mb_add2) {
            int progress = seekbar2.getProgress() + 5;
            if (progress >= seekbar2.getMax()) {
                progress = seekbar2.getMax();
                seekbar2.setProgress(progress);
            } else {
                seekbar2.setProgress(progress);
            }
        } else if (view.getId() == R.id.mb_sub2) {
            int progress = seekbar2.getProgress();
            if ((progress - 5) <= seekbar2.getMin()) {
                progress = seekbar2.getMin();
                seekbar2.setProgress(progress);
            } else {
                seekbar2.setProgress(progress - 5);
            }
        }
    }


    /**
     * One listener serves all four segments, and the clicked view's parent identifies which
     * SegmentView fired. Switching to power reloads the slider from the recipe's byPower, so
     * slider moves not yet saved are discarded. Switching to auto-dimming refills the PPFD field
     * from byAutoDimming.
     */
    public SegmentView.onSegmentViewClickListener segmentClickListener = new SegmentView.onSegmentViewClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onSegmentViewClick(View view, int position) {
            if (view.getParent().equals(segment_light)) {
                if (position == 0) { // by schedule
                    rl_schedule.setVisibility(View.VISIBLE);
                    rl_byrecycle.setVisibility(View.GONE);
                } else {
                    rl_schedule.setVisibility(View.GONE);
                    rl_byrecycle.setVisibility(View.VISIBLE);
                }
            } else if (view.getParent().equals(segment_power)) {
                if (position == 0) {
                    tv_ppfd.setVisibility(View.INVISIBLE);
                    tv_control.setText(R.string.power);
                    seekbar.setMin(10);
                    seekbar.setMax(115);
                    // getRecipe is used so that a switch made before any recipe arrives still
                    // finds line1.
                    seekbar.setProgress(getRecipe(HubRecipeDetailActivity.this).line1.byPower);
                    tv_progress.setText(String.format("%d%%", getRecipe(HubRecipeDetailActivity.this).line1.byPower));
                    tv_progress.setVisibility(View.VISIBLE);
                    tvlayout_progress.setVisibility(View.INVISIBLE);
                    cl_progress.setVisibility(View.VISIBLE);
                } else {
                    tv_ppfd.setVisibility(View.VISIBLE);
                    tv_control.setText(R.string.autodimming);
                    et_ppfd.setText(String.format("%d", getRecipe(HubRecipeDetailActivity.this).line1.byAutoDimming));
                    tv_progress.setVisibility(View.INVISIBLE);
                    tvlayout_progress.setVisibility(View.VISIBLE);
                    cl_progress.setVisibility(View.GONE);
                }
            }

            if (view.getParent().equals(segment_light2)) {
                if (position == 0) { // by schedule
                    rl_schedule2.setVisibility(View.VISIBLE);
                    rl_byrecycle2.setVisibility(View.GONE);
                } else {
                    rl_schedule2.setVisibility(View.GONE);
                    rl_byrecycle2.setVisibility(View.VISIBLE);
                }
            } else if (view.getParent().equals(segment_power2)) {
                if (position == 0) {
                    tv_ppfd2.setVisibility(View.INVISIBLE);
                    tv_control2.setText(R.string.power);
                    seekbar2.setMin(10);
                    seekbar2.setMax(115);
                    seekbar2.setProgress(getRecipe(HubRecipeDetailActivity.this).line2.byPower);
                    tv_progress2.setText(String.format("%d%%", getRecipe(HubRecipeDetailActivity.this).line2.byPower));

                    tv_progress2.setVisibility(View.VISIBLE);
                    tvlayout_progress2.setVisibility(View.INVISIBLE);
                    cl_progress2.setVisibility(View.VISIBLE);
                } else {
                    tv_ppfd2.setVisibility(View.VISIBLE);
                    tv_control2.setText(R.string.autodimming);
                    et_ppfd2.setText(String.format("%d", getRecipe(HubRecipeDetailActivity.this).line2.byAutoDimming));
                    tv_progress2.setVisibility(View.INVISIBLE);
                    tvlayout_progress2.setVisibility(View.VISIBLE);
                    cl_progress2.setVisibility(View.GONE);
                }
            }
        }
    };

    @OnClick({R.id.et_ontime_hour, R.id.et_ontime_minute, R.id.et_ontime_sec,
            R.id.et_ontime_hour2, R.id.et_ontime_minute2, R.id.et_ontime_sec2,
            R.id.et_offtime_hour, R.id.et_offtime_minute,
            R.id.et_offtime_hour2, R.id.et_offtime_minute2
    })
    public void showDurationPicker(View anchor) {

        // Hides the keyboard so it does not cover the picker.
        AppUtils.hideKeyboard(this, anchor);

        boolean isOnTime = anchor.getId() == R.id.et_ontime_hour || anchor.getId() == R.id.et_ontime_minute || anchor.getId() == R.id.et_ontime_sec;

        Boolean isLine1 = true;

        if (anchor.getId() == R.id.et_ontime_hour2 || anchor.getId() == R.id.et_ontime_minute2 || anchor.getId() == R.id.et_ontime_sec2) {
            isOnTime = true;
            isLine1 = false;
        }

        String dateStr;
        String dateFormat;

        if (isOnTime) {
            if (isLine1) {
                // Example: fields 1, 2 and 5 give "01:02:05", parsed with HH:mm:ss.
                dateStr = String.format("%02d:%02d:%02d", Integer.parseInt(et_ontime_hour.getText().toString()), Integer.parseInt(et_ontime_minute.getText().toString()), Integer.parseInt(et_ontime_sec.getText().toString()));
            } else {
                dateStr = String.format("%02d:%02d:%02d", Integer.parseInt(et_ontime_hour2.getText().toString()), Integer.parseInt(et_ontime_minute2.getText().toString()), Integer.parseInt(et_ontime_sec2.getText().toString()));
            }
            dateFormat = "HH:mm:ss";
        } else {
            if (anchor.getId() == R.id.et_offtime_hour || anchor.getId() == R.id.et_offtime_minute) {
                dateStr = String.format("%02d:%02d", Integer.parseInt(et_offtime_hour.getText().toString()), Integer.parseInt(et_offtime_minute.getText().toString()));
            } else {
                dateStr = String.format("%02d:%02d", Integer.parseInt(et_offtime_hour2.getText().toString()), Integer.parseInt(et_offtime_minute2.getText().toString()));
            }
            dateFormat = "HH:mm";
        }


        Date date = AppUtils.parseDate(dateStr, dateFormat);

        final Calendar calendar = Calendar.getInstance();

        // If parsing fails, the picker starts at the current time.
        if (date != null)
            calendar.setTime(date);


        // These copies exist because an anonymous class can capture only effectively final locals,
        // and isOnTime and isLine1 are reassigned above.
        Boolean finalIsLine = isLine1;
        boolean finalIsOnTime = isOnTime;
        PickerDialogs.showTimePickerWithLabels(this, calendar, isOnTime,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date selectedDate, View view) {

                SimpleDateFormat sdf = null;
                // The on-time pattern includes seconds, so the split below yields three parts and
                // temp[2] exists.
                if (finalIsOnTime) {
                    sdf = new SimpleDateFormat("HH:mm:ss");
                } else {
                    sdf = new SimpleDateFormat("HH:mm");
                }


                // Off-time selections are written to whichever off-time group holds the anchor, as
                // hour and minute.
                if (anchor.getId() == R.id.et_offtime_hour || anchor.getId() == R.id.et_offtime_minute) {
                    String tempDateStr = sdf.format(selectedDate);
                    String[] temp = tempDateStr.split(":");
                    et_offtime_hour.setText(temp[0]);
                    et_offtime_minute.setText(temp[1]);
                } else if (anchor.getId() == R.id.et_offtime_hour2 || anchor.getId() == R.id.et_offtime_minute2) {
                    String tempDateStr = sdf.format(selectedDate);
                    String[] temp = tempDateStr.split(":");
                    et_offtime_hour2.setText(temp[0]);
                    et_offtime_minute2.setText(temp[1]);
                }

                if (finalIsOnTime) {
                    String tempDateStr = sdf.format(selectedDate);
                    String[] temp = tempDateStr.split(":");
                    if (finalIsLine) {
                        et_ontime_hour.setText(temp[0]);
                        et_ontime_minute.setText(temp[1]);
                        et_ontime_sec.setText(temp[2]);
                    } else {


                        et_ontime_hour2.setText(temp[0]);
                        et_ontime_minute2.setText(temp[1]);
                        et_ontime_sec2.setText(temp[2]);
                    }
                }
            }
        });

    }


    @OnClick({R.id.et_firststartat, R.id.et_firststartat2})
    public void showFirstStartAt(TextInputEditText editText) {
        String dateStr = editText.getText().toString();
        Date date;
        String dateFormat;

        if (ShareInfo.getInstance().getPrefer().timeFormat == 2) {
            dateFormat = "yyyy-MM-dd HH:mm";
        } else {
            dateFormat = "yyyy-MM-dd hh:mm aa";
        }

        date = AppUtils.parseDate(dateStr, dateFormat);

        final Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }

        PickerDialogs.showDatePicker(this, calendar, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date selectedDate, View view) {
                String dateFormat;

                // The pattern is chosen again inside the callback, with the same rule, for
                // formatting the selected value.
                if (ShareInfo.getInstance().getPrefer().timeFormat == 2) {
                    dateFormat = "yyyy-MM-dd HH:mm";
                } else {
                    dateFormat = "yyyy-MM-dd hh:mm aa";
                }

                editText.setText(AppUtils.formatDate(selectedDate, dateFormat));
            }
        });

    }


    @OnClick({R.id.et_lighton, R.id.et_lightoff, R.id.et_firststartat, R.id.et_lighton2, R.id.et_lightoff2, R.id.et_firststartat2})
    public void showTimePicker(View anchor) {

        AppUtils.hideKeyboard(this, anchor);

        // The cast assumes the anchor is one of the bound TextInputEditText fields listed in the
        // annotation.
        TextInputEditText editText = (TextInputEditText) anchor;

        Date date;
        String dateFormat;

        if (ShareInfo.getInstance().getPrefer().timeFormat == 2) {
            dateFormat = "HH:mm";
        } else {
            dateFormat = "hh:mm aa";
        }

        date = AppUtils.parseDate(editText.getText().toString(), dateFormat);

        final Calendar calendar = Calendar.getInstance();
        // A field that does not parse in the chosen pattern leaves the picker at the current time.
        if (date != null) {
            calendar.setTime(date);
        }

        PickerDialogs.showTimePicker(this, calendar, false,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat sdf = null;


                if (ShareInfo.getInstance().getPrefer().timeFormat == 2) {
                    sdf = new SimpleDateFormat("HH:mm");
                } else {
                    sdf = new SimpleDateFormat("hh:mm aa");
                }

                if (anchor.getId() == R.id.et_lighton) {
                    et_lighton.setText(sdf.format(date));
                } else if (anchor.getId() == R.id.et_lightoff) {
                    et_lightoff.setText(sdf.format(date));
                } else if (anchor.getId() == R.id.et_firststartat) {
                    et_firststartat.setText(sdf.format(date));
                } else if (anchor.getId() == R.id.et_lighton2) {
                    et_lighton2.setText(sdf.format(date));
                } else if (anchor.getId() == R.id.et_lightoff2) {
                    et_lightoff2.setText(sdf.format(date));
                } else if (anchor.getId() == R.id.et_firststartat2) {
                    et_firststartat2.setText(sdf.format(date));
                }
            }
        });
    }

    /**
     * Returns the field, first building an empty recipe with both lines when none has arrived yet.
     */
    public static HubRecipe getRecipe(HubRecipeDetailActivity activity){
        if (activity.recipe == null) {
            activity.recipe = new HubRecipe();
            // msgid is set to a fixed string on this locally built recipe before it is first used.
            activity.recipe.msgid = "123456";
            // Both lines are created so that code using recipe.line1 or recipe.line2, such as the
            // segment listener and saveSetting, always has an object to read and write.
            activity.recipe.line1 = new HubRecipe.HubRecipeLine();
            activity.recipe.line2 = new HubRecipe.HubRecipeLine();
        }
        return activity.recipe;
    }
}
