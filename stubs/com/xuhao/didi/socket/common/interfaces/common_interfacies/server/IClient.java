// Stand-in for OkSocket (com.xuhao.didi), written from this app's calls.
package com.xuhao.didi.socket.common.interfaces.common_interfacies.server;

import com.xuhao.didi.socket.common.interfaces.common_interfacies.IDisConnectable;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.client.ISender;

public interface IClient extends ISender<IClient>, IDisConnectable {
    String getHostIp();

    String getUniqueTag();

    void addIOCallback(IClientIOCallback callback);

    void removeIOCallback(IClientIOCallback callback);
}
