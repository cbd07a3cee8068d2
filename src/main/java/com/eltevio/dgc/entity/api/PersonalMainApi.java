/*
 * Carries the user name from a profile reply; no other field is read.
 */
package com.eltevio.dgc.entity.api;

/**
 * A user's profile.
 */
public class PersonalMainApi {
    private String user_name;

    public String getUser_name() {
        return user_name;
    }
}
