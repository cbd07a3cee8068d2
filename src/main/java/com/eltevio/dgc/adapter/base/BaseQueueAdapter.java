package com.eltevio.dgc.adapter.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter whose rows are also a play queue: a refresh plays them all, more rows join the queue.
 */
public abstract class BaseQueueAdapter<A, B> extends BaseAdapter {

    /**
     * items and flags come as a pair; how they line up is left to the subclass.
     */
    public abstract void addToQueue(List<A> items, List<B> flags);

    public abstract void playAll(List<A> items, List<B> flags);
}
