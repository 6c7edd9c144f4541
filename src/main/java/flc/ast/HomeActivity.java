/*
 * Builds the home screen: a ViewPager of two fragments tied to a TabLayout, plus five text entries
 * that each open another screen. BaseAc inflates the layout this onCreate() names, then calls
 * initView and initData. initView registers the activity as the click listener for the entries,
 * and BaseAc.onClick passes each tap to onClickCallback, which starts the screen for that view's
 * id.
 */
package flc.ast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ast.activity.ApkFileListActivity;
import app.ast.activity.FileCollectActivity;
import app.ast.activity.InstallAppActivity;
import app.ast.activity.OutPutRecordActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.CompressFragment;
import flc.ast.fragment.FileManagerFragment;

/**
 * Home screen: the tools and files tabs, and the entries to the settings and the app-tool screens.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Both fragments are created once here, and the adapter returns the same instances on
        // every getItem call.
        Fragment[] tabs = {new CompressFragment(), new FileManagerFragment()};
        // getPageTitle indexes this array by page position, so it needs at least two entries or
        // the tab setup throws an out-of-bounds error.
        String[] titles = getResources().getStringArray(R.array.home_tab_title);
        // With this behavior only the page on screen is resumed; the other fragment stays at
        // started.
        mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Creates one tab per adapter page, each titled from getPageTitle.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        mDataBinding.tvApkFileList.setOnClickListener(this);
        mDataBinding.tvInstallApp.setOnClickListener(this);
        mDataBinding.tvFileCollect.setOnClickListener(this);
        mDataBinding.tvOutPutRecord.setOnClickListener(this);
        mDataBinding.tvSetting.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvApkFileList:
                startActivity(ApkFileListActivity.class);
                break;
            case R.id.tvInstallApp:
                startActivity(InstallAppActivity.class);
                break;
            case R.id.tvFileCollect:
                startActivity(FileCollectActivity.class);
                break;
            case R.id.tvOutPutRecord:
                startActivity(OutPutRecordActivity.class);
                break;
            case R.id.tvSetting:
                startActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }
}
