package unnamed;

/**
 * Click actions handed to bindings.
 */
public class ClickerHolder {

    /** One tap on a row. */
    public interface Clicker {
        /**
         * This takes no arguments, so the row's item is not passed.
         */
        void onClick();
    }
}
