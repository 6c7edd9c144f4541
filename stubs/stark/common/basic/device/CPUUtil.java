/*
 * Stand-in for the stark SDK's CPU info (vendor code no registry serves): the core count and a
 * frequency read from the kernel's cpufreq files.
 */
package stark.common.basic.device;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public class CPUUtil {

    public static int getCPUNumber() {
        File[] cores = new File("/sys/devices/system/cpu/").listFiles((dir, name) -> name.matches("cpu[0-9]+"));
        return cores == null || cores.length == 0 ? Runtime.getRuntime().availableProcessors() : cores.length;
    }

    /** The file holds kHz; gives e.g. "1800MHz", or "" when the file cannot be read. */
    public static String getCPUFreq(String path) {
        String khz = FileIOUtils.readFile2String(path);
        try {
            return Long.parseLong(khz.trim()) / 1000 + "MHz";
        } catch (NullPointerException | NumberFormatException e) {
            return "";
        }
    }
}
