/*
 * Stand-in for DanmakuFlameMaster's DanmakuTimer (minified as k9.i_2; no registry here serves the
 * library): the play clock in milliseconds, which stands still while paused.
 */
package k9;

import android.os.SystemClock;

public class i_2 {
    private long elapsed;
    private long runningSince = -1;

    public long currentTime() {
        return runningSince < 0 ? elapsed : elapsed + SystemClock.uptimeMillis() - runningSince;
    }

    void run() {
        if (runningSince < 0) runningSince = SystemClock.uptimeMillis();
    }

    void stop() {
        elapsed = currentTime();
        runningSince = -1;
    }
}
