package q8;

import android.widget.TextView;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The match clock of the score screen: each tick of timerTask adds a second unless paused, and
 * shows the time as mm:ss in tvTime.
 */
public class TimeUtils {
    public Timer timer;
    public TimerTask timerTask;
    public boolean paused;
    private final TextView tvTime;
    private int seconds;

    public TimeUtils(TextView tvTime) {
        this.tvTime = tvTime;
    }

    /** Runs on the timer's thread; the text is set on the main thread. */
    void tick() {
        if (paused) return;
        seconds++;
        String text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        tvTime.post(() -> tvTime.setText(text));
    }
}
