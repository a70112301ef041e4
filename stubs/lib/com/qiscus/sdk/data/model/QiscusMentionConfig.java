package com.qiscus.sdk.data.model;

/**
 * Stand-in for the Qiscus chat SDK's QiscusMentionConfig: whether @mentions are on; when they are,
 * copied comments show mentions as the members' names.
 */
public class QiscusMentionConfig {
    private boolean enabled;

    public QiscusMentionConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isFormatMentions() {
        return enabled;
    }
}
