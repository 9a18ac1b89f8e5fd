/*
 * Scheduled task holding byte buffers with their sizes, count and dimensions; executing it passes
 * the whole block to its listener.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferBlock extends ScheduledTask {

    public int width;
    public int height;
    public ByteBuffer[] buffers;
    public int[] sizes;
    public int count;
    public ScheduledTask.Listener<ByteBufferBlock> callback;

    @Override
    public void execute() {
        callback.onEvent(this);
    }
}
