/*
 * Wraps the Facebook SDK for sign-in, profile reading, friend invites and photo publishing. init()
 * must run before create() or login(), since both read the static config; create() starts the SDK
 * once and records the new helper as the static instance. Every SDK callback is registered on the
 * helper's own CallbackManager, so the screen must forward its onActivityResult for results to
 * reach the callbacks, and call release() when it is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.google.gson.Gson;
import com.sromku.simple.fb.entities.Photo;
import com.sromku.simple.fb.entities.Profile;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's Facebook helper over the Facebook SDK: sign in with the configured permissions, read
 * the signed-in user's profile, and invite friends. init() takes the settings once per process;
 * each screen makes its own helper with create() and passes its activity results on.
 */
public class LoginManager {

    /**
     * Static and shared by all helpers; null until init() is called.
     */
    private static LoginConfig config;
    private static LoginManager instance;

    private Activity activity;
    /**
     * One per helper; login, invite and the share dialog all register on it, so the single
     * onActivityResult routes a result to whichever flow is waiting.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    private LoginManager(Activity activity) {
        this.activity = activity;
    }

    public static void init(LoginConfig loginConfig) {
        config = loginConfig;
    }

    public static LoginManager create(Activity activity) {
        // Sets the app id before starting the SDK, and only when it is not yet started, so later
        // screens reuse the first setup.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(config.appId);
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
        instance = new LoginManager(activity);
        return instance;
    }

    /** The helper the last screen made, for work that needs no screen (e.g. the signed-in check). */
    public static LoginManager getInstance() {
        // With no screen-bound helper, a fresh one without an activity is returned and not stored,
        // so each such call gives a new helper.
        return instance != null ? instance : new LoginManager(null);
    }

    public boolean isLoggedIn() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // A token that exists but has expired counts as signed out.
        return token != null && !token.isExpired();
    }

    public void login(final FriendListCallback callback) {
        if (!config.enabled) {
            callback.onMessage("Facebook login is disabled");
            return;
        }
        List<String> read = new ArrayList<>();
        for (FacebookFriend permission : config.permissions) {
            // Only read permissions go to logInWithReadPermissions, so PUBLISH_ACTION is left out,
            // and entries with the same value are asked for once; e.g. three configured entries,
            // one PUBLISH_ACTION and two sharing a value, give one name.
            if (permission != FacebookFriend.PUBLISH_ACTION && !read.contains(permission.getValue())) {
                read.add(permission.getValue());
            }
        }
        com.facebook.login.LoginManager fb = com.facebook.login.LoginManager.getInstance();
        fb.setLoginBehavior(config.loginBehavior);
        // Registered before logInWithReadPermissions starts the flow, because the result arrives
        // through callbackManager once onActivityResult is forwarded.
        fb.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override public void onSuccess(LoginResult result) {
                // Only permissions granted or denied in this login are reported, mapped to
                // FacebookFriend values.
                callback.onResults(result.getAccessToken().getToken(),
                        toPermissions(result.getRecentlyGrantedPermissions()),
                        toPermissions(result.getRecentlyDeniedPermissions()));
            }

            @Override public void onCancel() {
                callback.onMessage("Facebook login cancelled");
            }

            @Override public void onError(FacebookException error) {
                callback.onError(error);
            }
        });
        fb.logInWithReadPermissions(activity, read);
    }

    /** Reads the signed-in user's profile; the callback gets null when Facebook answers an error. */
    public void getProfile(final Consumer<Profile> callback) {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                (json, response) -> callback.call(json == null ? null : new Gson().fromJson(json.toString(), Profile.class)));
        Bundle parameters = new Bundle();
        // The Graph API returns only the fields asked for here.
        parameters.putString("fields", "id,name,first_name,last_name,email,gender,birthday");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /** Opens Facebook's friend request dialog with the message and data; the callback gets who was invited. */
    public void invite(String message, final InviteCallback callback, String data) {
        GameRequestDialog dialog = new GameRequestDialog(activity);
        dialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
            @Override public void onSuccess(GameRequestDialog.Result result) {
                List<String> ids = result.getRequestRecipients();
                // The callback gets the recipient ids both as a list and as a JSON array string.
                callback.onSuccess(ids, new JSONArray(ids).toString());
            }

            @Override public void onCancel() {
                callback.onMessage("Invite cancelled");
            }

            @Override public void onError(FacebookException error) {
                callback.onError(error);
            }
        });
        dialog.show(new GameRequestContent.Builder().setMessage(message).setData(data).build());
    }

    /**
     * Publishes the photo with its name as caption to the signed-in user's timeline, directly or
     * through Facebook's share dialog; the callback gets the new post's id or why it failed.
     */
    public void publishPhoto(Photo photo, boolean withDialog, final unnamed.FacebookCallback callback) {
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(new SharePhoto.Builder().setBitmap(photo.getImage()).setCaption(photo.getName()).build())
                .build();
        com.facebook.FacebookCallback<Sharer.Result> result = new com.facebook.FacebookCallback<Sharer.Result>() {
            @Override public void onSuccess(Sharer.Result r) {
                callback.onSuccess(r.getPostId());
            }

            @Override public void onCancel() {
                callback.onFailure("Publishing cancelled");
            }

            @Override public void onError(FacebookException error) {
                callback.onFailure(error.getMessage());
            }
        };
        // onStart is called before sharing begins, on either path.
        callback.onStart();
        if (withDialog) {
            ShareDialog dialog = new ShareDialog(activity);
            dialog.registerCallback(callbackManager, result);
            dialog.show(content);
        } else {
            // Without the dialog, ShareApi posts at once with the current token and no activity
            // result is involved.
            ShareApi.share(content, result);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** Lets go of the screen once it is destroyed. */
    public void release() {
        // Clears the static instance only if it is still this helper, so a newer screen's helper
        // stays in place.
        if (instance == this) {
            instance = null;
        }
        activity = null;
    }

    private static List<FacebookFriend> toPermissions(Collection<String> names) {
        List<FacebookFriend> permissions = new ArrayList<>();
        for (String name : names) {
            FacebookFriend permission = FacebookFriend.fromValue(name);
            // Names that fromValue does not know are dropped, so the lists can be shorter than
            // what Facebook reported.
            if (permission != null) {
                permissions.add(permission);
            }
        }
        return permissions;
    }
}
