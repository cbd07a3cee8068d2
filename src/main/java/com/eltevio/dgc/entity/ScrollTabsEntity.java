package com.eltevio.dgc.entity;

/**
 * A tab of a scrollable tab strip.
 */
public class ScrollTabsEntity {
    /**
     * Fixed at construction; tab views read it only when they are made.
     */
    private final String title;

    public ScrollTabsEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
