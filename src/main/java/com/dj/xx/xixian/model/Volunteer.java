/*
 * Plain mutable holder: each field has a public getter and setter, and there is only the implicit
 * no-argument constructor, so an instance is built empty and filled one field at a time. Fields
 * start null, and setters accept any value, null included, without checks.
 */
package com.dj.xx.xixian.model;

/**
 * One volunteer item: title, begin date, address and image URL.
 */
public class Volunteer {
    private String title;
    private String beginDate;
    private String address;
    private String newsImgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNewsImgUrl() {
        return newsImgUrl;
    }

    public void setNewsImgUrl(String newsImgUrl) {
        this.newsImgUrl = newsImgUrl;
    }
}
