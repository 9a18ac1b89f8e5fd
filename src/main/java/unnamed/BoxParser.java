/*
 * Decodes a byte buffer into one or two mesh blocks, each holding tables of vertex and uv floats.
 * parse checks for a wrapping box and either lets findMoov narrow the buffer to a matching inner
 * box or reads the data directly. readTopLevel then checks a version byte, may inflate raw deflate
 * data, and readBlocks walks length-prefixed boxes, decoding matching ones with readBlock. All
 * readers move one shared ParsableBytes position, and any failed check or out-of-range read yields
 * null from parse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class BoxParser {

  public static ParsedData parse(byte[] data, int dataTag) {
    ParsableBytes bytes = new ParsableBytes(data);
    ArrayList<ParsedData.Block> data1 = null;
    try {
      if (isHeader(bytes)) {
        data1 = findMoov(bytes);
      } else {
        data1 = readTopLevel(bytes);
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      // Malformed.
    }

    if (data1 == null) {
      return null;
    }

    // Only one or two blocks give a result; zero blocks, or three or more, return null.
    switch (data1.size()) {
      case 1:
        return new ParsedData(data1.get(0), dataTag);
      case 2:
        return new ParsedData(data1.get(0), data1.get(1), dataTag);
      default:
        return null;
    }
  }

  public static boolean isHeader(ParsableBytes bytes) {
    // This peeks the four-byte type after the leading length field, then rewinds so later readers
    // start at 0.
    bytes.skipBytes(4);
    int type = bytes.readInt();
    bytes.setPosition(0);
    return type == 1886547818;
  }

  public static ParsedData.Block readBlock(ParsableBytes bytes) {
    final int referenceMeshCount = bytes.readInt();
    if (referenceMeshCount < 0 || referenceMeshCount > 10000) {
      return null;
    }

    float[] referenceVertices = new float[referenceMeshCount];
    for (int i = 0; i < referenceMeshCount; i++) {
      referenceVertices[i] = bytes.readFloat();
    }

    final int uvCount = bytes.readInt();
    if (uvCount < 0 || uvCount > 32000) {
      return null;
    }

    // Each index delta uses ceil(log2(2*count)) bits to fit a zigzag-signed value; for 100
    // reference values that is ceil(log2 200) = 8 bits.
    final int referenceIndexCapacity =
        (int) Math.ceil(Math.log(referenceMeshCount * 2.0) / Math.log(2));

    ArrayBitReader bitReader = new ArrayBitReader(bytes.getData());
    bitReader.setPosition(bytes.getPosition() * Byte.SIZE);

    // Five floats per entry: three vertex coordinates followed by two uv coordinates.
    float[] unifiedUvs = new float[uvCount * 5];
    int[] unifiedReferenceIndices = new int[5];

    for (int i = 0, c = 0; i < uvCount; i++) {
      for (int j = 0; j < 5; j++) {
        // Each of the five components is delta-coded against the previous entry's index for the
        // same component, and unifiedReferenceIndices holds the running totals.
        int index =
            unifiedReferenceIndices[j] + decodeSigned(bitReader.readBits(referenceIndexCapacity));
        if (index >= referenceMeshCount || index < 0) {
          return null;
        }

        unifiedUvs[c++] = referenceVertices[index];
        unifiedReferenceIndices[j] = index;
      }
    }

    // This rounds up to the next byte boundary, so bit 13 becomes 16.
    bitReader.setPosition((bitReader.getPosition() + 7) & ~7);
    final int groups = bitReader.readBits(32);
    // Each group header takes at least 48 bits, so the count cannot exceed what remains.
    final long remainingBits = (long) bytes.getLimit() * Byte.SIZE - bitReader.getPosition();
    if (groups < 0 || groups > remainingBits / 48) {
      return null;
    }
    ParsedData.Table[] tables = new ParsedData.Table[groups];
    for (int i = 0; i < groups; i++) {
      int tableRendererIndex = bitReader.readBits(8);
      int primitive = bitReader.readBits(8);
      int size = bitReader.readBits(32);
      if (size < 0 || size > 128000) {
        return null;
      }

      // The same width rule applies here, sized by uvCount, so 300 entries need ceil(log2 600) =
      // 10 bits.
      final int indexCapacity =
          (int) Math.ceil(Math.log(uvCount * 2.0) / Math.log(2));
      float[] vertices = new float[size * 3];
      float[] uvs = new float[size * 2];

      for (int j = 0, c = 0, e = 0, index = 0; j < size; j++) {
        // index is a running sum across the table that picks one five-float entry; three of its
        // floats go to vertices and two to uvs.
        index += decodeSigned(bitReader.readBits(indexCapacity));
        if (index < 0 || index >= uvCount) {
          return null;
        }

        int unifiedIndex = index * 5;
        vertices[e++] = unifiedUvs[unifiedIndex++];
        vertices[e++] = unifiedUvs[unifiedIndex++];
        vertices[e++] = unifiedUvs[unifiedIndex++];
        uvs[c++] = unifiedUvs[unifiedIndex++];
        uvs[c++] = unifiedUvs[unifiedIndex++];
      }

      tables[i] =
          new ParsedData.Table(tableRendererIndex, vertices, uvs, primitive);
    }

    return new ParsedData.Block(tables);
  }

  public static ArrayList<ParsedData.Block> readTopLevel(ParsableBytes bytes) {
    if (bytes.readUnsignedByte() != 0) {
      return null;
    }

    bytes.skipBytes(7);
    int type = bytes.readInt();
    if (type == 1684433976) {
      ParsableBytes inflatedBytes = new ParsableBytes();
      // true selects raw deflate with no zlib header, and end() in finally frees the inflater's
      // native memory even when inflation fails.
      Inflater inflater = new Inflater(true);
      try {
        if (!AndroidUtil.inflate(bytes, inflatedBytes, inflater)) {
          return null;
        }
      } finally {
        inflater.end();
      }

      bytes = inflatedBytes;
    } else if (type != 1918990112) {
      return null;
    }

    return readBlocks(bytes);
  }

  public static ArrayList<ParsedData.Block> findMoov(ParsableBytes bytes) {
    bytes.skipBytes(8);

    for (int b = bytes.getPosition(), bl = bytes.getLimit();
        b < bl;
        b = bytes.getPosition()) {
      // Each box starts with its total length; a length that is zero, negative or past the limit
      // ends the scan with null.
      final int l = b + bytes.readInt();
      if (l <= b || l > bl) {
        return null;
      }

      final int t = bytes.readInt();
      if (t == 2037673328 || t == 1836279920) {
        bytes.setLimit(l);
        return readTopLevel(bytes);
      }

      bytes.setPosition(l);
    }

    return null;
  }

  public static ArrayList<ParsedData.Block> readBlocks(ParsableBytes bytes) {
    ArrayList<ParsedData.Block> list = new ArrayList<>();

    for (int b = bytes.getPosition(), bl = bytes.getLimit();
        b < bl;
        b = bytes.getPosition()) {
      final int l = b + bytes.readInt();
      if (l <= b || l > bl) {
        return null;
      }

      final int t = bytes.readInt();
      if (t == 1835365224) {
        ParsedData.Block block = readBlock(bytes);
        if (block == null) {
          return null;
        }

        list.add(block);
      }

      // Jumping to the box end, whatever readBlock consumed, keeps the walk aligned to box
      // boundaries.
      bytes.setPosition(l);
    }

    return list;
  }

  public static int decodeSigned(int uv) {
    // This is zigzag decoding: even values map to non-negative and odd to negative, so 4 gives 2,
    // 5 gives -3 and 1 gives -1.
    return -(uv & 1) ^ (uv >> 1);
  }
}
