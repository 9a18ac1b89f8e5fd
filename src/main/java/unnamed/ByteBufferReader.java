/*
 * Reads one record from a byte array in a fixed order. readType takes the first byte, then
 * readHeader takes a 5- or 6-byte header chosen by that type, and the string and payload readers
 * consume bytes whose lengths depend on the header. Every read advances one shared buffer
 * position, so calls must follow that order.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferReader {
    public byte[] header;
    public int type;
    public ByteBuffer buffer;

    public ByteBufferReader(byte[] input) {
        // The input is copied into a fresh buffer and rewound so that reads start at index 0.
        this.buffer = ByteBuffer.allocate(input.length);
        buffer.put(input);
        buffer.rewind();
    }

    public int readType() {
        type = -1;
        byte[] b = new byte[1];
        if (buffer.remaining() > 0) {
            buffer.get(b);
            type = b[0];
        }
        return type;
    }

    public byte[] readHeader() {
        if (type == 1) {
            header = new byte[5];
        } else if (type == 2) {
            header = new byte[6];
        } else {
            return null;
        }
        buffer.get(header);
        return header;
    }

    public String readFirstString() {
        // The first header byte gives the string length; for example, a header starting with 4
        // reads the next 4 bytes.
        byte[] b = new byte[header[0]];
        buffer.get(b);
        try {
            return new String(b, "UTF-8");
        } catch (Exception e) {
        }
        return "";
    }

    public String readSecondString() {
        byte[] b = new byte[header[1]];
        buffer.get(b);
        try {
            return new String(b, "UTF-8");
        } catch (Exception e) {
        }
        return "";
    }

    public String getTypeName() {
        return FileUtils2.typeName(header[0]);
    }

    public byte[] readPayload() {
        byte[] b = new byte[FileUtils2.payloadLength(header, type)];
        buffer.get(b);
        return b;
    }
}
