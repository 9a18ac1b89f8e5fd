/*
 * Draws video frames from a SurfaceTexture with OpenGL ES, corrected by rotation samples from
 * onOrientation and by per-frame metadata. createSurfaceTexture must run before drawFrame; it
 * creates the texture and flags frameAvailable whenever the surface receives a frame.
 * onFrameAboutToRender queues each frame's time, and its decoded metadata when that changes, keyed
 * by release time. drawFrame latches the newest frame, looks up the queued values by the texture's
 * timestamp, and draws with the view matrix times the texture matrix.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoFrameRenderer implements OrientationListener, FrameMetadataListener {
    /**
     * Set by the surface callback and consumed by drawFrame through compareAndSet, so each new
     * frame is latched once.
     */
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
    /**
     * While true, the next latched frame resets texMatrix to identity; onReset sets it again.
     */
    public final AtomicBoolean identityPending = new AtomicBoolean(true);
    public final TextureDrawer textureDrawer = new TextureDrawer();
    public final OrientationTracker orientationTracker = new OrientationTracker();
    public final TimedQueue<Long> timestamps = new TimedQueue<>();
    public final TimedQueue<FrameMetadata> frameMetadata = new TimedQueue<>();
    public final float[] texMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    public int textureId;
    public byte[] frameData;
    public volatile int rotation;
    public int rotationIndex;
    public SurfaceTexture surfaceTexture;

    public VideoFrameRenderer() {
        this.rotation = 0;
        this.rotationIndex = -1;
    }

    @Override
    public void onOrientation(long timestamp, float[] rotationMatrix) {
        this.orientationTracker.addRotation(timestamp, rotationMatrix);
    }

    /**
     * With no new frame, the previous texture is drawn again with the previous texMatrix.
     */
    public void drawFrame(float[] viewMatrix, boolean flag) {
        GLES20.glClear(16384);
        GlHelper.checkError();
        if (this.frameAvailable.compareAndSet(true, false)) {
            SurfaceTexture surfaceTexture = this.surfaceTexture;
            Checks.checkNotNull(surfaceTexture);
            surfaceTexture.updateTexImage();
            GlHelper.checkError();
            if (this.identityPending.compareAndSet(true, false)) {
                Matrix.setIdentityM(this.texMatrix, 0);
            }
            long timestamp = this.surfaceTexture.getTimestamp();
            // Maps the texture timestamp back to a frame time queued by onFrameAboutToRender;
            // rotation is applied only when one is found.
            Long frameTime = this.timestamps.pollFloor(timestamp);
            if (frameTime != null) {
                this.orientationTracker.applyRotation(this.texMatrix, frameTime);
            }
            FrameMetadata metadata = this.frameMetadata.poll(timestamp);
            if (metadata != null) {
                this.textureDrawer.setFrameMetadata(metadata);
            }
        }
        Matrix.multiplyMM(this.mvpMatrix, 0, viewMatrix, 0, this.texMatrix, 0);
        this.textureDrawer.draw(this.textureId, this.mvpMatrix, flag);
    }

    @Override
    public void onReset() {
        this.timestamps.clear();
        this.orientationTracker.reset();
        this.identityPending.set(true);
    }

    @Override
    public void onFrameAboutToRender(long frameTime, long releaseTime, TrackFormat format, MediaFormat mediaFormat) {
        this.timestamps.add(releaseTime, Long.valueOf(frameTime));
        updateFrameMetadata(format.frameData, format.rotationIndex, releaseTime);
    }

    public SurfaceTexture createSurfaceTexture() {
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        GlHelper.checkError();
        this.textureDrawer.init();
        GlHelper.checkError();
        int texture = GlHelper.createTexture();
        this.textureId = texture;
        this.surfaceTexture = new SurfaceTexture(texture);
        this.surfaceTexture.setOnFrameAvailableListener(surfaceTexture -> frameAvailable.set(true));
        return this.surfaceTexture;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Queues nothing when both the data bytes and the resolved rotation index equal the last ones,
     * so repeated identical formats add no entries; missing or unsupported decoded metadata falls
     * back to the default for the rotation index.
     */
    public final void updateFrameMetadata(byte[] data, int rotationIndex, long timestamp) {
        byte[] oldFrameData = this.frameData;
        int oldRotationIndex = this.rotationIndex;
        this.frameData = data;
        // -1 means the format gives no value, so the default rotation is used
        this.rotationIndex = (rotationIndex == -1 ? rotation : rotationIndex);
        if (oldRotationIndex == this.rotationIndex && Arrays.equals(oldFrameData, this.frameData)) {
            return;
        }
        FrameMetadata metadata = null;
        if (this.frameData != null) {
            metadata = FrameMetadataDecoder.decode(this.frameData, this.rotationIndex);
        }
        if (metadata == null || !TextureDrawer.isSupported(metadata)) {
            metadata = FrameMetadata.createDefault(this.rotationIndex);
        }
        this.frameMetadata.add(timestamp, metadata);
    }
}
