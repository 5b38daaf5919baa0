// Stand-in for the Baidu map SDK's initializer, which no registry serves: the stand-ins need no
// key check and no native library, so there is nothing to initialize.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
