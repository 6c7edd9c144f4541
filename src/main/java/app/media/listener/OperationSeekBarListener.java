/*
 * Handles three sliders through one listener, chosen by mode. Mode 0 sets the resolution scale and
 * mode 1 the bitrate scale of CompressOperationFragment; any other value sets the playback speed
 * of SpeedOperationFragment. Only changes made by the user are applied. Each one writes the new
 * value to the fragment and updates a label, and the compress modes also call
 * updateCompressFileSize.
 */
package app.media.listener;

import android.widget.SeekBar;

import com.valtaza.ve.base.BaseOperationFragment;
import com.valtaza.ve.compress.CompressOperationFragment;
import com.valtaza.ve.databinding.FragmentVeCompressOperationBinding;
import com.valtaza.ve.databinding.FragmentVeSpeedOperationBinding;
import com.valtaza.ve.speed.SpeedOperationFragment;

import stark.common.basic.utils.ProgressConvertUtil;

public final class OperationSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Decides which fragment type is cast below, so it must match the fragment passed in, or the
     * cast throws ClassCastException.
     */
    public final int mode;

    public final BaseOperationFragment fragment;

    public OperationSeekBarListener(BaseOperationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void bindTrackBar(SeekBar seekBar) {
    }

    private void bindMinBar(SeekBar seekBar) {
    }

    private void bindMaxBar(SeekBar seekBar) {
    }

    private void bindStartBar(SeekBar seekBar) {
    }

    private void bindStopBar(SeekBar seekBar) {
    }

    private void bindProgressBar(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                if (!fromUser) return;
                CompressOperationFragment compressOperationFragment = (CompressOperationFragment) fragment;
                // The percent label adds 10 to progress, so progress 0 shows "10%" and progress 90
                // shows "100%".
                float scale = ProgressConvertUtil.progress2value(progress, 0.1f, 1.0f, 90);
                compressOperationFragment.mResolutionScale = scale;
                ((FragmentVeCompressOperationBinding) compressOperationFragment.mDataBinding).f.setText((progress + 10) + "%");
                // Without metadata, only the scale and the percent label change; the resolution
                // text and the size estimate are left as they are.
                if (compressOperationFragment.mMetadataInfo == null) {
                    return;
                }
                // Example: a width of 1366 at scale 0.25 gives 341.5, truncates to 341, and is
                // odd, so it becomes 342.
                float w = compressOperationFragment.mMetadataInfo.getWidth() * compressOperationFragment.mResolutionScale;
                int scaledWidth = (int) w;
                // Round odd dimensions up to an even value
                if (scaledWidth % 2 != 0) {
                    scaledWidth++;
                }
                float h = compressOperationFragment.mMetadataInfo.getHeight() * compressOperationFragment.mResolutionScale;
                int scaledHeight = (int) h;
                ((FragmentVeCompressOperationBinding) compressOperationFragment.mDataBinding).a.b.setText(scaledWidth + "*" + (scaledHeight % 2 == 0 ? scaledHeight : scaledHeight + 1));
                compressOperationFragment.updateCompressFileSize();
                return;
            case 1:
                if (!fromUser) return;
                compressOperationFragment = (CompressOperationFragment) fragment;
                scale = ProgressConvertUtil.progress2value(progress, 0.1f, 1.0f, 90);
                compressOperationFragment.mBitrateScale = scale;
                // Always derived from the original bitrate. For example, 8000000 at scale 0.5
                // gives 4000000, whatever the previous value was.
                compressOperationFragment.mVideoBitrate = (int) (compressOperationFragment.mOriVideoBitrate * scale);
                ((FragmentVeCompressOperationBinding) compressOperationFragment.mDataBinding).e.setText((progress + 10) + "%");
                compressOperationFragment.updateCompressFileSize();
                return;
            default:
                if (!fromUser) return;
                SpeedOperationFragment opFrag = (SpeedOperationFragment) fragment;
                // The speed maps progress over a range of 100 onto 0.25 to 4.0, and the label
                // shows the float as concatenated text, such as "1.0".
                float speed = ProgressConvertUtil.progress2value(progress, 0.25f, 4.0f, 100);
                opFrag.mCurSpeed = speed;
                ((FragmentVeSpeedOperationBinding) opFrag.mDataBinding).c.setText(opFrag.mCurSpeed + "");
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
