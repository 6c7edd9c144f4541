/*
 * Stand-in for DanmakuFlameMaster's DrawHandler (no registry here serves the library), with the
 * members its caller uses; the single-letter ones are the library's minified names: a the context,
 * h the parser, f the callback, e ready, c paused, drawTask the draw task, timer the clock.
 * Message 5 prepares (hands the displayer to the parser, makes the draw task, tells the callback),
 * message 11 redraws; d(position) shows the items.
 */
package master.flame.danmaku.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DrawHandler extends Handler {
    public DanmakuContext a;
    public boolean c = true;
    public boolean e;
    public Callback f;
    public final DanmakuTimer timer = new DanmakuTimer();
    public BaseDanmakuParser h;
    public DrawTask drawTask;
    private final DanmakuView view;

    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }

    public DrawHandler(DanmakuView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    public void d(Long position) {
        view.invalidate();
    }

    public void play(boolean run) {
        if (run) timer.run(); else timer.stop();
        c = !run;
        view.invalidate();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 5) {
            a.g.density = view.getResources().getDisplayMetrics().density;
            h.displayer = a.g;
            drawTask = new DrawTask();
            e = true;
            if (f != null) f.prepared();
        } else if (msg.what == 11) {
            view.invalidate();
        }
    }
}
