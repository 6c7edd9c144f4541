package p8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_save_score: a the ad container, b/c add to team one/two, d the clock button, e back, f/g take from team one/two, h save, i/k the team names, j/l their scores, m the match time.
 */
public class SaveScoreBinding extends ViewDataBinding {
    public final ViewGroup a;
    public final View b;
    public final View c;
    public final ImageView d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;

    public SaveScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivAddOne);
        c = root.findViewById(R.id.ivAddTwo);
        d = root.findViewById(R.id.ivPlay);
        e = root.findViewById(R.id.ivBack);
        f = root.findViewById(R.id.ivSubtractOne);
        g = root.findViewById(R.id.ivSubtractTwo);
        h = root.findViewById(R.id.tvSave);
        i = root.findViewById(R.id.tvTeamOne);
        j = root.findViewById(R.id.tvScoreOne);
        k = root.findViewById(R.id.tvTeamTwo);
        l = root.findViewById(R.id.tvScoreTwo);
        m = root.findViewById(R.id.tvTime);
    }
}
