package unnamed;

import java.util.Date;

/**
 * Gives an int age for callers that need an int.
 */
public class AgeUtils {

    /** Full years from birthday to today; 0 for no birthday. */
    public static int getAge(Date birthday) {
        return (int) DateUtils.getAge(birthday);
    }
}
