/*
 * Checks the pictures-and-videos list screen, which openImgAndVideo opens with 0 for pictures and
 * 1 for videos as the title assertions show, along with the picture and video preview screens it
 * starts. Files are seeded with a day offset. The list groups them into one row per day, and each
 * row holds an inner grid that days() returns. Tests reach the screen's views through its data
 * binding fields and tap rows. They then check the files on disk, the toasts and the selection
 * counts shown. The preview tests confirm a delete through the shared dialog helpers and expect
 * the preview to finish.
 */
package app.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import flc.ast.R;
import flc.ast.databinding.ActivityImgAndVideoBinding;

/** Issue 4, pictures and videos: day groups, previews, select mode and deletes. */
@RunWith(RobolectricTestRunner.class)
public class ImgAndVideoTest extends FilesTabHost {
    /**
     * Formats a day offset as yyyy/MM/dd, the same text each day row shows in tvDate, so rows can
     * be matched to the seeded days.
     */
    private static String date(int daysAgo) {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(day(daysAgo)));
    }

    /**
     * Each day row holds its own RecyclerView of that day's files, which this returns so its items
     * can be counted or tapped.
     */
    private static RecyclerView days(View row) {
        return row.findViewById(R.id.rvChild);
    }

    @Test
    public void picturesByDayOpenInPreviewAndDeleteAfterConfirm() throws Exception {
        File a = picture("DCIM/a.png", 0);
        File b = picture("DCIM/b.png", 0);
        // a and b share today and c is two days back, so there are two day rows: today's with 2
        // items, then the older one with 1.
        File c = picture("DCIM/c.png", 2);
        ActivityController<ImgAndVideoActivity> controller = openImgAndVideo(0);
        ImgAndVideoActivity list = controller.get();
        ActivityImgAndVideoBinding ui = list.mDataBinding;
        assertEquals(list.getString(R.string.title_picture), ui.h.getText().toString());
        assertEquals(View.VISIBLE, ui.f.getVisibility());
        assertEquals(View.GONE, ui.k.getVisibility());
        assertEquals(2, ui.f.getAdapter().getItemCount());
        View today = row(ui.f, 0);
        assertEquals(date(0), text(today, R.id.tvDate));
        assertEquals(2, days(today).getAdapter().getItemCount());
        assertEquals(date(2), text(row(ui.f, 1), R.id.tvDate));
        assertEquals(1, days(row(ui.f, 1)).getAdapter().getItemCount());

        // Taps the second item of today's grid, b, which opens the picture preview and puts b's
        // path in the static sPicPath.
        tap(row(days(row(ui.f, 0)), 1));
        PicPreviewActivity preview = next(list, PicPreviewActivity.class).get();
        assertEquals(b.getAbsolutePath(), PicPreviewActivity.sPicPath);
        // The preview's image appears only after it is loaded. The loop sleeps and idles up to 100
        // times, about 5 seconds, until a drawable is set.
        for (int i = 0; i < 100 && preview.mDataBinding.imageSecondary.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(preview.mDataBinding.imageSecondary.getDrawable());

        // Delete asks first; confirmDelete answers the dialog and returns its message, and the
        // preview then toasts success and finishes with b gone.
        tap(preview.findViewById(R.id.tvDelete));
        assertEquals(preview.getString(R.string.delete_file_tip), confirmDelete());
        assertEquals(preview.getString(R.string.delete_success_text), toast());
        assertFalse(progressShowing());
        assertTrue(preview.isFinishing());
        assertFalse(b.exists());

        // Back on the list, resuming reloads it: today's row is down to a alone, and a and c are
        // untouched.
        controller.pause().resume();
        idle();
        assertEquals(1, days(row(ui.f, 0)).getAdapter().getItemCount());
        assertTrue(a.exists() && c.exists());
    }

    @Test
    public void selectModePicksDaysCountsAndDeletesThem() throws Exception {
        // a and b are today and c one day back, so today's row comes first and c's row second.
        File a = picture("DCIM/a.png", 0);
        File b = picture("DCIM/b.png", 0);
        File c = picture("DCIM/c.png", 1);
        ImgAndVideoActivity list = openImgAndVideo(0).get();
        ActivityImgAndVideoBinding ui = list.mDataBinding;
        tap(ui.a);
        assertEquals(View.GONE, ui.e.getVisibility());
        assertEquals(View.VISIBLE, ui.d.getVisibility());
        assertEquals(View.VISIBLE, ui.b.getVisibility());
        tap(ui.j);
        assertEquals(list.getString(R.string.toast_select_file_to_delete), toast());

        // Tapping c's day row selects its one file.
        tap(row(ui.f, 1));
        assertEquals("已选择1项", ui.m.getText().toString());
        assertEquals(list.getString(R.string.select_all_media), ui.l.getText().toString());
        // Tapping the first file of today's grid brings the count to 3, every file, and the text
        // switches to cancel_select_all.
        tap(row(days(row(ui.f, 0)), 0));
        assertEquals("已选择3项", ui.m.getText().toString());
        assertEquals(list.getString(R.string.cancel_select_all), ui.l.getText().toString());
        // These two taps take the count from 3 to 0 and back to 3.
        tap(ui.l);
        assertEquals(list.getString(R.string.selected_count_zero), ui.m.getText().toString());
        tap(ui.l);
        assertEquals("已选择3项", ui.m.getText().toString());
        // Tapping today's row now leaves one file selected. The delete that follows removes c
        // alone, so c is that file.
        tap(row(ui.f, 0));
        assertEquals("已选择1项", ui.m.getText().toString());

        tap(ui.j);
        confirmDelete();
        assertEquals(list.getString(R.string.delete_success), toast());
        assertTrue(a.exists() && b.exists());
        assertFalse(c.exists());
        // After the delete only today's row is left and the count returns to selected_count_zero.
        assertEquals(View.VISIBLE, ui.e.getVisibility());
        assertEquals(View.GONE, ui.b.getVisibility());
        assertEquals(list.getString(R.string.selected_count_zero), ui.m.getText().toString());
        assertEquals(1, ui.f.getAdapter().getItemCount());

        // A second pass selects everything and deletes a and b, and the visibility assertions flip
        // once no files remain.
        tap(ui.a);
        tap(ui.l);
        tap(ui.j);
        confirmDelete();
        assertFalse(a.exists() || b.exists());
        assertEquals(View.GONE, ui.f.getVisibility());
        assertEquals(View.VISIBLE, ui.k.getVisibility());
        tap(ui.a);
        assertEquals(View.VISIBLE, ui.e.getVisibility());
    }

    @Test
    public void selectionEndsWhenTheListReloads() throws Exception {
        // One picture is enough: after the reload the selection is dropped, a delete finds nothing
        // to remove, and select-all counts that same single file again.
        File a = picture("DCIM/a.png", 0);
        ActivityController<ImgAndVideoActivity> controller = openImgAndVideo(0);
        ImgAndVideoActivity list = controller.get();
        ActivityImgAndVideoBinding ui = list.mDataBinding;
        tap(ui.a);
        tap(row(ui.f, 0));
        assertEquals("已选择1项", ui.m.getText().toString());
        controller.pause().resume();
        idle();
        assertEquals(list.getString(R.string.selected_count_zero), ui.m.getText().toString());
        tap(ui.j);
        assertEquals(list.getString(R.string.toast_select_file_to_delete), toast());
        assertTrue(a.exists());
        tap(ui.l);
        assertEquals("已选择1项", ui.m.getText().toString());
    }

    @Test
    public void videoPlaysLoopingAndIsDeletedAfterConfirm() throws Exception {
        File v = video("Movies/v.mp4", 0);
        // Mode 1 gives the video title, and tapping the only item opens VideoPreviewActivity.
        ImgAndVideoActivity list = openImgAndVideo(1).get();
        assertEquals(list.getString(R.string.title_video), list.mDataBinding.h.getText().toString());
        tap(row(days(row(list.mDataBinding.f, 0)), 0));
        VideoPreviewActivity preview = next(list, VideoPreviewActivity.class).get();
        // The player view wraps a VideoView as its first child, whose shadow records the path and
        // the state set on it.
        VideoView video = (VideoView) preview.mDataBinding.videoPlayer.getChildAt(0);
        ShadowVideoView player = shadowOf(video);
        assertEquals(v.getAbsolutePath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // The prepared listener receives a new MediaPlayer, so isLooping() being true shows the
        // listener itself turned looping on.
        MediaPlayer mp = new MediaPlayer();
        player.getOnPreparedListener().onPrepared(mp);
        assertTrue(mp.isLooping());

        // The video delete goes through the same confirm, toast and finish steps as the picture
        // delete.
        tap(preview.findViewById(R.id.tvDeleteVideo));
        assertEquals(preview.getString(R.string.delete_file_tip), confirmDelete());
        assertEquals(preview.getString(R.string.delete_success_text), toast());
        assertFalse(progressShowing());
        assertTrue(preview.isFinishing());
        assertFalse(v.exists());
    }

    @Test
    public void videoThatCannotPlayGivesItsToastAndCloses() throws Exception {
        video("Movies/v.mp4", 0);
        ImgAndVideoActivity list = openImgAndVideo(1).get();
        tap(row(days(row(list.mDataBinding.f, 0)), 0));
        VideoPreviewActivity preview = next(list, VideoPreviewActivity.class).get();
        VideoView video = (VideoView) preview.mDataBinding.videoPlayer.getChildAt(0);
        // Firing the error listener with MEDIA_ERROR_UNKNOWN leads, after idle, to the
        // video_play_failed toast and the preview finishing.
        shadowOf(video).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        idle();
        assertEquals(preview.getString(R.string.video_play_failed), toast());
        assertTrue(preview.isFinishing());
    }
}
