/*
 * Drives the audio list screen, opened through the FilesTabHost helpers, against real files made
 * for each test. One test opens a row's file, reads its details dialog and deletes that file from
 * there. The other walks select mode, where row taps, select-all and the delete bar share one
 * selection count that must reset after each delete.
 */
package app.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import flc.ast.R;
import flc.ast.dialog.DocDetailDialog;

/** Issue 4, audio: the list, open, details, single delete and the select-mode delete. */
@RunWith(RobolectricTestRunner.class)
public class AudioListTest extends FilesTabHost {
    @Test
    public void audioOpensShowsDetailsAndDeletesTheRowsFileAfterConfirm() throws Exception {
        File a = audio("Music/a.mp3", 0);
        File b = audio("Music/b.mp3", 1);
        AudioActivity list = open(R.id.ll_audio, AudioActivity.class).get();
        assertEquals(2, list.mDataBinding.f.getAdapter().getItemCount());
        // Row 1 is b.mp3 here, as the name check confirms, so every tap below acts on b only.
        View second = row(list.mDataBinding.f, 1);
        assertEquals("b.mp3", text(second, R.id.tvItemName));

        // Opening a row hands the file to another app as a view intent with the audio MIME type.
        tap(second.findViewById(R.id.ivFileList));
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/mpeg", view.getType());

        tap(second.findViewById(R.id.ivFileDetail));
        DocDetailDialog details = dialog(DocDetailDialog.class);
        assertEquals("b.mp3", details.mDataBinding.tvName.getText().toString());
        assertTrue(details.mDataBinding.tvPath.getText().toString().endsWith(b.getAbsolutePath()));
        // Deleting from the details dialog asks for confirmation first. confirmDelete gives the
        // prompt's text, and only after it are the file, the toast and the row count checked.
        tap(details.mDataBinding.flDelete);
        assertEquals(list.getString(R.string.ae_is_delete_audio_file), confirmDelete());
        assertEquals(list.getString(R.string.delete_success_text), toast());
        assertFalse(progressShowing());
        // Only the chosen row's file goes; its neighbour stays and the list shrinks from two rows
        // to one.
        assertFalse(b.exists());
        assertTrue(a.exists());
        assertEquals(1, list.mDataBinding.f.getAdapter().getItemCount());
    }

    @Test
    public void selectModeCountsAndDeletesTheChosenFiles() throws Exception {
        File a = audio("Music/a.mp3", 0);
        File b = audio("Music/b.mp3", 0);
        File c = audio("Music/c.mp3", 0);
        AudioActivity list = open(R.id.ll_audio, AudioActivity.class).get();
        TextView count = list.findViewById(R.id.tvSelectCount);
        TextView all = list.findViewById(R.id.tvAllSelect);
        View bar = list.findViewById(R.id.llDeleteBar);
        // Select mode must be on before the delete bar appears; deleting with nothing selected
        // only toasts.
        tap(list.findViewById(R.id.tvManager));
        assertEquals(View.VISIBLE, bar.getVisibility());
        tap(list.findViewById(R.id.tvDelete));
        assertEquals(list.getString(R.string.ae_please_select_file), toast());

        tap(row(list.mDataBinding.f, 0));
        assertTrue(row(list.mDataBinding.f, 0).findViewById(R.id.ivItemSelect).isSelected());
        assertEquals("已选择1项", count.getText().toString());
        // A second tap on the same row clears it, so select-all next starts from zero and reaches
        // all three.
        tap(row(list.mDataBinding.f, 0));
        tap(all);
        assertEquals("已选择3项", count.getText().toString());
        // While every row is chosen, the select-all label offers to undo it; clearing one row
        // flips the label back and drops the count to two.
        assertEquals(list.getString(R.string.ae_full_not_select), all.getText().toString());
        tap(row(list.mDataBinding.f, 1));
        assertEquals("已选择2项", count.getText().toString());
        assertEquals(list.getString(R.string.ae_full_select), all.getText().toString());

        tap(list.findViewById(R.id.tvDelete));
        assertEquals(list.getString(R.string.delete_default_hint), confirmDelete());
        assertEquals(list.getString(R.string.delete_success_text), toast());
        // Rows 0 and 2 were chosen, so a and c go and b stays; the delete also leaves select mode
        // and resets the count label.
        assertFalse(a.exists() || c.exists());
        assertTrue(b.exists());
        assertEquals(1, list.mDataBinding.f.getAdapter().getItemCount());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(list.getString(R.string.ae_no_select), count.getText().toString());

        // With b alone left, select-all and delete empty the folder; the empty view then shows,
        // and the manager tap no longer brings up the delete bar.
        tap(list.findViewById(R.id.tvManager));
        tap(all);
        tap(list.findViewById(R.id.tvDelete));
        confirmDelete();
        assertFalse(b.exists());
        assertEquals(View.VISIBLE, list.mDataBinding.emptyView.getVisibility());
        tap(list.findViewById(R.id.tvManager));
        assertEquals(View.GONE, bar.getVisibility());
    }
}
