package com.startapp.android.publish;

/** Stands in for StartApp's Ad: the ad object a load reports on. */
public abstract class Ad {
}
