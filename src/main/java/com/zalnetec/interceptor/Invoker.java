package com.zalnetec.interceptor;

import android.content.Context;

/**
 * 拦截器对应的指令执行接口
 */

public interface Invoker {

    /**
     * 拦截器指令执行
     * @param context 部分拦截器需要拦截上下文，如工作线程、界面上下文等信息
     */
    void invoke(Context context);

}
