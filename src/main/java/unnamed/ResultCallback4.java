/*
 * Receives results tagged with a request code, as one string or a list.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultCallback4 {
    void onStringResult(int requestCode, String result);

    void onListResult(int requestCode, ArrayList<String> result);
}
