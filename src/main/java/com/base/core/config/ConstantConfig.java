package com.base.core.config;

/**
 * Library-wide constants.
 */
public class ConstantConfig {
    /**
     * Rows per page for list requests; a shorter page means there is no more data.
     */
    public static int DEFAULT_PAGE_SIZE = 20;
}
