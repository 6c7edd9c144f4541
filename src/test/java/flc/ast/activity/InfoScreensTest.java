/*
 * Robolectric tests of the device-info screens. Each test sets the shadow system services or
 * qualifiers it needs, starts one activity and compares its TextViews with values derived from the
 * same inputs: build and storage fields, CPU cores and architecture, RAM totals, SIM operator and
 * netmask, and screen resolution, ratio and density.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;

import dfg.com.fty.R;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void basicInfoShowsBuildAndStorage() {
        BasicInfoActivity activity = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        assertEquals(Build.MODEL, text(activity, R.id.tvModel));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(activity, R.id.tvSdk));
        assertEquals("Android", text(activity, R.id.tvOsName));
        // The uptime is hh:mm:ss with an optional day count before it, e.g. "1天02:03:04" or
        // "00:05:09". The storage total is a number and a unit ending in B, e.g. "12.5GB".
        assertTrue(text(activity, R.id.tvUptime).matches("(\\d+天)?\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(activity, R.id.tvStorageTotal).matches("[\\d.]+[A-Z]*B"));
    }

    @Test
    public void cpuInfoShowsCoresAndArchitecture() {
        CpuInfoActivity activity = Robolectric.buildActivity(CpuInfoActivity.class).setup().get();
        assertTrue(Integer.parseInt(text(activity, R.id.tvCpuCores)) > 0);
        // This host's /proc/cpuinfo starts with processor 0's index, not with an architecture.
        assertEquals(System.getProperty("os.arch"), text(activity, R.id.tvCpuArch));
    }

    @Test
    public void memoryInfoShowsTotalAvailableAndUsed() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 8L << 30 is 8 GiB total and 3L << 30 is 3 GiB free, so used must be 5 GiB, total minus
        // available.
        info.totalMem = 8L << 30;
        info.availMem = 3L << 30;
        ShadowActivityManager shadow = shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        shadow.setMemoryInfo(info);
        MemoryInfoActivity activity = Robolectric.buildActivity(MemoryInfoActivity.class).setup().get();
        // The expected strings come from Formatter, so the test follows its unit choice and
        // rounding instead of fixing them here.
        assertEquals(Formatter.formatFileSize(activity, 8L << 30), text(activity, R.id.tvRamTotal));
        assertEquals(Formatter.formatFileSize(activity, 3L << 30), text(activity, R.id.tvRamAvail));
        assertEquals(Formatter.formatFileSize(activity, 5L << 30), text(activity, R.id.tvRamUsed));
    }

    private static NetworkActivity startNetwork(String simOperator) {
        Context context = RuntimeEnvironment.getApplication();
        // The SIM operator is an MCC+MNC string. "46007" must map to the operator1 string, and
        // "31026" in the next test to unknown.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo stores addresses as little-endian ints, so 0x00FFFFFF has bytes FF FF FF 00 and
        // reads as 255.255.255.0.
        dhcp.netmask = 0x00FFFFFF;
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        return Robolectric.buildActivity(NetworkActivity.class).setup().get();
    }

    @Test
    public void networkShowsOperatorTypeAndNetmask() {
        NetworkActivity activity = startNetwork("46007");
        assertEquals(activity.getString(R.string.operator1), text(activity, R.id.tvOperator));
        assertEquals("255.255.255.0", text(activity, R.id.tvNetmask));
        assertTrue(text(activity, R.id.tvNetType).length() > 0);
    }

    @Test
    public void networkShowsUnknownForAnotherOperator() {
        NetworkActivity activity = startNetwork("31026");
        assertEquals(activity.getString(R.string.unknown), text(activity, R.id.tvOperator));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void revealInfoShowsResolutionAndRatio() {
        // The qualifiers give 360x780 dp at xxhdpi, which is 3x or 480 dpi, so 1080*2340 px.
        // 2340/1080 = 2.166…, shown as 1:2.17, and portrait shows 否.
        RevealInfoActivity activity = Robolectric.buildActivity(RevealInfoActivity.class).setup().get();
        assertEquals("1080*2340", text(activity, R.id.tvResolution));
        assertEquals("1:2.17", text(activity, R.id.tvRatio));
        assertEquals("480 dpi", text(activity, R.id.tvDpi));
        assertEquals("否", text(activity, R.id.tvLandscape));
    }
}
