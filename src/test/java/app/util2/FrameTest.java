/*
 * Checks the TCP frame end to end. A body packed by ShareInfo.packData is read back through
 * BonjourFrameReader's header length and length parsing, and it decodes to the JSON command that
 * CommandFactory built. A second test fixes where the two length bytes sit and shows that a
 * damaged header gives length 0.
 */
package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantarel.beleaf.utils.ShareInfo;

import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frame the app writes (ShareInfo.packData) is the frame its reader (BonjourFrameReader) accepts. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    private final BonjourFrameReader reader = new BonjourFrameReader();

    private int bodyLength(byte[] frame) {
        // Hands the reader only the header bytes, as it would see them before any body arrives.
        return reader.getBodyLength(Arrays.copyOf(frame, reader.getHeaderLength()), ByteOrder.BIG_ENDIAN);
    }

    @Test
    public void commandFrameRoundTrips() {
        byte[] body = CommandFactory.buildSetNameCommand("Room A", 3);
        byte[] frame = ShareInfo.getInstance().packData(body);
        assertEquals(body.length, bodyLength(frame));
        // Everything after the header must be exactly the body, with nothing appended.
        byte[] read = Arrays.copyOfRange(frame, reader.getHeaderLength(), frame.length);
        assertArrayEquals(body, read);
        JsonObject json = JsonParser.parseString(new String(read, StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("setName", json.get("cmd").getAsString());
        assertEquals("123456", json.get("msgid").getAsString());
        assertEquals("Room A", json.get("name").getAsString());
    }

    @Test
    public void lengthIsLowByteFirstAndHeaderChecked() {
        byte[] frame = ShareInfo.getInstance().packData(new byte[0x1234]);
        // A body of 0x1234 bytes: low byte 0x34 at index 4 and high byte 0x12 at index 5, right
        // after the four header bytes.
        assertEquals(0x34, frame[4] & 0xFF);
        assertEquals(0x12, frame[5] & 0xFF);
        assertEquals(0x1234, bodyLength(frame));
        // Flipping bits in the first header byte makes the header check fail, which the reader
        // reports as a body length of 0.
        frame[0] ^= 0x5A;
        assertEquals(0, bodyLength(frame));
    }
}
