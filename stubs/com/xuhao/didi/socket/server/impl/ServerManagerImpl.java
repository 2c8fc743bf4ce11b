// Stand-in for OkSocket (com.xuhao.didi): TCP server behind OkSocket.server(port).
package com.xuhao.didi.socket.server.impl;

import android.util.Log;

import com.xuhao.didi.socket.common.interfaces.common_interfacies.dispatcher.IRegister;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClient;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClientPool;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerActionListener;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerManager;
import com.xuhao.didi.socket.server.impl.clientpojo.ClientImpl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServerManagerImpl implements IServerManager, IRegister<IServerActionListener, IServerManager>, IClientPool<IClient, String> {
    private final int port;
    private final List<IServerActionListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ClientImpl> clients = new CopyOnWriteArrayList<>();
    private volatile ServerSocket serverSocket;
    private volatile boolean live;
    private OkServerOptions options;

    public ServerManagerImpl(int port) {
        this.port = port;
    }

    @Override
    public IServerManager registerReceiver(IServerActionListener receiver) {
        if (!listeners.contains(receiver)) {
            listeners.add(receiver);
        }
        return this;
    }

    @Override
    public IServerManager unRegisterReceiver(IServerActionListener receiver) {
        listeners.remove(receiver);
        return this;
    }

    @Override
    public synchronized void listen(OkServerOptions options) {
        if (live) {
            return;
        }
        this.options = options;
        try {
            String host = System.getProperty("oksocket.server.host");
            serverSocket = new ServerSocket(port, 50, host == null || host.isEmpty() ? null : InetAddress.getByName(host));
        } catch (IOException e) {
            Log.e("OkSocket", "listen " + port, e);
            for (IServerActionListener l : listeners) {
                l.onServerWillBeShutdown(port, this, this, e);
            }
            return;
        }
        live = true;
        final ServerSocket ss = serverSocket;
        new Thread(() -> {
            for (IServerActionListener l : listeners) {
                l.onServerListening(port);
            }
            while (live && ss == serverSocket) {
                try {
                    Socket socket = ss.accept();
                    ClientImpl client = new ClientImpl(socket, this, this.options.getReaderProtocol());
                    clients.add(client);
                    for (IServerActionListener l : listeners) {
                        try {
                            l.onClientConnected(client, port, this);
                        } catch (RuntimeException e) {
                            Log.e("OkSocket", "onClientConnected", e);
                        }
                    }
                } catch (IOException e) {
                    if (live && ss == serverSocket) {
                        for (IServerActionListener l : listeners) {
                            l.onServerWillBeShutdown(port, this, this, e);
                        }
                    }
                    return;
                }
            }
        }, "OkSocket-server-" + port).start();
    }

    @Override
    public boolean isLive() {
        return live;
    }

    @Override
    public void shutdown() {
        synchronized (this) {
            live = false;
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                }
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
        for (ClientImpl client : new ArrayList<>(clients)) {
            client.disconnect();
        }
        for (IServerActionListener l : listeners) {
            l.onServerAlreadyShutdown(port);
        }
    }

    @Override
    public int size() {
        return clients.size();
    }

    public void onClientClosed(ClientImpl client) {
        clients.remove(client);
        for (IServerActionListener l : listeners) {
            try {
                l.onClientDisconnected(client, port, this);
            } catch (RuntimeException e) {
                Log.e("OkSocket", "onClientDisconnected", e);
            }
        }
    }
}
