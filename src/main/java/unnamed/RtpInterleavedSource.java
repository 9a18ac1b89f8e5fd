/*
 * Data source that serves RTP packets received over an interleaved TCP connection. offer adds
 * packets to an unbounded queue. read serves the unread tail of the previous packet first and then
 * at most one new packet, waiting up to timeoutMs for it. open takes the channel from the spec
 * address port, and getTransport reports that channel and the next one as the interleaved pair.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class RtpInterleavedSource extends BaseSource implements DataSource, MessageChannel.TransferListener {

   public final long timeoutMs;
   public final LinkedBlockingQueue<byte[]> packets;
   // Bytes of the last packet that did not fit into the previous read
   public byte[] pending;
   public int channel;

   public RtpInterleavedSource(long timeoutMs) {
      super(true);
      this.timeoutMs = timeoutMs;
      this.packets = new LinkedBlockingQueue<>();
      this.pending = new byte[0];
      this.channel = -1;
   }

   @Override
   public int read(byte[] buffer, int offset, int length) {
      if (length == 0) return 0;
      int written = 0;
      // Example: with 10 pending bytes and length 4, 4 bytes are returned and 6 stay pending,
      // without polling. With 3 pending, length 8 and a 20-byte packet, 3 plus 5 bytes are
      // returned and 15 become pending.
      int available = Math.min(length, pending.length);
      System.arraycopy(pending, 0, buffer, offset, available);
      written += available;
      pending = Arrays.copyOfRange(pending, available, pending.length);
      if (written == length) return written;
      byte[] packet;
      try {
         // Waits at most timeoutMs; a timeout or an interrupt returns the leftover bytes read, or -1 if none.
         packet = packets.poll(timeoutMs, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         return written > 0 ? written : -1;
      }
      if (packet == null) return written > 0 ? written : -1;
      int needed = Math.min(length - written, packet.length);
      System.arraycopy(packet, 0, buffer, offset + written, needed);
      // When the whole packet fits, pending is already empty from the copy above, so nothing
      // carries over.
      if (needed < packet.length) {
         pending = Arrays.copyOfRange(packet, needed, packet.length);
      }
      return written + needed;
   }

   @Override
   public long open(ShareResult spec) {
      channel = spec.address.getPort();
      // Returns -1, so the length is reported as unknown.
      return -1L;
   }

   @Override
   public Uri getUri() {
      return null;
   }

   @Override
   public void close() {}

   @Override
   public String getTransport() {
      // open must run first, since channel stays -1 until then.
      Assertions.check(channel != -1);
      // Channel 2 gives interleaved=2-3, the data channel followed by its companion.
      return FormatUtil.format("RTP/AVP/TCP;unicast;interleaved=%d-%d", channel, channel + 1);
   }

   @Override
   public int getChannel() {
      return channel;
   }

   @Override
   public MessageChannel.TransferListener getTransferListener() {
      return this;
   }

   @Override
   public void offer(byte[] packet) {
      packets.add(packet);
   }
}
