package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.PersonBuffer;

/** Stand-in for Google+ (Play services) People: loading the people a user can see, and its result type. */
public interface People {
    PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken);

    interface LoadPeopleResult extends Result {
        PersonBuffer getPersonBuffer();

        // The stand-in serves one page, so there is no next page.
        default String getNextPageToken() { return null; }
    }
}
