/*
 * Serializable record of a download's URL and how much of it has completed.
 */
package com.lanralin.app.bean;

import java.io.Serializable;

/**
 * 下载文件的线程信息
 */
public class FileInfo implements Serializable {

    private String Url;//下载地址
    private int Finished;//已完成的长度

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    /**
     * As an int, the finished length cannot go past Integer.MAX_VALUE.
     */
    public int getFinished() {
        return Finished;
    }

    public void setFinished(int Finished) {
        this.Finished = Finished;
    }
}
