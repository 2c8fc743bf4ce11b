// Stand-in for OkSocket (com.xuhao.didi): one accepted connection.
package com.xuhao.didi.socket.server.impl.clientpojo;

import android.util.Log;

import com.xuhao.didi.core.iocore.ReaderImpl;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClient;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClientIOCallback;
import com.xuhao.didi.socket.server.impl.ServerManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClientImpl implements IClient {
    private final Socket socket;
    private final ServerManagerImpl server;
    private final IReaderProtocol protocol;
    private final String uniqueTag = UUID.randomUUID().toString();
    private final String hostIp;
    private final List<IClientIOCallback> callbacks = new CopyOnWriteArrayList<>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final AtomicBoolean readerStarted = new AtomicBoolean();
    private final AtomicBoolean closed = new AtomicBoolean();

    public ClientImpl(Socket socket, ServerManagerImpl server, IReaderProtocol protocol) {
        this.socket = socket;
        this.server = server;
        this.protocol = protocol;
        this.hostIp = socket.getInetAddress().getHostAddress();
    }

    @Override
    public IClient send(ISendable sendable) {
        try {
            writer.execute(() -> {
                try {
                    OutputStream out = socket.getOutputStream();
                    synchronized (this) {
                        out.write(sendable.parse());
                        out.flush();
                    }
                } catch (IOException e) {
                    disconnect(e);
                    return;
                }
                for (IClientIOCallback cb : callbacks) {
                    try {
                        cb.onClientWrite(sendable, this, server);
                    } catch (RuntimeException e) {
                        Log.e("OkSocket", "onClientWrite", e);
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            Log.w("OkSocket", "send after disconnect");
        }
        return this;
    }

    @Override
    public String getHostIp() {
        return hostIp;
    }

    @Override
    public String getUniqueTag() {
        return uniqueTag;
    }

    @Override
    public void addIOCallback(IClientIOCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (readerStarted.compareAndSet(false, true)) {
            new Thread(this::readLoop, "OkSocket-client-" + hostIp).start();
        }
    }

    @Override
    public void removeIOCallback(IClientIOCallback callback) {
        callbacks.remove(callback);
    }

    private void readLoop() {
        try {
            InputStream in = socket.getInputStream();
            while (!closed.get()) {
                OriginalData data = ReaderImpl.read(in, protocol);
                for (IClientIOCallback cb : callbacks) {
                    try {
                        cb.onClientRead(data, this, server);
                    } catch (RuntimeException e) {
                        Log.e("OkSocket", "onClientRead", e);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            disconnect(e);
        }
    }

    @Override
    public void disconnect(Exception e) {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        writer.shutdown();
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        server.onClientClosed(this);
    }

    @Override
    public void disconnect() {
        disconnect(null);
    }
}
