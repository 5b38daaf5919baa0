/*
 * Bean for one city: its display name, its region id and its districts, the list that the XML
 * handler appends to.
 */
package com.zalnetec.wheelwidget.addresswheel.model;

import java.util.List;

public class CityModel {
    private String name;
    /**
     * Region id of the city.
     */
    private String id;
    /**
     * Filled in document order by the XML handler; the address dialog indexes it by wheel
     * position.
     */
    private List<DistrictModel> districtList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }
}
