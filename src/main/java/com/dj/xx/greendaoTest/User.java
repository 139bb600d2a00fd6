package com.dj.xx.greendaoTest;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user: the uuid that every request carries, the real name and the user's own
 * village (departId).
 */
@Entity
public class User {
    @Id
    private Long id;
    private String uuid;
    private String realName;
    private String departId;

    @Generated
    public User() {
    }

    @Generated
    public User(Long id, String uuid, String realName, String departId) {
        this.id = id;
        this.uuid = uuid;
        this.realName = realName;
        this.departId = departId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }
}
