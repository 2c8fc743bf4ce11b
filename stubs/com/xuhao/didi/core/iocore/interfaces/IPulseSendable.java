// Stand-in for OkSocket (com.xuhao.didi), written from this app's calls.
package com.xuhao.didi.core.iocore.interfaces;

public interface IPulseSendable extends ISendable {
}
