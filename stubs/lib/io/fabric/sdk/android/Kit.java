package io.fabric.sdk.android;

/** Stands in for Fabric's Kit: one SDK that Fabric.with starts. */
public abstract class Kit {
}
