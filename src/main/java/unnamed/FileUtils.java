package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {
    /** Deletes a file; returns whether it is gone. */
    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.delete());
    }

    /** The root of the shared storage. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
