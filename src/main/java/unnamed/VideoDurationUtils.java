/*
 * Reads a local video's duration from its metadata, in milliseconds as MediaMetadataRetriever
 * reports it, and returns 0 when the file is missing or any step fails.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.File;

public class VideoDurationUtils {
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    public static long getDuration(String strVideoPath) {
        File file = new File(strVideoPath);
        if (!file.exists()) {
            return 0;
        }
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(strVideoPath);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration makes parseLong throw, and that exception is caught so the method
            // returns 0.
            return Long.parseLong(duration);
        } catch (Exception ex) {
            return 0;
        } finally {
            // The retriever is released on every path after it is created, and errors from release
            // are ignored so they cannot replace the result.
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
