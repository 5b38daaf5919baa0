// Stand-in for the UMeng share SDK's global settings, which no registry serves.
package com.umeng.socialize;

public class Config {
    public static boolean isNeedAuth;
}
