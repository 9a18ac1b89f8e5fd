package unnamed;

/**
 * Firmware version and battery power the device reports at the start of an OTA update.
 */
public class VersionInfo {
    /**
     * Every field starts at 0 until its setter runs. Only major and minor have getters, so patch,
     * build and power are read straight from the fields.
     */
    public int major;
    public int minor;
    public int patch;
    public int build;
    public int power;

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setPatch(int patch) {
        this.patch = patch;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public void setPower(int power) {
        this.power = power;
    }
}
