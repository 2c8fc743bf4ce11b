/*
 * Drives the alarm features through real activities under Robolectric: it starts the app and
 * AppHarness's hubs, then taps through the screens as a user would. Hubs are steered by editing
 * their JSON state under its lock (excursion) and checked by reading what they stored for their
 * get commands (got). App results are read from the HubWarning table, the badges, the list
 * adapters and the latest toast. Navigation goes through follow, which builds whichever activity
 * the previous screen started, so every screen lands in controllers and is closed after the test.
 * click, pick, range and markAll wrap taps and dialog input with looper idling.
 */
package com.lantarel.beleaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lantarel.beleaf.AppHarness;
import com.lantarel.beleaf.MainActivity;
import com.lantarel.beleaf.R;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.mode.HubWarning;
import com.lantarel.beleaf.mode.HubWarningConfig;
import com.lantarel.beleaf.mode.HubWarningDao;
import com.lantarel.beleaf.activity.fragment.AlarmDayFragment;
import com.lantarel.beleaf.activity.fragment.AlarmNightFragment;
import com.lantarel.beleaf.activity.fragment.AlarmSettingFragment;
import com.lantarel.beleaf.base.BaseFragment;
import com.lantarel.beleaf.mode.SystemPrefer;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.pageRecyclerView.RoomRecyclerAdapter;

