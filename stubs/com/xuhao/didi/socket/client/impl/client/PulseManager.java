// Stand-in for OkSocket (com.xuhao.didi), written from this app's calls.
package com.xuhao.didi.socket.client.impl.client;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class PulseManager {
    private final ConnectionManagerImpl manager;
    private final AtomicInteger lostTimes = new AtomicInteger();
    private IPulseSendable sendable;
    private Timer timer;

    public PulseManager(ConnectionManagerImpl manager) {
        this.manager = manager;
    }

    public synchronized PulseManager setPulseSendable(IPulseSendable sendable) {
        this.sendable = sendable;
        return this;
    }

    public synchronized void pulse() {
        dead();
        lostTimes.set(0);
        timer = new Timer("OkSocket-pulse", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Fixed at five lost pulses in this stub; OkSocket takes the limit from its
                // pulse-feed-lose-times option.
                if (lostTimes.getAndIncrement() >= 5) {
                    manager.disconnect(new Exception("pulse lost"));
                } else if (sendable != null) {
                    manager.sendPulse(sendable);
                }
            }
        }, 0, Math.max(1, manager.getOption().getPulseFrequency()));
    }

    public void feed() {
        lostTimes.set(0);
    }

    public synchronized void dead() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
