/*
 * Appends text to per-sport data files on external storage, using static state shared by all
 * callers. Writes happen only while enabled is true. sportType and sequence choose the file name,
 * and lastWriteTime throttles writes. makeRootDirectory and makeFilePath create the directory and
 * file before writeTextToFile opens the file and appends the text's bytes.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.RandomAccessFile;

public class SportDataFile {
    public static int sequence = 0;
    public static long lastWriteTime = 0;
    public static int sportType;
    public static boolean enabled = false;

    public static File makeFilePath(String root_filePath, String FileName) {
        // The directory is created first; its File is then replaced by the file path.
        File file = makeRootDirectory(root_filePath);
        try {
            // Paths are joined with no separators added, so root_filePath needs leading and
            // trailing slashes for FileName to land inside it.
            file = new File("/" + Environment.getExternalStorageDirectory().getPath() + root_filePath + FileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            LogUtils.logError("makeFilePath",e.toString());
        }
        return file;
    }

    public static File makeRootDirectory(String file_path) {
        File file = null;
        try {
            file = new File("/" + Environment.getExternalStorageDirectory().getPath() + file_path);
            if (!file.exists()) {
                // mkdir creates only the last directory level, so the parent must already exist.
                file.mkdir();
            }
        } catch (Exception e) {
            LogUtils.logError("makeRootDirectory",e.toString());
        }
        return file;
    }

    public static void writeTextToFile(String text, String fileDirectory) {
        if (!enabled) return;
        // For example, sportType 3 and sequence 0 give "sportdata_3_0.spt".
        String filename = "sportdata_"+sportType+"_"+sequence+".spt";
        long currentTime = System.currentTimeMillis();

        // A call is dropped, not queued, unless more than 50 ms have passed since the last
        // accepted one. Example: with an accepted write at 1000, a call at 1040 is dropped and one
        // at 1051 is written. The time is recorded before writing, so a failed write still starts
        // a new 50 ms window.
        if (50<(currentTime-lastWriteTime)) {
            lastWriteTime = currentTime;

            String path = fileDirectory + filename;
            try {
                File file = makeFilePath(fileDirectory, filename);

                if (!file.exists()) {
                    LogUtils.logError("createText", path);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }

                // The "rwd" mode writes file content synchronously to the device. Seeking to the
                // current length makes each write an append.
                RandomAccessFile raf = new RandomAccessFile(file, "rwd");

                raf.seek(file.length());
                raf.write(text.getBytes());
                raf.close();
            } catch (Exception e) {
                // Failures are logged with the target path and never rethrown to the caller.
                LogUtils.logError("writeTxtToFile", "error on write file: "+path);
            }
        }
    }
}
