/*
 * ExoPlayer audio processor that turns several PCM input layouts into two-byte samples.
 * onConfigure accepts six encoding values and declares a two-byte output format. For input already
 * at encoding 2 it returns NOT_SET, which leaves the processor inactive. queueInput sizes the
 * output from the input length and then converts each sample.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Util;

import java.nio.ByteBuffer;

public final class PcmConverter extends BaseAudioProcessor {

  @Override
  public void queueInput(ByteBuffer buffer) {
    int position = buffer.position();
    int limit = buffer.limit();
    int size = limit - position;

    // The output holds two bytes per sample. For example, 9 bytes of three-byte input give (9 / 3)
    // * 2 = 6 bytes, and 5 one-byte samples give 10.
    int resampledSize;
    switch (inputAudioFormat.encoding) {
      case 3:
        resampledSize = size * 2;
        break;
      case 4:
        resampledSize = size / 2;
        break;
      case 268435456:
        resampledSize = size;
        break;
      case 536870912:
        resampledSize = (size / 3) * 2;
        break;
      case 805306368:
        resampledSize = size / 2;
        break;
      default:
        throw new IllegalStateException();
    }

    ByteBuffer resampledBuffer = replaceOutputBuffer(resampledSize);
    switch (inputAudioFormat.encoding) {
      case 3:
        for (int i = position; i < limit; i++) {
          // One-byte samples are unsigned and become the high byte with a zero low byte: 0xFF
          // becomes 127 and 0x00 becomes -128.
          resampledBuffer.put((byte) 0);
          resampledBuffer.put((byte) ((buffer.get(i) & 0xFF) - 128));
        }
        break;
      case 4:
        for (int i = position; i < limit; i += 4) {
          float floatVal = buffer.getFloat(i);
          // Floats are clamped to [-1, 1] and then scaled, so 0.5 gives 16383 and 1.5 gives 32767;
          // the low byte is written first.
          short shortVal = (short) (Util.constrainValue(floatVal, -1.0f, 1.0f) * Short.MAX_VALUE);
          resampledBuffer.put((byte) (shortVal & 0xFF));
          resampledBuffer.put((byte) ((shortVal >> 8) & 0xFF));
        }
        break;
      case 536870912:
        for (int i = position; i < limit; i += 3) {
          // Only the two upper bytes of each three-byte sample are kept; the lowest byte is
          // dropped.
          resampledBuffer.put(buffer.get(i + 1));
          resampledBuffer.put(buffer.get(i + 2));
        }
        break;
      case 805306368:
        for (int i = position; i < limit; i += 4) {
          // Keeps bytes 2 and 3 of each four-byte sample.
          resampledBuffer.put(buffer.get(i + 2));
          resampledBuffer.put(buffer.get(i + 3));
        }
        break;
      case 268435456:
        // 交换每个采样的两个字节
        for (int i = position; i < limit; i += 2) {
          resampledBuffer.put(buffer.get(i + 1));
          resampledBuffer.put(buffer.get(i));
        }
        break;
      default:
        throw new IllegalStateException();
    }
    // Marking the input as fully consumed and flipping the output buffer makes the result readable
    // through getOutput.
    buffer.position(buffer.limit());
    resampledBuffer.flip();
  }

  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
    int encoding = inputFormat.encoding;
    boolean isInputPcm =
        (encoding == 3
            || encoding == 2
            || encoding == 268435456
            || encoding == 536870912
            || encoding == 805306368
            || encoding == 4);
    if (!isInputPcm) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
    }
    return encoding != 2
        ? new AudioProcessor.AudioFormat(inputFormat.sampleRate, inputFormat.channelCount, 2)
        : AudioProcessor.AudioFormat.NOT_SET;
  }
}
