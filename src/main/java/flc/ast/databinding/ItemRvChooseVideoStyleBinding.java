/*
 * Finds a video-choice row's cover, duration label and select mark by id in the row's root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Views of item_rv_choose_video_style, a ChooseVideoAdapter row.
 */
public class ItemRvChooseVideoStyleBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final TextView tvDuration;
    public final ImageView ivSelect;

    /**
     * Any id missing from the root leaves its field null.
     */
    public ItemRvChooseVideoStyleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        ivCover = root.findViewById(R.id.ivCover);
        tvDuration = root.findViewById(R.id.tvDuration);
        ivSelect = root.findViewById(R.id.ivSelect);
    }
}
