/*
 * Pairs an attribute value's ID with its display name, and AttrBean keeps a list of these. Both
 * fields are public, so they can be read without the getters.
 */
package com.lanralin.shop.bean;

import java.io.Serializable;

public class AttrVal implements Serializable {
    public String AttrValId;
    public String AttrValName;

    public String getAttrValId() {
        return AttrValId;
    }

    public void setAttrValId(String attrValId) {
        AttrValId = attrValId;
    }

    public String getAttrValName() {
        return AttrValName;
    }

    public void setAttrValName(String attrValName) {
        AttrValName = attrValName;
    }
}
