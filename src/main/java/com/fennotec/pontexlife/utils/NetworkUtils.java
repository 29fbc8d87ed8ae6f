package com.fennotec.pontexlife.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The device's MAC and addresses for the legacy request headers. */
public class NetworkUtils {

    private static final String NO_MAC = "02:00:00:00:00:00";

    /** "mac-ip1-ip2": the MAC, then the IPv4 addresses of the device's interfaces. */
    public static String getMac() {
        StringBuilder sb = new StringBuilder(getLocalMacAddressFromIp());
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) sb.append('-').append(a.getHostAddress());
                }
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return sb.toString();
    }

    /** The MAC of the interface that holds a non-loopback address, else the platform's blank MAC. */
    public static String getLocalMacAddressFromIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0 || ni.isLoopback()) continue;
                boolean hasAddr = false;
                for (InetAddress a : Collections.list(ni.getInetAddresses())) if (!a.isLoopbackAddress()) hasAddr = true;
                if (!hasAddr) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                return sb.toString();
            }
        } catch (Exception e) {
            if (LogUtils.isDebug) e.printStackTrace();
        }
        return NO_MAC;
    }
}
