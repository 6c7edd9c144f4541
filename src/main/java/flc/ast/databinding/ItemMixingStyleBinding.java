package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;
import stark.common.basic.view.StkProgressView;

/**
 * Binding of item_mixing_style, a row of the audio merge list: name, play/pause (id btnStart),
 * the play position.
 */
public class ItemMixingStyleBinding extends ViewDataBinding {
    public final TextView tvName;
    public final ImageView ivPlay;
    public final StkProgressView progressView;

    public ItemMixingStyleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvName = root.findViewById(R.id.tvName);
        ivPlay = root.findViewById(R.id.btnStart);
        progressView = root.findViewById(R.id.progressView);
    }
}
