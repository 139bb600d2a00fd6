/*
 * Holds one daily assistance record as strings; DailyRecordRVAdapter shows it as household name,
 * creation date and detail.
 */
package com.dj.xx.xixian.model;

/**
 * 日常帮扶记录列表项
 */
public class DailyRecord {
    /**
     * The row binding doesn't read the id.
     */
    private String id;
    private String detail;
    private String createDate;
    private String householdsName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getHouseholdsName() {
        return householdsName;
    }

    public void setHouseholdsName(String householdsName) {
        this.householdsName = householdsName;
    }
}
