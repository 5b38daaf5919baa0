/*
 * Holds a page route: the Activity class name and a list of key/value pairs passed as String
 * extras. These are plain beans with getters and setters for each field.
 */
package com.zalnetec.bean;

import java.util.List;

/**
 * A page to open: the Activity class name and the String extras it gets.
 */
public class RouteBean {
    private String clazz;
    /**
     * It may be null when the route carries no extras.
     */
    private List<RouteParamsBean> params;

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public List<RouteParamsBean> getParams() {
        return params;
    }

    public void setParams(List<RouteParamsBean> params) {
        this.params = params;
    }

    /**
     * One extra: the key it is put under and its string value.
     */
    public static class RouteParamsBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
