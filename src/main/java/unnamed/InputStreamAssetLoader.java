/*
 * Specializes AssetLoader so each asset is opened as an InputStream through AssetManager.open.
 * loadAsset delegates to openStream, and closeResource delegates to closeStream.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamAssetLoader extends AssetLoader {
    public InputStreamAssetLoader(AssetManager assetManager, String fileName) {
        super(assetManager, fileName);
    }

    @Override
    public Object loadAsset(AssetManager assetManager, String fileName) throws IOException {
        return openStream(assetManager, fileName);
    }

    @Override
    public void closeResource(Object asset) throws IOException {
        // The cast assumes asset came from loadAsset; any other type throws ClassCastException.
        closeStream((InputStream) asset);
    }

    public void closeStream(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    public InputStream openStream(AssetManager assetManager, String fileName) throws IOException {
        return assetManager.open(fileName);
    }
}
