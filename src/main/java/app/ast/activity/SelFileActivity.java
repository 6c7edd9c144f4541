/*
 * Lists the documents MediaLoader finds for a fixed set of MIME types and hands the tapped one on.
 * getData builds the type list from isCompress, clears listShow and starts LoadDocsCallback, which
 * fills listShow and the adapter through the static getters. isAgain and isCompress are static, so
 * whoever starts this screen sets them first.
 */
package app.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.DocumentItem;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.databinding.ActivitySelFileBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Picks a document from storage. isCompress chooses office and PDF types, and archive types
 * otherwise. isAgain decides whether the pick is returned to the caller or opened in
 * CompressDocActivity (a document) or DecompressDocActivity (an archive).
 */
public class SelFileActivity extends BaseAc<ActivitySelFileBinding> {

    /**
     * Static and never reset here, so a value set for one launch carries into the next unless the
     * caller sets it again.
     */
    public static boolean isAgain;
    public static boolean isCompress;
    private DocumentAdapter documentAdapter;
    /**
     * Filled by LoadDocsCallback through getListShow, passed whole to the adapter and cleared at
     * the start of each load.
     */
    private List<DocumentItem> listShow = new ArrayList<>();

    public static DocumentAdapter getDocumentAdapter(SelFileActivity activity) {
        return activity.documentAdapter;
    }

    private void getData() {
        // Raw list of MIME strings for MediaLoader.loadDoc. Compress mode gives seven types and
        // archive mode gives two.
        ArrayList arrayList = new ArrayList();
        if (isCompress) {
            arrayList.add("application/doc");
            arrayList.add("application/docx");
            arrayList.add("application/xls");
            arrayList.add("application/xlsx");
            arrayList.add("application/ppt");
            arrayList.add("application/pptx");
            arrayList.add("application/pdf");
        } else {
            arrayList.add("application/rar");
            arrayList.add("application/zip");
        }
        this.listShow.clear();
        RxUtil.create(new LoadDocsCallback(this, arrayList));
    }

    /**
     * Maps a file extension, ignoring case, to one MIME string. "report.PDF" gives
     * "application/pdf", "deck.pptx" gives "application/ppt", "sheet.xlsx" gives "application/xls"
     * and "notes.docx" gives "application/doc". "a.txt", "b.rar" and "c.zip" give their own types,
     * and any other extension gives an empty string.
     */
    private String getType(String str) {
        String extension = FileUtils.getFileExtension(str);
        if (extension.equalsIgnoreCase("pdf")) {
            return "application/pdf";
        }
        if (!extension.equalsIgnoreCase("ppt") && !extension.equalsIgnoreCase("pptx")) {
            if (extension.equalsIgnoreCase("txt")) {
                return "application/txt";
            }
            if (!extension.equalsIgnoreCase("doc") && !extension.equalsIgnoreCase("docx")) {
                if (!extension.equalsIgnoreCase("xls") && !extension.equalsIgnoreCase("xlsx")) {
                    if (extension.equalsIgnoreCase("rar")) {
                        return "application/rar";
                    }
                    if (extension.equalsIgnoreCase("zip")) {
                        return "application/zip";
                    }
                    return "";
                }
                return "application/xls";
            }
            return "application/doc";
        }
        return "application/ppt";
    }

    /**
     * Raw List of the activity's own listShow, so callers add to the same list the adapter is
     * given.
     */
    public static List getListShow(SelFileActivity activity) {
        return activity.listShow;
    }

    public static String getMimeTypeOf(SelFileActivity activity, String path) {
        return activity.getType(path);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mDataBinding.b.setOnClickListener(new FinishClickListener(this, 3));
        mDataBinding.a.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
        DocumentAdapter documentAdapter = new DocumentAdapter();
        this.documentAdapter = documentAdapter;
        mDataBinding.a.setAdapter(documentAdapter);
        DocumentAdapter documentAdapter2 = this.documentAdapter;
        // Edit mode is set on the adapter before any data arrives.
        documentAdapter2.isEditMode = true;
        // Item taps reach onItemClickCallback in this class; child-view taps are registered as
        // well.
        documentAdapter2.setOnItemClickListener(this);
        this.documentAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // With isAgain the path goes back to the caller with RESULT_OK (-1). Otherwise it is
        // handed through a static field to DecompressDocActivity (an archive) or CompressDocActivity.
        // In both cases this screen finishes.
        if (isAgain) {
            Intent intent = new Intent();
            // The extra is keyed "FilePath", so the receiver must read that key.
            intent.putExtra("FilePath", ((DocumentItem) this.documentAdapter.getItem(i)).path);
            setResult(RESULT_OK, intent);
        } else if (!isCompress) {
            // The path travels in a static field rather than an Intent extra, so it must be set
            // before startActivity for the next screen to read it.
            DecompressDocActivity.sCompressPath = ((DocumentItem) this.documentAdapter.getItem(i)).path;
            startActivity(DecompressDocActivity.class);
        } else {
            CompressDocActivity.sCompressPath = ((DocumentItem) this.documentAdapter.getItem(i)).path;
            startActivity(CompressDocActivity.class);
        }
        finish();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }

}
