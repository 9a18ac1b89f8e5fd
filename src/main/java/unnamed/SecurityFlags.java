/*
 * Holds one global switch, set to true when the class loads.
 */
package unnamed;

public class SecurityFlags {
    public static boolean enabled;

    static {
        enabled = true;
    }
}
