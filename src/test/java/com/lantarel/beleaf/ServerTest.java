/*
 * Exercises the app's hub server under Robolectric, with MainActivity started so the server is
 * listening, and talks to it two ways: through raw sockets that send and receive framed JSON, and
 * through the app's own OkSocket client mode pointed at a local socket or back at the app. The
 * write and read helpers build and parse a frame of a command header, a two-byte length and a
 * UTF-8 JSON body. Results are checked in the frames the server returns, in the DAO session from
 * AppContainer, in ShareInfo's hub list and in the room adapter. Every activity built here is kept
 * in controllers so tearDown can close it through AppHarness.
 */
package com.lantarel.beleaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantarel.beleaf.mode.HubPoolResonse;
import com.lantarel.beleaf.mode.HubResonse;
import com.lantarel.beleaf.mode.HubResonseDao;
import com.lantarel.beleaf.utils.OkSocketClient;
import com.lantarel.beleaf.utils.OkSocketService;
import com.lantarel.beleaf.utils.ShareInfo;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.UdpBroadcaster;
import db.AppContainer;
import palette.ColorPalette;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** B3: the app's hub server, spoken to by a raw hub socket and by the app's own client mode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ServerTest {
    /**
     * Activities built by startMain, handed to AppHarness.close after each test so no screen
     * outlives its test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        AppHarness.close(controllers);
    }

    private MainActivity startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(main);
        return main.get();
    }

    /**
     * Builds one frame: the header bytes, then the body's UTF-8 length as two bytes with the low
     * byte first, then the body. For example, a 300-byte body gets the length bytes 0x2C and 0x01.
     * Only the low 16 bits of a longer length are sent.
     */
    private static void write(OutputStream out, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        byte[] header = ColorPalette.COMMAND_HEADER;
        // copyOf keeps the header at the front and sizes the array for the length and body, which
        // the next lines fill in.
        byte[] frame = Arrays.copyOf(header, header.length + 2 + body.length);
        frame[header.length] = (byte) body.length;
        frame[header.length + 1] = (byte) (body.length >> 8);
        System.arraycopy(body, 0, frame, header.length + 2, body.length);
        out.write(frame);
        out.flush();
    }

    /**
     * Reads one frame in the same layout. The length comes from bytes 4 and 5, which lines up with
     * write only while COMMAND_HEADER is four bytes long. readFully blocks until the whole frame
     * arrives or the socket's read timeout throws.
     */
    private static String read(DataInputStream in) throws IOException {
        byte[] head = new byte[ColorPalette.COMMAND_HEADER.length + 2];
        in.readFully(head);
        byte[] body = new byte[(head[4] & 0xFF) | (head[5] & 0xFF) << 8];
        in.readFully(body);
        return new String(body, StandardCharsets.UTF_8);
    }

    /**
     * Returns the cmd string of a JSON body. It throws on a body that is not JSON, such as the
     * plain ack, so acks are compared raw instead.
     */
    private static String cmd(String body) {
        return JsonParser.parseString(body).getAsJsonObject().get("cmd").getAsString();
    }

    /**
     * Counts the HUB_RESONSE rows for one serial. The tests poll it to learn when the server has
     * persisted a report.
     */
    private static long storedReports(String sn) {
        return AppContainer.getInstance().getDaoSession().getHubResonseDao().queryBuilder()
                .where(HubResonseDao.Properties.Sn.eq(sn)).count();
    }

    /** A reservoir hub's report is kept in HUB_RESONSE with its pools (as JSON), its name in HUB_NAME_SN. */
    @Test
    public void reservoirReportIsStoredWithItsPools() {
        startMain();
        // The hub is started from the same hubState(1) document that the assertions below read, so
        // expected values come from what was actually sent.
        AppHarness.startHubs(AppHarness.hubState(1));
        AppHarness.idleUntil(() -> storedReports("BHISIM02") > 0, 20000);
        // Clearing the session's identity cache makes the query below load the row again from the
        // database, so the test checks what was persisted and not an object still held in memory.
        AppContainer.getInstance().getDaoSession().clear();
        HubResonse row = AppContainer.getInstance().getDaoSession().getHubResonseDao().queryBuilder()
                .where(HubResonseDao.Properties.Sn.eq("BHISIM02")).list().get(0);
        JsonArray pools = AppHarness.hubState(1).getAsJsonObject("state").getAsJsonArray("pool");
        assertEquals(pools.size(), row.getPool().size());
        // Checks the second pool, not only the first, so the order and field mapping of the pool
        // list are covered.
        HubPoolResonse pool = row.getPool().get(1);
        JsonObject sent = pools.get(1).getAsJsonObject();
        assertEquals(sent.get("name").getAsString(), pool.getName());
        assertEquals(sent.get("no").getAsLong(), pool.getNo());
        assertEquals(sent.getAsJsonArray("workingList").get(0).getAsJsonObject().get("name").getAsString(),
                pool.getWorkingList().get(0).name);
        assertEquals("Room B", AppContainer.getInstance().getDaoSession().getHubNameSNDao().load("BHISIM02").getDeviceName());
    }

    @Test
    public void hubIsRegisteredOnlyWithNameAndSnThenAckedStoredAndDroppedBySilence() throws Exception {
        MainActivity main = startMain();
        try (Socket hub = new Socket()) {
            hub.bind(new InetSocketAddress("127.0.0.9", 0));
            hub.connect(new InetSocketAddress("127.0.0.1", AppHarness.appPort()), 5000);
            // A 20 s read timeout turns a frame the server never sends into a failure instead of a
            // hang.
            hub.setSoTimeout(20000);
            DataInputStream in = new DataInputStream(hub.getInputStream());
            OutputStream out = hub.getOutputStream();
            // On connect, the server first asks the hub for its state.
            assertEquals("state", cmd(read(in)));

            // a state without name, then one without sn: not registered, so a report is acked and state asked again
            write(out, "{\"cmd\":\"state\",\"msgid\":\"123456\",\"sn\":\"BHERAW09\",\"model\":\"BH\"}");
            write(out, "{\"cmd\":\"state\",\"msgid\":\"123456\",\"name\":\"Raw\",\"model\":\"BH\"}");
            write(out, "{\"cmd\":\"report\",\"msgid\":\"123456\",\"sn\":\"BHERAW09\",\"name\":\"Raw\",\"temp\":245}");
            // The ack body is plain text, so it is compared directly rather than through cmd.
            assertEquals("ack", read(in));
            assertEquals("state", cmd(read(in)));
            assertTrue(ShareInfo.getInstance().getHubInfos().isEmpty());
            assertEquals(0, storedReports("BHERAW09"));

            // a full state: registered (tile, HUB_NAME_SN row) and the hub's clock is set
            write(out, "{\"cmd\":\"state\",\"msgid\":\"123456\",\"sn\":\"BHERAW09\",\"name\":\"Raw\",\"model\":\"BH\",\"temp\":245,\"ntpzone\":\"+00:00\"}");
            JsonObject setTime = JsonParser.parseString(read(in)).getAsJsonObject();
            assertEquals("setTime", setTime.get("cmd").getAsString());
            // The time field must be exactly 14 digits.
            assertTrue(setTime.get("time").getAsString().matches("\\d{14}"));
            AppHarness.idleUntil(() -> main.roomAdapter.getItemCount() == 1, 20000);
            assertEquals("Raw", AppContainer.getInstance().getDaoSession().getHubNameSNDao().load("BHERAW09").getDeviceName());
            // After setTime, the registered hub is asked for its temperature settings.
            assertEquals("getTempSetting", cmd(read(in)));

            // each report is acked and stored
            write(out, "{\"cmd\":\"report\",\"msgid\":\"123456\",\"sn\":\"BHERAW09\",\"name\":\"Raw\",\"temp\":250}");
            assertEquals("ack", read(in));
            AppHarness.idleUntil(() -> storedReports("BHERAW09") == 1, 20000);
            // The in-memory hub info now holds the report's 250 instead of the 245 from the state.
            assertEquals(250, AppHarness.hubInfo("BHERAW09").hubResonse.getTemp());

            // the selected hub that stays silent for 15 s after the app wrote to it is disconnected
            AppHarness.select("BHERAW09");
            // Waits until the server has posted disconnectTask on the app's main handler, which
            // starts the 15 s silence window.
            AppHarness.idleUntil(() -> BeleafApp.getInstance().handler.hasCallbacks(OkSocketService.disconnectTask), 5000);
            // The main looper's clock is moved ahead by hand: after 14 s the hub is still
            // registered, and the next second brings the window to 15 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
            assertNotNull(AppHarness.hubInfo("BHERAW09"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // After disconnectTask runs, the server closes the socket, so the hub's read sees end
            // of stream (-1).
            assertEquals(-1, in.read());
            AppHarness.idleUntil(() -> main.roomAdapter.getItemCount() == 0, 20000);
            assertNull(AppHarness.hubInfo("BHERAW09"));
        }
    }

    @Test
    public void clientModeSimulatorAnswersOnceAfterReconnecting() throws Exception {
        BeleafApp app = BeleafApp.getInstance();
        UdpBroadcaster own = app.serviceManager;
        // The app's service manager is swapped for one whose reset does nothing, and the finally
        // block puts the original back.
        app.serviceManager = new UdpBroadcaster() {
            @Override
            public void reset() {
            }
        };
        // A local server with a backlog of 5 plays the hub side for the app's client mode.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            ConnectionInfo info = new ConnectionInfo("127.0.0.1", server.getLocalPort());
            OkSocketClient.connectToServer("127.0.0.1", server.getLocalPort());
            // The first connection is accepted and closed at once, which forces the client through
            // a disconnect before it reconnects.
            server.accept().close();
            // The second connect is made only after the client reports that it is no longer
            // connected.
            AppHarness.idleUntil(() -> !OkSocket.open(info).isConnect(), 20000);
            OkSocketClient.connectToServer("127.0.0.1", server.getLocalPort());
            try (Socket hub = server.accept()) {
                write(hub.getOutputStream(), "{\"cmd\":\"state\",\"msgid\":\"1\"}");
                DataInputStream in = new DataInputStream(hub.getInputStream());
                // The loop can exit only through the 3 s read timeout. By then, every frame whose
                // body holds cmd state has been counted, and the count must be exactly one.
                hub.setSoTimeout(3000);
                int replies = 0;
                try {
                    while (true) {
                        if (read(in).contains("\"cmd\":\"state\"")) {
                            replies++;
                        }
                    }
                } catch (SocketTimeoutException e) {
                    assertEquals(1, replies);
                }
                // dropped here, so its reset() runs while the stand-in service manager is set
                OkSocket.open(info).disconnect();
            }
        } finally {
            app.serviceManager = own;
        }
    }

    @Test
    public void clientModeSimulatorJoinsTheAppsServer() {
        MainActivity main = startMain();
        int port = AppHarness.appPort();
        BeleafApp app = BeleafApp.getInstance();
        UdpBroadcaster own = app.serviceManager;
        // client and server share UdpBroadcaster.peerPort in one JVM: the client's reset() on disconnect must not clear it
        app.serviceManager = new UdpBroadcaster() {
            @Override
            public void reset() {
            }
        };
        try {
            // The app's client mode connects to the app's own server, so the same JVM runs both
            // ends. The client registers as hub BHESimulator01 and gets a room tile.
            OkSocketClient.connectToServer("127.0.0.1", port);
            AppHarness.idleUntil(() -> main.roomAdapter.getItemCount() == 1, 20000);
            assertEquals("BHESimulator01", AppHarness.hubInfo("BHESimulator01").hubResonse.getName());
            // Closing the client connection must remove its tile again.
            OkSocket.open(new ConnectionInfo("127.0.0.1", port)).disconnect();
            AppHarness.idleUntil(() -> main.roomAdapter.getItemCount() == 0, 20000);
        } finally {
            app.serviceManager = own;
        }
    }
}
