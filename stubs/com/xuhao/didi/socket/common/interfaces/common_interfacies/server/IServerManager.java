// Stand-in for OkSocket (com.xuhao.didi), written from this app's calls.
package com.xuhao.didi.socket.common.interfaces.common_interfacies.server;

import com.xuhao.didi.socket.server.impl.OkServerOptions;

public interface IServerManager extends IServerShutdown {
    void listen(OkServerOptions options);

    boolean isLive();
}