import alarm.list.HubWarningAdapter;
import db.AppContainer;
import hub.StandInHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** B4 alarm recording, A1 alarm list and filter, A2 mark all read, AC1-AC3 alarm settings, from the app's start against the stand-in hubs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AlarmTest {
    /**
     * Every ActivityController built by start, closed through AppHarness after each test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        AppHarness.close(controllers);
    }

    @Test
    public void hubWarningIsStoredLightsBadgesAndReloadsOpenList() {
        MainActivity main = startApp();
        RoomDeviceActivity room = enterRoom(main, "BHESIM01");
        // The list opened from a room's bell shows only that room's hub.
        click(room.findViewById(R.id.iv_notify));
        HubAlarmActivity alarms = follow(room, HubAlarmActivity.class);
        // Before any excursion there are no unread warnings, so both badges start hidden.
        assertEquals(View.INVISIBLE, main.tv_badge.getVisibility());
        assertEquals(View.INVISIBLE, room.tv_badge.getVisibility());

        // BHISIM02's reservoir pH is pushed out of range. Its warning is stored and lights the
        // main badge, but it belongs to another hub, so BHESIM01's room badge and open list stay
        // unchanged.
        excursion("BHISIM02", "tankPh", 800);
        AppHarness.idleUntil(() -> dao().count() == 1, 20000);
        assertEquals(View.VISIBLE, main.tv_badge.getVisibility());
        assertEquals(View.INVISIBLE, room.tv_badge.getVisibility());
        assertEquals(0, alarms.leftAdapter.getItemCount());

        // Seconds, like createTimeStamp. The stored warning must be stamped within 60 s of this
        // moment.
        long before = System.currentTimeMillis() / 1000;
        excursion("BHESIM01", "temp", 400);
        AppHarness.idleUntil(() -> alarms.leftAdapter.getItemCount() == 1, 20000);
        HubWarning w = alarms.leftAdapter.warnings.get(0);
        assertEquals("BHESIM01", w.getSn());
        // Type 2 with warning code 1 is the temperature-high alarm, the same pair rendered as
        // "Temperature high" in rowShowsValueInUsersUnitsAndDateIn12Or24Hours.
        assertEquals(2, w.getType());
        assertEquals(1, w.getWarning());
        assertTrue(w.getValue() > 320);
        assertTrue(Math.abs(w.getCreateTimeStamp() - before) < 60);
        assertFalse(w.getIsReaded());
        assertEquals(View.VISIBLE, room.tv_badge.getVisibility());
        // The earlier BHISIM02 warning is still stored alongside the new one.
        assertEquals(2, dao().count());
    }

    @Test
    public void alarmListShowsRowsFiltersByTypeAndMarksTappedRowRead() {
        MainActivity main = startApp();
        excursion("BHESIM01", "temp", 400);
        excursion("BHISIM02", "tankPh", 800);
        AppHarness.idleUntil(() -> dao().count() == 2, 20000);
        HubAlarmActivity alarms = openAllRooms(main);
        // Opened from the main screen, the list covers all rooms, so it has no hub whose settings
        // the config icon could open.
        assertEquals(View.GONE, alarms.iv_config.getVisibility());
        assertEquals(2, alarms.leftAdapter.getItemCount());
        // Both titles are joined so the checks do not depend on row order.
        String text = row(alarms, 0).titleView.getText() + "|" + row(alarms, 1).titleView.getText();
        assertTrue(text, text.contains("BHESIM01 - Room A - Temperature high["));
        assertTrue(text, text.contains("BHISIM02 - Reservoir 1 - pH high["));

        // Wheel index 10 keeps only type 10 rows, labelled pH, which leaves BHISIM02's warning.
        pickFilter(alarms, 10);
        assertEquals("pH", alarms.tv_filter.getText().toString());
        assertEquals(1, alarms.leftAdapter.getItemCount());
        HubWarningAdapter.AlarmViewHolder row = row(alarms, 0);
        assertEquals(View.VISIBLE, row.badgeView.getVisibility());
        // Tapping a row marks just that warning read, both in the row's badge and in the database.
        row.parentLayout.performClick();
        assertEquals(View.INVISIBLE, row.badgeView.getVisibility());
        assertTrue(dao().queryBuilder().where(HubWarningDao.Properties.Sn.eq("BHISIM02")).unique().getIsReaded());
        assertFalse(dao().queryBuilder().where(HubWarningDao.Properties.Sn.eq("BHESIM01")).unique().getIsReaded());
    }

    @Test
    public void markAllReadMarksTheFilteredRowsAndUpdatesBadge() {
        MainActivity main = startApp();
        excursion("BHESIM01", "temp", 400);
        excursion("BHISIM02", "tankPh", 800);
        AppHarness.idleUntil(() -> dao().count() == 2, 20000);
        HubAlarmActivity alarms = openAllRooms(main);
        // Index 2 keeps the temperature rows, so mark-all reaches only BHESIM01. The main badge
        // stays on because BHISIM02 is still unread.
        pickFilter(alarms, 2);
        markAll(alarms);
        assertTrue(dao().queryBuilder().where(HubWarningDao.Properties.Sn.eq("BHESIM01")).unique().getIsReaded());
        assertFalse(dao().queryBuilder().where(HubWarningDao.Properties.Sn.eq("BHISIM02")).unique().getIsReaded());
        assertEquals(View.VISIBLE, main.tv_badge.getVisibility());

        // Index 0 removes the filter, so mark-all now clears every unread row and the badge.
        pickFilter(alarms, 0);
        markAll(alarms);
        assertEquals(0, dao().queryBuilder().where(HubWarningDao.Properties.IsReaded.eq(false)).count());
        assertEquals(View.INVISIBLE, main.tv_badge.getVisibility());
    }

    @Test
    public void filterQueryMatchesHubAndTypeNewestFirstSplitAfterSeven() {
        // Nine rows with timestamps 1000 to 1008. Even i goes to SNA (five rows) and odd i to SNB
        // (four rows). i below 6 has type 2 and i from 6 to 8 has type 10.
        for (int i = 0; i < 9; i++) {
            dao().insert(warning(i % 2 == 0 ? "SNA" : "SNB", i < 6 ? 2 : 10, 1, 0, 1000 + i));
        }
        HubAlarmActivity all = start(HubAlarmActivity.class, new Intent().putExtra("isAllRoom", true));
        // Newest first, with the first seven on the left: 1008 down to 1002 on the left, then 1001
        // and 1000 on the right.
        assertEquals(7, all.leftAdapter.getItemCount());
        assertEquals(2, all.rightAdapter.getItemCount());
        assertEquals(1008, all.leftAdapter.warnings.get(0).getTimestamp());
        assertEquals(1000, all.rightAdapter.warnings.get(1).getTimestamp());
        pickFilter(all, 10);
        // Only i = 6, 7 and 8 have type 10, so three rows fit on the left and the right stays
        // empty.
        assertEquals(3, all.leftAdapter.getItemCount());
        assertEquals(0, all.rightAdapter.getItemCount());
        for (HubWarning w : all.leftAdapter.warnings) {
            assertEquals(10, w.getType());
        }

        HubResonse hub = new HubResonse();
        hub.setSn("SNA");
        // Without the isAllRoom extra, the list shows the sender's hub set here, so only SNA rows
        // appear.
        ShareInfo.getInstance().setSender(null, hub);
        HubAlarmActivity one = start(HubAlarmActivity.class, null);
        assertEquals(5, one.leftAdapter.getItemCount());
        pickFilter(one, 2);
        List<Long> times = new ArrayList<>();
        for (HubWarning w : one.leftAdapter.warnings) {
            assertEquals("SNA", w.getSn());
            times.add(w.getTimestamp());
        }
        // SNA rows of type 2 are i = 0, 2 and 4, newest first.
        assertEquals(Arrays.asList(1004L, 1002L, 1000L), times);
    }

    @Test
    public void rowShowsValueInUsersUnitsAndDateIn12Or24Hours() {
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is JVM-wide, so it is set to UTC for a fixed date text and
        // restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            HubAlarmActivity alarms = start(HubAlarmActivity.class, new Intent().putExtra("isAllRoom", true));
            SystemPrefer prefer = ShareInfo.getInstance().getPrefer();
            HubWarningAdapter adapter = new HubWarningAdapter(alarms);
            // Values are in tenths. The fixed createTimeStamp of 1700000000 s drives the date
            // line.
            adapter.setData(Arrays.asList(warning("S", 2, 1, 305, 0), warning("S", 11, 13, 150, 0),
                    warning("S", 3, 4, 600, 0), warning("S", 12, 16, 215, 0)), false);
            // 1 selects Fahrenheit, ppm and 12-hour time. The adapter reads these preferences at
            // bind time, so rebinding picks them up.
            prefer.tempUnit = 1;
            prefer.ecUnit = 1;
            prefer.timeFormat = 1;
            // 305 is 30.5 °C, which is 86.9 °F, rounded to 87.
            assertEquals("Temperature high[87 \u2109]", bind(adapter, 0).titleView.getText().toString());
            // 150 is 1.5 ms/cm, and 1.5 × 500 gives 750 ppm.
            assertEquals("EC high[750ppm]", bind(adapter, 1).titleView.getText().toString());
            assertEquals("14 Nov 2023 10:13 PM", bind(adapter, 0).detailView.getText().toString());
            prefer.tempUnit = 0;
            prefer.ecUnit = 0;
            prefer.timeFormat = 0;
            // With unit 0, values are shown in their own units divided by ten: 30.5 °C, 1.5 ms/cm,
            // 60 % and 21.5 °C.
            assertEquals("Temperature high[30.5 \u2103]", bind(adapter, 0).titleView.getText().toString());
            assertEquals("EC high[1.5ms/cm]", bind(adapter, 1).titleView.getText().toString());
            assertEquals("Humidity low[60%]", bind(adapter, 2).titleView.getText().toString());
            assertEquals("Water temp low[21.5 \u2103]", bind(adapter, 3).titleView.getText().toString());
            assertEquals("14 Nov 2023 22:13", bind(adapter, 0).detailView.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void bheAlarmSettingTabsSaveToHubAndKeepConfig() {
        BHEAlarmSettingActivity bhe = openConfig("BHESIM01", BHEAlarmSettingActivity.class);
        AlarmDayFragment day = (AlarmDayFragment) page(bhe, 0);
        // One step up shows 1510, and that same number is what the hub stores.
        range(day.et_co2_max, 1);
        assertEquals("1510", day.et_co2_max.getText().toString());
        // Eleven steps down show 0.9, and the hub stores it as 90, the value times one hundred.
        range(day.et_vpd_max, -11);
        assertEquals("0.9", day.et_vpd_max.getText().toString());
        click(day.mb_save);
        AppHarness.idleUntil(() -> got("BHESIM01", "getAlarmSetting").get("dayCo2Max").getAsInt() == 1510, 20000);
        assertEquals(90, got("BHESIM01", "getAlarmSetting").get("dayVpdMax").getAsInt());
        AppHarness.idleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // The saved settings are also kept in the app's HubWarningConfig table under the hub's
        // serial.
        HubWarningConfig kept = AppContainer.getInstance().getDaoSession().getHubWarningConfigDao().loadAll().get(0);
        assertEquals("BHESIM01", kept.sn);
        assertEquals(1510, kept.dayCo2Max);

        click(bhe.tv_nightalarm);
        AlarmNightFragment night = (AlarmNightFragment) page(bhe, 1);
        // Two steps up on the night CO2 minimum give the 320 the hub then stores.
        range(night.et_co2_min, 2);
        click(night.mb_save);
        AppHarness.idleUntil(() -> got("BHESIM01", "getAlarmSetting").get("nightCo2Min").getAsInt() == 320, 20000);

        click(bhe.tv_alarmsetting);
        AlarmSettingFragment setting = (AlarmSettingFragment) page(bhe, 2);
        // Picking 5 minutes and 30 seconds is sent as 5 × 60 + 30 = 330 seconds.
        pick(setting.et_co2_m, 5);
        pick(setting.et_co2_s, 30);
        click(setting.mb_save);
        AppHarness.idleUntil(() -> got("BHESIM01", "getAlarmSetting").get("co2Timeoutseconds").getAsInt() == 330, 20000);

        // the system re-creates the screen, and with it the three pages it keeps
        ActivityController<?> screen = controllers.get(controllers.size() - 1);
        screen.recreate();
        // After recreate, page only returns once the first kept page has a view again, and
        // otherwise it times out.
        page((BHEAlarmSettingActivity) screen.get(), 0);
    }

    @Test
    public void bheAlarmRangeChecksAndUnitConversions() {
        startApp();
        AppHarness.select("BHESIM01");
        BHEAlarmSettingActivity bhe = start(BHEAlarmSettingActivity.class, null);
        AlarmDayFragment day = (AlarmDayFragment) page(bhe, 0);
        // The preference starts in Fahrenheit here, so the day minimum shows as 64.
        assertEquals("64", day.et_temp_min.getText().toString());
        // A minimum above its maximum is refused before anything is sent.
        day.et_temp_min.setText("85");
        day.et_temp_max.setText("80");
        click(day.mb_save);
        assertEquals("Minimum must be smaller than maximum", ShadowToast.getTextOfLatestToast());
        day.et_temp_max.setText("95");
        // Each out-of-range or empty field is refused with a toast naming that field.
        day.et_co2_max.setText("9000");
        click(day.mb_save);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("CO2"));
        day.et_co2_max.setText("1500");
        day.et_vpd_min.setText("");
        click(day.mb_save);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("VPD"));
        // In Fahrenheit, 50 °F is 10.0 °C, sent as 100, and 95 °F is 35.0 °C, sent as 350.
        day.et_temp_min.setText("50");
        day.et_vpd_min.setText("0.5");
        click(day.mb_save);
        AppHarness.idleUntil(() -> got("BHESIM01", "getAlarmSetting").get("dayTempMax").getAsInt() == 350, 20000);
        assertEquals(100, got("BHESIM01", "getAlarmSetting").get("dayTempMin").getAsInt());

        // Switching to Celsius makes the night page take input in °C.
        ShareInfo.getInstance().getPrefer().tempUnit = 0;
        AlarmNightFragment night = (AlarmNightFragment) page(bhe, 1);
        night.et_temp_min.setText("32.5");
        click(night.mb_save);
        // 32.5 °C is above the allowed night minimum, and the tip names the range 0 to 32.
        assertEquals(String.format(bhe.getString(R.string.tempmintip), 0, 32), ShadowToast.getTextOfLatestToast());
        // Celsius input is sent in tenths: 20.5 becomes 205, 30 becomes 300, and humidity 55.5
        // becomes 555.
        night.et_temp_min.setText("20.5");
        night.et_temp_max.setText("30");
        night.et_humi_min.setText("55.5");
        click(night.mb_save);
        AppHarness.idleUntil(() -> got("BHESIM01", "getAlarmSetting").get("nightTempMin").getAsInt() == 205, 20000);
        assertEquals(300, got("BHESIM01", "getAlarmSetting").get("nightTempMax").getAsInt());
        assertEquals(555, got("BHESIM01", "getAlarmSetting").get("nighthumidMin").getAsInt());
    }

    @Test
    public void bhiAlarmSettingSavesSwitchesAndTimeoutsAndOpensSensorTypes() {
        BHIAlarmSettingActivity bhi = openConfig("BHISIM02", BHIAlarmSettingActivity.class);
        // The settings screen loads its config from the hub asynchronously, so the test waits for
        // it before reading fields.
        AppHarness.idleUntil(() -> bhi.warningConfig != null, 20000);
        // Reservoir 1 shows 05 minutes, which the hub keeps as 300 s.
        assertEquals("05", bhi.tv_reservoir1.getText().toString());
        assertEquals(View.VISIBLE, bhi.reservoir2.getVisibility());
        assertTrue(bhi.switch_ph.isChecked());
        // Unchecking the pH switch is sent as phEn 0.
        bhi.switch_ph.performClick();
        // 7 minutes and 15 seconds is 7 × 60 + 15 = 435 s for reservoir 2, while reservoir 1 keeps
        // 300.
        pick(bhi.tv_reservoir2, 7);
        pick(bhi.tv_reservoir2_sec, 15);
        // Segment 1 is Off, which is sent as autoFillTimeout 0 and shown again as position 1 when
        // read back.
        click(bhi.segment_autofilltimeout.getChildAt(1));
        click(bhi.mb_save);
        AppHarness.idleUntil(() -> got("BHISIM02", "getAlarmSetting").get("phEn").getAsInt() == 0, 20000);
        JsonObject saved = got("BHISIM02", "getAlarmSetting");
        assertEquals(435, saved.getAsJsonArray("poolTimeout").get(1).getAsJsonObject().get("timeout").getAsInt());
        assertEquals(300, saved.getAsJsonArray("poolTimeout").get(0).getAsJsonObject().get("timeout").getAsInt());
        assertEquals(0, saved.get("autoFillTimeout").getAsInt());
        AppHarness.idleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // read back: Off stays selected
        BHIAlarmSettingActivity again = start(BHIAlarmSettingActivity.class, null);
        AppHarness.idleUntil(() -> again.warningConfig != null, 20000);
        assertEquals(1, again.segment_autofilltimeout.getCurrentSelectPosition());

        // Each row must start ReservoirTypeActivity with the type key at the same index in types.
        int[] rows = {R.id.rl_eservoirpH, R.id.rl_eservoirec, R.id.rl_eservoirtemp, R.id.rl_waterlevel, R.id.rl_mm, R.id.rl_mt};
        String[] types = {"ph", "ec", "wt", "wl", "mm", "mt"};
        for (int i = 0; i < rows.length; i++) {
            click(bhi.findViewById(rows[i]));
            Intent intent = shadowOf(bhi).getNextStartedActivity();
            assertEquals(ReservoirTypeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
        }
    }

    @Test
    public void reservoirTypeSavesRangesAndChecksThem() {
        startApp();
        AppHarness.select("BHISIM02");
        ReservoirTypeActivity ph = sensorType("ph");
        // The first pool's pH minimum loads as 5.5 from the hub.
        assertEquals("5.5", ph.et_ph1_min.getText().toString());
        // Saving is refused, with the matching toast, for an empty field, a value outside 0.1 to
        // 13.9, an equal minimum and maximum, and a lone dot.
        ph.et_ph2_min.setText("");
        click(ph.mb_save);
        assertEquals("Please enter a value", ShadowToast.getTextOfLatestToast());
        ph.et_ph2_min.setText("5.5");
        ph.et_ph1_max.setText("14");
        click(ph.mb_save);
        assertEquals("The value must be between 0.1 and 13.9", ShadowToast.getTextOfLatestToast());
        ph.et_ph1_max.setText("5.5");
        click(ph.mb_save);
        assertEquals("Minimum must be smaller than maximum", ShadowToast.getTextOfLatestToast());
        ph.et_ph1_max.setText("7.2");
        click(ph.mb_save);
        // pH is sent times one hundred, so 7.2 becomes 720 and later 8.4 becomes 840.
        AppHarness.idleUntil(() -> poolMax("ph") == 720, 20000);
        AppHarness.idleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()), 20000);
        ph.et_ph1_max.setText(".");
        click(ph.mb_save);
        assertEquals("The value must be between 0.1 and 13.9", ShadowToast.getTextOfLatestToast());
        ph.et_ph1_max.setText("8.4");
        click(ph.mb_save);
        AppHarness.idleUntil(() -> poolMax("ph") == 840, 20000);

        // With EC in ppm the minimum shows 500, and 1000 ppm is sent as 200, that is 2.0 ms/cm
        // times one hundred.
        ShareInfo.getInstance().getPrefer().ecUnit = 1;
        ReservoirTypeActivity ec = sensorType("ec");
        assertEquals("500", ec.et_ph1_min.getText().toString());
        ec.et_ph1_max.setText("1000");
        click(ec.mb_save);
        AppHarness.idleUntil(() -> poolMax("ec") == 200, 20000);

        ReservoirTypeActivity wt = sensorType("wt");
        // Water temperature shows 64 in Fahrenheit, and 77 °F (25.0 °C) is sent as 250.
        assertEquals("64", wt.et_ph1_min.getText().toString());
        wt.et_ph1_max.setText("77");
        click(wt.mb_save);
        AppHarness.idleUntil(() -> poolMax("wt") == 250, 20000);
    }

    // ---- helpers ----

    /** Main screen, the hub's room, its bell, then the alarm list's config icon. */
    private <T extends Activity> T openConfig(String sn, Class<T> type) {
        // Each step goes through follow, so the screen returned is the one the config icon really
        // started.
        RoomDeviceActivity room = enterRoom(startApp(), sn);
        click(room.findViewById(R.id.iv_notify));
        HubAlarmActivity alarms = follow(room, HubAlarmActivity.class);
        click(alarms.iv_config);
        return follow(alarms, type);
    }

    private static BaseFragment page(BHEAlarmSettingActivity bhe, int index) {
        // Waits until the pager adapter exists and the page's fragment has a view, so its fields
        // can be used.
        AppHarness.idleUntil(() -> bhe.pagerAdapter != null && bhe.pagerAdapter.getFragment(index).getView() != null, 20000);
        return (BaseFragment) bhe.pagerAdapter.getFragment(index);
    }

    private ReservoirTypeActivity sensorType(String type) {
        ReservoirTypeActivity screen = start(ReservoirTypeActivity.class, new Intent().putExtra("type", type));
        // poolAlarm is filled once the hub's pool alarm settings arrive, and before that the
        // fields are not loaded.
        AppHarness.idleUntil(() -> screen.poolAlarm != null, 20000);
        return screen;
    }

    private static int poolMax(String type) {
        // The max of the first pool for one sensor type, as the hub stored it from
        // getPoolAlarmSetting.
        return got("BHISIM02", "getPoolAlarmSetting").getAsJsonObject(type).getAsJsonArray("pool").get(0).getAsJsonObject().get("max").getAsInt();
    }

    /** A copy of what the hub serves for the get command. */
    private static JsonObject got(String sn, String cmd) {
        StandInHub hub = hub(sn);
        // The copy is made under the hub's lock, so the caller gets a snapshot that later changes
        // to the hub's state do not touch.
        synchronized (hub.state()) {
            return hub.state().getAsJsonObject("get").getAsJsonObject(cmd).deepCopy();
        }
    }

    private static HubWarning warning(String sn, int type, int code, int value, long timestamp) {
        // The list sorts and filters by the timestamp argument (1000 + i in the filter test). The
        // date shown comes from the fixed 1700000000 that follows it, and every row starts unread.
        return new HubWarning(null, "reportWarning", sn, type, code, "", value, "+00:00", timestamp, 1700000000L, false);
    }

    private static HubWarningAdapter.AlarmViewHolder bind(HubWarningAdapter adapter, int pos) {
        // A throwaway FrameLayout serves as the parent, so rows can be bound without the adapter
        // being attached to a list.
        HubWarningAdapter.AlarmViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.context), 0);
        adapter.onBindViewHolder(holder, pos);
        return holder;
    }

    private MainActivity startApp() {
        // The activity is built first and the hubs started after, so hubs connect to a running
        // app.
        MainActivity main = start(MainActivity.class, null);
        AppHarness.startHubs();
        return main;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Builds the activity the given one has just started. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Fails at once if the last screen started anything other than the expected class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = start(type, intent);
        // Gives the new screen up to 500 ms of looper time for its posted start-up work.
        AppHarness.idleUntil(() -> true, 500);
        return next;
    }

    private RoomDeviceActivity enterRoom(MainActivity main, String sn) {
        // The hub's index in ShareInfo's list is used as its adapter position. The test waits
        // until that row is laid out before tapping its enter icon.
        int pos = ShareInfo.getInstance().getHubInfos().indexOf(AppHarness.hubInfo(sn));
        AppHarness.idleUntil(() -> main.pagerecyclerview.findViewHolderForAdapterPosition(pos) != null, 20000);
        ((RoomRecyclerAdapter.RoomViewHolder) main.pagerecyclerview.findViewHolderForAdapterPosition(pos)).iv_enter.performClick();
        return follow(main, RoomDeviceActivity.class);
    }

    private HubAlarmActivity openAllRooms(MainActivity main) {
        click(main.findViewById(R.id.iv_notify));
        HubAlarmActivity alarms = follow(main, HubAlarmActivity.class);
        // Opening the bell on the main screen must give the all-rooms list.
        assertTrue(alarms.isAllRoom);
        return alarms;
    }

    private static StandInHub hub(String sn) {
        for (StandInHub hub : AppHarness.hubs) {
            // Hubs are matched by the sn in their state document, and an unknown serial fails the
            // test with that serial.
            if (hub.state().getAsJsonObject("state").get("sn").getAsString().equals(sn)) {
                return hub;
            }
        }
        throw new AssertionError(sn);
    }

    /** Puts a reading (of the room, or of reservoir 1) outside its alarm range; the hub reports it with its next report. */
    private static void excursion(String sn, String field, int value) {
        StandInHub hub = hub(sn);
        synchronized (hub.state()) {
            JsonObject state = hub.state().getAsJsonObject("state");
            // Reservoir hubs keep readings per pool, so the field goes on pool 0, which is
            // reservoir 1. Other hubs take it on the state itself.
            JsonObject holder = state.has("pool") ? state.getAsJsonArray("pool").get(0).getAsJsonObject() : state;
            holder.addProperty(field, value);
        }
    }

    private static HubWarningDao dao() {
        return AppContainer.getInstance().getDaoSession().getHubWarningDao();
    }

    private static HubWarningAdapter.AlarmViewHolder row(HubAlarmActivity alarms, int pos) {
        // Waits up to 5 s for the row to be laid out, since the list may reload after a change.
        AppHarness.idleUntil(() -> alarms.recyclerview_left.findViewHolderForAdapterPosition(pos) != null, 5000);
        return (HubWarningAdapter.AlarmViewHolder) alarms.recyclerview_left.findViewHolderForAdapterPosition(pos);
    }

    private static void pickFilter(HubAlarmActivity alarms, int index) {
        // The filter wheel's index is the alarm type, with index 0 meaning no filter, as the
        // filter tests show.
        pick(alarms.findViewById(R.id.rl_filter), index);
    }

    /** Taps the view that opens a picker, turns its first wheel to index and confirms. */
    private static void pick(View opener, int index) {
        click(opener);
        // Picker dialogs are platform AlertDialogs, while the mark-all confirmation in markAll
        // uses the AppCompat class.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = findPicker(dialog.getWindow().getDecorView());
        wheel.setValue(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search that returns the first NumberPicker in the view tree, or null if there is
     * none.
     */
    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker p = findPicker(((ViewGroup) view).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Taps a field, moves its range dialog by steps (+ or -) and confirms. */
    private static void range(View field, int steps) {
        click(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sign of steps picks the add or subtract button, and its size is the number of taps.
        for (int i = 0; i < Math.abs(steps); i++) {
            dialog.findViewById(steps > 0 ? R.id.siv_add : R.id.siv_sub).performClick();
        }
        dialog.findViewById(R.id.mb_confirm).performClick();
    }

    /** A tap; ButterKnife's debouncing takes the next tap only after the main looper idled. */
    private static void click(View view) {
        AppHarness.idleUntil(() -> true, 100);
        assertTrue(view.performClick());
        AppHarness.idleUntil(() -> true, 100);
    }

    private static void markAll(HubAlarmActivity alarms) {
        click(alarms.findViewById(R.id.rl_markall));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming is followed by 300 ms of looper time so the database update and badge refresh
        // finish before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idleUntil(() -> true, 300);
    }
}
