/*
 * Carries a show-condition code as an int plus H5 URL, picture and action strings, each read and
 * written only through plain getters and setters.
 */
package com.lanralin.module.bean;

import java.io.Serializable;

public class ShowDialogResponse implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private int ShowCondition;
    private String H5Url;
    private String Pic;
    private String ToAction;

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getH5Url() {
        return H5Url;
    }

    public void setH5Url(String h5Url) {
        H5Url = h5Url;
    }

    public int getShowCondition() {
        return ShowCondition;
    }

    public void setShowCondition(int showCondition) {
        ShowCondition = showCondition;
    }

    public String getToAction() {
        return ToAction;
    }

    public void setToAction(String toAction) {
        ToAction = toAction;
    }
}
