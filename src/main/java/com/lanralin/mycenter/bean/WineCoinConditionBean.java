/*
 * Filter type for coin records, pairing a numeric id with its display name.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;

/**
 * 购酒币筛选类型：类型ID及其名称
 */
public class WineCoinConditionBean implements Serializable {
    private int ConditionId;
    private String ConditionName;

    public int getConditionId() {
        return ConditionId;
    }

    public void setConditionId(int conditionId) {
        ConditionId = conditionId;
    }

    public String getConditionName() {
        return ConditionName;
    }

    public void setConditionName(String conditionName) {
        ConditionName = conditionName;
    }
}
