package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.Collections;

/**
 * Stand-in for Google+ (Play services) Plus: the Plus API and its PeopleApi. Google+ sign-in is a
 * sign-in service that is not rebuilt here, so every people load answers SIGN_IN_REQUIRED with an
 * empty buffer.
 */
public final class Plus {
    public static final Api API = new Api("Plus.API");

    public static final People PeopleApi = new People() {
        @Override public PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken) {
            client.checkReady(API);
            final Status status = new Status(CommonStatusCodes.SIGN_IN_REQUIRED);
            final PersonBuffer buffer = new PersonBuffer(Collections.<Person>emptyList());
            return new PendingResult<LoadPeopleResult>(new LoadPeopleResult() {
                @Override public PersonBuffer getPersonBuffer() { return buffer; }
                @Override public Status getStatus() { return status; }
            });
        }
    };

    private Plus() {
    }
}
