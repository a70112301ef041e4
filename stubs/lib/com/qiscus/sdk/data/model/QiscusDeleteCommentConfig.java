package com.qiscus.sdk.data.model;

import android.graphics.Color;

/**
 * Stand-in for the Qiscus chat SDK's QiscusDeleteCommentConfig: whether comments may be deleted,
 * and the colours of the delete dialog's buttons (delete for me, cancel, delete for everyone).
 */
public class QiscusDeleteCommentConfig {
    private boolean deleteAllowed = true;
    private int positiveColor = Color.RED, negativeColor = Color.DKGRAY, neutralColor = Color.RED;

    public boolean isDeleteAllowed() { return deleteAllowed; }
    public int getPositiveColor() { return positiveColor; }
    public int getNegativeColor() { return negativeColor; }
    public int getNeutralColor() { return neutralColor; }
}
