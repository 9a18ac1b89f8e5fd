package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a text file from the app's assets. */
public class AssetReader {

    /** The whole UTF-8 text of the asset, or "" when it cannot be read. */
    public String read(Context context, String fileName) {
        // try-with-resources closes the stream on success and on failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The file is read in 8 KB chunks.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once at the end, so a multi-byte character split across chunks
            // stays whole.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            // An empty asset also yields "", so callers cannot tell it apart from a read error.
            return "";
        }
    }

    public String readAsset(Context context, String fileName) {
        return read(context, fileName);
    }
}
