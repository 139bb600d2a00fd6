/*
 * Stand-in for the part of the xUtils 2 library that the app names (no registry serves xUtils 2):
 * only the HttpMethod enum, which HttpUtil.send takes. Not the real library.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    /**
     * The xUtils enum also has PUT, DELETE and other methods.
     */
    public enum HttpMethod {
        GET, POST
    }
}
