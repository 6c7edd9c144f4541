/*
 * Stand-in for the stark SDK's audio player (vendor code no registry serves), over
 * android.media.MediaPlayer. Playback starts once the file is prepared; while it plays the
 * listener hears the play time every 500 ms, and each start or stop as a play change, on the main
 * thread.
 */
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import stark.common.basic.utils.LogUtil;

public class AudioPlayerImpl implements IAudioPlayer {

    private static final int UPDATE_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            reportTime();
            handler.postDelayed(this, UPDATE_MS);
        }
    };
    private MediaPlayer player;
    private boolean prepared;
    /** Whether the player should be playing once prepared: pause before then keeps it still. */
    private boolean playWhenReady;
    private IListener listener;

    @Override
    public void play(String path) {
        release();
        playWhenReady = true;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            reportTime();
            stopTicking();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            LogUtil.e("AudioPlayerImpl", "error " + what + " " + extra);
            prepared = false;
            stopTicking();
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("AudioPlayerImpl", e.toString());
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (isPlaying()) {
            player.pause();
            stopTicking();
        }
    }

    @Override
    public void resume() {
        playWhenReady = true;
        if (prepared && !player.isPlaying()) {
            start();
        }
    }

    @Override
    public void stop() {
        boolean wasPlaying = isPlaying();
        release();
        if (wasPlaying && listener != null) {
            listener.onPlayChange(false);
        }
    }

    @Override
    public void seekTo(int ms) {
        if (prepared) {
            player.seekTo(ms);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    private void start() {
        player.start();
        if (listener != null) {
            listener.onPlayChange(true);
        }
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    /** Ends the play-time reports and tells the listener that playing stopped. */
    private void stopTicking() {
        handler.removeCallbacks(ticker);
        if (listener != null) {
            listener.onPlayChange(false);
        }
    }

    private void reportTime() {
        if (prepared && listener != null) {
            listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
        }
    }

    private void release() {
        handler.removeCallbacks(ticker);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }
}
