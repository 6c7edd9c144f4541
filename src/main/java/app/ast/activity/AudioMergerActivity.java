/*
 * Collects up to six audio paths, starting with the static sMergePath, and lists them with play
 * and delete buttons on each row. It then merges them in list order into one new mp3 file. New
 * entries come from the system audio picker through onActivityResult. One shared AudioPlayerImpl
 * is handed to the adapter. The activity's mAudioIndex and the adapter's selectedPosition together
 * record which row, if any, is playing. The merge runs through RxUtil with AudioMergeCallback
 * while a progress dialog is shown.
 */
package app.ast.activity;

import VideoHandle.EpAudio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AudioMixingAdapter;
import flc.ast.databinding.ActivityAudioMergerBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioMergerActivity extends BaseAc<ActivityAudioMergerBinding> {

    /**
     * Must be set before the activity starts; it becomes the first list entry.
     */
    public static String sMergePath;

    private static final int REQ_AUDIO = 1;
    /**
     * Source paths in merge order; the adapter is refreshed from this list after every change.
     */
    private List<String> mMergeList = new ArrayList<>();
    private AudioMixingAdapter mAudioMergeAdapter;
    private AudioPlayerImpl mAudioPlayer;
    /**
     * The row that is playing, or -1 for none; onItemClickCallback compares it with the adapter's
     * selectedPosition.
     */
    private int mAudioIndex = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_merger;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.c);

        mAudioPlayer = new AudioPlayerImpl();

        mMergeList.add(sMergePath);
        mDataBinding.d.setLayoutManager(new LinearLayoutManager(this));
        mAudioMergeAdapter = new AudioMixingAdapter();
        mAudioMergeAdapter.player = mAudioPlayer;
        mAudioMergeAdapter.setOnItemClickListener(this);
        mAudioMergeAdapter.addChildClickViewIds(R.id.btnStart, R.id.ivDelete);
        mAudioMergeAdapter.setOnItemChildClickListener(this);
        mDataBinding.d.setAdapter(mAudioMergeAdapter);

        mDataBinding.e.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mAudioMergeAdapter.setList(mMergeList);
        // -2 means no row is selected. Because it differs from mAudioIndex's -1, the first play
        // tap takes the outer else branch and starts playback.
        mAudioMergeAdapter.selectedPosition = -2;
        mAudioMergeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.tvAdd:
                    IntentUtil.pickAudio(this, REQ_AUDIO);
                    break;
                case R.id.ivMerge:
                    // The list already holds sMergePath, so a single entry is enough to start a
                    // merge.
                    if (mMergeList != null && mMergeList.size() != 0) {
                        clickMerge();
                    } else {
                        ToastUtils.showShort(R.string.audio_short_mix);
                    }
                    break;
                case R.id.ivTitleBack:
                    onBackPressed();
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for REQ_AUDIO are handled; everything else is ignored.
        if (requestCode != REQ_AUDIO || resultCode != Activity.RESULT_OK) { return; }
        Uri uri = data.getData();
        if (uri == null) { return; }
        File file = ((UriUtils.uri2File(uri)));
        String path = file.getAbsolutePath();
        if (TextUtils.isEmpty(path)) { return; }
        // At most six paths are allowed: when six are already listed, the new pick is refused with
        // a toast.
        if (mMergeList == null || mMergeList.size() == 6) {
            ToastUtils.showShort(R.string.length_limit);
            return;
        }
        mMergeList.add(path);
        mAudioMergeAdapter.setList(mMergeList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivDelete) {
            DialogUtil.asConfirm(mContext, getString(R.string.delete_tip), getString(R.string.cancel),
                                 () -> deleteMergeList(position)).show();
        } else if (view.getId() == R.id.btnStart) {
            // Trace: from -2/-1 the values differ, so tapping row 0 plays it and sets both to 0.
            // Tapping row 0 again finds them equal and on the same row, so it pauses and resets
            // them to -2/-1. Tapping row 1 while row 0 plays finds them equal but on another row,
            // so it switches rows and plays row 1.
            if (mAudioMergeAdapter.selectedPosition == mAudioIndex) {
                if (mAudioIndex != position) {
                    mAudioMergeAdapter.selectedPosition = position;
                    mAudioIndex = position;
                    mAudioMergeAdapter.notifyDataSetChanged();
                    mAudioPlayer.play(mAudioMergeAdapter.getItem(position));
                } else {
                    mAudioPlayer.pause();
                    mAudioMergeAdapter.selectedPosition = -2;
                    mAudioIndex = -1;
                    mAudioMergeAdapter.notifyDataSetChanged();
                }
            } else {
                mAudioMergeAdapter.selectedPosition = position;
                mAudioIndex = position;
                mAudioMergeAdapter.notifyDataSetChanged();
                mAudioPlayer.play(mAudioMergeAdapter.getItem(position));
            }
        }
    }

    private void clickMerge() {
        ArrayList<EpAudio> mergeList = new ArrayList<>();
        for (String src : mMergeList) {
            mergeList.add(new EpAudio(src));
        }
        // The output name is the current time in milliseconds, an underscore, the localized
        // audio_merger label and ".mp3".
        String outputPath = WorkPathUtil.generateAudioFilePathByName(
            System.currentTimeMillis() + "_" + getString(R.string.audio_merger) + ".mp3");
        showDialog(getString(R.string.converting));
        RxUtil.create(new AudioMergeCallback(this, mergeList, outputPath));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    /**
     * Removes the first entry equal to the path at pos. When the same path appears more than once,
     * an earlier copy is removed rather than necessarily the tapped row.
     */
    private void deleteMergeList(int pos) {
        String file = mMergeList.get(pos);
        Iterator<String> iterator = mMergeList.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next.equals(file)) {
                iterator.remove();
                break;
            }
        }
        mAudioMergeAdapter.setList(mMergeList);
        mAudioMergeAdapter.notifyDataSetChanged();
    }
}
