/*
 * Turns an ICY metadata block into ExoPlayer Metadata. The bytes are decoded to text, scanned for
 * key='value'; pairs, and the StreamTitle and StreamUrl values, matched without regard to case,
 * are wrapped in an IcyInfo with a copy of the raw bytes. decodeString tries UTF-8, then
 * ISO-8859-1, and resets the decoder and rewinds the buffer on each path.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.common.base.Ascii;
import com.google.common.base.Charsets;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes ICY stream information.
 */
public final class IcyDecoder extends SimpleMetadataDecoder {

  /**
   * The key runs lazily up to the first =' and the value lazily up to the next ';, and DOTALL lets
   * values span line breaks. For example, StreamTitle='A';StreamUrl='u'; gives title A and url u.
   */
  public static final Pattern STREAM_INFO_PATTERN =
      Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

  /**
   * Both decoders are reused across calls, which is why each use ends with reset().
   */
  public final CharsetDecoder utf8Decoder;
  public final CharsetDecoder latin1Decoder;

  /** Creates a new ICY decoder. */
  public IcyDecoder() {
    utf8Decoder = Charsets.UTF_8.newDecoder();
    latin1Decoder = Charsets.ISO_8859_1.newDecoder();
  }

  @Override
  public Metadata decode(MetadataInputBuffer ctx, ByteBuffer buffer) {
    String stream = decodeString(buffer);
    // Copies every byte up to limit; this relies on decodeString having left the position at 0.
    byte[] buf = new byte[buffer.limit()];
    buffer.get(buf);
    if (stream == null) {
      // Text that cannot be decoded still yields an IcyInfo holding the raw bytes, with no title
      // or url.
      return new Metadata(new IcyInfo(buf, null, null));
    }

    String title = null;
    String url = null;
    Matcher matcher = STREAM_INFO_PATTERN.matcher(stream);
    int start = 0;
    // Each search starts where the last match ended; a repeated key overwrites the earlier value,
    // and other keys are skipped.
    while (matcher.find(start)) {
      String key = matcher.group(1);
      String val = matcher.group(2);
      if (key != null) {
        switch (Ascii.toLowerCase(key)) {
          case "streamurl":
            url = val;
            break;
          case "streamtitle":
            title = val;
            break;
        }
      }
      start = matcher.end();
    }
    return new Metadata(new IcyInfo(buf, title, url));
  }

  /**
   * Decodes the buffer as UTF-8, falling back to ISO-8859-1. Returns null if both fail.
   * The buffer is rewound afterwards.
   */
  public final String decodeString(ByteBuffer buffer) {
    String decoded;
    try {
      decoded = utf8Decoder.decode(buffer).toString();
    } catch (CharacterCodingException e) {
      utf8Decoder.reset();
      ((Buffer) buffer).rewind();
      try {
        return latin1Decoder.decode(buffer).toString();
      } catch (CharacterCodingException e2) {
        return null;
      } finally {
        latin1Decoder.reset();
        ((Buffer) buffer).rewind();
      }
    } catch (Throwable e) {
      utf8Decoder.reset();
      ((Buffer) buffer).rewind();
      throw e;
    }
    utf8Decoder.reset();
    ((Buffer) buffer).rewind();
    return decoded;
  }
}
