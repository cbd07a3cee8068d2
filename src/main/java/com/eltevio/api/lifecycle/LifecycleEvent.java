package com.eltevio.api.lifecycle;

/**
 * Lifecycle events that a stream can be bound to.
 */
public enum LifecycleEvent {
    /**
     * A stream bound to this event ends when the screen is destroyed.
     */
    DESTROY
}
