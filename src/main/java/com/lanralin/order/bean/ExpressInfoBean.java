/*
 * Holds one shipment's courier data: a carrier name, a tracking number and a list of
 * ExpressDetailBean entries, through plain getters and setters with no checks.
 */
package com.lanralin.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：网店无货订单物流实体
 */
 @SuppressWarnings("unused") public class ExpressInfoBean implements Serializable{

    private String ExpressComName;
    private String ExpressNo;
    /**
     * Stays null until setExpressDetail is called, and the setter stores the list it is given, so
     * the caller and this bean share one list.
     */
    private List<ExpressDetailBean> ExpressDetail;

    public String getExpressComName() {
        return ExpressComName;
    }

    public void setExpressComName(String ExpressComName) {
        this.ExpressComName = ExpressComName;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setExpressNo(String ExpressNo) {
        this.ExpressNo = ExpressNo;
    }

    public List<ExpressDetailBean> getExpressDetail() {
        return ExpressDetail;
    }

    public void setExpressDetail(List<ExpressDetailBean> ExpressDetail) {
        this.ExpressDetail = ExpressDetail;
    }

}
