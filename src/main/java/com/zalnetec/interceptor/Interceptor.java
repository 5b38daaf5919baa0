package com.zalnetec.interceptor;

/**
 * 拦截器接口
 */

public interface Interceptor {

    /**
     * 参数要跟调用类的字段对应
     */
    String INVOKER = "invoker";

}
