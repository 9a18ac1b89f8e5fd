package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * An {@link AudioProcessor} that trims specified numbers of initial and final frames.
 *
 * <p>Trimming can be set by calling {@link #setTrimFrames(int, int)}. This can be called both
 * before and after calling {@link #configure(AudioProcessor.AudioFormat)}.
 *
 * <p>The amount of trimmed frames can be queried via {@link #getTrimmedFrameCount} and is reset by
 * {@link #resetTrimmedFrameCount()}.
 */
public final class TrimmingAudioProcessor extends BaseAudioProcessor {

	/**
	 * Holds the most recent input bytes, which are dropped if the stream ends.
	 */
	public byte[] pendingBuffer;

	public boolean configured;
	public int pendingOutputBytes;
	public int trimStartFrames;
	public int trimEndFrames;
	public long trimmedFrameCount;
	public int remainingTrimStart;

	/**
	 * Creates an instance.
	 */
	public TrimmingAudioProcessor() {
		// Stays empty until flush sizes it from trimEndFrames.
		pendingBuffer = Util.EMPTY_BYTE_ARRAY;
	}

	@Override
	public ByteBuffer getOutput() {
		if (super.isEnded() && pendingOutputBytes > 0) {
			// Emit the still buffered bytes once the stream has ended.
			((Buffer) replaceOutputBuffer(pendingOutputBytes).put(pendingBuffer, 0, pendingOutputBytes)).flip();
			pendingOutputBytes = 0;
		}
		return super.getOutput();
	}

	@Override
	public boolean isEnded() {
		// Reports not ended while pending bytes remain, so callers keep calling getOutput until
		// they are drained.
		return super.isEnded() && pendingOutputBytes == 0;
	}

	@Override
	public void queueInput(ByteBuffer input) {
		int position = input.position();
		int limit = input.limit();
		int remaining = limit - position;

		if (remaining == 0) {
			return;
		}

		// Discard any leading frames if remaining.
		int trimBytes = Math.min(remaining, remainingTrimStart);
		// Counts trimmed bytes as frames. Example: 8 bytes at 4 bytes per frame count as 2 frames.
		trimmedFrameCount += trimBytes / inputAudioFormat.bytesPerFrame;
		remainingTrimStart -= trimBytes;
		((Buffer) input).position(position + trimBytes);
		// If start trimming used up all the input, this buffer produces no output.
		if (remainingTrimStart > 0) {
			return;
		}

		// Compute how many bytes we can output.
		int inputBytes = remaining - trimBytes;
		// Everything beyond the last trimEnd bytes can be emitted. Example: a 400-byte buffer that
		// is full, plus 100 new bytes, gives 100 output bytes, the oldest pending ones.
		int outputBytes = pendingOutputBytes + inputBytes - pendingBuffer.length;
		ByteBuffer output = replaceOutputBuffer(outputBytes);

		// Output bytes from the pending buffer first.
		int bufferBytesToOutput = Util.constrainValue(outputBytes, 0, pendingOutputBytes);
		output.put(pendingBuffer, 0, bufferBytesToOutput);
		outputBytes -= bufferBytesToOutput;

		// Output from input.
		int inputBytesToOutput = Util.constrainValue(outputBytes, 0, inputBytes);
		((Buffer) input).limit(input.position() + inputBytesToOutput);
		output.put(input);
		((Buffer) input).limit(limit);
		inputBytes -= inputBytesToOutput;

		// Keep the rest of the input in the pending buffer.
		pendingOutputBytes -= bufferBytesToOutput;
		// Shifts the unsent pending bytes to the front before the rest of the input is appended,
		// keeping the buffer oldest first.
		System.arraycopy(pendingBuffer, bufferBytesToOutput, pendingBuffer, 0, pendingOutputBytes);
		input.get(pendingBuffer, pendingOutputBytes, inputBytes);
		pendingOutputBytes += inputBytes;

		((Buffer) output).flip();
	}

	@Override
	public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
		// Only encoding 2 is accepted; any other encoding throws.
		if (inputFormat.encoding != 2) {
			throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
		}
		configured = true;
		// When both trim counts are zero, no output format is reported.
		return trimStartFrames != 0 || trimEndFrames != 0 ? inputFormat : AudioProcessor.AudioFormat.NOT_SET;
	}

	@Override
	public void onFlush() {
		if (configured) {
			configured = false;
			// Buffer sizes are fixed here from the trim counts, so setTrimFrames only takes effect
			// at the next flush after configure.
			pendingBuffer = new byte[trimEndFrames * inputAudioFormat.bytesPerFrame];
			remainingTrimStart = trimStartFrames * inputAudioFormat.bytesPerFrame;
		}
		pendingOutputBytes = 0;
	}

	@Override
	public void onQueueEndOfStream() {
		if (configured) {
			// The bytes still pending at the end of the stream are trimmed.
			if (pendingOutputBytes > 0) {
				// Pending bytes that are never emitted are the trimmed end frames, counted here in
				// frames.
				trimmedFrameCount += pendingOutputBytes / inputAudioFormat.bytesPerFrame;
			}
			pendingOutputBytes = 0;
		}
	}

	@Override
	public void onReset() {
		// Only the pending buffer is cleared; the trim settings and the trimmed frame count stay.
		pendingBuffer = Util.EMPTY_BYTE_ARRAY;
	}

	/**
	 * Returns the number of trimmed frames (both initial and final) since the last call to {@link
	 * #resetTrimmedFrameCount()}.
	 */
	public long getTrimmedFrameCount() {
		return trimmedFrameCount;
	}

	/**
	 * Resets {@link #getTrimmedFrameCount()} to 0.
	 */
	public void resetTrimmedFrameCount() {
		trimmedFrameCount = 0;
	}

	/**
	 * Sets the number of frames to trim from the start and end of audio passing through this
	 * processor.
	 *
	 * @param trimStartFrames The number of frames to trim off the input start.
	 * @param trimEndFrames The number of frames to trim off the input end.
	 */
	public void setTrimFrames(int trimStartFrames, int trimEndFrames) {
		this.trimStartFrames = trimStartFrames;
		this.trimEndFrames = trimEndFrames;
	}
}
