// Stand-in for OkSocket (com.xuhao.didi), written from this app's calls.
package com.xuhao.didi.socket.client.sdk;

import com.xuhao.didi.socket.client.impl.client.ConnectionManagerImpl;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.dispatcher.IRegister;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerActionListener;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerManager;
import com.xuhao.didi.socket.server.impl.ServerManagerImpl;

import java.util.HashMap;
import java.util.Map;

public class OkSocket {
    private static final Map<Integer, ServerManagerImpl> SERVERS = new HashMap<>();
    private static final Map<ConnectionInfo, IConnectionManager> CONNECTIONS = new HashMap<>();

    public static synchronized IRegister<IServerActionListener, IServerManager> server(int serverPort) {
        ServerManagerImpl server = SERVERS.get(serverPort);
        if (server == null) {
            server = new ServerManagerImpl(serverPort);
            SERVERS.put(serverPort, server);
        }
        return server;
    }

    public static synchronized IConnectionManager open(ConnectionInfo connectInfo) {
        IConnectionManager manager = CONNECTIONS.get(connectInfo);
        if (manager == null) {
            manager = new ConnectionManagerImpl(connectInfo);
            CONNECTIONS.put(connectInfo, manager);
        }
        return manager;
    }
}
