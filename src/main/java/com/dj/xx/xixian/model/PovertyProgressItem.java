/*
 * Pairs an assessment item's id with its answer code, both kept as strings.
 */
package com.dj.xx.xixian.model;

/**
 * 评估项
 */
public class PovertyProgressItem {
    private String itemId;//评估项id
    private String weight;//"2" 是, "1" 否, "0" 无

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
