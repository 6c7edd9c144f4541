/*
 * Stand-in for the EpMedia library's EpEditor (its fork is not served as the app uses it): each
 * call runs the system's ffmpeg in a new process on a worker thread and returns at once. ffmpeg
 * picks the output format from the output file's extension. The listener hears, on that worker
 * thread, the progress (ffmpeg's reported output time over the inputs' length), then onSuccess
 * when ffmpeg exits 0 and the output file exists, else onFailure.
 */
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stark.common.basic.utils.LogUtil;

public class EpEditor {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /** Writes the audio of in to out, in the format of out's extension. */
    public static void audioFormatConvert(String in, String out, OnEditorListener listener) {
        run(out, listener, "-i", in, "-vn", out);
    }

    /** Joins the audio files one after another into out. */
    public static void audioConcat(ArrayList<EpAudio> audios, String out, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < audios.size(); i++) {
            args.add("-i");
            args.add(audios.get(i).getAudioPath());
            filter.append('[').append(i).append(":a]");
        }
        filter.append("concat=n=").append(audios.size()).append(":v=0:a=1[a]");
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[a]", out));
        run(out, listener, args.toArray(new String[0]));
    }

    /**
     * Re-encodes in to out at width x height pixels (rounded down to even: H.264 takes no odd size)
     * and the given video bitrate (bits/s).
     */
    public static void videoCompress(String in, String out, int width, int height, int bitrate,
                                     OnEditorListener listener) {
        run(out, listener, "-i", in, "-vf", "scale=" + (width & ~1) + ":" + (height & ~1), "-b:v", String.valueOf(bitrate), out);
    }

    private static void run(String out, OnEditorListener listener, String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-nostats", "-progress", "pipe:1"));
        cmd.addAll(Arrays.asList(args));
        new Thread(() -> {
            boolean ok = false;
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                long totalUs = 0;
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Matcher m = DURATION.matcher(line);
                        if (m.find()) {
                            // One Duration line per input: the output is as long as all of them.
                            totalUs += (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                                    + Double.parseDouble(m.group(3))) * 1_000_000);
                        } else if (line.startsWith("out_time_us=") && totalUs > 0) {
                            long doneUs = parseLong(line.substring("out_time_us=".length()));
                            if (doneUs >= 0) {
                                listener.onProgress(Math.min(1f, (float) doneUs / totalUs));
                            }
                        }
                    }
                }
                ok = process.waitFor() == 0 && new File(out).exists();
            } catch (Exception e) {
                LogUtil.e("EpEditor", e.toString());
            }
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }, "EpEditor").start();
    }

    /** The number, or -1 where ffmpeg wrote none yet ("N/A"). */
    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
