/*
 * Binding for the basic device information screen. The constructor looks up every view once by id
 * on the given root and keeps it in a final field: a the ad container, b back, and c to t the text
 * rows for device facts.
 */
package p8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfg.com.fty.R;

/**
 * Binding of activity_basic_info: a the ad container, b back, the rest the device rows.
 */
public class ActivityBasicInfoBinding extends ViewDataBinding {
    public final ViewGroup a;
    public final View b;
    /**
     * c to j hold board, model, hardware, serial, uptime, user, product and ROM date.
     */
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    /**
     * k and l are free and used storage, and t, looked up last, is total storage.
     */
    public final TextView k;
    public final TextView l;
    /**
     * m to s hold ROM version, release, language, SDK, OS name, system version and build type.
     */
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;
    public final TextView t;

    public ActivityBasicInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivBack);
        c = root.findViewById(R.id.tvBoard);
        d = root.findViewById(R.id.tvModel);
        e = root.findViewById(R.id.tvHardware);
        f = root.findViewById(R.id.tvSerial);
        g = root.findViewById(R.id.tvUptime);
        h = root.findViewById(R.id.tvUser);
        i = root.findViewById(R.id.tvProduct);
        j = root.findViewById(R.id.tvRomDate);
        k = root.findViewById(R.id.tvStorageFree);
        l = root.findViewById(R.id.tvStorageUsed);
        m = root.findViewById(R.id.tvRomVersion);
        n = root.findViewById(R.id.tvRelease);
        o = root.findViewById(R.id.tvLanguage);
        p = root.findViewById(R.id.tvSdk);
        q = root.findViewById(R.id.tvOsName);
        r = root.findViewById(R.id.tvSystemVersion);
        s = root.findViewById(R.id.tvBuildType);
        t = root.findViewById(R.id.tvStorageTotal);
    }
}
