package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stands in for Crashlytics, Fabric's crash-report kit. No report server is reachable here, so it
 * records nothing and a crash reaches the platform's handler as it would without it.
 */
public class Crashlytics extends Kit {
}
