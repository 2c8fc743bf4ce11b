// Stand-in for OkSocket (com.xuhao.didi): TCP client behind OkSocket.open(info).
package com.xuhao.didi.socket.client.impl.client;

import android.util.Log;

import com.xuhao.didi.core.iocore.ReaderImpl;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.ISocketActionListener;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.function.Consumer;

public class ConnectionManagerImpl implements IConnectionManager {
    private final ConnectionInfo info;
    private final List<ISocketActionListener> listeners = new CopyOnWriteArrayList<>();
    private final PulseManager pulseManager = new PulseManager(this);
    private volatile OkSocketOptions options = new OkSocketOptions.Builder().build();
    private volatile Socket socket;
    private volatile ExecutorService writer;
    private boolean connecting;

    public ConnectionManagerImpl(ConnectionInfo info) {
        this.info = info;
    }

    @Override
    public IConnectionManager option(OkSocketOptions options) {
        this.options = options;
        return this;
    }

    public OkSocketOptions getOption() {
        return options;
    }

    @Override
    public IConnectionManager registerReceiver(ISocketActionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * This stub never reconnects by itself: after a failed connect or a dropped connection,
     * nothing happens until connect() is called again. OkSocket's default reconnection manager
     * retries on its own.
     */
    @Override
    public synchronized void connect() {
        if (socket != null || connecting) {
            return;
        }
        connecting = true;
        new Thread(() -> {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(info.getIp(), info.getPort()), options.getConnectTimeoutSecond() * 1000);
            } catch (IOException e) {
                synchronized (this) {
                    connecting = false;
                }
                close(s);
                fire(l -> l.onSocketConnectionFailed(info, "action_connection_failed", e));
                return;
            }
            synchronized (this) {
                socket = s;
                writer = Executors.newSingleThreadExecutor();
                connecting = false;
            }
            fire(l -> l.onSocketConnectionSuccess(info, "action_connection_success"));
            try {
                InputStream in = s.getInputStream();
                while (socket == s) {
                    OriginalData data = ReaderImpl.read(in, options.getReaderProtocol());
                    fire(l -> l.onSocketReadResponse(info, "action_read_complete", data));
                }
            } catch (IOException | RuntimeException e) {
                disconnect(s, e);
            }
        }, "OkSocket-connect-" + info.getIp()).start();
    }

    @Override
    public boolean isConnect() {
        return socket != null;
    }

    @Override
    public void disconnect() {
        disconnect(new Exception("disconnect"));
    }

    @Override
    public void disconnect(Exception e) {
        Socket s = socket;
        if (s != null) {
            disconnect(s, e);
        }
    }

    private void disconnect(Socket s, Exception e) {
        synchronized (this) {
            if (socket != s) {
                return;
            }
            socket = null;
            writer.shutdown();
        }
        pulseManager.dead();
        close(s);
        fire(l -> l.onSocketDisconnection(info, "action_disconnection", e));
    }

    @Override
    public IConnectionManager send(ISendable sendable) {
        write(sendable, false);
        return this;
    }

    void sendPulse(IPulseSendable sendable) {
        write(sendable, true);
    }

    private void write(ISendable sendable, boolean pulse) {
        Socket s = socket;
        ExecutorService w = writer;
        if (s == null || w == null) {
            return;
        }
        try {
            w.execute(() -> {
                try {
                    OutputStream out = s.getOutputStream();
                    out.write(sendable.parse());
                    out.flush();
                } catch (IOException e) {
                    disconnect(s, e);
                    return;
                }
                if (pulse) {
                    fire(l -> l.onPulseSend(info, (IPulseSendable) sendable));
                } else {
                    fire(l -> l.onSocketWriteResponse(info, "action_write_complete", sendable));
                }
            });
        } catch (RejectedExecutionException e) {
            Log.w("OkSocket", "send after disconnect");
        }
    }

    @Override
    public PulseManager getPulseManager() {
        return pulseManager;
    }

    private void fire(Consumer<ISocketActionListener> event) {
        for (ISocketActionListener l : listeners) {
            try {
                event.accept(l);
            } catch (RuntimeException e) {
                Log.e("OkSocket", "listener", e);
            }
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
