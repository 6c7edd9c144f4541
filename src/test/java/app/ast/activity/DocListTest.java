/*
 * Checks the documents screen, reached from the files-tab tile through the shared host's open(),
 * against files that doc() writes under Documents and lists in the test media store. Each test
 * seeds its files, opens the list, then drives it by taps and reads back the rows, dialogs, toasts
 * and the files on disk. The host routes IO work onto the calling thread and idles the main looper
 * after each tap, so every assertion sees the finished result of the step before it.
 */
package app.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import flc.ast.R;
import flc.ast.databinding.ActivityDocBinding;
import flc.ast.dialog.DocDetailDialog;

/** Issue 4, documents: the list, open, details with delete, manage mode. */
@RunWith(RobolectricTestRunner.class)
public class DocListTest extends FilesTabHost {
    @Test
    public void documentsOpenShowDetailsAndDeleteAfterConfirm() throws Exception {
        File pdf = doc("Documents/a.pdf", 0);
        File txt = doc("Documents/b.txt", 1);
        doc("Documents/c.docx", 2);
        doc("Documents/d.odt", 0);
        DocActivity list = open(R.id.ll_doc, DocActivity.class).get();
        ActivityDocBinding ui = list.mDataBinding;
        // Four files are seeded but the list holds three, so d.odt is left out while a.pdf, b.txt
        // and c.docx are listed.
        assertEquals(3, ui.recyclerView.getAdapter().getItemCount());
        // Rows follow the seeded days back: a.pdf (0 days) comes first, c.docx (2 days) third.
        assertEquals("a.pdf", text(row(ui.recyclerView, 0), R.id.tvItemName));
        assertEquals("c.docx", text(row(ui.recyclerView, 2), R.id.tvItemName));

        tap(row(ui.recyclerView, 0));
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent carries the type the store lists for the file, application plus its
        // extension.
        assertEquals("application/pdf", view.getType());

        tap(row(ui.recyclerView, 1).findViewById(R.id.mImgInfo));
        DocDetailDialog details = dialog(DocDetailDialog.class);
        assertEquals("b.txt", details.mDataBinding.tvName.getText().toString());
        tap(details.mDataBinding.flDelete);
        // Tapping delete in the details dialog only asks; both files stay until the confirm dialog
        // is accepted.
        assertTrue(pdf.exists() && txt.exists());
        assertEquals(list.getString(R.string.delete_hint), confirmDelete());
        assertEquals(list.getString(R.string.delete_success), toast());
        assertFalse(txt.exists());
        // Confirming removes b.txt from disk and from the adapter, so the count falls from 3 to 2.
        assertEquals(2, ui.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void manageModeSelectsCancelsAndDeletesTheSelected() throws Exception {
        File a = doc("Documents/a.pdf", 0);
        File b = doc("Documents/b.txt", 0);
        DocActivity list = open(R.id.ll_doc, DocActivity.class).get();
        ActivityDocBinding ui = list.mDataBinding;
        tap(ui.manageText);
        assertEquals(View.VISIBLE, ui.deleteLayout.getVisibility());
        tap(row(ui.recyclerView, 0));
        assertEquals("已选择1个文档", ui.tvSelectCount.getText().toString());

        tap(ui.cancelText);
        assertEquals(View.VISIBLE, ui.manageLayout.getVisibility());
        assertEquals(list.getString(R.string.is_sel_none), ui.tvSelectCount.getText().toString());
        tap(ui.manageText);
        // With nothing selected, delete only shows a toast and leaves the files in place.
        tap(ui.deleteText);
        assertEquals(list.getString(R.string.selected_none), toast());
        assertTrue(a.exists());

        tap(ui.tvSelectAll);
        assertEquals("已选择2个文档", ui.tvSelectCount.getText().toString());
        assertEquals(list.getString(R.string.cancel_all_sel), ui.tvSelectAll.getText().toString());
        tap(ui.deleteText);
        assertEquals(list.getString(R.string.delete_success), toast());
        assertFalse(a.exists() || b.exists());
        assertEquals(View.VISIBLE, ui.emptyView.getVisibility());
        assertEquals(View.VISIBLE, ui.manageLayout.getVisibility());
        // The list is now empty, so tapping manage again leaves the delete bar hidden.
        tap(ui.manageText);
        assertEquals(View.GONE, ui.deleteLayout.getVisibility());
    }

    @Test
    public void documentNoAppCanOpenGivesItsToast() throws Exception {
        doc("Documents/a.pdf", 0);
        DocActivity list = open(R.id.ll_doc, DocActivity.class).get();
        // With activity checking on, starting an intent that no activity resolves fails instead of
        // being recorded, so the screen's no-app path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(row(list.mDataBinding.recyclerView, 0));
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(list.getString(R.string.open_file_none), toast());
    }
}
