package com.dj.xx.xixian.model;

/**
 * 位置信息. BaiduMapUtil creates one and reads nothing from it yet.
 */
public class Location {
}
