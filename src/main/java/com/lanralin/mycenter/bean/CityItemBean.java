/*
 * Partner city as a display name plus its region id; the region id is kept as a string.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

/**
 * 开放合作的城市：名称及地区id
 */
public class CityItemBean implements Serializable {
    private String Name;
    private String RegionId;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }
}
