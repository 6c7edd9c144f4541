/*
 * Binding for the score setup screen: a and b are the editable team name fields, c back, d the
 * records button and e the start button, all found once by id on the root.
 */
package p8;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_score: a/b the team names, c back, d records, e start.
 */
public class k0_2 extends ViewDataBinding {
    public final EditText a;
    public final EditText b;
    public final View c;
    public final View d;
    public final View e;

    public k0_2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.etTeamOne);
        b = root.findViewById(R.id.etTeamTwo);
        c = root.findViewById(R.id.ivBack);
        d = root.findViewById(R.id.tvRecord);
        e = root.findViewById(R.id.tvStartScore);
    }
}
