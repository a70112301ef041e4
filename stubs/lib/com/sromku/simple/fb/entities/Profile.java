package com.sromku.simple.fb.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Stands in for simple-fb's Profile: the signed-in Facebook user, as read (with Gson) from the
 * Graph API "me" answer.
 */
public class Profile {

    private String id;
    private String name;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String gender;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }
}
