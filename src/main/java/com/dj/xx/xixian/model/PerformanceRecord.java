/*
 * Holds one performance record, with every field kept as a string. PerformanceRecordAdapter shows
 * the year, quarter and detail, and the id and reward are carried along without being shown in the
 * row.
 */
package com.dj.xx.xixian.model;

/**
 * 我的表现记录
 */
public class PerformanceRecord {
    private String id;
    private String year;
    /**
     * Kept as text such as "3", which the list wraps as 第3季度.
     */
    private String quarter;
    private String detail;
    private String reward;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
