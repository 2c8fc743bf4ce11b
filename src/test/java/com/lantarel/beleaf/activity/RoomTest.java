package com.lantarel.beleaf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantarel.beleaf.AppHarness;
import com.lantarel.beleaf.MainActivity;
import com.lantarel.beleaf.R;
import com.lantarel.beleaf.activity.fragment.BHEDeviceFragment;
import com.lantarel.beleaf.activity.fragment.BHERealtimeFragment;
import com.lantarel.beleaf.activity.fragment.BHIDeviceFragment;
import com.lantarel.beleaf.mode.HubWarning;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.pageRecyclerView.RoomRecyclerAdapter;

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
import java.util.List;
import java.util.function.Predicate;

/** R1, R2, the room's device-list timer (B5), D1 and D2, from the main screen against the stand-in hubs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RoomTest {
    /**
     * Filled in creation order: enterRoom adds the main screen first and the room screen second,
     * which is why controllers.get(1) below is the room.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        // Closes every controller this test added, including those added inside enterRoom.
        AppHarness.close(controllers);
    }

    /** Starts the app and the hubs (hubs.json or hubStates), then taps the enter icon of the room tile of sn. */
    static RoomDeviceActivity enterRoom(String sn, List<ActivityController<?>> controllers, JsonObject... hubStates) {
        // setup() takes the main screen through create, start and resume before any hub is
        // started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(main);
        AppHarness.startHubs(hubStates);
        // The tile is looked up at the index the hub holds in ShareInfo's hub list; hubInfo(sn)
        // gives the entry to search for.
        int pos = ShareInfo.getInstance().getHubInfos().indexOf(AppHarness.hubInfo(sn));
        MainActivity m = main.get();
        // Waits until the recycler has bound a view holder at that position, because the cast and
        // click below need a non-null holder.
        AppHarness.idleUntil(() -> m.pagerecyclerview.findViewHolderForAdapterPosition(pos) != null, 20000);
        ((RoomRecyclerAdapter.RoomViewHolder) m.pagerecyclerview.findViewHolderForAdapterPosition(pos)).iv_enter.performClick();
        // Under Robolectric the click only records the intent, so the room screen is built by hand
        // from it, and started() checks that it names RoomDeviceActivity.
        ActivityController<RoomDeviceActivity> room = Robolectric.buildActivity(RoomDeviceActivity.class, started(m, RoomDeviceActivity.class)).setup();
        controllers.add(room);
        AppHarness.idleUntil(() -> true, 0);
        return room.get();
    }

    /** The next activity the app started (skipping B7's battery settings intent); null or of the given class. */
    static Intent started(Activity activity, Class<?> expected) {
        // Loops past started intents that carry no component, such as implicit system-settings
        // intents, and stops at the first explicit one, or at null once the queue is empty.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // With expected null the caller gets the intent or null unchecked; with a class given, an
        // explicit intent must have been started.
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    static StandInHub hub(String sn) {
        for (StandInHub hub : AppHarness.hubs) {
            if (hub.state().getAsJsonObject("state").get("sn").getAsString().equals(sn)) {
                return hub;
            }
        }
        throw new AssertionError(sn);
    }

    /**
     * Depth-first, pre-order: the root is tested before its children, and children are tried in
     * index order, so the first match in that order wins. Leaves end the loop at once because the
     * instanceof test sits in the loop condition.
     */
    static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The device card (id "parent") on the Devices tab whose name reads text, or null. */
    private static View card(RoomDeviceActivity room, String text) {
        // fragments.get(1) is the Devices tab. The search matches the exact visible text, then
        // climbs the ancestors to the card whose id is parent; null comes back when no TextView
        // reads that text.
        View v = find(room.fragments.get(1).getView(), t -> t instanceof TextView && text.equals(((TextView) t).getText().toString()));
        while (v != null && v.getId() != R.id.parent) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void roomHeaderTabsAndDeviceTimer() {
        RoomDeviceActivity room = enterRoom("BHESIM01", controllers);
        assertTrue(room.fragments.get(0) instanceof BHERealtimeFragment);
        assertTrue(room.fragments.get(1) instanceof BHEDeviceFragment);
        assertEquals("Room A", room.tv_title.getText().toString());
        assertEquals("BH", ((TextView) room.findViewById(R.id.tv_type_name)).getText().toString());
        // getCreatedFromResId tells which mipmap the drawable was built from, so icon_sun stands
        // for the day state.
        assertEquals(R.mipmap.icon_sun, shadowOf(room.iv_daynight.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, room.iv_repair.getVisibility());
        assertEquals(View.INVISIBLE, room.tv_badge.getVisibility());

        // night and maintenance at the hub: the next report (129) redraws the header
        JsonObject state = hub("BHESIM01").state();
        // Locked on the same object the tests lock whenever a running hub's state is touched, so
        // the hub never serves a half-edited report.
        synchronized (state) {
            state.getAsJsonObject("state").addProperty("dayNight", 1);
            state.getAsJsonObject("state").addProperty("maintain", 1);
        }
        // The repair icon is waited for first; the day/night icon is then checked without waiting,
        // on the assumption that the same report brought the dayNight change.
        AppHarness.idleUntil(() -> room.iv_repair.getVisibility() == View.VISIBLE, 20000);
        assertEquals(R.mipmap.icon_moon, shadowOf(room.iv_daynight.getDrawable()).getCreatedFromResId());

        HubWarning warning = new HubWarning();
        warning.setSn("BHESIM01");
        // A warning row for this serial is written straight into the database, and pausing and
        // resuming the room screen (controllers index 1) makes it show the badge.
        AppContainer.getInstance().getDaoSession().getHubWarningDao().insert(warning);
        controllers.get(1).pause().resume();
        assertEquals(View.VISIBLE, room.tv_badge.getVisibility());

        // Devices tab: the list comes at once; a later change reaches the app by the timer alone
        room.tv_device.performClick();
        // deviceList stays null until the first list reply arrives after the Devices tab is
        // chosen.
        AppHarness.idleUntil(() -> room.deviceList != null, 20000);
        synchronized (state) {
            // Renames the first device the hub serves. The app only learns of it on its next
            // periodic list fetch, hence the longer 25000 limit.
            state.getAsJsonObject("get").getAsJsonObject("getDeviceList").getAsJsonArray("list")
                    .get(0).getAsJsonObject().addProperty("name", "CO2 Gen 2");
        }
        AppHarness.idleUntil(() -> room.deviceList.list.get(0).name.equals("CO2 Gen 2"), 25000);
        room.tv_realtime.performClick();
        assertEquals(0, room.tabIndex);
    }

    @Test
    public void renameRoomChecksAndSaves() {
        RoomDeviceActivity room = enterRoom("BHESIM01", controllers);
        JsonObject state = hub("BHESIM01").state();
        // Pairs of input and expected toast; a null toast marks the one input that must be
        // accepted. The nine-character "Räume ÄÖÜ" still gets the 12 limit message, so the length
        // check is not a plain character count. "Room A" is the current name and is refused as no
        // change.
        String[][] inputs = {{"   ", room.getString(R.string.lengthtip)},
                {"Räume ÄÖÜ", String.format(room.getString(R.string.recipenamelimit), 12)},
                {"Room A", room.getString(R.string.nochage)}, {"Grow Tent", null}};
        for (String[] input : inputs) {
            // Before the accepted name, one fresh hub report is awaited and nameSeq must still be
            // 1. This shows the three refused inputs sent no setName.
            if (input[1] == null) {
                // the next report shows the hub had time to take any setName: none came
                Object before = ShareInfo.getInstance().getHubResonse();
                AppHarness.idleUntil(() -> ShareInfo.getInstance().getHubResonse() != before, 20000);
                synchronized (state) {
                    assertEquals(1, state.getAsJsonObject("state").get("nameSeq").getAsLong());
                }
            }
            room.tv_title.performClick();
            AppHarness.idleUntil(() -> true, 0);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_input)).setText(input[0]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            if (input[1] != null) {
                assertEquals(input[1], ShadowToast.getTextOfLatestToast());
                // After a refused input the dialog is dismissed by hand, so the next title click
                // opens a new one.
                dialog.dismiss();
                AppHarness.idleUntil(() -> true, 0);
            }
        }
        AppHarness.idleUntil(() -> room.tv_title.getText().toString().equals("Grow Tent"), 20000);
        assertEquals(room.getString(R.string.savetip), ShadowToast.getTextOfLatestToast());
        assertEquals("Grow Tent", ShareInfo.getInstance().getHubResonse().getName());
        synchronized (state) {
            assertEquals("Grow Tent", state.getAsJsonObject("state").get("name").getAsString());
            // nameSeq moving from 1 to 2 means exactly one setName reached the hub, the one for
            // "Grow Tent".
            assertEquals(2, state.getAsJsonObject("state").get("nameSeq").getAsLong());
        }
    }

    @Test
    public void climateDevicesGroupedOpenOnlineOnlyAndDeleteOffline() {
        RoomDeviceActivity room = enterRoom("BHESIM01", controllers);
        room.tv_device.performClick();
        AppHarness.idleUntil(() -> card(room, "Dehumidifier") != null, 20000);
        BHEDeviceFragment f = (BHEDeviceFragment) room.fragments.get(1);
        // sections AC (mainType 2), humidity (3), CO2 (1), program (5), IO12 (9); combined lamps (4), IO4 (6), IO4-P (10)
        int[] sections = {1, 2, 1, 1, 0, 2, 1, 1};
        for (int s = 0; s < sections.length; s++) {
            assertEquals(sections[s], s < 5 ? f.deviceAdapter.getItemCountForSection(s) : f.combineAdapter.getItemCountForSection(s - 5));
        }
        card(room, "AC").performClick();
        Intent intent = started(room, GeneralDeviceActivity.class);
        assertEquals(20, intent.getLongExtra("deviceId", -1));
        // The extra defaults to true here, so reading false proves the app wrote it as false.
        assertFalse(intent.getBooleanExtra("isHideOnoff", true));
        AppHarness.idleUntil(() -> true, 0);
        card(room, "Dehumidifier").performClick();
        // Tapping the offline Dehumidifier starts nothing, so started() finds no intent and
        // returns null.
        assertNull(started(room, null));
        // A long press on the online AC is not handled (returns false), while the offline device's
        // long press is handled and opens the delete dialog.
        assertFalse(card(room, "AC").performLongClick());

        // D2: long-press the offline device and confirm: the hub drops it, 131 fetches the list again
        assertTrue(card(room, "Dehumidifier").performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(String.format(room.getString(R.string.whethertodelete), "Dehumidifier"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the hub drops the device and the list is fetched again, the humidity section falls
        // from 2 devices to 1.
        AppHarness.idleUntil(() -> f.deviceAdapter.getItemCountForSection(1) == 1 && card(room, "Dehumidifier") == null, 20000);
        synchronized (hub("BHESIM01").state()) {
            // The device's name is gone from everything the hub serves under get.
            assertFalse(hub("BHESIM01").state().getAsJsonObject("get").toString().contains("Dehumidifier"));
        }
    }

    @Test
    public void reservoirDevicesFromFragmentedListGroupedAndOpened() {
        // The second hub's state is edited before the hubs start, so no lock is needed yet. It
        // gets the unpack flag plus an online IO12 (mainType 9) and an offline Valve 3 (mainType
        // 8).
        JsonObject state = AppHarness.hubState(1);
        JsonObject list = state.getAsJsonObject("get").getAsJsonObject("getDeviceList");
        list.addProperty("unpack", true);
        list.getAsJsonArray("list").add(JsonParser.parseString("{\"id\":90,\"name\":\"IO12\",\"mainType\":9,\"type\":130,\"online\":1,\"port\":[]}"));
        list.getAsJsonArray("list").add(JsonParser.parseString("{\"id\":82,\"name\":\"Valve 3\",\"mainType\":8,\"type\":73,\"online\":0}"));
        RoomDeviceActivity room = enterRoom("BHISIM02", controllers, AppHarness.hubState(0), state);
        room.tv_device.performClick();
        AppHarness.idleUntil(() -> card(room, "Valve 3") != null, 20000);
        BHIDeviceFragment f = (BHIDeviceFragment) room.fragments.get(1);
        // The app's list holds every served entry, the two added ones included.
        assertEquals(list.getAsJsonArray("list").size(), room.deviceList.list.size());
        int[] sizes = {2, 3, 1, 1}; // pumps (7), valves (8), IO4 (6), IO4-P (10)
        for (int s = 0; s < sizes.length; s++) {
            assertEquals(sizes[s], f.deviceAdapter.getItemCountForSection(s));
        }
        // The IO12 entry in the list makes its label visible and fills the separate adapter with
        // one item.
        assertEquals(View.VISIBLE, f.tv_io12.getVisibility());
        assertEquals(1, f.acDeviceAdapter.getItemCount());

        card(room, "Pump 2").performClick();
        Intent intent = started(room, GeneralDeviceActivity.class);
        assertEquals(71, intent.getLongExtra("deviceId", -1));
        // The device screen gets the whole list as a JSON string, and that string includes the
        // added IO12 entry.
        assertTrue(intent.getStringExtra("deviceList").contains("\"name\":\"IO12\""));
        AppHarness.idleUntil(() -> true, 0);
        card(room, "Valve 3").performClick();
        // As with the climate room, the offline valve opens no screen.
        assertNull(started(room, null));
    }
}
