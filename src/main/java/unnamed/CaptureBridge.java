/*
 * Coordinates screen-mirroring capture around one shared ScreenEncoder. init fetches the encoder
 * from ServiceManager and attaches the callback, and release undoes that so a later init rebuilds
 * it. startScreenCapture and resetCaptureEncoder do nothing until init has succeeded, and they
 * read the CaptureSession given to setConfig, so setConfig must come first. Sinks reported to
 * onSinkPrepared go to a registered SinkListener when there is one; otherwise they are stored in
 * sinks and capture starts at once.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;
import android.util.SparseArray;

public class CaptureBridge {

    /**
     * Created on the first getInstance call, under the class lock.
     */
    public static CaptureBridge instance;
    /**
     * Read by startScreenCapture, resetCaptureEncoder and, on unsupported devices, getAudioSwitch,
     * so it must be set before capture starts or those field reads fail with NullPointerException.
     */
    public CaptureSession config;
    public ScreenEncoder encoder;
    /**
     * Sinks keyed by id; init and release both clear it.
     */
    public SparseArray<Sink> sinks = new SparseArray<>();
    /**
     * Stored by setDisplayReuse and only logged by startScreenCapture.
     */
    public boolean reuseDisplay = true;
    /**
     * Set only after init succeeds and cleared by release; startScreenCapture and
     * resetCaptureEncoder return early while it is false.
     */
    public boolean initialized;
    /**
     * When non-null, onSinkPrepared hands the sink to it instead of storing the sink and starting
     * capture.
     */
    public SinkListener listener;
    /**
     * Empty callback, attached to the encoder in init and detached in release.
     */
    public PlayerCallback callback = new PlayerCallback() {
    };
    public ServiceManager serviceManager;

    public static synchronized CaptureBridge getInstance() {
        if (instance == null) {
            instance = new CaptureBridge();
        }
        return instance;
    }

    /**
     * Modes 0 and 3 pass through unchanged, mode 2 becomes 3 on Android Q (API 29) or later and
     * stays 2 below it, and any other value becomes 2; for example audioMode 5 gives 2, and
     * audioMode 2 on API 30 gives 3.
     */
    public int resolveAudioMode(CaptureSession session) {
        switch (session.audioMode) {
            case 0:
                return 0;
            case 3:
                return 3;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return 3;
                } else {
                    return 2;
                }
            default:
                return 2;
        }
    }

    public int getAudioSwitch() {
        // On supported devices the result is 1 and config is not read; otherwise the shared
        // instance's resolver maps this object's config.
        int result = isSupported() ? 1 : getInstance().resolveAudioMode(config);
        Logger2.info("CaptureBridge", "getAudioSwitch " + result);
        return result;
    }

    /**
     * A stored mirror_notify_type of 0 or more wins; otherwise mirror_notification true (the
     * default) gives 0 and false gives 1, and startScreenCapture treats 1 as no notification.
     */
    public final int getNotifyType() {
        int type = SettingsManager.getInstance().getInt("mirror_notify_type", -1);
        if (type >= 0) {
            return type;
        }
        boolean enabled = SettingsManager.getInstance().getBoolean("mirror_notification", true);
        return enabled ? 0 : 1;
    }

    public ScreenEncoder getEncoder() {
        return encoder;
    }

    /**
     * A second call while initialized does nothing. Any exception, such as a ClassCastException or
     * a NullPointerException from the service lookup, is only logged and leaves initialized false,
     * so capture calls keep being ignored.
     */
    public synchronized void init() {
        try {
            if (initialized) return;
            sinks.clear();
            serviceManager = ServiceManager.getInstance();
            encoder = (ScreenEncoder) serviceManager.getService("611AA009C976C187CCF7D33B09C321D4");
            encoder.setCallback(callback);
            initialized = true;
            Logger2.info("CaptureBridge", " CaptureBridge init ");
        } catch (Exception e) {
            Logger2.error("CaptureBridge", e);
        }
    }

    public final boolean isSupported() {
        return DeviceCheck.isSupportedDevice();
    }

    public boolean isEncoding() {
        if (encoder == null) return false;
        return encoder.isEncoding();
    }

    /**
     * The sink id becomes the mode argument of startScreenCapture, so id 4 selects capture mode 2
     * and a second encode parameter of 0, and any other id selects 1 for both.
     */
    public void onSinkPrepared(int id, Sink sink, int width, int height, int count, String s) {
        Logger2.info("CaptureBridge", "onSinkPrepared Mirror sinkWidth:" + width + "  sinkHeight:" + height
            + "  sinkFrameRate:" + count);
        if (listener != null) {
            listener.onSinkReady(id, sink, width, height, count, s);
        } else {
            putSink(id, sink);
            startScreenCapture(id, width, height, count, s);
        }
    }

    public void pauseEncode(boolean b) {
        if (encoder == null) {
            Logger2.info("CaptureBridge", "pauseEncode ignore");
            return;
        }
        Logger2.info("CaptureBridge", "pauseEncode ");
        // The flag is passed straight to the encoder; without an encoder the call only logs.
        encoder.setPaused(b);
    }

    /**
     * initialized is cleared first, so capture calls made after this are ignored. The encoder is
     * stopped only if it is encoding, its callback is detached, and then the service key is
     * released. The action value is only logged.
     */
    public synchronized void release(int action) {
        Logger2.info("CaptureBridge", "release " + action);
        initialized = false;
        sinks.clear();
        if (encoder != null) {
            if (encoder.isEncoding()) encoder.stop();
            encoder.setCallback(null);
            encoder = null;
        }
        if (serviceManager != null) {
            serviceManager.release("611AA009C976C187CCF7D33B09C321D4");
            serviceManager = null;
        }
    }

    public void removeSink(int id) {
        sinks.remove(id);
    }

    /**
     * Applies a new size, resolution, encode parameters, bitrate and tag, then restarts the
     * encoder. Unlike startScreenCapture, it leaves the notification, bitrate cap, capture mode,
     * expand, quality and audio source as they were.
     */
    public synchronized void resetCaptureEncoder(int mode, int width, int height, int frameRate, String s) {
        if (!initialized) {
            Logger2.info("CaptureBridge", "resetCaptureEncoder ignore");
            return;
        }
        if (encoder == null) {
            Logger2.info("CaptureBridge", " resetCaptureEncoder ignore 2");
            return;
        }
        Logger2.info("CaptureBridge", " resetCaptureEncoder ");
        encoder.setSize(width, height, false);
        encoder.setResolution(ResolutionUtil.getResolution(config.width, config.height));
        int audioMode = getAudioSwitch();
        boolean audioEnabled = config.enableAudio;
        // The audio switch goes in the first slot, and mode 4 maps the second argument to 0 while
        // any other mode maps it to 1.
        setEncodeParams(audioMode, mode == 4 ? 0 : 1, audioEnabled, false);
        encoder.setBitrate(BitrateUtil.getBitrate(frameRate));
        encoder.setTag(s);
        encoder.restart();
    }

    public void resetEncoder() {
        if (encoder == null) {
            Logger2.warn("CaptureBridge", "resetEncoder ignore");
            return;
        }
        Logger2.info("CaptureBridge", "resetEncoder");
        encoder.restart();
    }

    public void resumeEncode() {
        if (encoder == null) {
            Logger2.info("CaptureBridge", "resumeEncode ignore");
            return;
        }
        Logger2.info("CaptureBridge", "resumeEncode ");
        encoder.resume();
    }

    public void putSink(int id, Sink sink) {
        sinks.put(id, sink);
    }

    /**
     * Passes the four values to the encoder unchanged; without an encoder the call does nothing.
     * Both capture paths pass the audio switch as maxWidth.
     */
    public void setEncodeParams(int maxWidth, int stretchX, boolean stretchY, boolean stretch2) {
        if (encoder == null) return;
        encoder.setEncodeParams(maxWidth, stretchX, stretchY, stretch2);
    }

    public void setDisplayReuse(boolean reuse) {
        // The flag is stored even when there is no encoder; in either case the encoder itself is
        // not told.
        reuseDisplay = reuse;
        if (encoder == null) {
            Logger2.warn("CaptureBridge", "setDisplayReuse ignore");
            return;
        }
        Logger2.info("CaptureBridge", "setDisplayReuse " + reuse);
    }

    public void setListener(SinkListener listener) {
        this.listener = listener;
    }

    public void setConfig(CaptureSession session) {
        config = session;
    }

    public void setScreenMode(int a, boolean stretchY) {
        if (encoder != null) encoder.setScreenMode(a, stretchY);
    }

    /**
     * Builds the start parameters (notification choice and rotation monitoring), starts the
     * encoder, then applies size, resolution, encode parameters, bitrate, bitrate cap, tag,
     * capture mode, rotation-lock quality and audio source, in that order.
     */
    public synchronized void startScreenCapture(int mode, int width, int height, int frameRate, String s) {
        if (!initialized) {
            Logger2.info("CaptureBridge", "startScreenCapture ignore");
            return;
        }
        if (encoder == null) {
            Logger2.info("CaptureBridge", "startScreenCapture ignore 2");
            return;
        }
        Logger2.info("CaptureBridge", "startScreenCapture");
        CaptureParams params = CaptureParams.create();
        try {
            // Type 1 turns the notification off. Any other type builds one; if the build returns
            // null, only use_default_notification true is put. An exception here is logged, and
            // capture goes on with whatever parameters were already put.
            int notifyType = getNotifyType();
            if (notifyType != 1) {
                NotificationHelper helper = new NotificationHelper();
                Notification notification = helper.build(ServiceManager.getInstance().getContext(),
                    ResolutionUtil.getSize(config.displaySize), notifyType);
                if (notification != null) {
                    params.put("notification", notification);
                    params.put("notification_channel", helper.getChannel(ServiceManager.getInstance().getContext()));
                    if (DeviceInfo2.isNotifyPidRequired()) {
                        // Added only when DeviceInfo2 reports that the device needs a notification
                        // pid.
                        params.put("notification_pid", 110);
                    }
                }
                params.put("use_default_notification", true);
            } else {
                Logger2.info("CaptureBridge", "startScreenCapture disable notification");
                params.put("use_default_notification", false);
            }
        } catch (Exception e) {
            Logger2.error("CaptureBridge", e);
        }
        if (DeviceInfo2.isRotationLocked()) {
            // Rotation monitoring is turned off only on rotation-locked devices; otherwise the key
            // is not put at all.
            params.put("rotation_monitor", false);
        }
        encoder.start(ServiceManager.getInstance().getContext(), params);
        if (config.expandEnabled) {
            encoder.setExpand(config.expandX, config.expandY);
        }
        encoder.setSize(width, height, false);
        encoder.setResolution(ResolutionUtil.getResolution(config.width, config.height));
        int audioMode = getAudioSwitch();
        boolean audioEnabled = config.enableAudio;
        setEncodeParams(audioMode, mode == 4 ? 0 : 1, audioEnabled, false);
        encoder.setBitrate(BitrateUtil.getBitrate(frameRate));
        // The value passed to getBitrateCap is 7 MiB for quality 4, 1 MiB for quality 6 and 4 MiB
        // for any other quality.
        switch (config.quality) {
            case 4:
                encoder.setBitrateLimit(BitrateUtil.getBitrateCap(7 * 1024 * 1024));
                break;
            case 6:
                encoder.setBitrateLimit(BitrateUtil.getBitrateCap(1024 * 1024));
                break;
            default:
                encoder.setBitrateLimit(BitrateUtil.getBitrateCap(4 * 1024 * 1024));
                break;
        }
        encoder.setTag(s);
        if (mode == 4) {
            encoder.setCaptureMode(2);
        } else {
            encoder.setCaptureMode(1);
        }
        Logger2.warn("CaptureBridge", "startScreenCapture expand:" + config.expandEnabled
            + " audio:" + audioMode + " isReuseDisplay " + reuseDisplay);
        if (DeviceInfo2.isRotationLocked()) {
            // On rotation-locked devices running API 19 or later, quality 3 and mode 1 are set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                encoder.setQuality(3);
                encoder.setMode(1);
            }
        }
        encoder.setAudioSource(config.sourceType);
    }

    /**
     * Returns the encoder's own stop result, or false with no encoder; unlike release, it leaves
     * initialized, sinks and the service in place.
     */
    public synchronized boolean stopCapture(int action) {
        if (encoder == null) {
            Logger2.warn("CaptureBridge", "stopCapture ignore" + action);
            return false;
        }
        Logger2.info("CaptureBridge", "stopCapture " + action);
        return encoder.stop();
    }

    public void feedFrame(int index, int width, int height, byte[] data, int offset, int length) {
        // Frames are dropped silently until init has set an encoder.
        if (encoder == null) return;
        encoder.pushFrame(index, width, height, data, offset, length);
    }

    /**
     * When a listener is set, it replaces the default handling of prepared sinks: onSinkPrepared
     * neither stores the sink nor starts capture, so the listener decides both.
     */
    public interface SinkListener {
        void onSinkReady(int action, Sink sink, int w, int h, int bitrate, String s);
    }
}
