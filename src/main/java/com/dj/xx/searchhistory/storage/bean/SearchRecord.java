package com.dj.xx.searchhistory.storage.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One stored search: its id and the searched text.
 */
@Entity
public class SearchRecord {
    @Id
    private Long id;
    private String content;

    @Generated
    public SearchRecord(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    @Generated
    public SearchRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
