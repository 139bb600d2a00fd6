/*
 * Holds one team member's name, position and phone as strings, which TeamMemberRVAdapter shows in
 * that order.
 */
package com.dj.xx.xixian.model;

/**
 * 帮扶工作队成员
 */
public class TeamMember {
    private String realName;//姓名
    private String position;//职务
    private String phone;//电话

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
