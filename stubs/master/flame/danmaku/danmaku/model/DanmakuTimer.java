/*
 * Stand-in for DanmakuFlameMaster's DanmakuTimer (no registry here serves the library): the play
 * clock in milliseconds, which stands still while paused.
 */
package master.flame.danmaku.danmaku.model;

import android.os.SystemClock;

public class DanmakuTimer {
    private long elapsed;
    private long runningSince = -1;

    public long currentTime() {
        return runningSince < 0 ? elapsed : elapsed + SystemClock.uptimeMillis() - runningSince;
    }

    public void run() {
        if (runningSince < 0) runningSince = SystemClock.uptimeMillis();
    }

    public void stop() {
        elapsed = currentTime();
        runningSince = -1;
    }
}
