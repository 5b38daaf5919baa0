/*
 * Holds one filterable attribute: its type code, its name, and the list of values a user can pick.
 * It also keeps a label for the choice where no value is picked. Callers read and replace each
 * part through the paired getters and setters.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;
import java.util.List;

public class AttrBean implements Serializable {

    /**
     * 属性类型
     */
    private int AttrType;
    /**
     * 属性名称
     */
    private String AttrName;
    /**
     * 属性值集合
     */
    private List<AttrVal> Values;

    /**
     * Every new instance starts with "全部" here and keeps that text until setDefaultName replaces
     * it.
     */
    private String defaultName = "全部";

    public int getAttrType() {
        return AttrType;
    }

    public void setAttrType(int attrType) {
        AttrType = attrType;
    }

    public String getAttrName() {
        return AttrName;
    }

    public void setAttrName(String attrName) {
        AttrName = attrName;
    }

    public List<AttrVal> getValues() {
        return Values;
    }

    public void setValues(List<AttrVal> values) {
        Values = values;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }
}
