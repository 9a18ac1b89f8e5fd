/*
 * Provides a shared Glide key that writes nothing into the disk cache digest, so it leaves cache
 * keys unchanged. getInstance returns the single INSTANCE.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A Key implementation that is empty.
 */
public final class EmptySignature implements Key {

  public static final EmptySignature INSTANCE = new EmptySignature();

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
