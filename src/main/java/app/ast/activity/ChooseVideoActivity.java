/*
 * Shows videos in a three-column grid, lets the user check one, and sends its path to one of three
 * editing screens chosen by the static sVideoType. initData starts the load through RxUtil with a
 * ChooseVideoLoadCallback, and the static getChooseVideoAdapter lets code outside this class reach
 * the private adapter. Each item tap moves the checked flag from mCurrentIndex to the tapped item
 * and stores its path in mChoosePath. Tapping firstText then checks that a path exists, writes it
 * into the target screen's static sVideoPath, starts that screen and closes this one.
 */
package app.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.activity.AudioExtractActivity;
import flc.ast.adapter.ChooseVideoAdapter;
import flc.ast.databinding.ActivityChooseVideoBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ChooseVideoActivity extends BaseAc<ActivityChooseVideoBinding>
{
    private ChooseVideoAdapter mChooseVideoAdapter;
    /**
     * Stays null until an item is tapped, so tapping firstText before any item is chosen only
     * shows the selected_none toast.
     */
    private String mChoosePath;
    /**
     * Starts at 0, so the first tap clears item 0's flag before checking the tapped item, even if
     * item 0 was never checked.
     */
    private int mCurrentIndex = 0;
    /**
     * A value other than 1, 2 or 3 makes firstText do nothing once a path has been chosen.
     */
    public static int sVideoType; //1音频提取 2视频裁剪 3视频格式转换

    public static boolean sHasPermission;

    @Override
    public int onCreate() {
        return R.layout.activity_choose_video;
    }

    @Override
    public void initView() {
        // A span count of 3 puts three videos in each row.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mChooseVideoAdapter = new ChooseVideoAdapter();
        mDataBinding.recyclerView.setAdapter(mChooseVideoAdapter);

        mChooseVideoAdapter.setOnItemClickListener(this);
        mDataBinding.firstText.setOnClickListener(this);
        mDataBinding.secondText.setOnClickListener(this);
    }

    public static ChooseVideoAdapter getChooseVideoAdapter(ChooseVideoActivity activity) {
        return activity.mChooseVideoAdapter;
    }

    private void getVideoData(){
        RxUtil.create(new ChooseVideoLoadCallback(this));
    }

    @Override
    public void initData() {
        getVideoData();
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too soon after the last one, so a double tap cannot start the next
        // screen twice.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.firstText:
                if (TextUtils.isEmpty(mChoosePath)) {
                    ToastUtils.showShort(R.string.selected_none);
                    return;
                }

                // Each branch sets the target's static path before startActivity, so the new
                // screen can read it when it starts; onBackPressed then removes the picker from
                // the back stack.
                if (sVideoType == 1){
                    AudioExtractActivity.sVideoPath = mChoosePath;
                    startActivity(AudioExtractActivity.class);
                    onBackPressed();
                } else if (sVideoType == 2) {
                    VideoClipsActivity.sVideoPath = mChoosePath;
                    startActivity(VideoClipsActivity.class);
                    onBackPressed();
                } else if (sVideoType == 3){
                    VideoFormatActivity.sVideoPath = mChoosePath;
                    startActivity(VideoFormatActivity.class);
                    onBackPressed();
                }
                break;
            case R.id.btnReturn:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only one item stays checked. For example, with mCurrentIndex 0 and a tap on position 4,
        // item 0 is unchecked, item 4 is checked, the whole grid is redrawn, and mCurrentIndex
        // becomes 4 for the next tap.
        mChooseVideoAdapter.getItem(mCurrentIndex).setChecked(false);
        mChooseVideoAdapter.getItem(position).setChecked(true);
        mChooseVideoAdapter.notifyDataSetChanged();
        mChoosePath = mChooseVideoAdapter.getItem(position).getPath();
        mCurrentIndex = position;
    }

}
