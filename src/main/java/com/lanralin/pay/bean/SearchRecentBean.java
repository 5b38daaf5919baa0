/*
 * Pairs two strings, recentStr and searchRe, in a serializable holder with plain getters and
 * setters and no logic linking the two.
 */
package com.lanralin.pay.bean;

import java.io.Serializable;

/**
 * 用于设置 给搜索的实体类
 */
public class SearchRecentBean implements Serializable {

    private String recentStr;
    private String searchRe;

    public String getRecentStr() {
        return recentStr;
    }

    public void setRecentStr(String recentStr) {
        this.recentStr = recentStr;
    }

    public String getSearchRe() {
        return searchRe;
    }

    public void setSearchRe(String searchRe) {
        this.searchRe = searchRe;
    }
}
