package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu/ (cpu0, cpu1, ...).
 */
public class SysCpuDirFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        // The whole name must match, so entries such as "cpufreq" and "cpuidle" are left out.
        return Pattern.matches("cpu[0-9]+", file.getName());
    }
}
