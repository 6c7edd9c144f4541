package videocore;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import editor.MediaEditListener;
import flc.ast.R;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.LogUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * The app's video editor: trims a video, takes out its audio, or writes it in another container.
 * Each edit runs the system's ffmpeg in a new process on a worker thread, as VideoHandle.EpEditor
 * does, writes a new file in the app's work folder, and tells its listener on the main thread.
 */
public class VideoEditor {

    /** The audio formats extractAudio writes; the first is the default. */
    public List<AudioFormat> getAudioExportFormats() {
        return Arrays.asList(AudioFormat.values());
    }

    /** Keeps [startMs, endMs] of the video at path, in a file of the same type. */
    public void clipVideo(String path, long startMs, long endMs, MediaEditListener listener) {
        run(WorkPathUtil.generateVideoFilePath(path), endMs - startMs, listener,
                "-ss", seconds(startMs), "-i", path, "-t", seconds(endMs - startMs));
    }

    /** Writes the sound of the video at path as a file of format. */
    public void extractAudio(String path, AudioFormat format, MediaEditListener listener) {
        run(WorkPathUtil.generateAudioFilePathByName(System.currentTimeMillis() + format.getSuffix()),
                MediaUtil.getDuration(path), listener, "-i", path, "-vn");
    }

    /** Writes the video at path in the container of suffix (".mp4", ".avi", ".mkv", ".3gp", ".mov"). */
    public void convertVideo(String path, String suffix, MediaEditListener listener) {
        // The video stream is kept as it is (its size and bitrate stay); AAC fits all five containers.
        run(WorkPathUtil.generateVideoFilePath(suffix), MediaUtil.getDuration(path), listener,
                "-i", path, "-c:v", "copy", "-c:a", "aac");
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    private static void run(String out, long durationMs, MediaEditListener listener, String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-nostats", "-progress", "pipe:1"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out);
        new Thread(() -> {
            boolean ok = false;
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // The output time written so far, in microseconds.
                        if (durationMs > 0 && line.matches("out_time_us=\\d+")) {
                            int percent = (int) Math.min(100, Long.parseLong(line.substring(12)) / 10 / durationMs);
                            ThreadUtils.runOnUiThread(() -> listener.onProgress(percent));
                        }
                    }
                }
                ok = process.waitFor() == 0 && new File(out).exists();
            } catch (Exception e) {
                LogUtil.e("VideoEditor", e.toString());
            }
            boolean success = ok;
            ThreadUtils.runOnUiThread(() -> {
                if (success) {
                    listener.onSuccess(out);
                } else {
                    listener.onError(StringUtils.getString(R.string.video_edit_failed));
                }
            });
        }, "VideoEditor").start();
    }
}
