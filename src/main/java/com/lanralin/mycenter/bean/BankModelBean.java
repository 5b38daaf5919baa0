/*
 * One selectable bank. It is serializable so it can be passed between screens in intents or
 * bundles.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

/**
 * 可绑定的银行：银行id、名称及卡面图片
 */
public class BankModelBean implements Serializable {
    private String Id;
    private String Name;
    private String Pic;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }
}
