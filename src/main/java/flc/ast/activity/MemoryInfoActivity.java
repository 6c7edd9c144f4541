/*
 * Reads RAM figures from ActivityManager and shows total, available and used memory as readable
 * byte strings, filled once in initView. Each static helper asks for its own MemoryInfo snapshot,
 * so the three values come from three separate readings taken one after another.
 */
package flc.ast.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import p8.MemoryInfoBinding;

import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;

import com.blankj.utilcode.util.ConvertUtils;

public class MemoryInfoActivity extends BaseAc<MemoryInfoBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_memory_info;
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
        // The three text views are filled in order: total, available, then used.
        mDataBinding.c.setText(getRAMTotalMemorySize(mContext));
        mDataBinding.d.setText(getAvailMemory(mContext));
        mDataBinding.e.setText(getUsedMemory(mContext));
    }

    @Override
    public void initData() {
    }

    /**
     * 获取手机的RAM总内存
     */
    public static String getRAMTotalMemorySize(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Total RAM goes through formateFileSize, which only forwards to Formatter.formatFileSize,
        // so it is formatted the same way as the other two values.
        return formateFileSize(context, memoryInfo.totalMem);
    }

    public static String getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return Formatter.formatFileSize(context, mi.availMem);
    }

    public static String getUsedMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Used memory is derived as total minus available; with 8 GB total and 3 GB available it
        // shows about 5 GB.
        return Formatter.formatFileSize(context, memoryInfo.totalMem - memoryInfo.availMem);
    }

    public static String formateFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Reads the external storage totals and writes the total, formatted to one decimal place by
     * ConvertUtils, into the same view that shows total RAM.
     */
    private void setStorageTotal() {
        StatFs statFs = StorageUtil.getExternalMemory();
        statFs.getTotalBytes();
        statFs.getAvailableBytes();

        String totalSize = ConvertUtils.byte2FitMemorySize(statFs.getTotalBytes(), 1);

        mDataBinding.c.setText(totalSize);
    }
}
