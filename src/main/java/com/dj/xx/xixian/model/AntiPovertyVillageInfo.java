/*
 * Holds the three village fields that PoorVillageDetailActivity shows; fastjson fills it by
 * matching the JSON keys villageName, dispatchedUnit and helpUnit to these setters.
 */
package com.dj.xx.xixian.model;

/**
 * 村基本信息
 */
public class AntiPovertyVillageInfo {
    private String villageName;//村名
    private String dispatchedUnit;//派驻单位
    private String helpUnit;//帮扶单位

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getDispatchedUnit() {
        return dispatchedUnit;
    }

    public void setDispatchedUnit(String dispatchedUnit) {
        this.dispatchedUnit = dispatchedUnit;
    }

    public String getHelpUnit() {
        return helpUnit;
    }

    public void setHelpUnit(String helpUnit) {
        this.helpUnit = helpUnit;
    }
}
