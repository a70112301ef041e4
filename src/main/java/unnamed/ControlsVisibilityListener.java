package unnamed;

/**
 * Told which sign-up step (email, username, gender or password) the user has just completed.
 */
public interface ControlsVisibilityListener {
    void onStepCompleted(boolean emailDone, boolean usernameDone, boolean genderDone, boolean passwordDone);
}
