package unnamed;

import android.os.Handler;

/**
 * Creates the renderers, handing each its output listener for video, audio, text or metadata.
 */
public interface RendererFactory {

  MediaRenderer[] createRenderers(
      Handler eventHandler,
      VideoRendererListener videoRendererEventListener,
      AudioRendererListener audioRendererEventListener,
      TextRendererOutput textRendererOutput,
      MetadataRendererOutput metadataRendererOutput);
}
