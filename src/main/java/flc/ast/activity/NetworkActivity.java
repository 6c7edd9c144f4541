/*
 * Shows a one-time snapshot of network details, all filled in initView. It shows the SIM operator
 * label, the connection type, the IPv4 and IPv6 addresses, a broadcast address and the Wi-Fi
 * netmask. Each value is read straight from system services, NetworkUtils or java.net and is not
 * refreshed while the screen is open.
 */
package flc.ast.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

import dfg.com.fty.R;

import flc.ast.BaseAc;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import o8.IpInfo;

import p8.NetworkBinding;

import stark.common.basic.event.EventStatProxy;

/**
 * 网络
 */
public class NetworkActivity extends BaseAc<NetworkBinding> {
    private IpInfo ip = new IpInfo();
    private String result;

    @Override
    public int onCreate() {
        return R.layout.activity_network;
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
        mDataBinding.g.setText(getNetOperator(mContext));
        setNetworkType();
        // The boolean picks the address family: true gives the IPv4 address, false the IPv6
        // address.
        mDataBinding.e.setText(NetworkUtils.getIPAddress(true));
        mDataBinding.d.setText(NetworkUtils.getIPAddress(false));

        // Stays empty when no suitable interface has a broadcast address or when listing the
        // interfaces throws.
        String broadIp = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            List<NetworkInterface> interfaces = new LinkedList<NetworkInterface>();
            // The label lets the break leave both loops at the first broadcast address found.
            // Interfaces that are down or loopback are skipped. IPv6 addresses report no
            // broadcast, so they are passed over.
            search:
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    List<InterfaceAddress> interfaceAddresses =
                        networkInterface.getInterfaceAddresses();
                    int size = interfaceAddresses.size();
                    for (int i = 0; i < size; i++) {
                        InetAddress broadcast = interfaceAddresses.get(i).getBroadcast();
                        if (broadcast != null) {
                            broadIp = broadcast.getHostAddress();
                            break search;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        mDataBinding.c.setText(broadIp);

        String netmask = "";
        // The netmask comes from the Wi-Fi DHCP info and is turned from a packed int into dotted
        // form. It stays empty when no WifiManager is available.
        WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            netmask = Formatter.formatIpAddress(dhcpInfo.netmask);
        }
        mDataBinding.h.setText(netmask);
    }

    @Override
    public void initData() {

    }

    public String getNetOperator(Context context) {
        String operator = "";
        TelephonyManager telephonyManager =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator string is the MCC followed by the MNC, so 460 is the country code and
        // the last two digits choose the label.
        String simOperator = telephonyManager.getSimOperator();
        // An empty operator code and any code not listed here both show as unknown. Each label has
        // several codes.
        if (simOperator.length() > 0) {
            // String.matches must cover the whole string, so "46000" gets the first label but a
            // longer code such as "460001" falls to unknown.
            if (simOperator.matches("460(00|02|04|07|08)")) {
                operator = getString(R.string.operator1);
            } else if (simOperator.matches("460(03|05|11)")) {
                operator = getString(R.string.operator2);
            } else if (simOperator.matches("460(01|06|09)")) {
                operator = getString(R.string.operator3);
            } else {
                operator = getString(R.string.unknown);
            }
        } else {
            operator = getString(R.string.unknown);
        }
        return operator;
    }

    /**
     * Wi-Fi is checked before mobile. A mobile network that is neither 5G nor 4G is labelled 3G or 2G.
     */
    private void setNetworkType() {
        if (NetworkUtils.isWifiConnected()) {
            mDataBinding.f.setText("Wi-Fi");
        } else if (NetworkUtils.isMobileData()) {
            if (NetworkUtils.is5G()) {
                mDataBinding.f.setText("5G");
            } else if (NetworkUtils.is4G()) {
                mDataBinding.f.setText("4G");
            } else {
                // Only an exact NETWORK_3G type shows "3G"; every other mobile type, including
                // unknown ones, shows "2G".
                mDataBinding.f.setText(NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_3G ? "3G" : "2G");
            }
        } else {
            mDataBinding.f.setText(R.string.no_network);
        }
    }
}
