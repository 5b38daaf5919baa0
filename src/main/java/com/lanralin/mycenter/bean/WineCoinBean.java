/*
 * Holds a wine-coin account summary and one page of records: total, expenditure and income as
 * text, a list of type conditions, a current-time string, a count, the WineCoinItem entries and a
 * tips string.
 */
package com.lanralin.mycenter.bean;

import java.io.Serializable;
import java.util.List;

public class WineCoinBean implements Serializable{

    /**
     * Amounts are kept as strings, so any arithmetic needs the caller to parse them first.
     */
    private String TotalWineCoin;
    private String Expenditure;
    private String Income;

    private List<WineCoinConditionBean> WineCoinTypes;
    private String CurrentTime;
    /**
     * Count is an int held apart from List, and nothing in this class keeps it equal to that
     * list's size.
     */
    private int Count;
    /**
     * A field named List does not hide the java.util.List type here, because Java looks up type
     * names and variable names separately.
     */
    private List<WineCoinItem> List;
    private String Tips;

    public String getTotalWineCoin() {
        return TotalWineCoin;
    }

    public void setTotalWineCoin(String totalWineCoin) {
        TotalWineCoin = totalWineCoin;
    }

    public String getExpenditure() {
        return Expenditure;
    }

    public void setExpenditure(String expenditure) {
        Expenditure = expenditure;
    }

    public String getIncome() {
        return Income;
    }

    public void setIncome(String income) {
        Income = income;
    }

    public List<WineCoinConditionBean> getWineCoinTypes() {
        return WineCoinTypes;
    }

    public void setWineCoinTypes(List<WineCoinConditionBean> wineCoinTypes) {
        WineCoinTypes = wineCoinTypes;
    }

    public String getCurrentTime() {
        return CurrentTime;
    }

    public void setCurrentTime(String currentTime) {
        CurrentTime = currentTime;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public List<WineCoinItem> getList() {
        return List;
    }

    public void setList(List<WineCoinItem> list) {
        List = list;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String tips) {
        Tips = tips;
    }
}
