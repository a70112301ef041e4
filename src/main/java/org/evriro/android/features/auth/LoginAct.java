/*
 * Facebook sign-in runs as a chain of callbacks. onFacebookClick makes sure a Facebook session
 * exists, and signInWithFacebook asks the server to sign in with the Facebook id, handing the
 * result to LoginProfileConsumer. Given such a result, onProfileLoginResult either stores the
 * profile and leaves through onLoginFinished, or opens the username dialog. onSubmitClick checks
 * that dialog's fields, builds a sign-up request and keeps the Facebook profile in pendingProfile.
 * startRegistration sends the request, and onRegistrationResult signs the new account in or
 * reopens the dialog. The public static methods take the activity or dialog as arguments instead
 * of using this.
 */
package org.evriro.android.features.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.plus.model.people.Person;
import com.sromku.simple.fb.entities.Profile;

import org.evriro.android.R;
import org.evriro.android.features.signup.SignUpAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.TutorialAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;

import unnamed.AuthApi;
import unnamed.BaseActivity2;
import unnamed.DialogDismissClickListener;
import unnamed.DismissClickListener;
import unnamed.EmptyCallback;
import unnamed.ErrorHelper;
import unnamed.FacebookFriend;
import unnamed.IoScheduler;
import unnamed.LoginCancelListener;
import unnamed.LoginClickListener;
import unnamed.LoginCompleteCallback;
import unnamed.LoginCredentials;
import unnamed.LoginDialogRunnable;
import unnamed.LoginErrorConsumer;
import unnamed.LoginFailureConsumer;
import unnamed.LoginFinishRunnable;
import unnamed.LoginHandler;
import unnamed.LoginManager;
import unnamed.LoginProfileConsumer;
import unnamed.LoginStepRunnable;
import unnamed.MainScheduler;
import unnamed.Md5Util;
import unnamed.RegistrationData;
import unnamed.ResultResponse;
import unnamed.SignUpApi;
import unnamed.ToastHelper;
import unnamed.TutorialHelper;
import unnamed.UserInfoHelper;
import unnamed.UserProfile3;

import java.util.List;

/**
 * Landing screen for anyone not signed in: log in with a username (LoginQlueAct), sign up
 * (SignUpAct), or continue with Facebook. A Facebook user without an account picks a username
 * and password here, and the account is made and signed in at once.
 */
public class LoginAct extends BaseActivity2 {

    /** True while this screen exists, so session-expiry handlers open it only once. */
    public static boolean isShowing;

    /**
     * Public so that the injection call in onCreate can set them; one serves signIn, the other
     * signUp.
     */
    public AuthApi primaryService;
    public SignUpApi syncService;

