/*
 * Stand-in for the stark SDK's device info (vendor code no registry serves): values of Android's
 * Build and the default locale.
 */
package stark.common.basic.device;

import android.os.Build;

import java.util.Locale;

public class DeviceInfoUtil {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceUser() {
        return Build.USER;
    }

    public static String getDeviceAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getDeviceSDK() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceDefaultLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getHardWare() {
        return Build.HARDWARE;
    }

    public static String getDeviceBoard() {
        return Build.BOARD;
    }

    public static String getDeviceSerial() {
        return Build.SERIAL;
    }

    public static String getDeviceProduct() {
        return Build.PRODUCT;
    }
}
