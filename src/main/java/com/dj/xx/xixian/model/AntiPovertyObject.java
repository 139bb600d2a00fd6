/*
 * Plain holder for one anti-poverty object entry: two text values and an integer type code, each
 * read and written only through its getter and setter.
 */
package com.dj.xx.xixian.model;

public class AntiPovertyObject {
 private String object;
 private String houseHolder;
 private int objectType;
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
public int getObjectType() {
	return objectType;
}
public void setObjectType(int objectType) {
	this.objectType = objectType;
}
 
}
