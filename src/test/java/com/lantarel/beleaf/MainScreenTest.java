package com.lantarel.beleaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lantarel.beleaf.activity.SystemSettingActivity;
import com.lantarel.beleaf.mode.HubWarning;
import com.lantarel.beleaf.mode.SystemPrefer;
import com.lantarel.beleaf.utils.ShareInfo;
import com.lantarel.beleaf.widget.pageRecyclerView.RoomRecyclerAdapter;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.util2.PrefsStore;
import db.AppContainer;
import hub.StandInHub;
import update.UpdateAppActivity;
import updateserver.UpdateServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B1, B2, B5, B6, B7, M1-M3 and S1: the main screen from the app's start against the stand-in hubs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainScreenTest {
    /**
     * The settings JSON the app stores when it starts and finds no stored value; the string is
     * compared whole, so field order and spacing matter.
     */
    private static final String DEFAULTS = "{\"ecUnit\":0,\"tempUnit\":1,\"timeFormat\":1}";
    /**
     * Every activity a test builds is added here, so tearDown destroys it even when an assertion
     * fails first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        AppHarness.close(controllers);
    }

    private ActivityController<MainActivity> startMain() {
        // setup takes the activity through create, start and resume and makes it visible, which
        // also starts the app's own start-up work.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(main);
        return main;
    }

    private static RoomRecyclerAdapter.RoomViewHolder tile(MainActivity main, String sn) {
        // Takes the adapter position to be the hub's index in ShareInfo's hub list. The holder
        // exists only once the page layout has bound that position, hence the wait.
        int pos = ShareInfo.getInstance().getHubInfos().indexOf(AppHarness.hubInfo(sn));
        AppHarness.idleUntil(() -> main.pagerecyclerview.findViewHolderForAdapterPosition(pos) != null, 20000);
        return (RoomRecyclerAdapter.RoomViewHolder) main.pagerecyclerview.findViewHolderForAdapterPosition(pos);
    }

    private static int icon(ImageView view) {
        // Robolectric records the resource id a drawable was inflated from, so icons can be
        // compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static float number(View root, int id) {
        return Float.parseFloat(text(root, id));
    }

    private static void setState(StandInHub hub, String field, int value) {
        synchronized (hub.state()) {
            hub.state().getAsJsonObject("state").addProperty(field, value);
        }
    }

    /** The hub clock of a hub in UTC-5, as the main screen shows it. */
    private static String hubClock(String pattern) {
        // Uses the test machine's clock in a fixed UTC-5 zone, to match the ntpzone -05:00 given
        // to the climate hub. If a minute rolls over between this call and the screen update, a
        // comparison can miss, and idleUntil simply tries again.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT-05:00"));
        return format.format(new Date());
    }

    @Test
    public void appStartStoresDefaultUnitsOnceAsksBatteryExemptionAndWarnsOffline() throws InterruptedException {
        BeleafApp app = BeleafApp.getInstance();
        startMain();
        // The oldest started intent this test has not read yet, taken from the application's
        // record: the battery-exemption request for this package.
        Intent battery = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:" + app.getPackageName(), battery.getDataString());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With Robolectric's default active network, the receiver marks the network available and
        // shows no toast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHarness.idleUntil(() -> app.networkAvailable, 5000);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Removing the active network makes the next broadcast mark the app offline, which shows
        // the networktip toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHarness.idleUntil(() -> !app.networkAvailable, 5000);
        assertEquals(app.getString(R.string.networktip), ShadowToast.getTextOfLatestToast());

        // first start: the defaults are stored; the next start reads a stored value back unchanged
        PrefsStore.getInstance().putString("setting", "");
        // Calls the application's onCreate by hand to act as a second start; appPort then waits
        // for the server again and quiets the app's broadcaster.
        app.onCreate();
        AppHarness.appPort();
        assertEquals(DEFAULTS, PrefsStore.getInstance().getString2("setting"));
        SystemPrefer prefer = ShareInfo.getInstance().getPrefer();
        assertEquals(0, prefer.ecUnit);
        assertEquals(1, prefer.tempUnit);
        assertEquals(1, prefer.timeFormat);
        // A stored non-default choice has to come through onCreate untouched, so defaults are
        // written only when the stored value is empty.
        String chosen = "{\"ecUnit\":1,\"tempUnit\":0,\"timeFormat\":2}";
        PrefsStore.getInstance().putString("setting", chosen);
        app.onCreate();
        AppHarness.appPort();
        assertEquals(chosen, PrefsStore.getInstance().getString2("setting"));
        assertEquals(0, ShareInfo.getInstance().getPrefer().tempUnit);
        assertEquals(2, ShareInfo.getInstance().getPrefer().timeFormat);
    }

    @Test
    public void anotherMasterStopsTheServerAndShowsTheConflictDialog() throws Exception {
        MainActivity main = startMain().get();
        int port = AppHarness.appPort();
        // The datagram is sent from a port other than the app's, so the app cannot take it for its
        // own broadcast, whose source port is the server port.
        byte[] beleaf = "Beleaf".getBytes(StandardCharsets.US_ASCII);
        DatagramSocket other = new DatagramSocket();
        // A fresh socket gets a random local port; it is replaced until that port differs from the
        // app's.
        while (other.getLocalPort() == port) {
            other.close();
            other = new DatagramSocket();
        }
        other.send(new DatagramPacket(beleaf, beleaf.length, InetAddress.getByName("127.0.0.1"), 9897));
        other.close();
        // the app's listener reads one datagram a second, behind the broadcasts queued before this one
        AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 240000);
        // The server is already stopped by the time the dialog shows, so it is no longer live.
        assertFalse(((IServerManager) OkSocket.server(port)).isLive());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.tablecontrolexisted), text(dialog.getWindow().getDecorView(), android.R.id.message));
        // its Confirm button ends the process (System.exit): not pressed here; reset() restarts the server
    }

    @Test
    public void roomTilesSummariesFollowTheHubsAndTheChosenUnits() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // The reservoir hub is started first and alone, so it is first in the hub list and is the
        // room selected at start.
        AppHarness.startHubs(AppHarness.hubState(1));
        JsonObject climate = AppHarness.hubState(0);
        // A fixed time zone on the climate hub lets hubClock predict the clock the screen shows.
        climate.getAsJsonObject("state").addProperty("ntpzone", "-05:00");
        StandInHub bhe = new StandInHub(climate, "127.0.0.3");
        AppHarness.hubs.add(bhe);
        bhe.start(AppHarness.appPort());
        AppHarness.idleUntil(() -> main.roomAdapter.getItemCount() == 2, 20000);
        // Index 0 of AppHarness.hubs is the reservoir hub started above.
        StandInHub bhi = AppHarness.hubs.get(0);

        // M1: a tile per hub; the first one (reservoir) is selected at start
        assertEquals("Room B", tile(main, "BHISIM02").tv_name.getText().toString());
        assertEquals(R.mipmap.icon_bhi, icon(tile(main, "BHISIM02").iv_type));
        assertEquals("Room A", tile(main, "BHESIM01").tv_name.getText().toString());
        assertEquals(R.mipmap.icon_room, icon(tile(main, "BHESIM01").iv_type));
        // No warning is stored yet, so the badge stays hidden.
        assertEquals(View.INVISIBLE, main.tv_badge.getVisibility());

        // M3: one page per pool, EC in ms/cm, temperatures in F, pump/valve states with a countdown
        assertEquals(View.VISIBLE, main.bhiViewPager.getVisibility());
        // The reservoir hub's state yields two pool pages, one for each reservoir header checked
        // below.
        assertEquals(2, main.bhiViewPager.getAdapter().getCount());
        View pool1 = main.poolViews.get(0);
        assertEquals("Reservoir 1", text(pool1, R.id.tv_header));
        assertEquals("Reservoir 2", text(main.poolViews.get(1), R.id.tv_header));
        assertEquals("ms/cm", text(pool1, R.id.tv_ecunit));
        // Any value of the form 1.xx passes, so the test does not depend on the exact reading.
        assertTrue(text(pool1, R.id.tv_tank_ec_value).matches("1\\.\\d\\d"));
        assertEquals("--", text(pool1, R.id.tv_inline_ec_value));
        assertEquals("℉", text(pool1, R.id.tv_tempunit));
        float tankF = number(pool1, R.id.tv_tank_temp_value);
        // Wide window in Fahrenheit, so the test does not depend on the exact tank reading.
        assertTrue(tankF > 66 && tankF < 76);
        assertEquals("--", text(pool1, R.id.tv_inline_temp_value));
        RecyclerView pumps = pool1.findViewById(R.id.pump_valve_recyclerview);
        // Waits until the pump/valve list has bound both its first and second holder.
        AppHarness.idleUntil(() -> pumps.findViewHolderForAdapterPosition(1) != null, 20000);
        View pump = pumps.findViewHolderForAdapterPosition(0).itemView;
        View valve = pumps.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Pump 1", text(pump, R.id.tv_name));
        assertEquals("M-ON", text(pump, R.id.tv_mstatus));
        assertEquals("Valve 1", text(valve, R.id.tv_name));
        // Passes only once the valve countdown shows a time from 00:09:50 to 00:09:59.
        AppHarness.idleUntil(() -> text(pumps.findViewHolderForAdapterPosition(1).itemView, R.id.tv_timer).matches("00:09:5\\d"), 20000);

        // M2: tapping the climate tile asks its ranges (temp, humid, CO2) and shows them in F
        tile(main, "BHESIM01").fl_root.performClick();
        // The wait ends on the CO2 range text; the temperature and humidity ranges are then
        // checked at once.
        AppHarness.idleUntil(() -> main.tv_co2_range.getText().toString().equals("(800 ppm)"), 20000);
        assertEquals(View.VISIBLE, main.layout_bheinfo.getVisibility());
        // The day range 18~28 ℃ in Fahrenheit: 18 x 1.8 + 32 = 64.4 and 28 x 1.8 + 32 = 82.4.
        assertEquals("(64.4~82.4℉)", main.tv_temp_range.getText().toString());
        assertEquals("(50.0~65.0%RH)", main.tv_humid_range.getText().toString());
        assertEquals("℉", main.tv_temp_unit.getText().toString());
        float tempF = Float.parseFloat(main.tv_tempvalue.getText().toString());
        assertTrue(tempF > 72 && tempF < 80);
        // With timeFormat 1 the clock is 12-hour with AM/PM and a weekday.
        AppHarness.idleUntil(() -> main.tc_device_time.getText().toString().equals(hubClock("hh:mm aa EEEE yyyy-MM-dd")), 20000);

        // S1: the hub turns to night; choose C, ppm and 24 h in the system settings
        setState(bhe, "dayNight", 1);
        // M2: the open main screen turns to the night ranges with the next report
        AppHarness.idleUntil(() -> main.tv_temp_range.getText().toString().equals("(60.8~78.8℉)"), 20000);
        // Along with the night temperature range above (60.8~78.8 ℉, that is 16~26 ℃), the
        // humidity and CO2 ranges switch to their night values.
        assertEquals("(50.0~70.0%RH)", main.tv_humid_range.getText().toString());
        assertEquals("(400 ppm)", main.tv_co2_range.getText().toString());
        main.findViewById(R.id.iv_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemSettingActivity.class.getName(), intent.getComponent().getClassName());
        // getNextStartedActivity only records the intent, so the settings screen is built by hand
        // from it, and Main is paused as a real switch would pause it.
        controller.pause();
        ActivityController<SystemSettingActivity> settingsController = Robolectric.buildActivity(SystemSettingActivity.class, intent).setup();
        SystemSettingActivity settings = settingsController.get();
        // Index 0 in each control matches DEFAULTS. Choosing index 1 in all three stores tempUnit
        // 0, ecUnit 1 and timeFormat 2, so the temperature and time controls do not map index to
        // stored value one to one.
        assertEquals(0, settings.segment_tempunit.getCurrentSelectPosition());
        assertEquals(0, settings.segment_ecunit.getCurrentSelectPosition());
        assertEquals(0, settings.segment_timeformat.getCurrentSelectPosition());
        settings.segment_tempunit.getChildAt(1).performClick();
        settings.segment_ecunit.getChildAt(1).performClick();
        settings.segment_timeformat.getChildAt(1).performClick();
        settings.findViewById(R.id.mb_save).performClick();
        // Saving shows the savetip toast, writes the new JSON to the preference store and updates
        // ShareInfo's prefer at once.
        assertEquals(settings.getString(R.string.savetip), ShadowToast.getTextOfLatestToast());
        assertEquals("{\"ecUnit\":1,\"tempUnit\":0,\"timeFormat\":2}", PrefsStore.getInstance().getString2("setting"));
        assertEquals(0, ShareInfo.getInstance().getPrefer().tempUnit);
        settingsController.pause().stop().destroy();
        // Main comes back to the foreground and has to redraw in the new units.
        controller.resume();

        // back on Main: C values and the night ranges in C, 24 h clock, ppm pools
        AppHarness.idleUntil(() -> main.tv_temp_range.getText().toString().equals("(16.0~26.0℃)"), 20000);
        assertEquals("(50.0~70.0%RH)", main.tv_humid_range.getText().toString());
        assertEquals("(400 ppm)", main.tv_co2_range.getText().toString());
        assertEquals("°C", main.tv_temp_unit.getText().toString());
        float tempC = Float.parseFloat(main.tv_tempvalue.getText().toString());
        assertTrue(tempC > 22 && tempC < 27);
        AppHarness.idleUntil(() -> main.tc_device_time.getText().toString().equals(hubClock("HH:mm EEEE yyyy-MM-dd")), 20000);
        // The pool views are checked right after the click, with no wait, so selecting the tile
        // redraws them in the new EC and temperature units straight away.
        tile(main, "BHISIM02").fl_root.performClick();
        assertEquals("ppm", text(pool1, R.id.tv_ecunit));
        float ppm = number(pool1, R.id.tv_tank_ec_value);
        assertTrue(ppm >= 600 && ppm <= 900);
        assertEquals("℃", text(pool1, R.id.tv_tempunit));

        // B5: a report (129) redraws the selected room; the 10 s timer redraws the tiles; the alarm raises the badge
        tile(main, "BHESIM01").fl_root.performClick();
        // 400 tenths is 40.0 ℃, as Launch prints temp / 10. That is above the night range of 16~26
        // ℃, so the warning icon, the tile icon and the badge change in turn. The tile waits
        // longer because the tiles redraw only on the 10 s timer.
        setState(bhe, "temp", 400);
        AppHarness.idleUntil(() -> main.iv_warning_temp.getVisibility() == View.VISIBLE, 20000);
        AppHarness.idleUntil(() -> icon(tile(main, "BHESIM01").iv_type) == R.mipmap.icon_room_h, 25000);
        AppHarness.idleUntil(() -> main.tv_badge.getVisibility() == View.VISIBLE, 20000);
        // Marks every stored warning read directly in the database; pausing and resuming Main
        // recounts them, and the badge is checked with no wait, so the recount runs on resume.
        List<HubWarning> warnings = AppContainer.getInstance().getDaoSession().getHubWarningDao().loadAll();
        for (HubWarning warning : warnings) {
            warning.setIsReaded(true);
        }
        AppContainer.getInstance().getDaoSession().getHubWarningDao().updateInTx(warnings);
        controller.pause().resume();
        assertEquals(View.INVISIBLE, main.tv_badge.getVisibility());

        // B3: a hub that drops off loses its tile
        bhi.stop();
        // Stopping the reservoir hub closes its connection, and the adapter drops to the climate
        // tile alone.
        AppHarness.idleUntil(() -> main.roomAdapter.getItemCount() == 1, 20000);
        assertEquals("Room A", tile(main, "BHESIM01").tv_name.getText().toString());

        // M3: the countdown stops with the main screen
        TextView countdown = pumps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_timer);
        // Taken out of the list so that tearDown does not destroy it a second time;
        // assertStillOnceDestroyed destroys it.
        controllers.remove(controller);
        // The countdown view is held from before destruction; once Main is gone, its text must
        // stop changing.
        AppHarness.assertStillOnceDestroyed(controller, () -> countdown.getText().toString());
    }

    @Test
    public void nineHubsShowEightTilesOnOnePage() {
        MainActivity main = startMain().get();
        JsonObject[] states = new JsonObject[9];
        for (int i = 0; i < states.length; i++) {
            states[i] = AppHarness.hubState(0);
            // Each copy of the climate state gets its own serial, BHESIM10 to BHESIM18.
            states[i].getAsJsonObject("state").addProperty("sn", "BHESIM1" + i);
        }
        AppHarness.startHubs(states);
        AppHarness.idleUntil(() -> main.hubResponses.size() == 9, 20000);
        // Main knows all nine hubs, but its adapter holds only eight tiles, and those fit on a
        // single page of the grid.
        assertEquals(8, main.roomAdapter.getItemCount());
        assertEquals(1, main.pageLayoutManager.getPageCount());
    }

    @Test
    public void updateCheckDownloadsOnlyANewerVersion() throws Exception {
        // One server reports 1.0.0, which must not lead to a download; the other reports 9.9.9.
        UpdateServer same = new UpdateServer("1.0.0");
        UpdateServer newer = new UpdateServer("9.9.9");
        // Each MainActivity is started while the property points at a different server, and the
        // test expects each to check the server that was set when it started.
        String configured = System.getProperty("beleaf.update.url");
        try {
            System.setProperty("beleaf.update.url", same.start());
            MainActivity first = startMain().get();
            System.setProperty("beleaf.update.url", newer.start());
            MainActivity second = startMain().get();
            Intent[] ask = new Intent[1];
            // Skips other started intents, such as the battery request, until an intent for
            // UpdateAppActivity appears.
            AppHarness.idleUntil(() -> {
                Intent next = shadowOf(BeleafApp.getInstance()).getNextStartedActivity();
                if (next != null && UpdateAppActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) ask[0] = next;
                return ask[0] != null;
            }, 30000);
            // the user is asked first: a forced dialog with the app's title, nothing downloaded yet
            controllers.add(Robolectric.buildActivity(UpdateAppActivity.class, ask[0]).setup());
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(second.getString(R.string.newversion), shadowOf(dialog).getTitle());
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(0, newer.apkRequests());
            // Confirming starts the download; the newer server must serve the apk exactly once.
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            AppHarness.idleUntil(() -> second.downloadDone, 30000);
            assertEquals(1, newer.apkRequests());
            assertEquals(0, same.apkRequests());
            // The first activity, checked against the same-version server, never downloads.
            assertFalse(first.downloadDone);
            // once the update is downloaded the conflict dialog stays away
            second.showControlConflictDialog();
            // Asking for the conflict dialog leaves the update dialog as the latest one, so no
            // conflict dialog was shown.
            assertSame(dialog, ShadowDialog.getLatestDialog());
        } finally {
            // Puts back the URL the suite configured so that later tests still reach their server.
            System.setProperty("beleaf.update.url", configured);
            same.stop();
            newer.stop();
        }
    }
}
