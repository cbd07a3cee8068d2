package com.eltevio.dgc.entity.content;

/**
 * A reply type of the API whose fields the app does not read.
 */
public class PayHistory {
}
