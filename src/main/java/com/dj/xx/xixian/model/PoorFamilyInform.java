/*
 * Bean describing one poor household, filled and read only through its getters and setters.
 */
package com.dj.xx.xixian.model;

/**
 * 贫困户信息
 */
public class PoorFamilyInform {
    private String houseHolder;//户头
    /**
     * The population is kept as text, so a number is never parsed or checked here; callers must
     * convert it before doing any arithmetic.
     */
    private String population;//人口
    private String realNames;//真实姓名
    private String phone;//户头电话
    private String weight;//家庭主要帮扶负责人
    /**
     * This holds the object type as text, while AntiPovertyObject holds its type as an int, so
     * moving a value between the two needs an explicit conversion.
     */
    private String object;//帮扶对象类型

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getHouseHolder() {
        return houseHolder;
    }

    public void setHouseHolder(String houseHolder) {
        this.houseHolder = houseHolder;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public String getRealNames() {
        return realNames;
    }

    public void setRealNames(String realNames) {
        this.realNames = realNames;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
