package unnamed;

/**
 * Subclasses supply execute; listeners are typed to the concrete subclass.
 */
public abstract class ScheduledTask extends DecoderBufferBase {

  public abstract void execute();

  public interface Listener<S extends ScheduledTask> {

    void onEvent(S task);

  }

  public long timestamp;

  public int priority;

}
