/*
 * Declares the contract for argument objects rebuilt from an Android Bundle, with a nested Creator
 * that builds an instance from the Bundle's data.
 */
package unnamed;

import android.os.Bundle;

public interface Arguments {

    interface Creator<T extends Arguments> {

        T create(Bundle data);
    }
}
