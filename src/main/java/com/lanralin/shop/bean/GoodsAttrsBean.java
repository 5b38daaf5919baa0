/*
 * Pairs an attribute name with its value name, as held in the list returned by
 * GoodsDetailsBean.getGoodsAttrs.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class GoodsAttrsBean implements Serializable {

    private String AttrName;

    private String AttrValName;

    public String getAttrName() {
        return AttrName;
    }

    public void setAttrName(String attrName) {
        AttrName = attrName;
    }

    public String getAttrValName() {
        return AttrValName;
    }

    public void setAttrValName(String attrValName) {
        AttrValName = attrValName;
    }
}
