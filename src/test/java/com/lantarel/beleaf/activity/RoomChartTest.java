/*
 * Covers the climate hub's realtime tab, its history chart and Excel export, and the reservoir
 * hub's pool cards with their pool history. Readings are inserted straight into the greenDAO table
 * with timestamps placed relative to now, so each test can check which readings fall inside a time
 * window. Screens are entered through RoomTest.enterRoom, and opened activities are matched with
 * RoomTest.started. Exports are read back from the documents folder with jxl and compared row by
 * row with the records that the screen holds.
 */
package com.lantarel.beleaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.LineData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lantarel.beleaf.AppHarness;
import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.fragment.BHERealtimeFragment;
import com.lantarel.beleaf.activity.fragment.BHIRealtimeFragment;
import com.lantarel.beleaf.mode.HubResonse;

import app.util2.AppUtils;
import app.util2.ExcelExporter;
import db.AppContainer;
import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** E1–E3 (climate hub history, tiles, export) and I1–I2 (reservoir cards and pool history). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RoomChartTest {
    /**
     * One day in seconds, 86400, matching the second-based timestamps written by storeReading.
     */
    private static final long DAY = 24 * 3600;
    /**
     * Controllers of every screen opened here or by RoomTest.enterRoom, closed together in
     * tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        AppHarness.close(controllers);
    }

    /** Stores a reading of hub i (as hubs.json has it) taken secondsAgo before now. */
    private static HubResonse storeReading(int hub, long secondsAgo, int temp) {
        // Starts from the hub's current "state" JSON, so every other field matches what the hub
        // reports; only the time and temperature are overridden.
        HubResonse r = new Gson().fromJson(AppHarness.hubState(hub).get("state"), HubResonse.class);
        // Timestamps are in seconds: 25 * 3600 puts a reading one hour outside a 24-hour window.
        long t = System.currentTimeMillis() / 1000 - secondsAgo;
        r.setTimestamp(t);
        r.setRecordTime(t);
        r.setTemp(temp);
        // Inserting gives the row its database id, which holds() later matches on.
        AppContainer.getInstance().getDaoSession().getHubResonseDao().insert(r);
        return r;
    }

    /**
     * Matches by database id because the screens load their own object copies from the DAO.
     */
    private static boolean holds(List<HubResonse> records, HubResonse row) {
        return records.stream().anyMatch(r -> r.getId().equals(row.getId()));
    }

    /**
     * Every export goes to "<documents>/Beleaf/<serial>_record.xls" and overwrites the previous
     * one; only the first sheet is read.
     */
    private static Sheet exported(String sn) throws Exception {
        return Workbook.getWorkbook(new File(ExcelExporter.getDocumentsDir() + "/Beleaf/" + sn + "_record.xls")).getSheet(0);
    }

    private <T extends android.app.Activity> T open(Class<T> type, android.app.Activity from) {
        // Builds the activity from the intent that `from` started, so it gets the same extras.
        ActivityController<T> c = Robolectric.buildActivity(type, RoomTest.started(from, type)).setup();
        controllers.add(c);
        // A zero limit just runs pending work once, so the first load has landed before the
        // activity is returned.
        AppHarness.idleUntil(() -> true, 0);
        return c.get();
    }

    /** The Day/Week/Month picker: turn the wheel to index and confirm. */
    private static void pick(int index) {
        // The filter picker is an AlertDialog that carries one NumberPicker. The confirm is
        // clicked directly, with a zero-length idle afterwards to let the reload run.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) RoomTest.find(dialog.getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idleUntil(() -> true, 0);
    }

    @Test
    public void climateLast24HoursLinesAndTiles() {
        // A reading 25 hours old and one 23 hours old bracket the 24-hour window; only the recent
        // one may load.
        HubResonse old = storeReading(0, 25 * 3600, 240);
        HubResonse recent = storeReading(0, 23 * 3600, 250);
        RoomDeviceActivity room = RoomTest.enterRoom("BHESIM01", controllers);
        BHERealtimeFragment f = (BHERealtimeFragment) room.fragments.get(0);
        // Waits until the chart exists and the recent row has loaded.
        AppHarness.idleUntil(() -> f.linechart != null && holds(f.records, recent), 20000);
        assertFalse(holds(f.records, old));
        LineData data = (LineData) f.linechart.getData();
        // The chart draws five data sets; index 1 is the humidity line toggled below.
        assertEquals(5, data.getDataSetCount());
        room.findViewById(R.id.rl_humi).performClick();
        assertFalse(data.getDataSetByIndex(1).isVisible());
        // The idle between the two clicks keeps the second one from being debounced.
        AppHarness.idleUntil(() -> true, 0);
        room.findViewById(R.id.rl_humi).performClick();
        assertTrue(data.getDataSetByIndex(1).isVisible());

        Class<?>[] screens = {CalendarActivity.class, TempActivity.class, HumidActivity.class, Co2Activity.class,
                VPDActivity.class, LightActivity.class};
        for (int pos = 0; pos < screens.length; pos++) {
            // Grid positions 0 to 5 open the screens in the order of the screens array.
            f.mGridview.performItemClick(f.mGridview.getChildAt(pos), pos, pos);
            Intent intent = RoomTest.started(room, screens[pos]);
            if (pos == 4) {
                // Only the VPD screen receives the latest temp, humidity and VPD as extras.
                assertEquals(f.latestResponse.getVpd(), intent.getIntExtra("vpd", -1));
                assertEquals(f.latestResponse.getTemp(), intent.getIntExtra("temp", -1));
                assertEquals(f.latestResponse.getHumid(), intent.getIntExtra("humid", -1));
            }
        }
        AppHarness.idleUntil(() -> true, 0);
        room.findViewById(R.id.tv_viewall).performClick();
        assertEquals("BHESIM01", RoomTest.started(room, BHEChartActivity.class).getStringExtra("sn"));

        // a running calendar refuses temp, humi, CO2 and light; calendar and VPD still open
        JsonObject state = RoomTest.hub("BHESIM01").state();
        synchronized (state) {
            // A week and day in the hub's calendar mark it as running; the fragment sees this only
            // after its next poll, hence the wait on day "5".
            state.getAsJsonObject("state").getAsJsonObject("calendar").addProperty("week", "2");
            state.getAsJsonObject("state").getAsJsonObject("calendar").addProperty("day", "5");
        }
        AppHarness.idleUntil(() -> "5".equals(f.latestResponse.getCalendar().day), 20000);
        for (int pos = 0; pos < screens.length; pos++) {
            ShadowToast.reset();
            f.mGridview.performItemClick(f.mGridview.getChildAt(pos), pos, pos);
            // For refused tiles no intent is expected, and the toast explains that a calendar is
            // running.
            Intent intent = RoomTest.started(room, pos == 0 || pos == 4 ? screens[pos] : null);
            if (pos != 0 && pos != 4) {
                assertNull(intent);
                assertEquals(room.getString(R.string.calendarruning), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void realtimeExportWritesEachRecordOnceAndLeavesMissingReadingsEmpty() throws Exception {
        // -9999 is stored as the temperature and stands for a missing reading; it is placed an
        // hour back so it is the oldest record loaded.
        HubResonse missing = storeReading(0, 3600, -9999);
        RoomDeviceActivity room = RoomTest.enterRoom("BHESIM01", controllers);
        BHERealtimeFragment f = (BHERealtimeFragment) room.fragments.get(0);
        AppHarness.idleUntil(() -> f.linechart != null && holds(f.records, missing) && f.records.size() > 1, 20000);
        // the oldest record has no temperature, the next one seeds the minimum
        assertEquals(missing.getId(), f.records.get(0).getId());
        // The minimum tile is filled even though the first record has no temperature, because the
        // next record supplies the value.
        assertFalse(f.tv_temp_min.getText().toString().isEmpty());
        room.findViewById(R.id.iv_export).performClick();
        List<HubResonse> records = f.records;
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("BHESIM01_record.xls success"));
        Sheet sheet = exported("BHESIM01");
        String[] header = {"Time", "Temp", "Humid", "CO2", "VPD", "Light"};
        for (int c = 0; c < header.length; c++) {
            assertEquals(header[c], sheet.getCell(c, 0).getContents());
        }
        // One header row plus exactly one row for each record, so nothing is written twice.
        assertEquals(records.size() + 1, sheet.getRows());
        for (int r = 0; r < records.size(); r++) {
            Cell[] row = sheet.getRow(r + 1);
            // Timestamps are seconds, so they are multiplied by 1000 before formatting.
            assertEquals(AppUtils.formatTimestamp(records.get(r).getTimestamp() * 1000L, "MM-dd HH:mm"), row[0].getContents());
            // Each row keeps all six cells, including the empty one.
            assertEquals(6, row.length);
            if (records.get(r).getId().equals(missing.getId())) {
                // an empty Temp cell keeps humidity and light under their own headers
                assertEquals("", row[1].getContents());
                assertEquals("55.5%", row[2].getContents());
                assertEquals("420PPFD", row[5].getContents());
            }
        }
    }

    @Test
    public void climateHistoryDayWeekMonthAndExport() throws Exception {
        // Readings at 3, 20 and 40 days old test the filters: 3 days falls in both week and month,
        // 20 days only in month, and 40 days in neither.
        HubResonse week = storeReading(0, 3 * DAY, 250);
        HubResonse month = storeReading(0, 20 * DAY, 250);
        HubResonse older = storeReading(0, 40 * DAY, 250);
        RoomDeviceActivity room = RoomTest.enterRoom("BHESIM01", controllers);
        room.findViewById(R.id.tv_viewall).performClick();
        BHEChartActivity chart = open(BHEChartActivity.class, room);
        // The chart opens on the one-day filter, so even the 3-day reading is absent.
        assertEquals(1, chart.filterDays);
        assertFalse(holds(chart.records, week));
        int[] days = {7, 30};
        // Wheel index 1 gives 7 days and index 2 gives 30 days, read from days[i - 1].
        for (int i = 1; i <= 2; i++) {
            chart.findViewById(R.id.rl_filter).performClick();
            pick(i);
            assertEquals(days[i - 1], chart.filterDays);
            assertEquals(i == 1 ? chart.getString(R.string.week) : chart.getString(R.string.month), chart.tv_filter.getText().toString());
            assertTrue(holds(chart.records, week));
            assertEquals(i == 2, holds(chart.records, month));
            assertFalse(holds(chart.records, older));
        }
        assertEquals(5, ((LineData) chart.linechart.getData()).getDataSetCount());
        chart.findViewById(R.id.iv_export).performClick();
        assertEquals(chart.records.size() + 1, exported("BHESIM01").getRows());
    }

    @Test
    public void reservoirCardsOpenSettingsAndPoolHistoryWithExport() throws Exception {
        // A reading 40 days old on hub 1; the pool chart is expected to still include it.
        HubResonse first = storeReading(1, 40 * DAY, 0);
        RoomDeviceActivity room = RoomTest.enterRoom("BHISIM02", controllers);
        BHIRealtimeFragment f = (BHIRealtimeFragment) room.fragments.get(0);
        // The reservoir hub shows two pool cards, and the test waits until both are laid out.
        AppHarness.idleUntil(() -> f.hGridview != null && f.hGridview.getChildCount() == 2, 20000);
        JsonObject state = RoomTest.hub("BHISIM02").state();
        synchronized (state) {
            // Renaming pool entry 1 in the hub state checks that the second card refreshes from
            // later polls.
            state.getAsJsonObject("state").getAsJsonArray("pool").get(1).getAsJsonObject().addProperty("name", "Tank North");
        }
        AppHarness.idleUntil(() -> "Tank North".equals(((TextView) f.hGridview.getChildAt(1).findViewById(R.id.tv_header)).getText().toString()), 20000);

        f.hGridview.performItemClick(f.hGridview.getChildAt(1), 1, 1);
        Intent setting = RoomTest.started(room, ReservoirSettingActivity.class);
        assertEquals(1, setting.getIntExtra("index", -1));
        // The card at position 1 sends index 1 and tankNO 2, a one-based tank number.
        assertEquals(2, setting.getLongExtra("tankNO", -1));

        f.hGridview.getChildAt(1).findViewById(R.id.siv_chart).performClick();
        HubPoolChartActivity chart = open(HubPoolChartActivity.class, room);
        assertEquals("BHISIM02", chart.serialNumber);
        assertEquals(2, chart.poolNo);
        assertTrue(holds(chart.hubResonses, first));
        LineData data = (LineData) chart.linechart.getData();
        // Seven data sets, each with one entry per record; index 6 is water level.
        assertEquals(7, data.getDataSetCount());
        assertEquals(chart.hubResonses.size(), data.getDataSetByIndex(3).getEntryCount());
        chart.findViewById(R.id.rl_waterlevel).performClick();
        assertFalse(data.getDataSetByIndex(6).isVisible());
        AppHarness.idleUntil(() -> true, 0);
        chart.findViewById(R.id.iv_export).performClick();
        Sheet sheet = exported("BHISIM02");
        assertEquals(chart.hubResonses.size() + 1, sheet.getRows());
        // The pool export has eight columns, with water level last at column 7.
        assertEquals(8, sheet.getRow(0).length);
        assertEquals("Water Level", sheet.getCell(7, 0).getContents());
        assertEquals(8, sheet.getRow(1).length);
        assertEquals("0.6", sheet.getCell(7, 1).getContents());
        String ec = sheet.getCell(2, 1).getContents();
        // The EC value is compared with a 0.25 tolerance around 1.8 and keeps its unit suffix.
        assertTrue(ec, ec.endsWith("ms/cm") && Math.abs(Float.parseFloat(ec.replace("ms/cm", "")) - 1.8f) < 0.25f);

        // the pump countdown of a card stops with the room
        RecyclerView pumps = f.hGridview.getChildAt(0).findViewById(R.id.recycler_pool);
        // Waits until a pump row shows a countdown with a colon before destroying the room.
        AppHarness.idleUntil(() -> timers(pumps).contains(":"), 20000);
        ActivityController<?> roomScreen = controllers.stream().filter(c -> c.get() == room).findFirst().get();
        // Taken out of controllers so tearDown does not close it a second time after
        // AssertStillOnceDestroyed has handled it.
        controllers.remove(roomScreen);
        AppHarness.assertStillOnceDestroyed(roomScreen, () -> timers(pumps));
    }

    /**
     * Joins the timer text of every visible pump row with spaces, so the text can be compared
     * before and after the room is destroyed.
     */
    private static String timers(RecyclerView pumps) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < pumps.getChildCount(); i++) {
            texts.append(((TextView) pumps.getChildAt(i).findViewById(R.id.tv_timer)).getText()).append(' ');
        }
        return texts.toString();
    }
}
