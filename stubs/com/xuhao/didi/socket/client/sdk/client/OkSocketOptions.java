// Stand-in for OkSocket (com.xuhao.didi), written from this app's calls.
package com.xuhao.didi.socket.client.sdk.client;

import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

public class OkSocketOptions {
    private NoneReconnect reconnectionManager;
    private int connectTimeoutSecond = 3;
    /**
     * Null unless set in this stub, unlike OkSocket, which defaults to
     * DefaultNormalReaderProtocol; a null makes the first read throw and disconnect.
     */
    private IReaderProtocol readerProtocol;
    /**
     * Never read in this stub; OkSocket writes in chunks of this size.
     */
    private int writePackageBytes;
    private int readPackageBytes;
    private long pulseFrequency = 5000;

    public int getConnectTimeoutSecond() {
        return connectTimeoutSecond;
    }

    public IReaderProtocol getReaderProtocol() {
        return readerProtocol;
    }

    public long getPulseFrequency() {
        return pulseFrequency;
    }

    public static class Builder {
        private final OkSocketOptions options = new OkSocketOptions();

        public Builder setReconnectionManager(NoneReconnect manager) {
            options.reconnectionManager = manager;
            return this;
        }

        public Builder setConnectTimeoutSecond(int seconds) {
            options.connectTimeoutSecond = seconds;
            return this;
        }

        public Builder setReaderProtocol(IReaderProtocol protocol) {
            options.readerProtocol = protocol;
            return this;
        }

        public Builder setWritePackageBytes(int bytes) {
            options.writePackageBytes = bytes;
            return this;
        }

        public Builder setReadPackageBytes(int bytes) {
            options.readPackageBytes = bytes;
            return this;
        }

        public Builder setPulseFrequency(long millis) {
            options.pulseFrequency = millis;
            return this;
        }

        public OkSocketOptions build() {
            return options;
        }
    }
}
