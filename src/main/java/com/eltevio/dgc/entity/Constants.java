package com.eltevio.dgc.entity;

/**
 * Fixed values of the client.
 */
public class Constants {
    /**
     * The client's inner version, sent with every request.
     */
    public static final String XQ_INNER_VER = "android_1.0";
}
