/*
 * Implements IReaderProtocol with a fixed six-byte header and reads the body length from its last
 * two bytes. The length is read only when the first four bytes match ColorPalette.COMMAND_HEADER;
 * otherwise the header is logged as hex and 0 is returned.
 */
package app.util2;

import android.util.Log;

import com.xuhao.didi.core.protocol.IReaderProtocol;

import java.nio.ByteOrder;

import palette.ColorPalette;

/**
 * Header is 6 bytes: 4 matching ColorPalette.COMMAND_HEADER, then the body length, low byte first.
 */
public class BonjourFrameReader implements IReaderProtocol {
    @Override
    public int getHeaderLength() {
        return 6;
    }

    @Override
    public int getBodyLength(byte[] header, ByteOrder byteOrder) {
        // A missing or short header gives a length of 0.
        if(header == null || header.length < getHeaderLength()){
            return 0;
        }

        byte[] frameHeader = ColorPalette.COMMAND_HEADER;
        if(header[0] == frameHeader[0] && header[1] == frameHeader[1] && header[2] == frameHeader[2] && header[3] == frameHeader[3]){
            // The masks stop sign extension of negative bytes, so header[4] 0x34 and header[5]
            // 0x12 give 0x1234, which is 4660. The byteOrder argument is not used.
            int high = 0xff00 & (header[5] << 8);
            int low = 0x00ff & header[4];
            int length = high | low;
            return length;
        }

        Log.w("Bonjour", "异常Header:" + AppUtils.bytesToHex(header, true));
        return 0;
    }
}
