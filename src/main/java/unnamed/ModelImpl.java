/*
 * Holds a list of TempResource entries; clear deletes each one and empties the list. The
 * constructor creates the java.io.tmpdir directory if it is missing.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class ModelImpl implements Model {
    public final File tempDir = new File(System.getProperty("java.io.tmpdir"));
    public final List<TempResource> files;

    public ModelImpl() {
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        files = new ArrayList<TempResource>();
    }

    @Override
    public void clear() {
        for (TempResource file : files) {
            try {
                // A failed delete is logged as a warning and the loop carries on, and the list is
                // emptied either way.
                file.delete();
            } catch (Exception ex) {
                HttpServer.logger.log(Level.WARNING, "could not delete file ", ex);
            }
        }
        files.clear();
    }
}
