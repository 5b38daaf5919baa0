/*
 * Finds the device's first non-loopback IPv4 address by walking every network interface and each
 * of its addresses, and returns null when none qualifies or the lookup throws.
 */
package com.lidroid.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class IPUtils {

    /**
     * 获取手机的IP地址
     */
    public static String getHostIp(){
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> ipAddr = intf.getInetAddresses(); ipAddr.hasMoreElements();) {
                    InetAddress inetAddress = ipAddr.nextElement();
                    // IPv6 and loopback addresses are skipped, and the first match in enumeration
                    // order wins, so interface order decides the result.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e){
            
        }catch (Exception e) {
        }
        // Reached when no address qualifies or when any exception above was swallowed.
        return null;
    }
   
    
    
}
