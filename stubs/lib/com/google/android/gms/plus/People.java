package com.google.android.gms.plus;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.PersonBuffer;

/** Stand-in for Google+ (Play services) People: the result type of a people load. */
public interface People {
    interface LoadPeopleResult extends Result {
        PersonBuffer getPersonBuffer();
    }
}
