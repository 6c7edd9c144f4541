package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of activity_setting: a is the personal-recommendation switch, b the back control.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    public final View a;
    public final View b;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.cbPersonalRecommend);
        b = root.findViewById(R.id.ivBack);
    }
}
