/*
 * Holds one village's id, name and anti-poverty progress, all as strings.
 */
package com.dj.xx.xixian.model;

/**
 * 村脱贫进度
 */
public class PoorVillage {
    private String object;//村id
    private String objectName;//村名
    /**
     * Kept as text, so a reader has to parse it before using it as a number.
     */
    private String weight;//脱贫进度

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
