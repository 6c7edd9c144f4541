/*
 * Shows display facts once in initView: resolution, diagonal size in inches, whether the window is
 * fullscreen, whether the device is in landscape, the density in dpi, and the aspect ratio. Yes/no
 * answers are written as the Chinese literals 是 and 否.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import java.math.BigDecimal;

import p8.RevealInfoBinding;

import stark.common.basic.event.EventStatProxy;

import com.blankj.utilcode.util.ScreenUtils;

public class RevealInfoActivity extends BaseAc<RevealInfoBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_reveal_info;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);
        mDataBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.e.setText(ScreenUtils.getScreenWidth() + "*" + ScreenUtils.getScreenHeight());
        mDataBinding.h.setText(getScreenInch() + "");
        // Fullscreen is read from this window's own layout flags, not from the system UI state.
        mDataBinding.f.setText(((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) == true ? "是" : "否");
        mDataBinding.g.setText(((Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) == true ? "是" : "否");
        // Density comes from the system resources, not from this activity's context.
        mDataBinding.d.setText(Resources.getSystem().getDisplayMetrics().densityDpi + " dpi");
        mDataBinding.c.setText(getScreenRatio());
    }

    @Override
    public void initData() {
    }

    /**
     * Works out the diagonal as the square root of (width/xdpi)² plus (height/ydpi)², using real
     * metrics that include the system bars. It rounds up to one decimal place: at 1080×2340 and
     * 400 dpi the result is about 6.44, which shows as 6.5.
     */
    private double getScreenInch() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        BigDecimal b = new BigDecimal(screenInches);
        double value = b.setScale(1, BigDecimal.ROUND_UP).doubleValue();
        return value;
    }

    private String getScreenRatio() {
        // Longer side over shorter side, rounded to two decimals: 2340/1080 = 2.1667, so 216.67
        // rounds to 217 and prints "1:2.17".
        double screenRatio = Math.round(100.0 * Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) / Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())) / 100.0;
        return "1:" + screenRatio;
    }
}