    private LoginManager loginManager;
    /**
     * Kept in a field so onSubmitClick can dismiss it once the fields pass their checks.
     */
    private Dialog registerDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginAct.class);
        // NEW_TASK together with CLEAR_TASK removes the task's other activities, so this screen
        // becomes the only one and Back leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        createActivityComponent().injectLogin(this);
        loginManager = LoginManager.create(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowing = false;
        // Releases the manager that onCreate created.
        loginManager.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the login manager, whatever its request code.
        loginManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnLogin)
    void onLoginClick() {
        // Finishes after opening the username login, unlike sign-up, which leaves this screen
        // underneath.
        LoginQlueAct.start(this);
        finish();
    }

    @OnClick(R.id.btnSignUp)
    void onSignUpClick() {
        SignUpAct.start(this);
    }

    @OnClick(R.id.btnFacebook)
    void onFacebookClick() {
        // If a Facebook session is already open, the login step is skipped and the server sign-in
        // starts at once.
        if (loginManager.isLoggedIn()) {
            signInWithFacebook();
            return;
        }
        loginManager.login(new EmptyCallback() {
            @Override
            public void onResults(String token, List<FacebookFriend> granted, List<FacebookFriend> declined) {
                signInWithFacebook();
            }

            @Override
            public void onError(Throwable throwable) {
                // Any Facebook login error shows the generic connection message, whatever the
                // cause.
                ToastHelper.show(R.string.error_connection);
            }
        });
    }

    /** Signs in with the Facebook account; an unknown account goes on to the username dialog. */
    private void signInWithFacebook() {
        final LoadingDialog dialog = LoadingDialog.newDefaultInstance();
        runDialogTask(this, dialog);
        // The profile arrives in a callback; null means it could not be fetched, and the loading
        // dialog closes before the toast.
        loginManager.getProfile(profile -> {
            if (profile == null) {
                dialog.dismissAllowingStateLoss();
                ToastHelper.show(R.string.error_connection);
                return;
            }
            // The credentials are built from the Facebook id and its MD5 hash, and "facebook" is
            // sent to signIn as the source.
            LoginCredentials cred = new LoginCredentials(profile.getId(), Md5Util.md5(profile.getId()));
            // The request runs on the IO scheduler and its results arrive on the main thread, so
            // the consumers can touch the dialog and views.
            primaryService.signIn(cred.getUsername(), cred.getPasswordHash(), profile.getEmail(), cred.getDeviceId(), "facebook")
                    .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                    .subscribe(LoginProfileConsumer.create(this, dialog, profile, null), LoginFailureConsumer.create(dialog));
        });
    }

    /**
     * Each call builds a new Dialog and replaces the field, so onSubmitClick always dismisses the
     * latest one.
     */
    private void showRegisterDialog(Profile profile) {
        registerDialog = new Dialog(this);
        registerDialog.setContentView(R.layout.dialog_register_social);
        EditText username = (EditText) registerDialog.findViewById(R.id.inpUsername);
        EditText password = (EditText) registerDialog.findViewById(R.id.inpPassword);
        EditText confirm = (EditText) registerDialog.findViewById(R.id.inpConfirmPassword);
        registerDialog.findViewById(R.id.btnSubmit)
                .setOnClickListener(LoginClickListener.create(this, username, password, confirm, profile));
        registerDialog.findViewById(R.id.btnCancel).setOnClickListener(DialogDismissClickListener.create(registerDialog));
        registerDialog.setOnCancelListener(LoginCancelListener.create(this));
        registerDialog.show();
    }

    public static void onSubmitClick(LoginAct activity, EditText usernameField, EditText passwordField,
            EditText confirmField, Profile profile, View view) {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString();
        // After trimming, a username may hold only letters, digits, underscore and dot.
        // "john.doe_1" passes; "john doe" and "" fail.
        if (TextUtils.isEmpty(username) || !username.matches("[A-Za-z0-9_.]+")) {
            usernameField.setError("Username must not be empty or contain spaces or special characters");
            return;
        }
        // The checks stop at the first failure, so only one field shows an error at a time. A
        // 5-character password is refused before the confirmation is compared.
        if (password.length() < 6) {
            passwordField.setError("Password minimum 6 char");
            return;
        }
        if (!password.equals(confirmField.getText().toString())) {
            confirmField.setError("Repeat Password not match");
            return;
        }
        // Reached only when all three checks pass; the dialog closes before the request goes out.
        activity.registerDialog.dismiss();
        RegistrationData request = new RegistrationData();
        request.setLoginName(UserInfoHelper.getProfileDisplayName(profile));
        request.setUsername(username);
        // The password is sent as its MD5 hash. getPassword later returns this hash, and
        // onRegistrationResult signs in with it.
        request.setPassword(Md5Util.md5(password));
        request.setEmail(profile.getEmail());
        // Any gender other than "female", null included, is sent as "M".
        request.setGender("female".equalsIgnoreCase(profile.getGender()) ? "F" : "M");
        request.setSocialData("Facebook");
        request.setRegistration(1);
        request.setSource("android");
        // Stored on the activity because startRegistration reads the profile from there, not from
        // its arguments.
        activity.pendingProfile = profile;
        LoadingDialog dialog = LoadingDialog.newDefaultInstance();
        runDialogTask(activity, dialog);
        LoginStepRunnable.create(activity, dialog, request).run();
    }

    /**
     * The Facebook profile of the registration in progress. onSubmitClick sets it,
     * startRegistration reads it and onDialogCancelled clears it.
     */
    private Profile pendingProfile;

    public static void startRegistration(LoginAct activity, LoadingDialog dialog, RegistrationData request) {
        // The result consumer gets the profile held at this moment, so clearing the field later
        // does not affect it.
        activity.syncService.signUp(request)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(LoginCompleteCallback.create(activity, dialog, request, activity.pendingProfile, null),
                        LoginErrorConsumer.create(dialog));
    }

    /** A new account is signed in with the name and password just chosen. */
    public static void onRegistrationResult(LoginAct activity, LoadingDialog dialog, RegistrationData request,
            Profile profile, Person person, ResultResponse result) {
        if (result != null && result.isSuccess()) {
            // The request's password is already hashed, so it is passed on as the hash without
            // hashing it again.
            LoginCredentials cred = new LoginCredentials(request.getUsername(), request.getPassword());
            activity.primaryService.signIn(cred.getUsername(), cred.getPasswordHash(), cred.getEmail(), cred.getDeviceId(), cred.getSource())
                    .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                    .subscribe(LoginProfileConsumer.create(activity, dialog, profile, person), LoginFailureConsumer.create(dialog));
        } else {
            // On failure the loading dialog closes and the server's message, or a connection
            // error, is shown. The username dialog then opens again with the same profile so
            // another name can be chosen.
            dialog.dismissAllowingStateLoss();
            new AlertDialog.Builder(activity)
                    .setMessage(result != null ? result.getMessage() : activity.getString(R.string.error_connection))
                    .setPositiveButton(android.R.string.ok, DismissClickListener.getInstance())
                    .show();
            activity.showRegisterDialog(profile);
        }
    }

    /** Signed in: the profile is stored and the app goes on; no account yet: pick a username. */
    public static void onProfileLoginResult(LoginAct activity, LoadingDialog dialog, Profile profile, Person person,
            ResultResponse result) {
        // The loading dialog closes whether or not the sign-in succeeded.
        dialog.dismissAllowingStateLoss();
        if (result != null && result.isSuccess()) {
            // The result payload is cast to UserProfile3 before it is handled.
            LoginHandler.handleLogin((UserProfile3) result.getResult());
            activity.runOnUiThread(LoginFinishRunnable.create(activity));
        } else {
            // A missing or unsuccessful result is treated as a Facebook account that has no user
            // yet.
            activity.showRegisterDialog(profile);
        }
    }

    public static void onLoginError(LoadingDialog dialog, Throwable error) {
        dialog.dismissAllowingStateLoss();
        // Differs from onLoginFailure only in the text for connection errors: error_connection
        // here, error_signin_failure there. Other errors show ErrorHelper's message.
        ToastHelper.show(ErrorHelper.isConnectionError(error) ? dialog.getString(R.string.error_connection)
                : ErrorHelper.getErrorMessage(error));
    }

    public static void onLoginFailure(LoadingDialog dialog, Throwable error) {
        dialog.dismissAllowingStateLoss();
        ToastHelper.show(ErrorHelper.isConnectionError(error) ? dialog.getString(R.string.error_signin_failure)
                : ErrorHelper.getErrorMessage(error));
    }

    /** First sign-in on this device shows the tutorial, otherwise the main screen. */
    public static void onLoginFinished(LoginAct activity) {
        if (TutorialHelper.create().shouldShowTutorial("Tutorial")) {
            TutorialAct.start(activity);
        } else {
            MainActivity.startClearTop(activity);
        }
        // Finished in both cases, so Back from the next screen does not return here.
        activity.finish();
    }

    public static void runDialogTask(LoginAct activity, LoadingDialog dialog) {
        dialog.display(activity.getSupportFragmentManager());
    }

    public static void onDialogCancelled(LoginAct activity, DialogInterface dialogInterface) {
        // Only the pending profile is dropped; the dialog itself is already cancelled.
        activity.pendingProfile = null;
    }

    public static void onDismissDialogClick(Dialog dialog, View view) {
        // Calls cancel rather than dismiss, so the dialog's cancel listener runs, just as it does
        // on Back.
        dialog.cancel();
    }

    public static void onDismissClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
