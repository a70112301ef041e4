package unnamed;

/**
 * Sets back, progress, forward and skip state in a single call.
 */
public interface ControlsVisibilityListener {
    void setControlsEnabled(boolean enableBackButton, boolean showProgress, boolean enableForwardButton, boolean enableSkipButton);
}
