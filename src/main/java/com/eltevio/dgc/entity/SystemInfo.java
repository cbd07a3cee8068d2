package com.eltevio.dgc.entity;

/**
 * A system message; create_time_i is in seconds.
 */
public class SystemInfo {
    private String content;
    /**
     * A boxed Long, so it stays null when never set and unboxing it then throws.
     */
    private Long create_time_i;

    public String getContent() {
        return content;
    }

    public Long getCreate_time_i() {
        return create_time_i;
    }
}
