package com.lantarel.beleaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.ArrayTableData;
import com.google.gson.JsonObject;
import com.lantarel.beleaf.AppHarness;
import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.fragment.BHERealtimeFragment;
import com.lantarel.beleaf.widget.RangeInputDialog;
import com.lantarel.beleaf.widget.SegmentView;
import com.lantarel.beleaf.utils.ShareInfo;

import alarm.list.FragmentListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** T1–T5 setpoint screens, opened from the BHE realtime grid of room BHESIM01. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SetpointTest {
    /**
     * Per-test controllers, closed together in tearDown, like RoomTest's list.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        AppHarness.close(controllers);
    }

    /** Enters the room from the main screen, taps grid cell position and starts the screen it asks for. */
    static <T extends Activity> T openFromGrid(int position, Class<T> type, List<ActivityController<?>> controllers) {
        RoomDeviceActivity room = RoomTest.enterRoom("BHESIM01", controllers);
        ((BHERealtimeFragment) room.fragments.get(0)).mGridview.performItemClick(null, position, position);
        // Unlike RoomTest.started, this takes the very next intent without skipping ones that lack
        // a component.
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        controllers.add(screen);
        return screen.get();
    }

    static void click(View view) {
        view.performClick();
        // Running the queued main-looper work lets dialogs, toasts and screen updates posted by
        // the click exist before the caller looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the RangeInputDialog of field, presses + (or −) times, confirms. */
    static void pick(View field, int steps) {
        click(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the field opened some other dialog, or none.
        assertTrue(dialog instanceof RangeInputDialog);
        // The sign of steps picks + or −, and its size the number of presses; zero opens the
        // dialog and confirms it unchanged.
        for (int i = 0; i < Math.abs(steps); i++) {
            click(dialog.findViewById(steps > 0 ? R.id.siv_add : R.id.siv_sub));
        }
        click(dialog.findViewById(R.id.mb_confirm));
    }

    static JsonObject stored(String get) {
        JsonObject state = RoomTest.hub("BHESIM01").state();
        synchronized (state) {
            // The deep copy is taken under the lock, so later asserts read a snapshot while the
            // hub keeps running.
            return state.getAsJsonObject("get").getAsJsonObject(get).deepCopy();
        }
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** Turns wheel n of the open picker dialog to value and confirms. */
    static void pickWheel(int n, int value) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in pre-order over the dialog's view tree, so n counts in that
        // order.
        wheels(dialog.getWindow().getDecorView(), wheels);
        wheels.get(n).setValue(value);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * Empty field list for saves that set no text first.
     */
    static final TextView[] NONE = {};

    /** Fills the fields, saves, expects the toast (null: the hub's savetip). */
    static void save(View button, String toast, TextView[] fields, String... values) {
        // values needs at least fields.length entries; the fields are set in order and extras are
        // ignored.
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        // Cleared so that a toast from an earlier save cannot satisfy this check. With toast null,
        // the wait lasts until savetip appears, which the app shows only after the hub's reply.
        ShadowToast.reset();
        click(button);
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        } else {
            String tip = button.getContext().getString(R.string.savetip);
            AppHarness.idleUntil(() -> tip.equals(ShadowToast.getTextOfLatestToast()), 20000);
        }
    }

    /** The hub stores, in the object served for get, each dotted path's value. */
    static void assertStored(String get, Object... pathsAndValues) {
        JsonObject stored = stored(get);
        // Arguments alternate path and expected value, and a dotted path walks nested objects,
        // e.g. "a.b" reads stored.a.b. Both sides are compared as strings, so 277 and "277" match.
        for (int i = 0; i < pathsAndValues.length; i += 2) {
            JsonObject o = stored;
            String key = (String) pathsAndValues[i];
            String[] path = key.split("\\.");
            for (int k = 0; k < path.length - 1; k++) {
                o = o.getAsJsonObject(path[k]);
            }
            assertEquals(key, String.valueOf(pathsAndValues[i + 1]), o.get(path[path.length - 1]).getAsString());
        }
    }

    @Test
    public void temperatureLoadsInFahrenheitAndSavesTenthsOfCelsius() {
        TempActivity t = openFromGrid(1, TempActivity.class, controllers);
        AppHarness.idleUntil(() -> t.mb_save.isEnabled(), 20000);
        assertEquals("82", text(t.et_day_cooling));
        assertEquals("3 ℉", text(t.tv_tempdeadband));
        pick(t.et_day_heating, 1);
        assertEquals("65", text(t.et_day_heating));
        save(t.mb_save, null, NONE);
        // Stored in tenths of a degree Celsius: 65 ℉ is 18.33 ℃, stored 183. 82 ℉ is 27.78 ℃,
        // stored 277.
        assertStored("getTempSetting", "dayCoolingTarget", 277, "dayHeatingTarget", 183, "nightCoolingTarget", 261, "nightHeatingTarget", 161);
    }

    @Test
    public void temperatureChecksRangesDeadbandOrderAndCelsius() {
        TempActivity t = openFromGrid(1, TempActivity.class, controllers);
        AppHarness.idleUntil(() -> t.mb_save.isEnabled(), 20000);
        TextView[] f = {t.et_day_cooling, t.et_day_heating, t.et_night_cooling, t.et_night_heating};
        // Cooling must lie in 41..95 ℉, so 96 is refused; the next line refuses heating 33 outside
        // 34..88.
        save(t.mb_save, String.format(t.getString(R.string.coolingouttipf), 41, 95), f, "96", "64", "79", "61");
        save(t.mb_save, String.format(t.getString(R.string.heatingouttipf), 34, 88), f, "82", "33", "79", "61");
        // deadband 1.5 °C: the gap must be at least 3 °C (5.4 °F)
        save(t.mb_save, t.getString(R.string.daycoolheaterrorhip), f, "69", "64", "79", "61");
        // The night gap of 79 − 75 = 4 ℉ is under 5.4; the day line above fails the same way with
        // 69 − 64 = 5.
        save(t.mb_save, t.getString(R.string.nightcoolheaterrorhip), f, "82", "64", "79", "75");
        // Day cooling below day heating is refused, and the next line shows the same rule on the
        // night pair.
        save(t.mb_save, t.getString(R.string.coolingmustlagerthanheattip), f, "64", "82", "79", "61");
        save(t.mb_save, t.getString(R.string.coolingmustlagerthanheattip), f, "79", "61", "61", "79");
        // Still 280, so none of the refused inputs was stored; a saved 82 ℉ would read 277, as the
        // previous test shows.
        assertStored("getTempSetting", "dayCoolingTarget", 280);
        // With the unit preference set to Celsius, the same fields are read as ℃, so "25.5" is
        // stored as 255.
        ShareInfo.getInstance().getPrefer().tempUnit = 0;
        save(t.mb_save, null, f, "25.5", "20", "24", "18");
        assertStored("getTempSetting", "dayCoolingTarget", 255, "dayHeatingTarget", 200, "nightCoolingTarget", 240, "nightHeatingTarget", 180);
    }

    @Test
    public void humidityLoadsChecksAndSaves() {
        HumidActivity h = openFromGrid(2, HumidActivity.class, controllers);
        AppHarness.idleUntil(() -> h.mb_save.isEnabled(), 20000);
        assertEquals("5 %", text(h.tv_humiddeadband));
        TextView[] f = {h.et_day_humidify, h.et_day_dehumidify, h.et_night_humidify, h.et_night_dehumidify};
        save(h.mb_save, h.getString(R.string.humidifyerrortip), f, "50", "91", "50", "70");
        // deadband 5 %: dehumidify must lie at least 10 above humidify
        save(h.mb_save, h.getString(R.string.dayhumidifyerrorhip), f, "56", "65", "50", "70");
        save(h.mb_save, h.getString(R.string.nighthumidifyerrorhip), f, "50", "65", "61", "70");
        // Fields keep the last refused values, so night humidify is put back to 50. One − step
        // then takes day humidify from 50 to 49, stored 490.
        f[2].setText("50");
        pick(h.et_day_humidify, -1);
        save(h.mb_save, null, NONE);
        assertStored("getHumidSetting", "dayHumidifyTarget", 490, "dayDehumidifyTarget", 650, "nightHumidifyTarget", 500);
    }

    @Test
    public void co2LoadsChecksAndSaves() {
        Co2Activity c = openFromGrid(3, Co2Activity.class, controllers);
        AppHarness.idleUntil(() -> c.mb_save.isEnabled(), 20000);
        assertEquals("50", text(c.tv_co2deadband));
        TextView[] f = {c.et_day_ppm, c.et_night_ppm, c.et_corrected};
        // an empty field opens no picker
        Object before = ShadowDialog.getLatestDialog();
        c.et_day_ppm.setText("");
        click(c.et_day_ppm);
        assertSame(before, ShadowDialog.getLatestDialog());
        save(c.mb_save, c.getString(R.string.upppmerrortip), f, "390", "400", "0");
        save(c.mb_save, c.getString(R.string.downppmerrortip), f, "800", "2110", "0");
        save(c.mb_save, c.getString(R.string.correctedppmerrortip), f, "800", "400", "-510");
        // Corrected is reset to 0 after the refused −510. Two + steps take day ppm from 800 to 820
        // and three − steps take corrected from 0 to −30, so a step here is 10.
        f[2].setText("0");
        pick(c.et_day_ppm, 2);
        pick(c.et_corrected, -3);
        click(c.fuzzylogicswitch);
        save(c.mb_save, null, NONE);
        assertStored("getCo2Setting", "dayCo2Target", 820, "co2Corrected", -30, "isFuzzyLogic", 1);
    }

    @Test
    public void lightLinesLoadEditAndSave() {
        LightActivity l = openFromGrid(5, LightActivity.class, controllers);
        FragmentListAdapter pages = (FragmentListAdapter) l.mViewpager.getAdapter();
        View one = pages.getFragment(0).getView();
        View two = pages.getFragment(1).getView();
        AppHarness.idleUntil(() -> one.findViewById(R.id.mb_save).isEnabled(), 20000);
        assertEquals("100%", text(one.findViewById(R.id.tv_progress)));
        // − lowers power from 100% to the stored 95.
        click(one.findViewById(R.id.mb_sub));
        click(one.findViewById(R.id.tv_lighttype));
        pickWheel(0, 1);
        pick(one.findViewById(R.id.rl_hid), 1);
        pick(one.findViewById(R.id.rl_simulation), 2);
        TextView[] f = {one.findViewById(R.id.et_lighton)};
        // "07:30 PM" is stored as minutes of the day: 19 × 60 + 30 = 1170.
        save(one.findViewById(R.id.mb_save), null, f, "07:30 PM");
        assertStored("getLine1", "byPower", 95, "lightType", 1, "hidDelay", 4, "sunriseSunSet", 12, "lightOn", 1170, "tempStartDimming", 300, "tempOffDimming", 350);

        // PPFD (line 1 only): clamped on Done, refused outside 10..2000
        click(((SegmentView) one.findViewById(R.id.segment_power)).getChildAt(1));
        TextView ppfd = one.findViewById(R.id.et_ppfd);
        assertEquals("1600", text(ppfd));
        ppfd.setText("2500");
        ppfd.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("2000", text(ppfd));
        ppfd.setText("");
        ppfd.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("10", text(ppfd));
        f = new TextView[]{ppfd, one.findViewById(R.id.tv_dimming_temp)};
        save(one.findViewById(R.id.mb_save), l.getString(R.string.ppfdrange10_200), f, "5", "86");
        save(one.findViewById(R.id.mb_save), l.getString(R.string.ppfdrange10_200), f, "", "86");
        // A dimming start of 95 is refused with the 'must be smaller than off dimming' message,
        // while 86 is accepted.
        save(one.findViewById(R.id.mb_save), l.getString(R.string.dimmingmustsmallthanoffdimming), f, "2000", "95");
        save(one.findViewById(R.id.mb_save), null, f, "2000", "86");
        assertStored("getLine1", "brightMode", 2, "byAutoDimming", 2000);

        // line 2 (power only, by cycle) loads when its tab is chosen
        click(l.tv_line2);
        AppHarness.idleUntil(() -> two.findViewById(R.id.mb_save).isEnabled(), 20000);
        assertEquals(1, ((SegmentView) two.findViewById(R.id.segment_power)).getChildCount());
        assertEquals("80%", text(two.findViewById(R.id.tv_progress)));
        click(two.findViewById(R.id.mb_add));
        save(two.findViewById(R.id.mb_save), null, NONE);
        assertStored("getLine2", "byPower", 85, "mode", 2, "firstStartAt", "20240101063000", "duration", 600, "pauseTime", 840);
    }

    @Test
    public void lightLineBeforeItsFirstReplyAndAfterRecreation() {
        // no hub is selected, so no line ever arrives
        ActivityController<LightActivity> screen = Robolectric.buildActivity(LightActivity.class).setup();
        controllers.add(screen);
        View one = ((FragmentListAdapter) screen.get().mViewpager.getAdapter()).getFragment(0).getView();
        click(((SegmentView) one.findViewById(R.id.segment_power)).getChildAt(1));
        assertEquals(View.VISIBLE, one.findViewById(R.id.tv_ppfd).getVisibility());
        click(one.findViewById(R.id.tv_lighttype));
        pickWheel(0, 1);
        assertEquals(View.VISIBLE, one.findViewById(R.id.rl_hid).getVisibility());
        // by cycle: its empty on-time field opens no picker
        click(((SegmentView) one.findViewById(R.id.segment_light)).getChildAt(1));
        Object before = ShadowDialog.getLatestDialog();
        click(one.findViewById(R.id.et_ontime_hour));
        assertSame(before, ShadowDialog.getLatestDialog());

        // the system re-creates the screen, and with it the two pages it keeps
        screen.recreate();
        // After recreate the pager still holds both line pages.
        assertEquals(2, screen.get().mViewpager.getAdapter().getCount());
    }

    @Test
    public void vpdScreenAndChartBands() throws Exception {
        VPDActivity v = openFromGrid(4, VPDActivity.class, controllers);
        // temp is in tenths of a degree Celsius and is shown in ℉ with one decimal; for example,
        // 250 gives 25.0 × 9 / 5 + 32 = 77.0.
        assertEquals(String.format("%.1f", v.temp / 10f * 9 / 5 + 32), text(v.tv_temp));
        click(v.findViewById(R.id.mb_vpdchart));
        Intent intent = shadowOf(v).getNextStartedActivity();
        ActivityController<VPDChartActivity> chart = Robolectric.buildActivity(VPDChartActivity.class, intent).setup();
        controllers.add(chart);
        // In ℉ the temperature column has 23 rows, and row 0 is 90 ℉, so 77 ℉ is row 13.
        assertEquals(23, table(chart.get()).get(0).getDatas().size());
        assertCell(chart.get(), 90 - 77, 60, "77℉", "1.27", R.color.stressColor);

        ShareInfo.getInstance().getPrefer().tempUnit = 0;
        // Rebuilt from the same intent after switching to Celsius; the table then has 12 rows
        // starting at 31 ℃.
        chart = Robolectric.buildActivity(VPDChartActivity.class, intent).setup();
        controllers.add(chart);
        assertEquals(12, table(chart.get()).get(0).getDatas().size());
        assertCell(chart.get(), 31 - 20, 60, "20℃", "0.94", R.color.vegetationColor);
        assertCell(chart.get(), 31 - 25, 70, "25℃", "0.95", R.color.vegetationColor);
        assertCell(chart.get(), 31 - 24, 65, "24℃", "1.04", R.color.floweringColor);
        assertCell(chart.get(), 31 - 22, 70, "22℃", "0.79", R.color.darkblue);
    }

    @SuppressWarnings("unchecked")
    private static List<Column<String>> table(VPDChartActivity chart) throws Exception {
        // tableData is a private field of SmartTable, read through reflection to reach the chart's
        // columns.
        Field data = SmartTable.class.getDeclaredField("tableData");
        data.setAccessible(true);
        return ((ArrayTableData<String>) data.get(chart.table)).getColumns();
    }

    /** The cell of the row and RH column holds vpd, and its draw format paints it in colour. */
    private static void assertCell(VPDChartActivity chart, int row, int rh, String temp, String vpd, int colour) throws Exception {
        List<Column<String>> columns = table(chart);
        assertEquals(temp, columns.get(0).getDatas().get(row));
        // Column 0 holds temperatures, and RH columns fall in steps of 5 from 90%; RH 60 is column
        // 1 + (90 − 60) / 5 = 7.
        Column<String> column = columns.get(1 + (90 - rh) / 5);
        assertEquals(rh + "%", column.getColumnName());
        CellInfo<String> cell = new CellInfo<>();
        cell.data = column.getDatas().get(row);
        assertEquals(vpd, cell.data);
        int[] painted = new int[1];
        // The cell's draw format paints onto a Canvas that only records the colour of its drawRect
        // call, so the band colour can be compared without a real surface.
        column.getDrawFormat().draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                painted[0] = paint.getColor();
            }
        }, new Rect(0, 0, 40, 40), cell, chart.table.getConfig());
        assertEquals(ContextCompat.getColor(chart, colour), painted[0]);
    }
}
