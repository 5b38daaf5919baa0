/*
 * Bean for one district: its display name and the region id the dialog reports on OK.
 */
package com.zalnetec.wheelwidget.addresswheel.model;

public class DistrictModel {
    private String name;
    /**
     * Region id of the district.
     */
    private String id;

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
}
