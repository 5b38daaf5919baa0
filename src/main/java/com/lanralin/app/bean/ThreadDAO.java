package com.lanralin.app.bean;

import java.util.List;

/**
 * 数据库操作接口
 *
 */
public interface ThreadDAO {
    
    /**
     * 插入线程信息
     *
     * @param info
     */
    public void insert(FileInfo info);

    /**
     * 删除线程信息
     *
     * @param url
     */
    public void delete(String url);

    /**
     * 更新线程信息
     *
     * @param url
     * @param finished
     */
    public void update(String url, int finished);

    /**
     * 查询文件线程信息
     *
     * @param url
     * @return
     */
    public List<FileInfo> get(String url);

    /**
     * 判断当前url是否已经下载
     *
     * @param url
     */
    public boolean isExits(String url);

}
