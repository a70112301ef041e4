package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Result: what an API call answers, with its status. */
public interface Result {
    Status getStatus();
}
