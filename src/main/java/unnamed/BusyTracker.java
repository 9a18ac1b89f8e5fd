package unnamed;

/**
 * Remembers whether a sent frame still waits for its answer.
 */
public class BusyTracker {
    public final BaseListener owner;
    public boolean busy;

    public BusyTracker(BaseListener owner) {
        this.owner = owner;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Nothing here clears the flag by itself. A lost answer leaves it true until it is set false.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
