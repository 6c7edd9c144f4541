/*
 * Runs the tools tab's video tiles end to end under Robolectric. setUp writes a real three-second
 * clip with the ffmpeg command-line tool, registers its duration and bitrate with the metadata
 * shadow, and lists it in HostMediaStore, so the picker finds exactly one video. pickVideo goes
 * from the home screen through a tile and the picker. Each tile test then builds the screen the
 * picker started, drives it, waits with await for the edit, and checks the written file with
 * ffprobe, so both tools must be on the PATH. Other tests set each screen's static sVideoPath
 * directly to cover empty ranges, failed edits and the playback tickers.
 */
package app.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import flc.ast.HomeActivity;
import flc.ast.HostMediaStore;
import flc.ast.R;
import flc.ast.activity.AudioExtractActivity;
import flc.ast.dialog.FormatDialog;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.utils.FastClickUtil;

/** Issue 6: the tools tab's video tiles, from the home screen to the written file. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {

    /**
     * Set in setUp from HostMediaStore.install(). Its add() returns the Uri kept in listed, which
     * pickerTellsNoVideosAndNoPermission deletes to empty the list.
     */
    private HostMediaStore store;
    private File video;
    private android.net.Uri listed;

    @Before
    public void setUp() throws Exception {
        store = HostMediaStore.install();
        // The repeat-tap guard keeps the last tap's time, and each test's clock starts again.
        java.lang.reflect.Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        // With trampoline, work subscribed on Schedulers.io() runs on the calling thread.
        // tearDown's reset undoes this so later tests get the normal scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        video.getParentFile().mkdirs();
        // Produces 3 s of a 320x240, 25 fps test pattern with a 440 Hz tone and per-frame noise,
        // in yuv420p. The -y flag overwrites the clip an earlier test left in the cache directory.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi",
                "-i", "sine=frequency=440", "-t", "3", "-vf", "noise=alls=60:allf=t", "-pix_fmt", "yuv420p", "-shortest", video.getPath());
        DataSource source = DataSource.toDataSource(video.getPath());
        // The metadata shadow returns nothing for a path unless told, so a 3000 ms duration and a
        // 500000 b/s bitrate are registered for the clip. The convert test's bitrate figure starts
        // from that 500 kb/s.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "500000");
        listed = store.add(video, "video/mp4", 3000);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Stderr is merged into stdout and the stream is read to its end before waitFor, so the child
     * never blocks on a full pipe. A nonzero exit fails the test with the tool's output as the
     * message.
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) out.append(line).append('\n');
        }
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString().trim();
    }

    private static String probe(File file, String entries) throws Exception {
        // nw=1:nk=1 drops section wrappers and keys, leaving bare values one per line; two
        // streams' codec_name reads, for example, "h264\naac".
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", file.getPath());
    }

    private static void tap(View view) {
        // Moving the main-looper clock a second forward before each click keeps the repeat-tap
        // guard from dropping taps that follow each other. The idle afterwards runs whatever the
        // click posted.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the latest toast's text from its view, or null if no toast has been shown since
        // the last reset.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for the editor's ffmpeg run until done says so. */
    private static void await(java.util.function.BooleanSupplier done) throws Exception {
        // Up to 300 rounds of 100 ms, about 30 seconds. Each round idles the main looper so
        // results posted from the ffmpeg run reach the screen, and the final assertion fails if
        // done never turns true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Home, tools tab, the tile (permission granted), the picker: the video picked and confirmed. */
    private Intent pickVideo(int tile) {
        // Both read permissions are granted before the tap, so the tile goes straight to the
        // picker with no description dialog, unlike in tileWithoutPermissionOpensNothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.viewPager.setCurrentItem(0);
        tap(home.findViewById(tile));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ChooseVideoActivity.class.getName(), next.getComponent().getClassName());
        ChooseVideoActivity picker = Robolectric.buildActivity(ChooseVideoActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming with nothing chosen only toasts selected_none and keeps the picker open.
        tap(picker.findViewById(R.id.firstText));
        assertEquals(picker.getString(R.string.selected_none), toast());
        RecyclerView grid = picker.mDataBinding.recyclerView;
        assertEquals(1, grid.getAdapter().getItemCount());
        // The grid has no child views until it is measured and laid out, here at 480x800, so
        // getChildAt(0) can return the one listed clip.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        tap(grid.getChildAt(0));
        tap(picker.findViewById(R.id.firstText));
        assertTrue(picker.isFinishing());
        // This is the screen the picker starts for the chosen clip, which each tile test builds
        // next.
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void extractTileTakesTheRangesAudio() throws Exception {
        // The tile with id ll_compress_video leads to AudioExtractActivity.
        Intent next = pickVideo(R.id.ll_compress_video);
        assertEquals(AudioExtractActivity.class.getName(), next.getComponent().getClassName());
        AudioExtractActivity screen = Robolectric.buildActivity(AudioExtractActivity.class, next).setup().get();
        // Shows position over duration, with the 3000 ms registered in setUp read as 00:03.
        assertEquals("00:00/00:03", screen.mDataBinding.timeText.getText().toString());
        // This slider change leaves a range that yields 1.5 s of audio, as the duration check
        // below confirms.
        screen.clipRightSliderChange(2000, 500, 2000, 1500, 3000);
        tap(screen.mDataBinding.startButton);
        // The extraction ends by starting AudioPreviewActivity, so the wait is for a queued start.
        // Using peek leaves it in place for the read on the next line.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(AudioPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Robolectric.buildActivity(AudioPreviewActivity.class, preview).setup();
        // The preview's static sAudioPath names the written file, an MP3 within 0.1 s of 1.5 s.
        File audio = new File(AudioPreviewActivity.sAudioPath);
        assertEquals("mp3", probe(audio, "stream=codec_name"));
        assertEquals(1.5, Double.parseDouble(probe(audio, "format=duration")), 0.1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void trimTileClipsAndSavesToMovies() throws Exception {
        Intent next = pickVideo(R.id.ll_video_trim);
        assertEquals(VideoClipsActivity.class.getName(), next.getComponent().getClassName());
        VideoClipsActivity screen = Robolectric.buildActivity(VideoClipsActivity.class, next).setup().get();
        // This range gives a 1.5 s clip, which the save writes into the external Movies folder.
        screen.clipRightSliderChange(2500, 1000, 2500, 1500, 3000);
        tap(screen.findViewById(R.id.ivStartSplit));
        // The save ends with the screen finishing. After that the toast is checked and Movies must
        // hold exactly one new file.
        await(screen::isFinishing);
        assertEquals(screen.getString(2131886716), toast());
        File[] saved = new File(android.os.Environment.getExternalStorageDirectory(), "Movies").listFiles();
        assertEquals(1, saved.length);
        // Checks for H.264 video and AAC audio, in stream order.
        assertEquals("h264\naac", probe(saved[0], "stream=codec_name"));
        assertEquals(1.5, Double.parseDouble(probe(saved[0], "format=duration")), 0.1);
    }

    /** Opens the field's FormatDialog and taps its row. */
    private static void choose(Activity screen, int field, int row) {
        // Tapping the field opens a FormatDialog, whose list is measured and laid out so the
        // wanted row exists as a child.
        tap(screen.findViewById(field));
        RecyclerView rows = ((FormatDialog) ShadowDialog.getLatestDialog()).mDataBinding.rvFormat;
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        tap(rows.getChildAt(row));
    }

    @Test
    public void convertTileAsksEachChoiceThenReencodes() throws Exception {
        Intent next = pickVideo(R.id.ll_video_convert);
        assertEquals(VideoFormatActivity.class.getName(), next.getComponent().getClassName());
        VideoFormatActivity screen = Robolectric.buildActivity(VideoFormatActivity.class, next).setup().visible().get();
        View convert = screen.findViewById(R.id.ivAddConvert);
        // Each tap made before every choice is filled gives its own toast and starts nothing. The
        // checks run in order: format, name, resolution, frame rate, then bitrate.
        tap(convert);
        assertEquals(screen.getString(2131886739), toast());
        choose(screen, R.id.tvFormat, 2);
        // Row 2 of the format list is mkv, and row 0 of the bitrate list gives 250kbps.
        assertEquals("mkv", screen.mDataBinding.tvFormat.getText().toString());
        tap(convert);
        assertEquals(screen.getString(2131886736), toast());
        // The surrounding spaces are dropped, because the output is found at Movies/out1.mkv.
        screen.mDataBinding.etNewName.setText(" out1 ");
        tap(convert);
        assertEquals(screen.getString(2131886738), toast());
        choose(screen, R.id.tvResolution, 2);
        tap(convert);
        assertEquals(screen.getString(2131886741), toast());
        choose(screen, R.id.tvFrameRate, 3);
        tap(convert);
        assertEquals(screen.getString(2131886740), toast());
        choose(screen, R.id.tvCodeRate, 0);
        assertEquals("250kbps", screen.mDataBinding.tvCodeRate.getText().toString());
        // A view whose 720P share (0.6) is odd in both sides, which H.264 cannot take: 195x123.
        screen.mDataBinding.videoView.layout(0, 0, 325, 205);
        tap(convert);
        await(screen::isFinishing);
        assertEquals(screen.getString(2131886716), toast());
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "Movies/out1.mkv");
        assertEquals("matroska,webm", probe(saved, "format=format_name"));
        // The odd 195x123 comes out as 194x122, with each side taken down by one to an even
        // number.
        assertEquals("h264\n194\n122\naac", probe(saved, "stream=codec_name,width,height"));
        // Resolution, frame rate and bitrate change, but the whole 3 s is kept.
        assertEquals(3.0, Double.parseDouble(probe(saved, "format=duration")), 0.1);
        // 250kbps keeps 0.4 of the source's 500 kb/s for the picture; AAC adds about 70 kb/s.
        assertEquals(275_000, Long.parseLong(probe(saved, "format=bit_rate")), 40_000);
    }

    @Test
    public void tileWithoutPermissionOpensNothing() {
        // No permission is granted here, so the tile shows a description dialog instead of the
        // picker, and cancelling it leaves nothing started.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.ll_video_trim));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(2131886784), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void pickerTellsNoVideosAndNoPermission() {
        // Removing the one listed clip leaves the store empty.
        store.delete(listed, null, null);
        // The static sHasPermission is set before each build, and the two cases put different
        // messages in thirdText.
        ChooseVideoActivity.sHasPermission = true;
        ChooseVideoActivity empty = Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(empty.getString(2131886702), empty.mDataBinding.thirdText.getText().toString());
        assertEquals(View.GONE, empty.mDataBinding.recyclerView.getVisibility());
        ChooseVideoActivity.sHasPermission = false;
        ChooseVideoActivity denied = Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(denied.getString(2131886761), denied.mDataBinding.thirdText.getText().toString());
    }

    @Test
    public void emptyRangeOnlyShowsTheHint() {
        String hint = RuntimeEnvironment.getApplication().getString(2131886238);
        AudioExtractActivity.sVideoPath = video.getPath();
        AudioExtractActivity extract = Robolectric.buildActivity(AudioExtractActivity.class).setup().get();
        // Start, end and range are all zero against the 3000 ms duration, which makes the range
        // empty.
        extract.clipLeftSliderChange(0, 0, 0, 0, 3000);
        tap(extract.mDataBinding.startButton);
        assertEquals(hint, toast());
        VideoClipsActivity.sVideoPath = video.getPath();
        VideoClipsActivity clips = Robolectric.buildActivity(VideoClipsActivity.class).setup().get();
        // Resetting toasts keeps the first screen's hint from passing the second screen's check.
        ShadowToast.reset();
        clips.clipLeftSliderChange(0, 0, 0, 0, 3000);
        tap(clips.findViewById(R.id.ivStartSplit));
        assertEquals(hint, toast());
        assertFalse(extract.isFinishing() || clips.isFinishing());
        // The empty range only toasts: neither screen finishes and no dialog was opened.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedEditsTellTheFailureAndStay() throws Exception {
        // A file of plain text, not video. Registering a duration for it lets the screens open, so
        // the failure comes from the edit itself.
        File bad = new File(video.getParent(), "bad.mp4");
        java.nio.file.Files.write(bad.toPath(), "no video".getBytes());
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(bad.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        String failed = RuntimeEnvironment.getApplication().getString(R.string.video_edit_failed);

        AudioExtractActivity.sVideoPath = bad.getPath();
        AudioExtractActivity extract = Robolectric.buildActivity(AudioExtractActivity.class).setup().get();
        tap(extract.mDataBinding.startButton);
        await(() -> failed.equals(toast()));

        VideoClipsActivity.sVideoPath = bad.getPath();
        VideoClipsActivity clips = Robolectric.buildActivity(VideoClipsActivity.class).setup().get();
        // Each reset before a tap means await only passes on a fresh video_edit_failed toast from
        // that screen.
        ShadowToast.reset();
        tap(clips.findViewById(R.id.ivStartSplit));
        await(() -> failed.equals(toast()));

        VideoFormatActivity.sVideoPath = bad.getPath();
        VideoFormatActivity format = Robolectric.buildActivity(VideoFormatActivity.class).setup().visible().get();
        choose(format, R.id.tvFormat, 0);
        choose(format, R.id.tvResolution, 0);
        choose(format, R.id.tvFrameRate, 0);
        choose(format, R.id.tvCodeRate, 0);
        format.mDataBinding.etNewName.setText("out2");
        ShadowToast.reset();
        // While the conversion runs the button is disabled, so a second start can't be tapped; the
        // failure turns it back on.
        tap(format.mDataBinding.ivAddConvert);
        assertFalse(format.mDataBinding.ivAddConvert.isEnabled());
        await(() -> failed.equals(toast()));
        assertTrue(format.mDataBinding.ivAddConvert.isEnabled());
        ShadowToast.reset();
        // requestSaveVideo on a path that was never written fails the same way.
        VideoFormatActivity.requestSaveVideo(format, new File(video.getParent(), "gone.mp4").getPath(), "out2.mp4");
        await(() -> failed.equals(toast()));
        // None of the screens finish after a failure, and the extract screen starts no preview.
        assertFalse(extract.isFinishing() || clips.isFinishing() || format.isFinishing());
        assertNull(shadowOf(extract).getNextStartedActivity());
    }

    @Test
    public void playbackTickerStopsWithTheScreenOrTheVideo() {
        AudioExtractActivity.sVideoPath = video.getPath();
        ActivityController<AudioExtractActivity> extract = Robolectric.buildActivity(AudioExtractActivity.class).setup();
        // Playing posts the progress task to the screen's handler, and destroying the screen must
        // leave it unposted.
        tap(extract.get().mDataBinding.playButton);
        Handler handler = AudioExtractActivity.getHandler(extract.get());
        assertTrue(handler.hasCallbacks(AudioExtractActivity.getProgressTask(extract.get())));
        extract.pause().stop().destroy();
        assertFalse(handler.hasCallbacks(AudioExtractActivity.getProgressTask(extract.get())));

        VideoClipsActivity.sVideoPath = video.getPath();
        ActivityController<VideoClipsActivity> clips = Robolectric.buildActivity(VideoClipsActivity.class).setup();
        // The trim screen's update task follows the same rule: posted on play and gone after
        // destroy.
        tap(clips.get().findViewById(R.id.ivPlayVideo));
        handler = VideoClipsActivity.getHandler(clips.get());
        assertTrue(handler.hasCallbacks(VideoClipsActivity.getTaskUpdateTime(clips.get())));
        clips.pause().stop().destroy();
        assertFalse(handler.hasCallbacks(VideoClipsActivity.getTaskUpdateTime(clips.get())));

        VideoFormatActivity.sVideoPath = video.getPath();
        VideoFormatActivity format = Robolectric.buildActivity(VideoFormatActivity.class).setup().get();
        tap(format.mDataBinding.ivPlayVideo);
        // On completion the play button shows the asserted image, the time reads the full
        // 00:03/00:03, and no update task is left pending.
        shadowOf(format.mDataBinding.videoView).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(2131230997, shadowOf(format.mDataBinding.ivPlayVideo.getDrawable()).getCreatedFromResId());
        assertEquals("00:03/00:03", format.mDataBinding.tvVideoTime.getText().toString());
        assertFalse(VideoFormatActivity.getHandler(format).hasCallbacks(VideoFormatActivity.getTaskUpdateTime(format)));
    }
}
