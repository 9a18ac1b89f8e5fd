/*
 * Holds no-op state callbacks: entering and exiting a state do nothing, and resolveState returns
 * State.Reference.EMPTY whatever its arguments.
 */
package unnamed;

public final class StateHandlers {

    public static void onEnter(State state) {
    }

    public static void onExit(State state) {
    }

    public static State.Reference resolveState(State state,
                                     EventSource.Dispatcher event, RequestInfo data) {
        return State.Reference.EMPTY;
    }
}
