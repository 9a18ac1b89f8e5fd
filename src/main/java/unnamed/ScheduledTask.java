/*
 * Abstract decoder buffer that carries a timestamp and a priority, with an execute action and a
 * listener callback.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.Buffer;

public abstract class ScheduledTask extends Buffer {

  public abstract void execute();

  public interface Listener<S extends ScheduledTask> {

    void onEvent(S task);

  }

  public long timestamp;

  public int priority;

}
