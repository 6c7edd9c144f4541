package flc.ast;

import android.view.View;

import flc.ast.databinding.ActivityHomeBinding;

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
        mDataBinding.tvSetting.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSetting:
                startActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }
}
