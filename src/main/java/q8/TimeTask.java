package q8;

import java.util.TimerTask;

/**
 * The match clock's tick, run once a second by TimeUtils' timer.
 */
public class TimeTask extends TimerTask {
    private final TimeUtils timeUtils;

    public TimeTask(TimeUtils timeUtils) {
        this.timeUtils = timeUtils;
    }

    @Override
    public void run() {
        timeUtils.tick();
    }
}
