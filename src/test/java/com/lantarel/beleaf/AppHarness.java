package com.lantarel.beleaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lantarel.beleaf.mode.HubInfo;
import com.lantarel.beleaf.utils.OkSocketService;
import com.lantarel.beleaf.utils.ShareInfo;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.android.controller.ActivityController;

import app.util2.PrefsStore;
import app.util2.UdpBroadcaster;
import hub.StandInHub;

/**
 * The host's side of a test: the app started by Robolectric finds its own UDP broadcast and opens its
 * hub server on this machine (pom.xml points the broadcast at loopback); stand-in hubs connect to it.
 * The server and ShareInfo live for the whole JVM, so each test stops the hubs it started.
 */
public final class AppHarness {
    public static final List<StandInHub> hubs = new ArrayList<>();

    /** Runs the main looper's due tasks until the condition holds (real time, as the sockets run). */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Destroys the screen; once a tick already under way has landed, the text must hold for 2.5 s. */
    public static void assertStillOnceDestroyed(ActivityController<?> screen, Supplier<String> text) {
        screen.pause().stop().destroy();
        long settled = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > settled, 5000);
        String before = text.get();
        long later = System.currentTimeMillis() + 2500;
        idleUntil(() -> System.currentTimeMillis() > later, 5000);
        assertEquals(before, text.get());
    }

    /**
     * The TCP port the app listens on: the UDP source port of its own broadcast. Robolectric ends each
     * test's app with onTerminate, which unregisters the server's receiver, so it is registered again
     * (startServer leaves a live server listening). Only the first app's UDP listener could bind, and
     * it reads one datagram a second, so this app's broadcaster is quieted once the server is found
     * (running stays true: it is also the app's leader flag).
     */
    public static int appPort() {
        idleUntil(() -> UdpBroadcaster.peerPort != 0 && ((IServerManager) OkSocket.server(UdpBroadcaster.peerPort)).isLive(), 20000);
        OkSocketService.startServer(UdpBroadcaster.peerPort);
        UdpBroadcaster udp = BeleafApp.getInstance().serviceManager;
        udp.broadcastCount = 10;
        udp.broadcastInterval = Integer.MAX_VALUE;
        return UdpBroadcaster.peerPort;
    }

    /** Starts the stand-in hubs of stubs/hub/hubs.json (or the given states) and waits until the app registered them. */
    public static List<StandInHub> startHubs(JsonObject... states) {
        int port = appPort();
        if (states.length == 0) {
            hubs.addAll(StandInHub.startAll(port));
        } else {
            for (int i = 0; i < states.length; i++) {
                StandInHub hub = new StandInHub(states[i], "127.0.0." + (2 + i));
                hub.start(port);
                hubs.add(hub);
            }
        }
        int count = hubs.size();
        idleUntil(() -> ShareInfo.getInstance().getHubInfos().size() == count, 20000);
        return hubs;
    }

    /** Hub i of hubs.json (0: climate hub BHESIM01, 1: reservoir hub BHISIM02). */
    public static JsonObject hubState(int i) {
        JsonArray all = StandInHub.loadInitial();
        return all.get(i).getAsJsonObject();
    }

    public static HubInfo hubInfo(String sn) {
        for (HubInfo info : ShareInfo.getInstance().getHubInfos()) {
            if (info.hubResonse.getSn().equals(sn)) {
                return info;
            }
        }
        return null;
    }

    /** Makes the hub the one the app sends to, as entering its room does. */
    public static HubInfo select(String sn) {
        HubInfo info = hubInfo(sn);
        ShareInfo.getInstance().setSender(info.client, info.hubResonse);
        return info;
    }

    /** Destroys the activities a test built, newest first, then reset(). */
    public static void close(List<ActivityController<?>> controllers) {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        reset();
    }

    /**
     * Stops the hubs and waits until the app dropped them; restarts the server if a test stopped it.
     * PrefsStore keeps the first test's application for the whole JVM: the stored settings are
     * cleared so that the next app start writes its defaults again.
     */
    public static void reset() {
        for (StandInHub hub : hubs) {
            hub.stop();
        }
        hubs.clear();
        idleUntil(() -> ShareInfo.getInstance().getHubInfos().isEmpty(), 20000);
        ShareInfo.getInstance().setSender(null, null);
        PrefsStore.getInstance().putString("setting", "");
        if (UdpBroadcaster.peerPort != 0) {
            OkSocketService.startServer(UdpBroadcaster.peerPort);
        }
    }
}
