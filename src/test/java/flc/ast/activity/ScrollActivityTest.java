/*
 * Robolectric tests of the scrolling-text screen, run at a landscape size with real drawing. The
 * settings dialog's lists set the text colour, background and speed. Sent text must scroll
 * leftward, and the speed is measured by finding the red text's left edge in rendered frames.
 * Play/pause must hold the danmaku clock across an activity pause and resume, and tapping the
 * background toggles the top and bottom bars.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import dfg.com.fty.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-xxhdpi")
public class ScrollActivityTest {

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task due, which is what
        // drives the scrolling between frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Left edge of the red text the view draws, or -1 when none shows. */
    private static int redLeft(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Columns are scanned left to right and each from the top, so the first match is the
        // smallest x. The thresholds (red over 200, green and blue under 80) also accept
        // anti-aliased edge pixels.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                if (Color.red(c) > 200 && Color.green(c) < 80 && Color.blue(c) < 80) return x;
            }
        }
        return -1;
    }

    private static void pick(View dialogRoot, int listId, int position) {
        RecyclerView list = dialogRoot.findViewById(listId);
        // The row must already be bound, or findViewHolderForAdapterPosition returns null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void typedTextScrollsInChosenColourSpeedAndBackground() {
        ScrollActivity activity = Robolectric.buildActivity(ScrollActivity.class).setup().visible().get();
        idle(100);
        activity.findViewById(R.id.ivScrollSetting).performClick();
        idle(100);
        // The dialog's root is reached through one of its lists and kept, then reused when the
        // same dialog is opened again below.
        View settings = ShadowDialog.getLatestDialog().findViewById(R.id.rvColorList).getRootView();
        // Colour item 1 must give the red that redLeft looks for, and background item 1 gives
        // white, as the assertion after cancel checks.
        pick(settings, R.id.rvColorList, 1);
        pick(settings, R.id.rvBackgroundList, 1);
        settings.findViewById(R.id.tvCancel).performClick();
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.llBackground).getBackground()).getColor());

        ((EditText) activity.findViewById(R.id.etText)).setText("滚动文字");
        activity.findViewById(R.id.tvSend).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.etText)).getText().toString());
        DanmakuView view = activity.findViewById(R.id.danmuView);
        // Just after sending, nothing red is drawn yet. After 1.7 s the text's left edge must be
        // in the right half, and 500 ms later it must have moved left by slow pixels.
        assertEquals(-1, redLeft(view));
        idle(1700);
        int first = redLeft(view);
        idle(500);
        int slow = first - redLeft(view);
        assertTrue(first > view.getWidth() / 2 && slow > 0);

        activity.findViewById(R.id.ivScrollSetting).performClick();
        // Speed item 2 must more than double the distance covered in the same 500 ms.
        pick(settings, R.id.rvSpeedList, 2);
        settings.findViewById(R.id.tvCancel).performClick();
        int before = redLeft(view);
        idle(500);
        int fast = before - redLeft(view);
        assertTrue("slow " + slow + ", fast " + fast, fast > 2 * slow);
    }

    @Test
    public void playPauseHoldsTheTextAndTapTogglesTheBars() {
        ActivityController<ScrollActivity> controller = Robolectric.buildActivity(ScrollActivity.class).setup().visible();
        ScrollActivity activity = controller.get();
        idle(100);
        DanmakuView view = activity.findViewById(R.id.danmuView);
        activity.findViewById(R.id.ivPlay).performClick();
        // The first ivPlay tap pauses. The danmaku clock must not move across an activity pause
        // and resume plus a second of idling, and a second tap must start it again.
        long paused = view.getCurrentTime();
        controller.pause().resume();
        idle(1000);
        assertEquals(paused, view.getCurrentTime());
        activity.findViewById(R.id.ivPlay).performClick();
        idle(1000);
        assertTrue(view.getCurrentTime() > paused);

        // Each tap on the background toggles the top and bottom bars between GONE and VISIBLE.
        activity.findViewById(R.id.llBackground).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.llTop).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llBottom).getVisibility());
        activity.findViewById(R.id.llBackground).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTop).getVisibility());
    }
}
