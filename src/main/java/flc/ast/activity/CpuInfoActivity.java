/*
 * Shows the CPU architecture, hardware name, core count and cpu0's maximum, minimum and current
 * frequencies, all read once in initView. getCpu scans /proc/cpuinfo for the "Hardware" line, and
 * getCpuArchitecture reads only its first line. Frequencies come from cpu0's cpufreq files through
 * CPUUtil.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import p8.ActivityCpuInfoBinding;

import stark.common.basic.device.CPUUtil;
import stark.common.basic.event.EventStatProxy;

public class CpuInfoActivity extends BaseAc<ActivityCpuInfoBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_cpu_info;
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
         //  当前设备的CPU架构
        mDataBinding.d.setText(getCpuArchitecture());
        //  CPU名称
        mDataBinding.c.setText(getCpu());
        //  内核数
        mDataBinding.e.setText(CPUUtil.getCPUNumber()+"");

        //  最大频率
        mDataBinding.g.setText(CPUUtil.getCPUFreq("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
        //  最小频率
        mDataBinding.h.setText(CPUUtil.getCPUFreq("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"));
        //  当前频率
        mDataBinding.f.setText(CPUUtil.getCPUFreq("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
    }

         /* 获取CPU型号*/
    public static String getCpu(){
        // Returns "" when no "Hardware" line exists or the file cannot be opened.
        String line="";
        String cpu_name="";
        try {
            FileReader fr=new FileReader("/proc/cpuinfo");
            BufferedReader br=new BufferedReader(fr);
            while ((line=br.readLine())!=null){
                if (TextUtils.isEmpty(line))continue;
                // The split is on a colon followed by whitespace, with a limit of 2 so colons
                // inside the value stay intact; for example "Hardware\t: X1" trims to key
                // "Hardware" and value "X1".
                String[] infos=line.split(":\\s+",2);
                String key=infos[0].trim();
                if (TextUtils.equals(key,"Hardware")){
                    // The first matching line wins.
                    cpu_name=infos[1];
                    break;
                }
            }
            br.close();
            fr.close();
            return cpu_name;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached only after an IOException, and returns whatever name was found before it.
        return cpu_name;
    }
    /**
     * Returns the architecture: the value of the first line of /proc/cpuinfo where that line is
     * older ARM kernels' "Processor" line, else the system's os.arch; null if the file cannot be
     * read.
     */
    private String getCpuArchitecture() {
        // Declared outside the try so the finally block can close them.
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader("/proc/cpuinfo");
            br = new BufferedReader(fr);
            // Other kernels start with "processor : 0", the index of the first processor.
            String[] first = br.readLine().split(":\\s+",2);
            String architecture = first.length == 2 && first[0].equals("Processor") ? first[1] : System.getProperty("os.arch");

            return architecture;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedReader also closes the FileReader it wraps.
                if (br != null) br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Nothing to load here, because every value is set in initView.
     */
    @Override
    public void initData() {

    }

}
