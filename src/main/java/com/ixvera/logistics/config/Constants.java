/*
 * Holds shared configuration values, here the number of items per list page.
 */
package com.ixvera.logistics.config;

public class Constants {
    /**
     * 每页条数
     */
    public static final int page_size = 10;
}
