/*
 * Shows the audio export formats in a three-column grid, tracks which one is chosen, and hands
 * that choice to a host callback when the extract button is tapped. initView loads the formats
 * from AudioServiceHolder and preselects the first. Each tap then keeps the adapter highlight, the
 * chosen-format field and the format label in step. A host registers an OnExtractListener through
 * setListener to receive the chosen AudioFormat.
 */
package com.valtaza.ve.audio;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.ve.base.BaseOperationFragment;

import dfg.com.fty.R;

import java.util.List;

import p7.AudioServiceHolder;

import q7.AudioFormatAdapter;

import com.blankj.utilcode.util.SizeUtils;

import stark.common.basic.media.audio.AudioFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valtaza.ve.databinding.FragmentVeExtractAudioOperationBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ExtractAudioOperationFragment extends BaseOperationFragment<FragmentVeExtractAudioOperationBinding> {
    private OnExtractListener mListener;

    private AudioFormatAdapter mFormatAdapter;
    /**
     * Chosen format; it starts as the first list entry and is replaced on each item tap.
     */
    private AudioFormat mSelAudioFormat;

    public interface OnExtractListener {
        void onExtract(AudioFormat format);
    }

    /**
     * Sends the current choice to the registered listener; with no listener set, the tap is
     * ignored.
     */
    private void extractAudio(View view) {
        if (mListener != null) {
            mListener.onExtract(mSelAudioFormat);
        }
    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mDataBinding.rvFormat.setLayoutManager(gridLayoutManager);
        mDataBinding.rvFormat.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int spanWidth = SizeUtils.dp2px(10.0F);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                // Adds 10dp of bottom spacing to every item except those whose row index equals
                // itemCount/3. With 7 items, itemCount/3 is 2, so positions 0 to 5 get spacing and
                // position 6, alone in the last row, gets none.
                int offset = (childAdapterPosition / 3 != itemCount / 3 ? spanWidth : 0);
                outRect.set(0, 0, 0, offset);
            }
        });

        mFormatAdapter = new AudioFormatAdapter();
        mFormatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Highlight, field and label are all updated from the same position so they always
                // agree.
                mFormatAdapter.setSelPos(position);
                mSelAudioFormat = mFormatAdapter.getItem(position);
                updateSelFormatView(mSelAudioFormat);
            }
        });
        // The list must not be empty, since get(0) below throws on an empty list; position 0 is
        // highlighted and used as the choice until the user taps another item.
        List<AudioFormat> audioFormats = AudioServiceHolder.instance.getAudioExportFormats();
        mFormatAdapter.setNewInstance(audioFormats);
        mFormatAdapter.setSelPos(0);
        mSelAudioFormat = audioFormats.get(0);
        updateSelFormatView(mSelAudioFormat);
        mDataBinding.rvFormat.setAdapter(mFormatAdapter);

        mDataBinding.tvExtract.setOnClickListener(this::extractAudio);
    }

    @Override
    public void initData() {

    }

    private void updateSelFormatView(AudioFormat format) {
        // Drops the first character of the suffix before formatting it into the label; an empty
        // suffix would make substring throw.
        mDataBinding.tvFormat.setText(getString(R.string.ve_extract_format, format.getSuffix().substring(1)));
    }

    public void setListener(OnExtractListener listener) {
        mListener = listener;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ve_extract_audio_operation;
    }
}
