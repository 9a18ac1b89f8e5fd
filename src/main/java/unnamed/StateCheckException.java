/*
 * An IllegalStateException subtype that carries only a message, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class StateCheckException extends IllegalStateException {

    public static final long serialVersionUID = 1644750035281290266L;

    public StateCheckException(@Nullable final String s) {
        super(s);
    }
}
