/*
 * Holds one row of a weekly work list as strings, which NewActivityAdapter binds to title, author
 * name and creation date.
 */
package com.dj.xx.xixian.model;

/**
 * One row of a weekly work list: the record's id, title, author and creation time.
 */
public class PerformanceRecord_boss {
    /**
     * The adapter doesn't display the id.
     */
    private String id;
    private String title;
    private String userName;
    private String createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
