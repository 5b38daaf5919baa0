/*
 * Records one chosen filter condition: the attribute type, the picked value's ID and name, and a
 * list position. The setters store values as given, with no checks.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class ConditionBean implements Serializable {


    /**
     * 属性类型
     */
    private int AttrType;
    /**
     * 属性值ID
     */
    private String AttrValId;

    /**
     * 属性名字
     */
    private String AttrName;

    /**
     * 购物车中列表位置
     */
    private int mShopPostion;

    public ConditionBean() {
    }

    public int getAttrType() {
        return AttrType;
    }

    public void setAttrType(int attrType) {
        AttrType = attrType;
    }

    public String getAttrValId() {
        return AttrValId;
    }

    public void setAttrValId(String attrValId) {
        AttrValId = attrValId;
    }

    /**
     * Reads mShopPostion, and the lowercase m after get follows the field name. The value is 0
     * until it is set.
     */
    public int getmShopPostion() {
        return mShopPostion;
    }

    public void setmShopPostion(int mShopPostion) {
        this.mShopPostion = mShopPostion;
    }

    public String getAttrName() {
        return AttrName;
    }

    public void setAttrName(String attrName) {
        AttrName = attrName;
    }
}
