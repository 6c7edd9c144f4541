package p8;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_scroll: a the text, b play/pause, c back, d settings, e the background, f/g the top and bottom bars, h send.
 */
public class m0_2 extends ViewDataBinding {
    public final EditText a;
    public final ImageView b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public m0_2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.etText);
        b = root.findViewById(R.id.ivPlay);
        c = root.findViewById(R.id.ivBack);
        d = root.findViewById(R.id.ivScrollSetting);
        e = root.findViewById(R.id.llBackground);
        f = root.findViewById(R.id.llTop);
        g = root.findViewById(R.id.llBottom);
        h = root.findViewById(R.id.tvSend);
    }
}
