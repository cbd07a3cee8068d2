package com.eltevio.dgc.entity;

/**
 * A reply type of the API whose fields the app does not read.
 */
public class AuthenticationApi {
}
