// Stand-in for OkSocket (com.xuhao.didi): frame reader shared by the client and server stand-ins.
package com.xuhao.didi.core.iocore;

import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.protocol.IReaderProtocol;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ReaderImpl {
    public static OriginalData read(InputStream in, IReaderProtocol protocol) throws IOException {
        DataInputStream din = new DataInputStream(in);
        byte[] head = new byte[protocol.getHeaderLength()];
        din.readFully(head);
        // Fixed to big-endian in this stub; OkSocket passes the read byte order set in its
        // options.
        int len = protocol.getBodyLength(head, ByteOrder.BIG_ENDIAN);
        if (len < 0) {
            throw new IOException("body length " + len);
        }
        byte[] body = new byte[len];
        din.readFully(body);
        OriginalData data = new OriginalData();
        data.setHeadBytes(head);
        data.setBodyBytes(body);
        return data;
    }
}
