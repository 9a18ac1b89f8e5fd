/*
 * Holds five integer audio settings (content type, flags, usage, capture policy, spatialization
 * behavior) as an immutable value. Values come from the Builder, or from a keyed source read by
 * CREATOR, and are turned into a platform AudioAttributes on demand. toAudioAttributes builds that
 * object once and caches it. equals and hashCode compare only the five integers, not the cache.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import android.media.AudioAttributes;

import java.lang.reflect.Method;

public final class AudioAttributesWrapper implements Arguments {

    /**
     * Uses the Builder defaults: content type 0, flags 0, usage 1, capture policy 1,
     * spatialization 0.
     */
    public final static AudioAttributesWrapper DEFAULT = new AudioAttributesWrapper.Builder().build();

    public static final Arguments.Creator CREATOR;

    static {
        // Each key is optional, and a missing key keeps the Builder default. The keys come from
        // fieldKey, so for indexes 0 to 4 they are "0" to "4".
        CREATOR = bundle -> {
            AudioAttributesWrapper.Builder builder = new AudioAttributesWrapper.Builder();
            if (bundle.containsKey(fieldKey(0))) {
                builder.setContentType2(bundle.getInt(fieldKey(0)));
            }
            if (bundle.containsKey(fieldKey(1))) {
                builder.setFlags2(bundle.getInt(fieldKey(1)));
            }
            if (bundle.containsKey(fieldKey(2))) {
                builder.setUsage2(bundle.getInt(fieldKey(2)));
            }
            if (bundle.containsKey(fieldKey(3))) {
                builder.setAllowedCapturePolicy(bundle.getInt(fieldKey(3)));
            }
            if (bundle.containsKey(fieldKey(4))) {
                builder.setSpatializationBehavior(bundle.getInt(fieldKey(4)));
            }
            return builder.build();
        };
    }

    public final int contentType;

    public final int flags;

    public final int usage;

    public final int allowedCapturePolicy;

    public final int spatializationBehavior;

    /**
     * Base 36 gives the same text as decimal for 0 to 9, and letters above that, so index 10 would
     * give "a".
     */
    public static String fieldKey(int i) {
        return Integer.toString(i, 36);
    }

    /**
     * Stays null until the first toAudioAttributes call, and is then reused on every later call.
     */
    public AudioAttributes audioAttributes;

    public AudioAttributes toAudioAttributes() {
        if (audioAttributes == null) {
            AudioAttributes.Builder builder =
                    new AudioAttributes
                            .Builder()
                            .setContentType(contentType)
                            .setFlags(flags)
                            .setUsage(usage);
            // Capture policy is applied only on API 29 and up, and spatialization only on API 32
            // and up. On older versions the fields still hold the values, but the platform object
            // does not get them.
            if (Util.SDK_INT >= 29) {
                CapturePolicyHelper.applyAllowedCapturePolicy(builder, allowedCapturePolicy);
            }
            if (Util.SDK_INT >= 32) {
                SpatializationHelper.applySpatializationBehavior(builder, spatializationBehavior);
            }
            audioAttributes = builder.build();
        }
        return audioAttributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudioAttributesWrapper other = (AudioAttributesWrapper) o;
        return contentType == other.contentType
                && flags == other.flags
                && usage == other.usage
                && allowedCapturePolicy == other.allowedCapturePolicy
                && spatializationBehavior == other.spatializationBehavior;
    }

    @Override
    public int hashCode() {
        // For DEFAULT this gives 17, 527, 16337, 506448, 15699889 and then 486696559.
        int result = 17;
        result = 31 * result + contentType;
        result = 31 * result + flags;
        result = 31 * result + usage;
        result = 31 * result + allowedCapturePolicy;
        result = 31 * result + spatializationBehavior;
        return result;
    }

    public AudioAttributesWrapper(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    /**
     * Mutable staging object. Each setter returns the same builder so calls can be chained, and
     * build copies the current values into a new instance.
     */
    public static final class Builder {
        public int contentType = 0;
        public int flags = 0;
        public int usage = 1;
        public int allowedCapturePolicy = 1;
        public int spatializationBehavior = 0;

        public AudioAttributesWrapper.Builder setContentType2(int i) {
            this.contentType = i;
            return this;
        }

        public AudioAttributesWrapper.Builder setFlags2(int i) {
            this.flags = i;
            return this;
        }

        public AudioAttributesWrapper.Builder setUsage2(int i) {
            this.usage = i;
            return this;
        }

        public AudioAttributesWrapper.Builder setAllowedCapturePolicy(int i) {
            this.allowedCapturePolicy = i;
            return this;
        }

        public AudioAttributesWrapper.Builder setSpatializationBehavior(int i) {
            this.spatializationBehavior = i;
            return this;
        }

        public AudioAttributesWrapper build() {
            return new AudioAttributesWrapper(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
        }
    }

    public static final class SpatializationHelper {
        /**
         * Looks up setSpatializationBehavior(int) by reflection and calls it. Any exception, such
         * as a missing method, is swallowed and leaves the builder unchanged.
         */
        public static void applySpatializationBehavior(
                AudioAttributes.Builder builder,
                int spatializationBehavior) {
            try {
                Class<? extends AudioAttributes.Builder> builderClass = builder.getClass();
                Method setSpatializationBehavior =
                        builderClass.getMethod("setSpatializationBehavior", int.class);
                setSpatializationBehavior.invoke(builder, spatializationBehavior);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Calls the builder method directly, so the caller must only use it on API 29 or later, as
     * toAudioAttributes does.
     */
    public static final class CapturePolicyHelper {
        public static void applyAllowedCapturePolicy(
                AudioAttributes.Builder builder,
                int allowedCapturePolicy) {
            builder.setAllowedCapturePolicy(allowedCapturePolicy);
        }
    }
}
