/*
 * Reads hardware facts for the running device: total RAM in MB from ActivityManager, and CPU core
 * count and frequencies from the sysfs files under /sys/devices/system/cpu. The per-core frequency
 * loops visit cpu0 to cpuN-1, where N comes from getCpuCoreCount, which counts directory entries
 * accepted by CpuFileFilter. Caught errors become INVALID (-1) or the text N/A.
 */
package app.common2;

import android.app.ActivityManager;
import android.content.Context;

import com.syritra.jgdc.WordsApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class DeviceInfo {
    /**
     * Value returned when a number cannot be read.
     */
    public static final int INVALID = -1;

    /**
     * desc:取手机运行内存，单位为Mb
     */
    public static long getTotalMemoryMb() {
        ActivityManager activityManager = (ActivityManager) WordsApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes; two divisions by 1024 give MB, e.g. 4294967296 bytes gives 4096.
        return memoryInfo.totalMem / 1024 / 1024;
    }

    /**
     * listFiles returns null when the directory cannot be read. The NullPointerException on
     * files.length is caught, like a SecurityException, and yields INVALID.
     */
    public static int getCpuCoreCount() {
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");

            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFileFilter());
            return files.length;
        } catch (SecurityException | NullPointerException e) {
            return INVALID;
        }
    }

    /**
     * Returns cpu0's current frequency from scaling_cur_freq as trimmed, unparsed text. A missing
     * or unreadable file yields N/A.
     */
    public static String readCurrentCpuFreq() {
        try (FileReader fr = new FileReader(
                    "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
             BufferedReader br = new BufferedReader(fr)) {
            String text = br.readLine().trim();
            return text;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "N/A";
    }


    /**
     * 读取cpu的最大频率
     * 依次循环读取 /sys/devices/system/cpu/cpuN/cpufreq/cpuinfo_max_freq，N为cpu序号
     */
    public static int getMaxCpuFreq() {
        // Starting at -1 means that, with no readable cpuinfo_max_freq file, the result is
        // -1/1024, which integer division makes 0.
        int result = -1;
        try {
            // getCpuCoreCount runs again on every pass. If it returns INVALID, the loop body never
            // runs.
            for (int i = 0; i < getCpuCoreCount(); i++) {
                String path = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File f = new File(path);
                if (f.exists()) {
                    byte[] bts = new byte[128];
                    try (FileInputStream fileInputStream = new FileInputStream(f)) {
                        fileInputStream.read(bts);
                        int len
                                = 0;
                        // Counts the leading ASCII digits so that the trailing newline and unused
                        // zero bytes stay out of the parse, e.g. "1804800\n" gives len 7.
                        while (bts[len] >= '0' && bts[len] <= '9' && len < bts.length) {
                            len++;
                        }
                        // An empty digit run makes parseInt throw NumberFormatException, which
                        // skips only this core.
                        Integer f0
                                = Integer.parseInt(new String(bts, 0, len));
                        if (f0 > result) {
                            result = f0;
                        }


                    } catch (NumberFormatException e) {
                        // 无法解析的频率跳过
                    }

                }

            }


        } catch (IOException ioe) {
            result = INVALID;
        }


        // The sysfs values are in kHz; dividing by 1024 turns, for example, 1804800 into 1762.
        return result / 1024;
    }

    /**
     * 多核环境下，读取cpu最大频率，求平均值
     */
    public static int getAverageMaxCpuFreq() {


        // Sums the maximum of each readable core. Cores that cannot be read or parsed add nothing
        // to the sum.
        int result = 0;
        try {
            for (int i = 0; i < getCpuCoreCount(); i++) {
                String path = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File f = new File(path);
                if (f.exists()) {
                    byte[] bts = new byte[128];
                    try (FileInputStream fileInputStream = new FileInputStream(f)) {
                        fileInputStream.read(bts);
                        int len
                                = 0;
                        while (bts[len] >= '0' && bts[len] <= '9' && len < bts.length) {
                            len++;
                        }
                        Integer f0
                                = Integer.parseInt(new String(bts, 0, len));
                        result += f0;


                    } catch (NumberFormatException e) {
                        // 无法解析的频率跳过
                    }

                }

            }


        } catch (IOException ioe) {
            result = INVALID;
        }


        // The sum is divided by the core count, then by 1024. For example, four cores at 1804800
        // sum to 7219200, which gives 1804800 and then 1762.
        return result / getCpuCoreCount() / 1024;

    }


    /**
     * 读取cpu最小频率
     */
    public static String readCpuMinFreq() {
        StringBuilder builder = new StringBuilder();
        try {
            String command = "/system/bin/cat /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq";
            // The command is split on spaces into program and argument, so neither path may
            // contain a space.
            ProcessBuilder cmd = new ProcessBuilder(command.split(" "));
            Process p = cmd.start();
            InputStream in = p.getInputStream();
            // Output is read in 24-byte chunks and joined; the final trim removes surrounding
            // whitespace such as the trailing newline.
            byte[] bytes = new byte[24];
            while (in.read(bytes) != -1) {
                builder.append(new String(bytes));
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IO failure, any partial output is dropped and N/A is returned.
            builder = new StringBuilder("N/A");
        }
        return builder.toString().trim();
    }

}
