/*
 * Province node: a name plus its cities, each a NewCityBean that can hold districts.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省份及其下属城市
 */
public class NewProvinceBean implements Serializable {
    private String Name;//省名
    /**
     * Unlike a city, a province carries no region id here.
     */
    private List<NewCityBean> Childrens;//城市

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<NewCityBean> getChildrens() {
        return Childrens;
    }

    public void setChildrens(List<NewCityBean> childrens) {
        Childrens = childrens;
    }
}
