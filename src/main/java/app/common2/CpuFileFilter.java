package app.common2;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu ("cpu0", "cpu1", ...), so their count is
 * the number of cores.
 */
public class CpuFileFilter implements FileFilter {

    private static final Pattern CPU_CORE = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File pathname) {
        return CPU_CORE.matcher(pathname.getName()).matches();
    }
}
