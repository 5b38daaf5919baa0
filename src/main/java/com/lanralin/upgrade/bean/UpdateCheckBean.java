/*
 * Serializable holder for one update-check result: the new version string, download URL, remark
 * text, package size as text, and whether an update is needed and whether it is forced. It only
 * stores values through getters and setters and checks nothing.
 */
package com.lanralin.upgrade.bean;

import java.io.Serializable;

/**
 * 类描述：更新检测类
 */
public class UpdateCheckBean implements Serializable {

    private String Version;
    private String DownLoadUrl;
    private String Remark;
    private String PackageSize;
    /**
     * Both flags are primitive booleans, so an instance whose setters were never called reports
     * that no update is needed and none is forced.
     */
    private boolean IsNeedUpdate;
    private boolean IsForceUpdate;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getDownLoadUrl() {
        return DownLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        DownLoadUrl = downLoadUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPackageSize() {
        return PackageSize;
    }

    public void setPackageSize(String packageSize) {
        PackageSize = packageSize;
    }

    public boolean isIsNeedUpdate() {
        return IsNeedUpdate;
    }

    public void setIsNeedUpdate(boolean isNeedUpdate) {
        IsNeedUpdate = isNeedUpdate;
    }

    public boolean isIsForceUpdate() {
        return IsForceUpdate;
    }

    public void setIsForceUpdate(boolean isForceUpdate) {
        IsForceUpdate = isForceUpdate;
    }
}
