// Stand-in for OkSocket (com.xuhao.didi), written from this app's calls.
package com.xuhao.didi.socket.server.impl;

import com.xuhao.didi.core.protocol.IReaderProtocol;

public class OkServerOptions {
    /**
     * Never read in this stub; OkSocket writes in chunks of this size.
     */
    private int writePackageBytes;
    private int readPackageBytes;
    private IReaderProtocol readerProtocol;

    public IReaderProtocol getReaderProtocol() {
        return readerProtocol;
    }

    public static class Builder {
        private final OkServerOptions options = new OkServerOptions();

        public Builder setWritePackageBytes(int bytes) {
            options.writePackageBytes = bytes;
            return this;
        }

        public Builder setReadPackageBytes(int bytes) {
            options.readPackageBytes = bytes;
            return this;
        }

        public Builder setReaderProtocol(IReaderProtocol protocol) {
            options.readerProtocol = protocol;
            return this;
        }

        public OkServerOptions build() {
            return options;
        }
    }
}
