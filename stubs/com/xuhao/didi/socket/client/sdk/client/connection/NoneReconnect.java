// Stand-in for OkSocket (com.xuhao.didi), written from this app's calls.
package com.xuhao.didi.socket.client.sdk.client.connection;

public class NoneReconnect {
}
