/*
 * Drives the reservoir settings screen for the second tank of hub BHISIM02, which is hub index 1
 * in AppHarness. A @Before method starts the hubs, selects the hub, opens the activity with the
 * same extras a pool card sends, and waits until both sensors and pump valves have loaded. Each
 * test then works through pickers and confirm dialogs and reads back the tank JSON stored for tank
 * key "1" under getTankInfo. The click, pick, stored, waitFor and toast helpers come from
 * HubSettingTest.
 */
package com.lantarel.beleaf.activity;

import static com.lantarel.beleaf.activity.HubSettingTest.click;
import static com.lantarel.beleaf.activity.HubSettingTest.pick;
import static com.lantarel.beleaf.activity.HubSettingTest.stored;
import static com.lantarel.beleaf.activity.HubSettingTest.toast;
import static com.lantarel.beleaf.activity.HubSettingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.lantarel.beleaf.AppHarness;
import com.lantarel.beleaf.R;
import com.lantarel.beleaf.utils.ShareInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ReservoirSettingActivity on tank 1 of the reservoir hub BHISIM02, opened as its pool card does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReservoirSettingTest {
    /**
     * Controllers built by openTank1; tearDown closes them through AppHarness.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private ReservoirSettingActivity rs;

    @Before
    public void openTank1() {
        AppHarness.startHubs();
        AppHarness.select("BHISIM02");
        // Clearing the shared device list makes the screen fetch it again as on a fresh app start,
        // instead of reusing what an earlier test left behind.
        ShareInfo.getInstance().setDeviceList(null); // as after the app's start; a previous test's list stays in ShareInfo
        // The extras the first pool card of RoomDeviceActivity's realtime tab sends (BHIRealtimeFragment); the room
        // itself is left out because its device tab throws when getDeviceList replies.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservoirSettingActivity.class)
                .putExtra("index", 0).putExtra("tankNO", 1L);
        ActivityController<ReservoirSettingActivity> c = Robolectric.buildActivity(ReservoirSettingActivity.class, intent).setup();
        controllers.add(c);
        rs = c.get();
        // Both the sensor list and the single pump valve come from separate replies, so waiting on
        // both means every test starts with fully loaded pickers.
        waitFor(() -> rs.sensorList != null && rs.pumpValveAdapter.ports.size() == 1);
    }

    @After
    public void tearDown() {
        AppHarness.close(controllers);
    }

    /**
     * Fresh copy of the stored settings for tank "1", the tank this screen edits.
     */
    private static JsonObject tank() {
        return stored(1, "getTankInfo").getAsJsonObject("1");
    }

    /**
     * Labels of the first wheel in the newest AlertDialog, which tests compare with whole lists or
     * search by text.
     */
    private static List<String> pickerOptions() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> options = new ArrayList<>();
        collectPickers(dialog.getWindow().getDecorView(), options);
        return options;
    }

    private static void collectPickers(View v, List<String> out) {
        // The out.isEmpty() check keeps only the first picker found depth-first; any later wheels
        // are skipped.
        if (v instanceof NumberPicker && out.isEmpty()) {
            out.addAll(Arrays.asList(((NumberPicker) v).getDisplayedValues()));
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectPickers(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Confirms the app's own ok/cancel dialog (an androidx AlertDialog). */
    private static void confirm() {
        // The app's confirm dialogs are androidx dialogs, which ShadowAlertDialog does not track,
        // so the latest one is taken from ShadowDialog and cast.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Checks in save, the auto-fill valve picker, setTankInfo with values x100. */
    @Test
    public void tankSettingsCheckedAndSaved() {
        assertEquals("Reservoir 1", rs.et_reservoir_name.getText().toString());
        assertEquals("Valve 2", rs.tv_valvename.getText().toString());
        // Each row holds auto-fill height, name, low pH, high pH and the expected toast, and fails
        // exactly one check: empty height, a blank name made only of a space, height 10.5 above
        // 10.0, low pH 14 above 13.9, and low pH equal to high pH.
        String[][] rejected = {
                {"", "Tank", "5", "6", rs.getString(R.string.lengthtip)},
                {"1.5", " ", "5", "6", rs.getString(R.string.reservoirnametip)},
                {"10.5", "Tank", "5", "6", rs.getString(R.string.objectrange, rs.getString(R.string.autofillheight), 0.1F, 10.0F)},
                {"1.5", "Tank", "14", "6", rs.getString(R.string.objectrange, rs.getString(R.string.ph_protection), 0.1F, 13.9F)},
                {"1.5", "Tank", "6.5", "6.5", rs.getString(R.string.phlhtip)}};
        for (String[] r : rejected) {
            rs.et_autofillheight.setText(r[0]);
            rs.et_reservoir_name.setText(r[1]);
            rs.et_ph_protection.setText(r[2]);
            rs.et_phprotection.setText(r[3]);
            click(rs.mb_save);
            assertEquals(r[4], toast());
        }
        // The auto-fill valve list starts with the "no set" entry, followed by the current valve
        // and the free ports.
        click(rs.tv_autofillvalve);
        assertEquals(Arrays.asList(rs.getString(R.string.noset), "Valve 2", "IO4-port1", "IO4-port2", "IO4-P-port2"), pickerOptions());
        // Index 2 is "IO4-port1", which is stored below as valve id 59910.
        pick(2);
        // The other fields still hold the last rejected row: height 1.5, name "Tank", high pH 6.5.
        // Only low pH and high EC are set here.
        rs.et_ph_protection.setText("5.5");
        rs.et_highecprotection.setText("2.5");
        click(rs.mb_save);
        // The name write shows the save has landed, so all fields are then read from one snapshot.
        waitFor(() -> tank().get("name").getAsString().equals("Tank"));
        JsonObject saved = tank();
        // Each value is stored times 100: 1.5 gives 150, 5.5 gives 550, 6.5 gives 650 and 2.5
        // gives 250.
        assertEquals(150, saved.get("autoFillHeight").getAsInt());
        assertEquals(550, saved.get("lowPhProtection").getAsInt());
        assertEquals(650, saved.get("highPhProtection").getAsInt());
        assertEquals(250, saved.get("highEcProtection").getAsInt());
        assertEquals(59910, saved.get("autoFillValveId").getAsLong());
        waitFor(() -> rs.getString(R.string.savetip).equals(toast()));
    }

    /** Add tank and inline sensors (one Medium sensor per tank, no water level inline), remove them. */
    @Test
    public void sensorsAddedAndRemoved() {
        click(rs.iv_add_tank);
        List<String> options = pickerOptions();
        // The message prints the options if the count is not 8.
        assertEquals(options.toString(), 8, options.size());
        pick(options.indexOf("Medium Moist 35.0% ID:232"));
        // Adding a medium sensor shows both its reading row and its second row, so the test waits
        // for both.
        waitFor(() -> rs.ll_tank_medium.getVisibility() == View.VISIBLE && rs.ll_tank_medium_mt.getVisibility() == View.VISIBLE);
        assertEquals(rs.getString(R.string.savetip), toast());
        click(rs.iv_add_tank);
        // Only one medium sensor is allowed per tank, so the list is reopened to check it is no
        // longer offered. It is then dismissed so the next pickerOptions call sees the inline
        // picker.
        assertFalse(pickerOptions().toString(), pickerOptions().toString().contains("Medium"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        click(rs.iv_add_inline);
        options = pickerOptions();
        // Water level sensors are not offered inline.
        assertFalse(options.toString(), options.toString().contains("WaterLv"));
        pick(options.indexOf("EC 1.7ms/cm ID:226"));
        waitFor(() -> rs.ll_inline_ec.getVisibility() == View.VISIBLE);
        // The tank already held one inline sensor, so adding EC brings the stored count to 2.
        assertEquals(2, tank().getAsJsonArray("inlineSensor").size());

        // Clicking a sensor row asks for confirmation before it is removed, so each removal is a
        // click followed by confirm().
        click(rs.ll_tank_medium);
        confirm();
        waitFor(() -> rs.ll_tank_medium.getVisibility() == View.GONE);
        assertEquals(0, tank().getAsJsonArray("tankSensor").size());
        click(rs.ll_inline_ec);
        confirm();
        waitFor(() -> rs.ll_inline_ec.getVisibility() == View.GONE);
        assertEquals(0, tank().getAsJsonArray("inlineSensor").size());
    }

    /** "+" lists free valves without the auto-fill valve; add, remove, pump colour with "none". */
    @Test
    public void pumpValvesAndColour() {
        // RecyclerView creates no child views until it is measured and laid out, which Robolectric
        // does not do by itself.
        rs.recyclerview_pump.measure(0, 0);
        rs.recyclerview_pump.layout(0, 0, 1000, 200);
        // Child 1, after the single existing valve, is the row that holds the add button.
        click(rs.recyclerview_pump.getChildAt(1).findViewById(R.id.siv_add));
        // "Valve 2", the auto-fill valve, and the valve already on the pump are both left out of
        // the free list.
        assertEquals(Arrays.asList("IO4-port1", "IO4-port2", "IO4-P-port2"), pickerOptions());
        pick(0);
        waitFor(() -> rs.pumpValveAdapter.ports.size() == 2);
        // 80 is the valve the pump already had; 59910 is the newly added IO4-port1.
        assertEquals("[80,59910]", tank().getAsJsonObject("pump").get("valve").toString());

        // Laying out again rebinds children to the two-item adapter, so child 0 is the original
        // valve row.
        rs.recyclerview_pump.layout(0, 0, 1000, 200);
        click(rs.recyclerview_pump.getChildAt(0).findViewById(R.id.parent));
        confirm();

        // Removing the first row leaves only the added valve, id 59910.
        waitFor(() -> rs.pumpValveAdapter.ports.size() == 1 && rs.pumpValveAdapter.ports.get(0).id == 59910);

        click(rs.view_color);
        Dialog colors = ShadowDialog.getLatestDialog();
        // The "none" swatch stores colour 0.
        click(colors.findViewById(R.id.view_noset));
        waitFor(() -> tank().getAsJsonObject("pump").get("color").getAsInt() == 0 && rs.getString(R.string.savetip).equals(toast()));
        click(rs.view_color);
        // The view2 swatch stores colour 3.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view2));
        waitFor(() -> tank().getAsJsonObject("pump").get("color").getAsInt() == 3);
    }
}
