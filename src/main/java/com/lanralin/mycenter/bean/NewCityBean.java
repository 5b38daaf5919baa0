/*
 * Node of the region tree below province level. A city's Childrens lists its districts, and the
 * same type is used for each district.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 城市或区县，城市的 Childrens 是其区县
 */
public class NewCityBean implements Serializable {
    private String Name;//名称
    private String RegionId;//地区id
    /**
     * A self-typed list gives the tree its depth. The field is null unless set, so check it before
     * iterating; ListUtils.isEmpty covers both null and empty.
     */
    private List<NewCityBean> Childrens;//下属区县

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

    public List<NewCityBean> getChildrens() {
        return Childrens;
    }

    public void setChildrens(List<NewCityBean> childrens) {
        Childrens = childrens;
    }
}
