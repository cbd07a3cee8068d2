package com.eltevio.dgc.entity.api;

/**
 * A reply type of the API whose fields the app does not read.
 */
public class SectionMainApi {
}
