/*
 * Shows device, ROM, storage, operating system and uptime details, all read once in initView and
 * written into text views; initData does nothing. Storage figures come from the external-storage
 * StatFs, and uptime is formatted by hand from the milliseconds since boot.
 */
package flc.ast.activity;

import android.os.Build;
import android.os.StatFs;
import android.os.SystemClock;
import android.view.View;

import com.blankj.utilcode.util.RomUtils;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import java.text.SimpleDateFormat;
import java.util.Date;

import p8.ActivityBasicInfoBinding;

import stark.common.basic.device.DeviceInfoUtil;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;

import com.blankj.utilcode.util.ConvertUtils;

public class BasicInfoActivity extends BaseAc<ActivityBasicInfoBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_basic_info;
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
        mDataBinding.d.setText(DeviceInfoUtil.getDeviceModel());//获取设备型号
        mDataBinding.h.setText(DeviceInfoUtil.getDeviceUser());//获取设备用户名
        //ROM编译时间
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Build.TIME));
        // Build.TIME is in epoch milliseconds and is formatted in the default time zone.
        mDataBinding.j.setText(date);
        // Used space is derived as total minus available bytes of this one StatFs.
        StatFs externalMemory = StorageUtil.getExternalMemory();
        //已使用内存
        long usedBytes = externalMemory.getTotalBytes() - externalMemory.getAvailableBytes();
        //内存总量
        mDataBinding.t.setText(ConvertUtils.byte2FitMemorySize(externalMemory.getTotalBytes()));
        //剩余内存
        mDataBinding.k.setText(ConvertUtils.byte2FitMemorySize(externalMemory.getAvailableBytes()));
        //已使用内存
        mDataBinding.l.setText(ConvertUtils.byte2FitMemorySize(usedBytes, 1));
        //ROM版本
        mDataBinding.m.setText(RomUtils.getRomInfo().getVersion());
        //系统版本号
        mDataBinding.r.setText(DeviceInfoUtil.getDeviceAndroidVersion());
        //操作系统名称
        mDataBinding.q.setText(getText(R.string.android));
        //安卓版本
        mDataBinding.n.setText(Build.VERSION.RELEASE);
        //系统SDK版本
        mDataBinding.p.setText(DeviceInfoUtil.getDeviceSDK() + "");
        //系统默认语言
        mDataBinding.o.setText(DeviceInfoUtil.getDeviceDefaultLanguage());
        //构建类型
        mDataBinding.s.setText(Build.TYPE);
        // Each unit is what remains after removing the larger units; for example 90061000 ms gives
        // 90061 s, 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute and 90061 - 60 - 3600 -
        // 86400 = 1 second.
        long milliseconds = SystemClock.elapsedRealtime(); // 毫秒
        long seconds = milliseconds / 1000; // 秒数
        long days = milliseconds / (1000 * 60 * 60 * 24); // 天数
        long hours = milliseconds / (1000 * 60 * 60) - days * 24; // 小时数
        long minutes = milliseconds / (1000 * 60) - days * 24 * 60 - hours * 60; // 分钟数
        long remainingSeconds = seconds - minutes * 60 - hours * 60 * 60 - days * 24 * 60 * 60; // 剩余秒数
        String result = "";
        // The day part is added only when nonzero, so that example becomes "1天01:01:01", while
        // under a day it is just "HH:mm:ss".
        if (days != 0) {
            result += days + "天";
        }
        // Each field is zero-padded to two digits; the ternary yields either a String or a long,
        // and both concatenate the same way.
        result += (hours < 10) ? "0" + hours : hours;
        result += ":";
        result += (minutes < 10) ? "0" + minutes : minutes;
        result += ":";
        result += (remainingSeconds < 10) ? "0" + remainingSeconds : remainingSeconds;
        //设备运行时间（包括深度休眠的时间）
        mDataBinding.g.setText(result);
        //当前手机硬件名称
        mDataBinding.e.setText(DeviceInfoUtil.getHardWare());
        //主板代号
        mDataBinding.c.setText(DeviceInfoUtil.getDeviceBoard());
        //设备序列号
        mDataBinding.f.setText(DeviceInfoUtil.getDeviceSerial());
        //产品型号
        mDataBinding.i.setText(DeviceInfoUtil.getDeviceProduct());
    }

    /**
     * Nothing to load here, because every value is set in initView.
     */
    @Override
    public void initData() {

    }
}
