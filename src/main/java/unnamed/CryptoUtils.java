package unnamed;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;

public class CryptoUtils {

    /** The message to show for a password the app does not accept, or "" for a good one. */
    public static String checkPassword(String password) {
        // Accepts 6 to 20 printable ASCII characters without spaces, with at least one letter and
        // one digit.
        if (password == null || !password.matches("(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}")) {
            return AppApplication.getInstance().getString(R.string.password_rule);
        }
        return "";
    }
}
