/*
 * Declares one shared constant, DOMAIN: an HTTP base address.
 */
package com.dj.xx.xixian.util;

public interface Constant {
    public static final String DOMAIN = "http://203.0.113.38:8091/xxdj";
}
