/*
 * Runs the tools tab's audio screens end to end under Robolectric, while real ffmpeg and ffprobe
 * make the input files and check the outputs. Each input is generated by ffmpeg and probed for its
 * length, which is then fed to the shadow media player and metadata reader so the app sees true
 * durations. The fake media store hands each file back as a picked content Uri. Taps wait past the
 * app's tap guard, and the results of ffmpeg work are awaited by polling the main looper with real
 * sleeps.
 */
package app.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import flc.ast.HomeActivity;
import flc.ast.HostMediaStore;
import flc.ast.R;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.utils.FastClickUtil;

/** Issue 5: the tools tab's audio format conversion, audio merge, and the preview with save. */
@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {

    /**
     * Set by the create listener in setUp, so it is the player of whichever screen was built last;
     * the play and pause checks read it.
     */
    private static MediaPlayer player;
    private HostMediaStore store;

    @Before
    public void setUp() {
        store = HostMediaStore.install();
        // Work scheduled on RxJava's io scheduler then runs at once on the subscribing thread
        // instead of on a pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // MimeTypeMap knows none of these extensions in tests; each maps to audio/<ext>, so flac
        // maps to audio/flac.
        for (String ext : new String[]{"mp3", "wav", "aac", "flac"}) {
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(ext, "audio/" + ext);
        }
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
        // the disc's endless animation would move the clock on at every idle otherwise
        ShadowChoreographer.setPaused(true);
        // The guard's last tap time is static and outlives each test; putting it in the past lets
        // the first tap through.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", -1000L);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers and frame callbacks, so later tests start from the
        // defaults.
        RxJavaPlugins.reset();
        ShadowChoreographer.setPaused(false);
    }

    private static List<String> run(String... cmd) throws Exception {
        // Stderr joins stdout, so ffmpeg's diagnostics, which it writes to stderr, land in the
        // returned lines.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        // All output is read before waitFor, so a full pipe cannot stall the process; a non-zero
        // exit fails with that output as the message.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) lines.add(l);
        }
        assertEquals(lines.toString(), 0, p.waitFor());
        return lines;
    }

    /** Format name and length in ms of a media file, by ffprobe. */
    private static String[] probe(String path) throws Exception {
        // nw=1:nk=1 drops section wrappers and keys and leaves one bare value per line; the code
        // takes format_name as the first line and duration as the second.
        List<String> out = run("ffprobe", "-v", "error", "-show_entries", "format=format_name,duration",
                "-of", "default=nw=1:nk=1", path);
        // Duration comes in seconds and is rounded to ms: 2.9995 gives Math.round(2999.5) = 3000.
        return new String[]{out.get(0), String.valueOf(Math.round(Double.parseDouble(out.get(1)) * 1000))};
    }

    /** path is audio in format and lasts ms, give or take 0.1 s. */
    private static void assertAudio(String path, String format, long ms) throws Exception {
        String[] probed = probe(path);
        assertEquals(format, probed[0]);
        // The delta is 100 ms either way: against 3000, a probed 3050 passes and 3150 fails.
        assertEquals(ms, Long.parseLong(probed[1]), 100);
    }

    /** Mean volume (dB) of the second of path that starts at fromSec. */
    private static double meanVolume(String path, double fromSec) throws Exception {
        // -ss before -i seeks the input, -t 1 keeps one second, and the null muxer discards the
        // output; volumedetect prints its report to stderr, which run merges in.
        for (String l : run("ffmpeg", "-ss", String.valueOf(fromSec), "-t", "1", "-i", path, "-af", "volumedetect",
                "-f", "null", "-")) {
            // Keeps only the number before dB, so a line ending in "mean_volume: -20.5 dB" yields
            // -20.5.
            if (l.contains("mean_volume:")) return Double.parseDouble(l.replaceAll(".*mean_volume: (\\S+) dB", "$1"));
        }
        throw new AssertionError("no volume");
    }

    /** The host's media player and metadata reader learn the real length of path. */
    private static long host(String path) throws Exception {
        long ms = Long.parseLong(probe(path)[1]);
        // The metadata reader gets the duration as a string, since METADATA_KEY_DURATION values
        // are strings.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        // The player's MediaInfo takes the same duration and a zero preparation delay, so prepare
        // completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) ms, 0));
        return ms;
    }

    /** A file that ffmpeg makes in Download from a lavfi source. */
    private static File audio(String name, String source) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File file = new File(dir, name);
        // -y overwrites a file left by an earlier test and -v error keeps the output short; the
        // source string is an ffmpeg lavfi filter description.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", source, file.getPath());
        host(file.getPath());
        return file;
    }

    /** The content Uri the system picker hands back for file. */
    private Intent picked(File file) throws Exception {
        // The extension is whatever follows the last dot. Only txt counts as non-audio: it gets
        // text/plain and length 0, and ffprobe is never run on it.
        String ext = file.getName().substring(file.getName().lastIndexOf('.') + 1);
        boolean audio = !ext.equals("txt");
        return new Intent().setData(store.add(file, audio ? "audio/" + ext : "text/plain", audio ? host(file.getPath()) : 0));
    }

    private static void idle(long ms) {
        // Advances the paused looper's clock and runs everything due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** A tap past FastClickUtil's 500 ms guard. */
    private static void tap(Activity activity, int id) {
        idle(600);
        activity.findViewById(id).performClick();
        // The 50 ms after the click lets anything the click posts run before the test checks.
        idle(50);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void row(RecyclerView rv, int position, int id) {
        // A RecyclerView binds no rows until it is measured and laid out; without this the
        // view-holder lookup gives null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle(50);
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with no custom view is read from the shadow's text; one with a view is read from
        // its message TextView.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for ffmpeg and the main-thread result: the next screen's intent. */
    private static Intent awaitNext(Activity activity) throws Exception {
        // Up to 400 rounds of 50 ms, about 20 s of real time. Sleeping instead of only idling lets
        // work on other threads progress, and each idle then runs whatever that work posted to the
        // main thread.
        for (int i = 0; i < 400; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no next screen");
    }

    /** Taps id and answers the audio picker it opens with file. */
    private void pick(Activity activity, int id, File file) throws Exception {
        tap(activity, id);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The tile must ask for audio content only; receiveResult then feeds the picked Uri back
        // to the screen as if the picker had returned it.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("audio/*", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked(file));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Page 0 of the home pager holds the tool tiles these tests tap.
        home.mDataBinding.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Home, tools tab, the tile with the permission granted, the picker answered: the next screen's intent. */
    private Intent fromHome(int tile, File file) throws Exception {
        // With the permission granted up front, the tile goes straight to the picker;
        // toolWaitsForAudioPermission covers the other branch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        HomeActivity home = home();
        pick(home, tile, file);
        // Null when the app rejected the pick and started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void formatConvertsPickedAudioAndOpensPreview() throws Exception {
        Intent next = fromHome(R.id.ll_audio_format, audio("song.wav", "sine=frequency=440:duration=3"));
        assertEquals(AudioFormatActivity.class.getName(), next.getComponent().getClassName());
        AudioFormatActivity format = Robolectric.buildActivity(AudioFormatActivity.class, next).setup().get();
        idle(50);
        // The name field starts with the picked file's full name, and the player starts playing
        // the source when the screen opens.
        assertEquals("song.wav", text(format, R.id.etNewName));
        assertEquals(format.getString(R.string.current_format) + "wav", text(format, R.id.tvCurrentFormat));
        assertTrue(player.isPlaying());
        // btnStart toggles the same player; here it pauses it.
        tap(format, R.id.btnStart);
        assertFalse(player.isPlaying());
        tap(format, R.id.tvTarget);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View anchor = format.findViewById(R.id.tvTarget);
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        // Centring means the popup's x plus half its width equals half the anchor's width: an
        // anchor 300 wide and a popup 100 wide give x = 100.
        assertEquals(anchor.getWidth() / 2, at.x + popup.getContentView().getWidth() / 2); // centred under it
        popup.getContentView().findViewById(R.id.tvFlac).performClick();
        assertEquals(format.getString(R.string.target_format_prefix) + ".flac", text(format, R.id.tvTarget));
        ((EditText) format.findViewById(R.id.etNewName)).setText("tune.v2");
        tap(format, R.id.tvSave);
        Intent preview = awaitNext(format);
        assertEquals(AudioPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(AudioPreviewActivity.sAudioPath.endsWith("/work/tune.flac"));
        assertAudio(AudioPreviewActivity.sAudioPath, "flac", 3000);
        // After a successful convert, the format screen finishes itself.
        assertTrue(format.isFinishing());
    }

    @Test
    public void mergeJoinsRowsInOrderAndOpensPreview() throws Exception {
        Intent next = fromHome(R.id.ll_audio_merge, audio("tone.mp3", "sine=frequency=440:duration=2"));
        assertEquals(AudioMergerActivity.class.getName(), next.getComponent().getClassName());
        AudioMergerActivity merger = Robolectric.buildActivity(AudioMergerActivity.class, next).setup().get();
        // The list grows in pick order: the 2 s tone, then 1.5 s of silence, then a 2 s 880 Hz
        // tone.
        pick(merger, R.id.tvAdd, audio("quiet.wav", "anullsrc=r=44100:cl=mono:d=1.5"));
        pick(merger, R.id.tvAdd, audio("other.wav", "sine=frequency=880:duration=2"));
        // The merge list is found under the btnReturn id.
        RecyclerView rv = merger.findViewById(R.id.btnReturn);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Removing row 2 takes a confirm dialog; only the positive button drops other.wav, leaving
        // the tone and then the silence.
        row(rv, 2, R.id.ivDelete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Each row's own play button toggles the shared player on and then off.
        row(rv, 1, R.id.btnStart);
        assertTrue(player.isPlaying());
        row(rv, 1, R.id.btnStart);
        assertFalse(player.isPlaying());
        tap(merger, R.id.ivMerge);
        Intent preview = awaitNext(merger);
        assertEquals(AudioPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String out = AudioPreviewActivity.sAudioPath;
        // The merged file is mp3 even though one input was wav, and it lasts 2000 + 1500 = 3500
        // ms.
        assertAudio(out, "mp3", 3500);
        // the tone first, the silence after it
        assertTrue(meanVolume(out, 0) > -40);
        // By 2.2 s the tone has ended, so this second lies wholly inside the silence, which runs
        // from 2.0 to 3.5 s.
        assertTrue(meanVolume(out, 2.2) < -80);
    }

    @Test
    public void previewSeekBarFollowsPlayAndSeeksOnDragOnly() throws Exception {
        // The static path is set directly, so the preview opens without an intent from another
        // screen.
        AudioPreviewActivity.sAudioPath = audio("long.wav", "sine=frequency=440:duration=8").getPath();
        AudioPreviewActivity preview = Robolectric.buildActivity(AudioPreviewActivity.class).setup().get();
        List<Integer> seeks = new ArrayList<>();
        // Records each completed seek, so the checks below can tell play-time updates from a real
        // seek.
        player.setOnSeekCompleteListener(mp -> seeks.add(mp.getCurrentPosition()));
        idle(2000);
        SeekBar bar = preview.findViewById(R.id.sbProgress);
        // The bar's max is the 8 s length in ms, and after 2 s of looper time both the progress
        // and the time label have followed playback.
        assertEquals(8000, bar.getMax());
        assertTrue(bar.getProgress() >= 1500);
        assertEquals("00:02", text(preview, R.id.tvCurrentFormat));
        assertEquals(-1, shadowOf(player).getPendingSeek()); // the play-time updates seek nothing
        // A touch at 75% of the track between the paddings, so the expected seek target is 0.75 ×
        // 8000 = 6000 ms.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.75f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle(50);
        // Exactly one seek, from the release of the drag, landing within 200 ms of 6000.
        assertEquals(1, seeks.size());
        assertTrue(Math.abs(seeks.get(0) - 6000) < 200);
    }

    @Test
    public void previewSavesCopyToMusicUnderTypedName() throws Exception {
        Intent next = fromHome(R.id.ll_audio_format, audio("voice.wav", "sine=frequency=330:duration=3"));
        AudioFormatActivity format = Robolectric.buildActivity(AudioFormatActivity.class, next).setup().get();
        ((EditText) format.findViewById(R.id.etNewName)).setText("memo");
        tap(format, R.id.tvSave);
        Intent open = awaitNext(format);
        // The converted file was made after setUp, so its length is registered before the preview
        // reads it.
        host(AudioPreviewActivity.sAudioPath);
        AudioPreviewActivity preview = Robolectric.buildActivity(AudioPreviewActivity.class, open).setup().get();
        idle(50);
        // No target was chosen, so the default is mp3 and the preview names the file memo.mp3.
        assertEquals("memo.mp3", text(preview, R.id.etNewName));
        assertTrue(player.isPlaying());
        tap(preview, R.id.btnStart);
        assertFalse(player.isPlaying());
        ((EditText) preview.findViewById(R.id.etNewName)).setText("keep.me");
        tap(preview, R.id.tvSave);
        // The saved copy must be registered in the media store under Music and hold the full 3 s
        // of audio.
        try (Cursor c = preview.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                new String[]{"keep.mp3"}, null)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(0).endsWith("/Music/keep.mp3"));
            assertAudio(c.getString(0), "mp3", 3000);
        }
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tvSuccessMsg);
        // The success dialog quotes the preview's working path between the prefix and suffix
        // strings.
        assertEquals(preview.getString(R.string.audio_saved_prefix) + AudioPreviewActivity.sAudioPath
                + preview.getString(R.string.audio_saved_suffix), msg.getText().toString());
    }

    @Test
    public void pickerTakesOnlyAudioLongerThanOneSecond() throws Exception {
        // A clip of exactly 1 s is refused, so the length rule is strictly greater than one
        // second.
        assertNull(fromHome(R.id.ll_audio_format, audio("blip.wav", "sine=frequency=440:duration=1")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_audio_invalid), toast());
        // Clearing the toasts makes the next check see only the merge tile's toast.
        ShadowToast.reset();
        File doc = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.txt");
        Files.write(doc.toPath(), "notes".getBytes());
        // The merge tile refuses a text file with the same toast as a clip that is too short.
        assertNull(fromHome(R.id.ll_audio_merge, doc));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_audio_invalid), toast());
    }

    @Test
    public void toolWaitsForAudioPermission() {
        // No permission was granted here, so the tile shows the permission description dialog
        // before any picker.
        HomeActivity home = home();
        tap(home, R.id.ll_audio_format);
        AlertDialog desc = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.perm_select_audio_desc),
                ((TextView) desc.findViewById(android.R.id.message)).getText().toString());
        // Declining closes the dialog and nothing is started.
        desc.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertFalse(desc.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void convertNeedsNameAndReportsFailure() throws Exception {
        File src = audio("gone.wav", "sine=frequency=440:duration=3");
        AudioFormatActivity.sAudioPath = src.getPath();
        AudioFormatActivity format = Robolectric.buildActivity(AudioFormatActivity.class).setup().get();
        ((EditText) format.findViewById(R.id.etNewName)).setText("  ");
        tap(format, R.id.tvSave);
        assertEquals(format.getString(R.string.enter_name), toast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) format.findViewById(R.id.etNewName)).setText("lost");
        // Deleting the source after the screen has loaded it makes the ffmpeg run fail.
        assertTrue(src.delete());
        tap(format, R.id.tvSave);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls for up to 200 rounds of 50 ms until the progress dialog closes, sleeping so the
        // failing work can finish.
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertFalse(progress.isShowing());
        // On failure the screen toasts and stays open, and no preview is started.
        assertEquals(format.getString(R.string.audio_edit_failed), toast());
        assertNull(shadowOf(format).getNextStartedActivity());
        assertFalse(format.isFinishing());
    }

    @Test
    public void mergeListHoldsOneToSixRows() throws Exception {
        File one = audio("one.wav", "sine=frequency=440:duration=2");
        // The first row comes from the static merge path; six more picks are then tried, seven
        // rows in all.
        AudioMergerActivity.sMergePath = one.getPath();
        AudioMergerActivity merger = Robolectric.buildActivity(AudioMergerActivity.class).setup().get();
        RecyclerView rv = merger.findViewById(R.id.btnReturn);
        for (int i = 0; i < 6; i++) {
            pick(merger, R.id.tvAdd, one);
        }
        // The list stops at six rows, and the seventh try toasts the length limit.
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals(merger.getString(R.string.length_limit), toast());
        // Deleting from the last row back keeps every earlier position valid while rows go.
        for (int i = 5; i >= 0; i--) {
            row(rv, i, R.id.ivDelete);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(50);
        }
        assertEquals(0, rv.getAdapter().getItemCount());
        tap(merger, R.id.ivMerge);
        // With no rows left, merge only toasts and starts nothing.
        assertEquals(merger.getString(R.string.audio_short_mix), toast());
        assertNull(shadowOf(merger).getNextStartedActivity());
    }
}
