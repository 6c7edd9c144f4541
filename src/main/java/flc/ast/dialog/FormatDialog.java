/*
 * Shows a bottom sheet listing choices for one video setting and reports the tapped label through
 * FormatListener. setType must be called before initView, because initView builds the adapter and
 * then getDialogData uses type to pick the title and fill mFormatBeans. Tapping a row records its
 * position, closes the sheet, passes that row's format text to the listener and refreshes the
 * list.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import flc.ast.R;
import flc.ast.adapter.FormatAdapter;
import flc.ast.databinding.DialogFormatStyleBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

import bean.FormatBean;

import callback.FormatListener;

public class FormatDialog extends BaseSmartDialog<DialogFormatStyleBinding> {

    private FormatAdapter mFormatAdapter;
    /**
     * Backing list handed to the adapter. Each fill method appends to it, so it holds one type's
     * options only as long as getDialogData runs once.
     */
    private List<FormatBean> mFormatBeans = new ArrayList<>();
    private FormatListener listener;
    private String type;
    /**
     * Position of the last tapped row; starts at 1 and is overwritten on each tap.
     */
    private int mCurrentPos = 1;

    public FormatDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_format_style;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View view) {
        mFormatAdapter = new FormatAdapter();
        mDataBinding.rvFormat.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rvFormat.setAdapter(mFormatAdapter);
        getDialogData();

        mFormatAdapter.setOnItemClickListener((adapter, view1, position) -> {
            mCurrentPos = position;
            dismiss();
            // Reports the tapped row's label. Without a listener the tap only closes the
            // dialog.
            if (listener != null) listener.onFormatSelected(mFormatAdapter.getItem(mCurrentPos).format);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    private void getDialogData() {
        // type must equal one of the four literal labels; any other value sets no title and leaves
        // the list empty.
        switch (type) {
            case "分辨率":
                mDataBinding.tvTitle.setText(R.string.title_resolution);
                getResolution();
                break;
            case "码率":
                mDataBinding.tvTitle.setText(R.string.title_code_rate);
                getCodeData();
                break;
            case "帧率":
                mDataBinding.tvTitle.setText(R.string.title_frame_rate);
                getFrameData();
                break;
            case "目标格式":
                mDataBinding.tvTitle.setText(R.string.title_target_format);
                getTargetData();
                break;
            default:
                break;
        }
    }

    /**
     * Five frame-rate options, highest first. The second label comes from a string resource and
     * the rest are literals, the same pattern as the other fill methods.
     */
    private void getFrameData() {
        mFormatBeans.add(new FormatBean("80fps"));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.frame_rate_60)));
        mFormatBeans.add(new FormatBean("40fps"));
        mFormatBeans.add(new FormatBean("30fps"));
        mFormatBeans.add(new FormatBean("20fps"));
        mFormatAdapter.setList(mFormatBeans);
    }

    /**
     * Four bit-rate options in ascending order, unlike the frame-rate and resolution lists, which
     * run from highest down.
     */
    private void getCodeData() {
        mFormatBeans.add(new FormatBean("250kbps"));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.code_rate_1000k)));
        mFormatBeans.add(new FormatBean("5000kbps"));
        mFormatBeans.add(new FormatBean("8000kbps"));
        mFormatAdapter.setList(mFormatBeans);
    }

    /**
     * Five container formats; the tapped row's label text is exactly what the listener receives.
     */
    private void getTargetData() {
        mFormatBeans.add(new FormatBean("mp4"));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.format_avi)));
        mFormatBeans.add(new FormatBean("mkv"));
        mFormatBeans.add(new FormatBean("3gp"));
        mFormatBeans.add(new FormatBean("mov"));
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getResolution() {
        mFormatBeans.add(new FormatBean("2k"));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.resolution_1080p)));
        mFormatBeans.add(new FormatBean("720P"));
        mFormatBeans.add(new FormatBean("540P"));
        mFormatBeans.add(new FormatBean("480P"));
        mFormatAdapter.setList(mFormatBeans);
    }

    /**
     * Optional; without it a tap only closes the sheet and refreshes the list.
     */
    public void setListener(FormatListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses which option set initView loads; a call after initView does not rebuild an existing
     * list.
     */
    public void setType(String type) {
        this.type = type;
    }
}
