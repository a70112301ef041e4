package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Api: names one service API a GoogleApiClient is built with. */
public final class Api {
    final String name;

    public Api(String name) {
        this.name = name;
    }
}
