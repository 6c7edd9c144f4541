/*
 * Screen that collects two team names and opens either the scoring screen or the record list.
 * initView wires the clicks, and onClickCallback picks the target activity, copying the typed
 * names into static fields of SaveScoreActivity before starting it.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import p8.k0_2;

public class ScoreActivity extends BaseAc<k0_2> {
    @Override
    public int onCreate() {
        return R.layout.activity_score;
    }
    
    @Override
    public void initView() {
        mDataBinding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
    }
    
    @Override
    public void initData() {
    
    }
    
    @Override
    public void onClickCallback(View view) {
        Class target;
        
        switch (view.getId()) {
            case R.id.tvStartScore:
                // Both name fields must hold text; if either is empty a toast is shown and no
                // screen opens.
                if (mDataBinding.a.getText().toString().isEmpty() || mDataBinding.b.getText().toString().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_input_team));
                    return;
                }
                target = SaveScoreActivity.class;
                // The names are handed over through static fields, not intent extras, so they stay
                // set until the next start overwrites them.
                SaveScoreActivity.teamOneName = mDataBinding.a.getText().toString();
                SaveScoreActivity.teamTwoName = mDataBinding.b.getText().toString();
                break;
            case R.id.tvRecord:
                target = RecordActivity.class;
                break;
            // Any other id returns here, so startActivity is only reached with a target chosen.
            default:
                return;
        }
        startActivity(target);
    }
}
