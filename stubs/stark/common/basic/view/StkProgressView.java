/*
 * Stand-in for the progress view of a merge-list row (outside view code that no registry serves;
 * the first commit names only the binding field progressView and its setListener): a seek bar that
 * shows the play position and tells its listener where the user dragged or tapped it.
 */
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class StkProgressView extends SeekBar {

    public interface IListener {
        /** The user moved the view to progress (the player's unit: ms). */
        void onSeek(int progress);
    }

    public StkProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(IListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) listener.onSeek(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
