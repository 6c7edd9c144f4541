/*
 * Robolectric tests of the match scorer. ScoreActivity passes both team names to
 * SaveScoreActivity. There the score buttons change each side, the play button starts and pauses a
 * clock that runs in real time, and saving writes a record. RecordActivity then lists that record,
 * and a delete there persists to a new instance. The screens are linked only by intents and stored
 * records, so the steps must run in the order shown.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dfg.com.fty.R;
import q8.TimeTask;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs whatever the click posted, such as toasts and text updates,
     * before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startNeedsBothTeamNames() {
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etTeamOne)).setText("红队");
        // Only team one is filled in, so start must refuse with please_input_team and start no
        // activity.
        click(activity, R.id.tvStartScore);
        assertEquals(activity.getString(R.string.please_input_team), Toasts.latest());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void matchIsScoredTimedSavedAndListedAfterRestart() throws Exception {
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        ((EditText) score.findViewById(R.id.etTeamOne)).setText("红队");
        ((EditText) score.findViewById(R.id.etTeamTwo)).setText("蓝队");
        click(score, R.id.tvStartScore);
        Intent next = shadowOf(score).getNextStartedActivity();
        assertEquals(SaveScoreActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<SaveScoreActivity> matchScreen = Robolectric.buildActivity(SaveScoreActivity.class, next).setup();
        SaveScoreActivity match = matchScreen.get();
        assertEquals("红队", text(match, R.id.tvTeamOne));
        assertEquals("蓝队", text(match, R.id.tvTeamTwo));
        // Team one goes 0→1→2→1. Team two is already at 0, so subtracting stays at 0 and shows
        // score_tip, the latest toast.
        click(match, R.id.ivAddOne);
        click(match, R.id.ivAddOne);
        click(match, R.id.ivSubtractOne);
        click(match, R.id.ivSubtractTwo);
        assertEquals("1", text(match, R.id.tvScoreOne));
        assertEquals("0", text(match, R.id.tvScoreTwo));
        assertEquals(match.getString(R.string.score_tip), Toasts.latest());

        click(match, R.id.ivPlay);
        // The clock runs on its own thread in wall time, so the test really sleeps. Idling then
        // applies the text updates it posted, and after 2.3 s the clock must have left 00:00.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("00:00", text(match, R.id.tvTime));
        click(match, R.id.ivPlay);
        // The second play tap pauses. The short sleep lets any tick already running post its
        // update, so the text read next stays the same through the 1.2 s after it.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        String paused = text(match, R.id.tvTime);
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(paused, text(match, R.id.tvTime));

        click(match, R.id.tvSave);
        assertEquals(match.getString(R.string.save_success), Toasts.latest());
        matchScreen.pause().stop().destroy();
        // Destroying the screen must have cancelled its timer, so scheduling a new TimeTask throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> match.timeUtils.timer.schedule(new TimeTask(match.timeUtils), 1000));

        click(score, R.id.tvRecord);
        Intent records = shadowOf(score).getNextStartedActivity();
        RecordActivity list = Robolectric.buildActivity(RecordActivity.class, records).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvRecord);
        assertEquals(1, rv.getAdapter().getItemCount());
        TextView teamOne = rv.getChildAt(0).findViewById(R.id.tvRecordTeamOne);
        // A row shows the team name, two spaces and the final score, and its date text must
        // contain the paused clock reading.
        assertEquals("红队  1", teamOne.getText().toString());
        assertNotEquals(-1, ((TextView) rv.getChildAt(0).findViewById(R.id.tvRecordDate)).getText().toString().indexOf(paused));

        rv.getChildAt(0).findViewById(R.id.tvRecordDelete).performClick();
        assertEquals(0, rv.getAdapter().getItemCount());
        // A new RecordActivity shows tvEmpty, which proves the delete reached the stored records
        // and not just the adapter.
        RecordActivity again = Robolectric.buildActivity(RecordActivity.class).setup().get();
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.tvEmpty).getVisibility());
    }
}
