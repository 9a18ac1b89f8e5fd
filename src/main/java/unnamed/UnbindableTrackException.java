package unnamed;

import java.io.IOException;

/**
 * Thrown when a sample queue cannot be bound to a track group.
 */
public final class UnbindableTrackException extends IOException {

    public UnbindableTrackException(String mimeType) {
        // String.valueOf makes a null mime type appear as "null" rather than throwing; 60
        // approximates the length of the fixed text.
        super(new StringBuilder(60 + String.valueOf(mimeType).length())
                .append("Unable to bind a sample queue to TrackGroup with mime type ")
                .append(mimeType)
                .append(".")
                .toString());
    }
}
