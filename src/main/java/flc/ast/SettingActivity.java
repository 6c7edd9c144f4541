/*
 * Settings screen with a back button and a personal-recommendation switch. initView reads the
 * stored flag into isOpened and into the selected state of view a. Each cbPersonalRecommend tap
 * flips isOpened, stores the new value through MoreUiUtil, and updates the selected state, so all
 * three stay equal.
 */
package flc.ast;

import android.view.View;

import com.valtaza.more.MoreUiUtil;

import flc.ast.databinding.ActivitySettingBinding;

import stark.common.basic.utils.FastClickUtil;

public class SettingActivity extends BaseAc<ActivitySettingBinding> {

    /**
     * Read once in initView and not read again, so later changes made elsewhere are not picked up
     * while the screen is open.
     */
    private boolean isOpened;

    @Override
    public int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        isOpened = MoreUiUtil.isPersonalRecommendOpened();
        mDataBinding.a.setSelected(isOpened);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.a.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A repeated tap inside the helper's interval is dropped before any id is checked.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                // Ids other than back go on to BaseAc's own click handling.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.cbPersonalRecommend:
                if (isOpened) {
                    isOpened = false;
                    MoreUiUtil.setPersonalRecommendOpened(false);
                    mDataBinding.a.setSelected(false);
                } else {
                    isOpened = true;
                    MoreUiUtil.setPersonalRecommendOpened(true);
                    mDataBinding.a.setSelected(true);
                }
                break;
            default:
                break;
        }
    }
}
