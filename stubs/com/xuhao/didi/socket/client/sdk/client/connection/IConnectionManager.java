// Stand-in for OkSocket (com.xuhao.didi), written from this app's calls.
package com.xuhao.didi.socket.client.sdk.client.connection;

import com.xuhao.didi.socket.client.impl.client.PulseManager;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.ISocketActionListener;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.IDisConnectable;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.client.ISender;

public interface IConnectionManager extends ISender<IConnectionManager>, IDisConnectable {
    IConnectionManager option(OkSocketOptions options);

    IConnectionManager registerReceiver(ISocketActionListener listener);

    void connect();

    boolean isConnect();

    PulseManager getPulseManager();
}
