/*
 * Exercises GeneralDeviceActivity and several of its subclasses against the hubs AppHarness
 * starts, for the climate hub BHESIM01 and the reservoir hub BHISIM02. A screen is reached either
 * by tapping a device tile in a room's devices tab, or by building the intent a fragment would
 * send and launching it directly. Each interaction is followed by a short idle. Results are
 * checked from toasts, view state, and the per-device setting JSON the hub stores. Hub state is
 * always read under the lock of its JSON object.
 */
package com.lantarel.beleaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lantarel.beleaf.AppHarness;
import com.lantarel.beleaf.MainActivity;
import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.fragment.BHEDeviceFragment;

import hub.StandInHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/** G1–G5 and the manual-on countdown (B5) of GeneralDeviceActivity, opened from a room's devices tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GeneralDeviceTest {
    /**
     * Controllers built in a test, closed together in tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        AppHarness.close(controllers);
    }

    private void startApp(String sn) {
        // The hubs are started only while AppHarness.hubs is empty, together with one
        // MainActivity. Later calls only switch the selected hub.
        if (AppHarness.hubs.isEmpty()) {
            controllers.add(Robolectric.buildActivity(MainActivity.class).setup());
            AppHarness.startHubs();
        }
        AppHarness.select(sn);
    }

    /** Enters the climate room as Main does, opens its devices tab and taps the tile named name. */
    private GeneralDeviceActivity open(String name) {
        // The tile list is the RecyclerView of fragment index 1, shown after tv_device is clicked.
        startApp("BHESIM01");
        ActivityController<RoomDeviceActivity> rc = Robolectric.buildActivity(RoomDeviceActivity.class).setup();
        controllers.add(rc);
        RoomDeviceActivity room = rc.get();
        room.tv_device.performClick();
        RecyclerView list = ((BHEDeviceFragment) room.fragments.get(1)).mRecyclerView;
        // Visible children are scanned for a tv_name equal to name. On a miss the list is scrolled
        // 100 px and null is returned, so idleFor retries until the tile has scrolled into view.
        View tile = idleFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.tv_name);
                if (label != null && name.equals(label.getText().toString())) {
                    return list.getChildAt(i);
                }
            }
            list.scrollBy(0, 100);
            return null;
        });
        tile.performClick();
        // The tile's click starts an activity, and its intent is relaunched through start so the
        // test holds a controller for it.
        return start(GeneralDeviceActivity.class, shadowOf(room).getNextStartedActivity());
    }

    /** The intent BHIDeviceFragment builds for a tap on device id of the reservoir room. */
    private Intent bhiIntent(long id) {
        startApp("BHISIM02");
        JsonObject state = hub("BHISIM02").state();
        // The device list is copied under the state lock and passed as a JSON string extra,
        // together with the device id and isHideOnoff false.
        synchronized (state) {
            return new Intent().putExtra("deviceId", id).putExtra("isHideOnoff", false)
                    .putExtra("deviceList", state.getAsJsonObject("get").getAsJsonObject("getDeviceList").get("list").toString());
        }
    }

    private <T extends GeneralDeviceActivity> T start(Class<T> cls, Intent intent) {
        // The intent is copied with its class reset to cls, so one set of extras can open the base
        // activity or any subclass.
        ActivityController<T> c = Robolectric.buildActivity(cls, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), cls)).setup();
        controllers.add(c);
        T a = c.get();
        // An enabled save button marks the end of loading, so tests start only after the setting
        // has arrived.
        AppHarness.idleUntil(() -> a.mb_save.isEnabled(), 20000);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static <T> T idleFor(Supplier<T> value) {
        // A one-element array lets the lambda keep the last non-null value it found, which is
        // returned once the wait succeeds.
        Object[] found = {null};
        AppHarness.idleUntil(() -> (found[0] = value.get()) != null, 20000);
        return (T) found[0];
    }

    private static StandInHub hub(String sn) {
        for (StandInHub hub : AppHarness.hubs) {
            // Hubs are matched by the "sn" field under the "state" key of their JSON. An unknown
            // serial fails the test with that serial as the message.
            if (hub.state().getAsJsonObject("state").get("sn").getAsString().equals(sn)) {
                return hub;
            }
        }
        throw new AssertionError(sn);
    }

    /** Waits until the hub's stored setting of device id has field == value. */
    private static void hubHas(String sn, long id, String field, String value) {
        JsonObject state = hub(sn).state();
        AppHarness.idleUntil(() -> {
            synchronized (state) {
                JsonObject s = state.getAsJsonObject("get").getAsJsonObject("getDeviceSetting").getAsJsonObject(String.valueOf(id));
                // Values are compared as JSON text, so strings need their quotes, as in
                // "\"Fan-2\"", and arrays their brackets, as in "[59911]".
                return s.has(field) && s.get(field).toString().equals(value);
            }
        }, 20000);
    }

    /** A touch: pressed while the click runs. */
    private static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        // The always-true condition with zero timeout gives AppHarness one idle pass, so work
        // posted by the click runs before the next step.
        AppHarness.idleUntil(() -> true, 0);
    }

    private static void click(View v) {
        v.performClick();
        AppHarness.idleUntil(() -> true, 0);
    }

    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Screens use both the framework AlertDialog and the appcompat one, and the positive
        // button is fetched from whichever was shown.
        click(d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Wheels of the open picker dialog. */
    private static List<NumberPicker> wheels() {
        // Pickers are collected depth-first in view-tree order, which is what indices like
        // wheels().get(3) refer to.
        List<NumberPicker> out = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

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
     * Sets the first wheel to index and confirms, for single-wheel choice dialogs.
     */
    private static void pick(int index) {
        wheels().get(0).setValue(index);
        confirm();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void save(GeneralDeviceActivity a, String expectedToast) {
        // Clearing toasts first means an earlier identical toast cannot satisfy the wait.
        ShadowToast.reset();
        click(a.mb_save);
        // Waits up to 20 s for exactly the expected toast, which covers both refusals and the
        // success message that comes after the hub round trip.
        AppHarness.idleUntil(() -> expectedToast.equals(toast()), 20000);
    }

    @Test
    public void g1ManualOnOffSaveAndCountdown() {
        GeneralDeviceActivity a = open("AC");
        assertEquals(a.getString(R.string.cool), a.tv_type.getText().toString());
        assertEquals(View.VISIBLE, a.rl_hotstartdelay.getVisibility());
        assertTrue(a.switch_hotstartdelay.isChecked());
        assertEquals(a.getString(R.string.conventional), a.tv_hvacmode_type.getText().toString());
        // Turning manual-off and then manual-on leaves only manual-on checked.
        tap(a.switch_manual_off);
        tap(a.switch_manual_on);
        assertTrue(a.switch_manual_on.isChecked());
        assertFalse(a.switch_manual_off.isChecked());
        // hotStartDelay starts checked, so this tap stores 0. The fan tap stores fanNormallyOpen
        // 1.
        tap(a.switch_hotstartdelay);
        tap(a.switch_fannormallyopen_on);
        click(a.tv_hvacmode_type);
        // Wheel index 1 selects the heat pump, stored as hvacMode 2. Index 1 of the manual-on
        // wheel is likewise stored as manualOnMode 2.
        pick(1);
        assertEquals(a.getString(R.string.heatpumo), a.tv_hvacmode_type.getText().toString());
        click(a.tv_manualonmode_type);
        pick(1);
        assertEquals(a.getString(R.string.heating), a.tv_manualonmode_type.getText().toString());

        // on-time checks: empty, then outside 1..43200; nothing reaches the hub
        String[][] refused = {{"", a.getString(R.string.manualtip)}, {"0", a.getString(R.string.manualontip)},
                {"43201", a.getString(R.string.manualontip)}};
        // Each refused value must show its toast, and none of them may change the hub.
        for (String[] c : refused) {
            a.et_manual_on.setText(c[0]);
            save(a, c[1]);
        }

        a.et_manual_on.setText("2");
        save(a, a.getString(R.string.savetip));
        // The accepted save with on time 2 is checked field by field in the hub's setting for
        // device 20.
        hubHas("BHESIM01", 20, "manual", "1");
        hubHas("BHESIM01", 20, "manualOnTime", "2");
        hubHas("BHESIM01", 20, "hotStartDelay", "0");
        hubHas("BHESIM01", 20, "fanNormallyOpen", "1");
        hubHas("BHESIM01", 20, "hvacMode", "2");
        hubHas("BHESIM01", 20, "manualOnMode", "2");
        // the reload after saving manual-on starts the countdown; at 0 it hides and unchecks manual-on
        AppHarness.idleUntil(() -> a.tv_ticker.getVisibility() == View.VISIBLE, 20000);
        AppHarness.idleUntil(() -> a.tv_ticker.getVisibility() == View.GONE, 20000);
        assertFalse(a.switch_manual_on.isChecked());
        assertEquals(View.GONE, a.tv_ticker_label.getVisibility());
    }

    @Test
    public void g2ScheduleRowsAndCycle() {
        GeneralDeviceActivity a = open("Timer");
        assertEquals(View.VISIBLE, a.rl_right.getVisibility());
        assertEquals(View.VISIBLE, a.recyclerview.getVisibility());
        RecyclerView rows = a.recyclerview;
        // Three adapter items at load, where the item after the durations is the add row.
        assertEquals(3, rows.getAdapter().getItemCount());
        // add rows until the limit of 12: the add row goes away
        while (rows.getAdapter().getItemCount() == a.scheduleAdapter.getDurations().size() + 1) {
            int last = rows.getAdapter().getItemCount() - 1;
            rows.scrollToPosition(last);
            // The last position is scrolled into view and its view holder waited for, because
            // off-screen rows have no holder.
            click(idleFor(() -> rows.findViewHolderForAdapterPosition(last)).itemView.findViewById(R.id.siv_add));
        }
        assertEquals(12, a.scheduleAdapter.getDurations().size());
        assertEquals(12, rows.getAdapter().getItemCount());
        rows.scrollToPosition(0);
        View top = idleFor(() -> rows.findViewHolderForAdapterPosition(0)).itemView;
        click(top.findViewById(R.id.iv_remove));
        // Removing one row at the limit brings the add row back, so the count stays 12: 11
        // durations plus the add row.
        assertEquals(12, rows.getAdapter().getItemCount());
        View row = idleFor(() -> rows.findViewHolderForAdapterPosition(0)).itemView;
        // Switching row 0 off is stored as en 0 in the first list entry.
        click(row.findViewById(R.id.switch_onoff));
        click(row.findViewById(R.id.et_duration));
        wheels().get(3).setValue(1);
        confirm();
        // on at 2:30 PM in the default 12-hour format
        click(row.findViewById(R.id.et_onat));
        // Wheels 3 and 4 of the on-at picker are hour 14 and minute 30, stored as 14 * 60 + 30 =
        // 870.
        wheels().get(3).setValue(14);
        wheels().get(4).setValue(30);
        confirm();
        assertEquals("02:30 PM", ((TextView) row.findViewById(R.id.et_onat)).getText().toString());
        save(a, a.getString(R.string.savetip));
        hubHas("BHESIM01", 50, "mode", "1");
        JsonObject state = hub("BHESIM01").state();
        synchronized (state) {
            JsonObject s = state.getAsJsonObject("get").getAsJsonObject("getDeviceSetting").getAsJsonObject("50");
            // Eleven durations are left after the removal.
            assertEquals(11, s.getAsJsonArray("list").size());
            JsonObject first = s.getAsJsonArray("list").get(0).getAsJsonObject();
            assertEquals(870, first.get("onAt").getAsInt());
            assertEquals(3900, first.get("duration").getAsInt());
            assertEquals(0, first.get("en").getAsInt());
        }

        // cycle: on time from the H:M:S picker, saved as mode 2
        click(a.segmentView_type.getChildAt(1));
        assertEquals(View.VISIBLE, a.rl_byrecycle.getVisibility());
        click(a.et_ontime_hour);
        List<NumberPicker> w = wheels();
        // Hours 1, minutes 2 and seconds 5 give 1 * 3600 + 2 * 60 + 5 = 3725, the stored duration.
        w.get(0).setValue(1);
        w.get(1).setValue(2);
        w.get(2).setValue(5);
        confirm();
        save(a, a.getString(R.string.savetip));
        hubHas("BHESIM01", 50, "mode", "2");
        hubHas("BHESIM01", 50, "duration", "3725");
        hubHas("BHESIM01", 50, "pauseTime", "600");
    }

    @Test
    public void g2TimesPerDayChecks() {
        // Device 80 of the reservoir hub is opened with the intent its fragment would build.
        GeneralDeviceActivity a = start(GeneralDeviceActivity.class, bhiIntent(80));
        assertEquals(View.VISIBLE, a.rl_right.getVisibility());
        click(a.segmentView_type.getChildAt(1));
        assertEquals(View.VISIBLE, a.ty_times.getVisibility());
        a.et_timesday.setText("1441");
        // Typing 1441 leaves the field empty, because input above 1440 is rejected as it is typed
        // rather than at save.
        assertEquals("", a.et_timesday.getText().toString());
        // An empty value and 0 are refused with different toasts, while 1440, the highest value
        // the field keeps, saves as times 1440.
        String[][] refused = {{"", a.getString(R.string.timesdayinputtip)}, {"0", a.getString(R.string.timesdaytip)}};
        for (String[] c : refused) {
            a.et_timesday.setText(c[0]);
            save(a, c[1]);
        }
        a.et_timesday.setText("1440");
        save(a, a.getString(R.string.savetip));
        hubHas("BHISIM02", 80, "times", "1440");
        hubHas("BHISIM02", 80, "mode", "2");
    }

    @Test
    public void g3ChangeDeviceType() {
        // climate hub: IO4 (mainType 6) gets the seven BHE types; Timer is 79
        startApp("BHESIM01");
        // With no deviceList extra and isHideOnoff true, device 63 is opened on the climate hub.
        GeneralDeviceActivity a = start(GeneralDeviceActivity.class, new Intent().putExtra("deviceId", 63L).putExtra("isHideOnoff", true));
        click(a.tv_type);
        assertEquals(7, wheels().get(0).getDisplayedValues().length);
        // The seventh type is Timer. Its confirmation text names timerup, and accepting it stores
        // type 79.
        pick(6);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(String.format(a.getString(R.string.devicetypechangetip), a.getString(R.string.timerup)), message.getText().toString());
        // pick already closed the wheel dialog, so this confirm answers the type-change question.
        confirm();
        hubHas("BHESIM01", 63, "type", "79");
        // Success means both the toast and a reloaded deviceSetting.type of 79.
        AppHarness.idleUntil(() -> a.getString(R.string.devicetypechangesuccess).equals(toast()) && a.deviceSetting.type == 79, 20000);

        // reservoir hub: IO4 chooses Pump (75) or Valve (73)
        GeneralDeviceActivity b = start(GeneralDeviceActivity.class, bhiIntent(63));
        // On the reservoir hub the same port offers only two types, and index 1 is stored as 73.
        click(b.tv_type);
        assertEquals(2, wheels().get(0).getDisplayedValues().length);
        pick(1);
        confirm();
        hubHas("BHISIM02", 63, "type", "73");
        AppHarness.idleUntil(() -> b.deviceSetting.type == 73, 20000);
    }

    @Test
    public void g4BindValvesAndPumpColour() {
        // Pump device 71 shows its own port section and the right-hand panel.
        GeneralDeviceActivity a = start(GeneralDeviceActivity.class, bhiIntent(71));
        assertEquals(View.VISIBLE, a.rl_pump_parent.getVisibility());
        assertEquals(View.VISIBLE, a.rl_right.getVisibility());
        RecyclerView ports = a.recyclerview_pump;
        click(idleFor(() -> ports.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.siv_add));
        // The valve list offers IO4-port2 but not IO4-P-port1.
        List<String> offered = Arrays.asList(wheels().get(0).getDisplayedValues());
        assertTrue(offered.contains("IO4-port2"));
        assertFalse(offered.contains("IO4-P-port1"));
        pick(offered.indexOf("IO4-port2"));
        // Picking stores the valve id as a one-element array.
        hubHas("BHISIM02", 71, "valve", "[59911]");
        // Once bound, the valve shows as the only bound port and is no longer in pumpPorts.
        AppHarness.idleUntil(() -> a.pumpPortAdapter.ports.size() == 1 && a.pumpPorts.stream().noneMatch(p -> p.id == 59911), 20000);
        assertEquals("IO4-port2", a.pumpPortAdapter.ports.get(0).name);

        // tapping the bound valve asks, then unbinds it
        click(idleFor(() -> ports.findViewHolderForAdapterPosition(0) instanceof PortAdapter.PortViewHolder
                ? ((PortAdapter.PortViewHolder) ports.findViewHolderForAdapterPosition(0)).parentLayout : null));
        // Tapping a bound valve asks first, and confirming stores an empty valve array.
        confirm();
        hubHas("BHISIM02", 71, "valve", "[]");
        AppHarness.idleUntil(() -> a.pumpPortAdapter.ports.isEmpty(), 20000);

        ShadowToast.reset();
        click(a.view_color);
        // The view2 swatch of the colour dialog is stored as color 3 and followed by savetip.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view2));
        hubHas("BHISIM02", 71, "color", "3");
        AppHarness.idleUntil(() -> a.getString(R.string.savetip).equals(toast()), 20000);
    }

    @Test
    public void g5RenameLocateAndSetpointScreen() {
        // The CO2 Gen tile is the device stored as id 10.
        GeneralDeviceActivity a = open("CO2 Gen");
        // Chinese is filtered out while typing (so the name is empty); 3 two-byte letters exceed 5 bytes
        String[][] refused = {{"\u6e29\u5ea6", a.getString(R.string.lengthtip)},
                {"\u00e9\u00e9\u00e9", String.format(a.getString(R.string.recipenamelimit), 5)}};
        // For each refused name the edit dialog is reopened, and it stays open after the refusal,
        // so it is dismissed by hand.
        for (String[] c : refused) {
            click(a.findViewById(R.id.iv_edit));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText(c[0]);
            confirm();
            assertEquals(c[1], toast());
            ShadowDialog.getLatestDialog().dismiss();
        }
        click(a.findViewById(R.id.iv_edit));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("Fan-2ab");
        // "Fan-2ab" is saved as its first five characters, "Fan-2", and the shown name follows
        // after reload.
        confirm();
        hubHas("BHESIM01", 10, "name", "\"Fan-2\"");
        AppHarness.idleUntil(() -> a.tv_name.getText().toString().equals("Fan-2"), 20000);

        click(a.findViewById(R.id.siv_location));
        // The locate button is checked only by its locationresult toast.
        AppHarness.idleUntil(() -> a.getString(R.string.locationresult).equals(toast()), 20000);

        // For this device the settings icon is shown and opens Co2Activity.
        assertEquals(View.VISIBLE, a.iv_setting.getVisibility());
        click(a.iv_setting);
        assertEquals(Co2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void olderSubclassesOpenAndLoad() {
        // One intent for pump device 70 serves all three subclasses, because start swaps the class
        // each time.
        Intent intent = bhiIntent(70);
        for (Class<? extends GeneralDeviceActivity> cls : List.of(TimerRecyleDeviceActivity.class, PumpDeviceActivity.class,
                OutputDeviceActivity.class)) {
            // Each subclass must load and show the device name from the hub.
            assertEquals("Pump 1", start(cls, intent).tv_name.getText().toString());
        }
    }
}
