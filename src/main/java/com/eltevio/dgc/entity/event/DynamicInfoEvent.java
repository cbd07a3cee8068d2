package com.eltevio.dgc.entity.event;

/**
 * Posted when the unread counts may have changed.
 */
public class DynamicInfoEvent {
}
