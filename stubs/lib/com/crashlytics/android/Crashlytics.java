package com.crashlytics.android;

/**
 * Stands in for Crashlytics, Fabric's crash-report kit. No report server is reachable here, so
 * the kit only names crash reporting to whoever installs it; it records and sends nothing.
 */
public class Crashlytics {
}
