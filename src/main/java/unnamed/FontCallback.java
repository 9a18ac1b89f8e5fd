/*
 * Callback pair for font loading: one method receives the typeface and whether it arrived
 * synchronously, the other receives a failure reason.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {

  public abstract void onFontRetrieved(Typeface typeface, boolean fontWasRetrievedSynchronously);

  public abstract void onFontRetrievalFailed(int reason);
}
