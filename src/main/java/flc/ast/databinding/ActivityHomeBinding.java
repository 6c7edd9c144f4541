/*
 * Finds each view of activity_home by id in the given root, unlike the other bindings here, which
 * receive their views as arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;

/**
 * Binding of activity_home: the two tool tabs and the entries to the settings and app-tool screens.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final TextView tvApkFileList;
    public final TextView tvInstallApp;
    public final TextView tvFileCollect;
    public final TextView tvOutPutRecord;
    public final TextView tvSetting;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 0 tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0);
        // findViewById returns null for an id missing from this layout, and HomeActivity would
        // then fail when it calls setOnClickListener or setAdapter on that field.
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
        tvApkFileList = root.findViewById(R.id.tvApkFileList);
        tvInstallApp = root.findViewById(R.id.tvInstallApp);
        tvFileCollect = root.findViewById(R.id.tvFileCollect);
        tvOutPutRecord = root.findViewById(R.id.tvOutPutRecord);
        tvSetting = root.findViewById(R.id.tvSetting);
    }
}
