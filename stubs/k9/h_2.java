/*
 * Stand-in for DanmakuFlameMaster's DrawHandler (minified as k9.h_2; no registry here serves the
 * library), with the minified members its caller uses: a the context, h the parser, f the callback,
 * e ready, c paused, i the draw task, g the clock. Message 5 prepares (hands the displayer to the
 * parser, makes the draw task, tells the callback), message 11 redraws; d(position) shows the items.
 */
package k9;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class h_2 extends Handler {
    public m9.c_2 a;
    public boolean c = true;
    public boolean e;
    public b_2 f;
    public final i_2 g = new i_2();
    public BaseDanmakuParser h;
    public q_2 i;
    private final DanmakuView view;

    public interface b_2 {
        void prepared();

        void updateTimer(i_2 timer);

        void danmakuShown(l9.b_2 danmaku);

        void drawingFinished();
    }

    public h_2(DanmakuView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    public void d(Long position) {
        view.invalidate();
    }

    public void play(boolean run) {
        if (run) g.run(); else g.stop();
        c = !run;
        view.invalidate();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 5) {
            a.g.i = view.getResources().getDisplayMetrics().density;
            h.d = a.g;
            i = new q_2();
            e = true;
            if (f != null) f.prepared();
        } else if (msg.what == 11) {
            view.invalidate();
        }
    }
}
