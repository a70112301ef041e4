package com.sromku.simple.fb.entities;

/**
 * Stands in for simple-fb's Profile: the signed-in Facebook user. Facebook sign-in is not
 * reachable here, so no profile is ever made and nothing implements this.
 */
public interface Profile {
    String getId();

    String getName();

    String getFirstName();

    String getLastName();
}
