/*
 * Drives the hub settings screen and the deadband screen under Robolectric against the hub state
 * held by AppHarness, then checks both the widgets and the JSON that the hub stores. Each test
 * starts the hubs, selects one by serial, opens screens through open(), changes widgets and
 * clicks, and then polls with waitFor until the hub's stored "get" object shows the write. The
 * shared static helpers click, pick, stored, waitFor and toast are also imported by
 * ReservoirSettingTest. Every activity built here goes into controllers so that tearDown can close
 * it.
 */
package com.lantarel.beleaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lantarel.beleaf.AppHarness;
import com.lantarel.beleaf.R;
import com.lantarel.beleaf.utils.ShareInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** HubSettingActivity (getSysSetting/setSysSetting/setTime) and DeadbandSettingActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HubSettingTest {
    /**
     * Holds every activity built by open(); tearDown passes them to AppHarness.close so no screen
     * outlives its test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Captured when the instance is created, before any test runs, because the first test switches
     * the JVM default zone to drive the time zone sync.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void tearDown() {
        // Restored first so a failed assertion cannot leave the Kolkata zone in place for later
        // tests in the same JVM.
        TimeZone.setDefault(defaultZone);
        AppHarness.close(controllers);
    }

    /**
     * setup() takes the activity through its whole startup before it is returned, so its views and
     * first requests already exist.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Clicks, then idles so the next ButterKnife click is not debounced. */
    static void click(View view) {
        view.performClick();
        // The always-true condition only lets pending work run for up to 1000. Without it, a
        // second click in quick succession would be swallowed.
        AppHarness.idleUntil(() -> true, 1000);
    }

    /** Chooses option index on the first wheel of the latest picker dialog and confirms. */
    static void pick(int index) {
        // Reads whatever AlertDialog was shown last, so the caller must have just opened the
        // picker. Index counts from the wheel's minimum value, not from its displayed label.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(index);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Depth-first walk that collects pickers in view-tree order, which makes wheels.get(0) the
     * first wheel in the layout.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }


    /**
     * hub is an index into AppHarness.hubs, so 0 is the first hub started. The copy is taken while
     * holding the state's lock, so the caller gets a snapshot that later edits to the hub cannot
     * change.
     */
    static JsonObject stored(int hub, String get) {
        JsonObject state = AppHarness.hubs.get(hub).state();
        synchronized (state) {
            return state.getAsJsonObject("get").getAsJsonObject(get).deepCopy();
        }
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls for up to 20000 while letting the app's background replies run; hub writes are
        // asynchronous, so every check on stored values goes through here.
        AppHarness.idleUntil(condition, 20000);
    }

    static String toast() {
        // String.valueOf turns a missing toast into the text "null", so the equals checks fail
        // instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hubSettingLoadsSavesSetsTimeAndOpensDeadband() {
        AppHarness.startHubs();
        AppHarness.select("BHESIM01");
        RoomDeviceActivity room = open(RoomDeviceActivity.class, null);
        click(room.findViewById(R.id.iv_setting));
        Intent next = shadowOf(room).getNextStartedActivity();
        HubSettingActivity hs = open(HubSettingActivity.class, next);
        // Waiting for the serial number shows that getSysSetting has answered; the fields checked
        // below are filled from that same reply.
        waitFor(() -> "BHESIM01".contentEquals(hs.tv_serialnumber.getText()));
        assertEquals("BEHIVE-E", hs.tv_model.getText().toString());
        assertEquals("1.0", hs.tv_firmware.getText().toString());
        assertEquals("1.233", hs.tv_bootload.getText().toString());
        assertEquals(View.GONE, hs.rl_ecunit.getVisibility());
        assertEquals(1, hs.segment_timeformat.getCurrentSelectPosition());
        assertEquals("+00:00", hs.et_timezone.getText().toString());
        assertEquals(View.VISIBLE, hs.rl_bytime.getVisibility());
        assertTrue(hs.tc_device_time.getText().toString(), hs.tc_device_time.getText().toString().contains("2024-01-01"));

        hs.segment_tempunit.setSelectedIndex(0);
        hs.segment_maintain.setSelectedIndex(1);
        // The sync button reads the JVM default zone, so a zone with a half-hour offset makes the
        // "+05:30" result easy to check.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        click(hs.findViewById(R.id.siv_sync));
        assertEquals("+05:30", hs.et_timezone.getText().toString());
        click(hs.et_timezone);
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), wheels);
        // Looks the label up in the wheel's displayed values rather than hard-coding an index,
        // then hands that index to pick.
        pick(Arrays.asList(wheels.get(0).getDisplayedValues()).indexOf("-03:30"));
        assertEquals("-03:30", hs.et_timezone.getText().toString());
        click(hs.tv_daynight_type);
        // Index 1 switches day/night to photocell mode, which swaps the by-time row for the
        // photocell row.
        pick(1);
        assertEquals(View.VISIBLE, hs.rl_photocell.getVisibility());
        assertEquals(View.GONE, hs.rl_bytime.getVisibility());
        hs.et_photocell.setText("35");
        click(hs.mb_save);
        // Saving is asynchronous, so the test waits for maintain to turn into 1 in the stored
        // reply before reading the other fields from one snapshot.
        waitFor(() -> stored(0, "getSysSetting").get("maintain").getAsInt() == 1);
        JsonObject saved = stored(0, "getSysSetting");
        // Selecting segment index 0 is stored as tempUnit 1.
        assertEquals(1, saved.get("tempUnit").getAsInt());
        assertEquals("-03:30", saved.get("ntpzone").getAsString());
        assertEquals(1, saved.get("dayNightMode").getAsInt());
        assertEquals(35, saved.get("photocellSensitivity").getAsInt());
        // dayTime keeps its stored value of 480 even though photocell mode was chosen.
        assertEquals(480, saved.get("dayTime").getAsInt());
        waitFor(() -> hs.getString(R.string.savetip).equals(toast()));

        // Clears the save toast left by the settings write; otherwise the next wait would pass at
        // once.
        ShadowToast.reset();
        click(hs.tc_device_time);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Clicking the device clock sets the hub to the phone's current time, so the test waits
        // until the shown date reads today.
        waitFor(() -> hs.getString(R.string.savetip).equals(toast()) && hs.tc_device_time.getText().toString().contains(today));

        click(hs.rl_deadhandsetting);
        assertEquals(DeadbandSettingActivity.class.getName(), shadowOf(hs).getNextStartedActivity().getComponent().getClassName());
    }

    /** Loads getDeadband; temperature 2-5 °C (4-9 °F, the app's default unit), humidity 2-10 %, CO2 50-200 ppm; saves. */
    @Test
    public void deadbandChecksRangesAndSaves() {
        AppHarness.startHubs();
        AppHarness.select("BHESIM01");
        DeadbandSettingActivity db = open(DeadbandSettingActivity.class, null);
        // CO2 is the value checked because "50" appears only once the getDeadband reply has filled
        // the fields.
        waitFor(() -> "50".contentEquals(db.et_co2.getText()));
        assertEquals("3", db.et_temp.getText().toString());
        assertEquals("5", db.et_humi.getText().toString());
        // Each row holds temp, humidity, CO2 and the expected toast, and breaks exactly one rule.
        // With the Fahrenheit default, 3, 10 and 9.5 fall outside 4–9, humidity 1 and 11 fall
        // outside 2–10, and CO2 49 and 201 fall outside 50–200.
        String[][] rejected = {{"3", "5", "50", db.getString(R.string.tempdeadbandtip, 4, 9)},
                {"10", "5", "50", db.getString(R.string.tempdeadbandtip, 4, 9)},
                {"9", "1", "50", db.getString(R.string.humiddeadbandtip, 2, 10)},
                {"9.5", "5", "50", db.getString(R.string.tempdeadbandtip, 4, 9)},
                {"9", "11", "50", db.getString(R.string.humiddeadbandtip, 2, 10)},
                {"9", "6", "49", db.getString(R.string.co2deadbanderror)},
                {"9", "6", "201", db.getString(R.string.co2deadbanderror)}};
        for (String[] r : rejected) {
            db.et_temp.setText(r[0]);
            db.et_humi.setText(r[1]);
            db.et_co2.setText(r[2]);
            // The field values carry over, so after the last row temp is 9, humidity 6 and CO2
            // 201; only CO2 is changed below.
            click(db.mb_save);
            assertEquals(r[3], toast());
        }
        db.et_co2.setText("200");
        click(db.mb_save);
        waitFor(() -> stored(0, "getDeadband").get("co2Deadband").getAsInt() == 200);
        // Temperature is stored in Celsius times 10: 9 °F entered as a deadband is 5 °C, which is
        // stored as 50. Humidity 6 is stored as 60.
        assertEquals(50, stored(0, "getDeadband").get("tempDeadband").getAsInt());
        assertEquals(60, stored(0, "getDeadband").get("humidDeadband").getAsInt());
        waitFor(() -> db.getString(R.string.savetip).equals(toast()));

        // Switching the shared preference to Celsius makes the same screen check 2–5 instead.
        ShareInfo.getInstance().getPrefer().tempUnit = 0;
        // 5.9 sits above the Celsius limit and 1.9 below it; both give the Celsius range toast.
        for (String outside : new String[]{"5.9", "1.9"}) {
            db.et_temp.setText(outside);
            click(db.mb_save);
            assertEquals(db.getString(R.string.tempdeadbandtip, 2, 5), toast());
        }
        db.et_temp.setText("2.5");
        click(db.mb_save);
        // 2.5 °C times 10 gives 25, which confirms the Celsius path skips the Fahrenheit
        // conversion.
        waitFor(() -> stored(0, "getDeadband").get("tempDeadband").getAsInt() == 25);
    }
}
