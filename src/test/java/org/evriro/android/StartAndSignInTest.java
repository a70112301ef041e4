/*
 * Robolectric tests of the splash routing, the tutorial and tips pagers, language choice, login,
 * password reset, sign-up, the older register form, logout and leaving a neighbourhood. Before any
 * test runs, a class hook installs a hostname verifier for HTTPS connections. Tests seed accounts
 * through Accounts, drive screens with clicks or onOptionsItemSelected, and check results in
 * started intents (through next), AppPrefs, SettingHelper and the backend's Store. step and enter
 * walk the sign-up fragment steps, clickRow clicks rows of the settings list, and
 * locatedInManggarai sets up a GPS fix.
 */
package org.evriro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusAccount;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.auth.LoginQlueAct;
import org.evriro.android.features.chat.MessageRecipientAct;
import org.evriro.android.features.signup.SignUpAct;
import org.evriro.android.ui.activities.ChooseLanguangeAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.RegisterAct;
import org.evriro.android.ui.activities.SettingAct;
import org.evriro.android.ui.activities.SplashAct;
import org.evriro.android.ui.activities.TipsNewAct;
import org.evriro.android.ui.activities.TutorialAct;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import unnamed.AppPrefs;
import unnamed.ChatHelper;
import unnamed.EventHandler;
import unnamed.FollowResult;
import unnamed.SettingHelper;
import unnamed.TutorialHelper;

/** The app's start, onboarding, language, sign-in, sign-up, password reset, logout. */
public class StartAndSignInTest extends AppTest {

    /** Android's default hostname verifier checks the certificate's names; the JVM's refuses every host. */
    @BeforeClass
    public static void androidHostnameVerifier() {
        // This is a JVM-wide static setting, so it applies to every HttpsURLConnection opened
        // afterwards, including in later test classes.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }

    @Test
    public void splashRoutesASignedInUserToTheTutorialOnceThenToMain() throws Exception {
        Accounts.signedIn("splash");
        AppPrefs.setSelectedLang(RuntimeEnvironment.getApplication(), "English");
        // A signed-in user who has not seen the tutorial is sent to it.
        assertEquals(TutorialAct.class.getName(), next(Robolectric.buildActivity(SplashAct.class).setup().get()));
        TutorialHelper.create().markTutorialShown("Tutorial");
        // A new SplashAct is built because the route is chosen at start; after the tutorial is
        // marked shown, it goes to MainActivity.
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(SplashAct.class).setup().get()));
    }

    @Test
    public void aDeniedLocationIsAskedForAgainOnlyWhileThePromptCanShow() throws Exception {
        Accounts.signedIn("deny");
        MainActivity main = ChatAndNotificationTest.mainScreen(); // granted at first, so no request is pending
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // When the rationale can show, a denial leads to a new request.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(location[0], true);
        // The permission callback is called directly with both permissions denied; the new request
        // is expected to use the same code, 123.
        main.onRequestPermissionsResult(123, location, denied);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        // "don't ask again": the request is refused at once, and asking again would loop
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(location[0], false);
        main.onRequestPermissionsResult(123, location, denied);
        // assertSame shows no new request object was recorded once the rationale can no longer
        // show.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void tutorialSlidesEndInMainAndTipsEndInLogin() throws Exception {
        TutorialAct tutorial = Robolectric.buildActivity(TutorialAct.class).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.viewpager);
        // Five pages; each click on the shown page moves one page on, and the index is checked
        // before each click.
        for (int page = 0; page < 5; page++) {
            assertEquals(page, pager.getCurrentItem());
            currentPage(pager).performClick();
        }
        assertEquals(MainActivity.class.getName(), next(tutorial));
        // After the last page the tutorial starts MainActivity and finishes itself.
        assertTrue(tutorial.isFinishing());

        TipsNewAct tips = Robolectric.buildActivity(TipsNewAct.class).setup().get();
        ViewPager tipsPager = tips.findViewById(R.id.pager);
        // Jumps straight to page 4 without animation.
        tipsPager.setCurrentItem(4, false);
        // letsgo exists only after that page has been built.
        waitFor(() -> tips.findViewById(R.id.letsgo) != null);
        tips.findViewById(R.id.letsgo).performClick();
        assertEquals(LoginAct.class.getName(), next(tips));
    }

    @Test
    public void tutorialNextButtonShowsOnASwipedToPageAndMovesOn() throws Exception {
        TutorialAct tutorial = Robolectric.buildActivity(TutorialAct.class).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // The condition is true at once; the call is there for the pending looper work it lets
        // run, as the debounce notes elsewhere in this class say.
        waitFor(() -> true);
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.btnNext).getVisibility());
        tutorial.findViewById(R.id.btnNext).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void choosingALanguageSavesItsIdAndOpensTheTutorial() throws Exception {
        // Language is set to 1 first, so the change to 2 shows.
        SettingHelper.getInstance().setLanguage(1);
        ChooseLanguangeAct choose = Robolectric.buildActivity(ChooseLanguangeAct.class).setup().get();
        choose.findViewById(R.id.btnEN).performClick();
        assertEquals(2, SettingHelper.getInstance().getLanguage());
        assertEquals("English", AppPrefs.getSelectedLang());
        assertEquals(TutorialAct.class.getName(), next(choose));

        Accounts.signedIn("lang");
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        // Row 4 starts a second SettingAct, which is built from the intent it sent.
        clickRow(settings, 4);
        SettingAct language = Robolectric.buildActivity(SettingAct.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Row 0 of that list picks Indonesian: id 1, stored as "Indonesia".
        clickRow(language, 0);
        assertEquals(1, SettingHelper.getInstance().getLanguage());
        assertEquals("Indonesia", AppPrefs.getSelectedLang());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(language.getString(R.string.restart_app), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void loginWithTheRightPasswordStoresTheProfileAndWrongOneShowsTheError() throws Exception {
        // nanoTime modulo 100000 adds at most five digits, so names stay short but rarely collide
        // between runs.
        String name = "login" + System.nanoTime() % 100000;
        Accounts.signUp(name, "secret1");
        SettingHelper.getInstance().setLanguage(1);
        LoginQlueAct login = openLogin();
        signIn(login, name, "wrong!!");
        // The wait is on the password field's error, but the message checked is the one on the
        // username field.
        waitFor(() -> ((EditText) login.findViewById(R.id.inpPassword)).getError() != null);
        assertEquals("Wrong username or password", ((EditText) login.findViewById(R.id.inpUsername)).getError().toString());
        // A failed login stores no uid.
        assertNull(AppPrefs.getUid());

        signIn(login, name, "secret1");
        waitFor(() -> AppPrefs.getUid() != null);
        assertEquals(name, AppPrefs.getProfile().getUsername());
        assertEquals(TutorialAct.class.getName(), next(login));
        // A successful login sets language 2, even though 1 was set before it.
        assertEquals(2, SettingHelper.getInstance().getLanguage());
    }

    @Test
    public void loginByEmailAfterTheTutorialOpensMainKeepingTheExpiredSessionFlag() throws Exception {
        String name = "relogin" + System.nanoTime() % 100000;
        Accounts.signUp(name, "secret1");
        Accounts.signUp(name + "n", "secret1");
        // The property is cleared in finally so later tests get normal token lifetimes even if
        // sign-in throws.
        System.setProperty("backend.tokenLifetime", "0"); // the session that expired: its token expired as it was issued
        try {
            Accounts.signIn(name, "secret1");
        } finally {
            System.clearProperty("backend.tokenLifetime");
        }
        TutorialHelper.create().markTutorialShown("Tutorial");
        // The session-invalid extra marks a login after an expired session.
        Intent expired = new Intent(RuntimeEnvironment.getApplication(), LoginQlueAct.class).putExtra("ServiceCons.SessionInvalid", true);
        LoginQlueAct login = Robolectric.buildActivity(LoginQlueAct.class, expired).setup().get();
        // This signs in with the email address instead of the username.
        signIn(login, name + "@mail.example", "secret1");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The login screen passes the session-invalid flag on to MainActivity.
        assertTrue(main.getBooleanExtra("ServiceCons.SessionInvalid", false));

        // the sign-in gave a fresh token: the next request goes through with it, no renewal needed
        String token = AppPrefs.getTokenHeader();
        MessageRecipientAct recipients = Robolectric.buildActivity(MessageRecipientAct.class).setup().get();
        ListView users = recipients.findViewById(R.id.lvContent);
        waitFor(() -> users.getAdapter().getCount() > 0);
        // The same header after the recipients list has loaded means no renewal took place.
        assertEquals(token, AppPrefs.getTokenHeader());
    }

    @Test
    public void forgotPasswordShowsTheServerMessage() throws Exception {
        String name = "forgot" + System.nanoTime() % 100000;
        Accounts.signUp(name, "secret1");
        LoginQlueAct login = openLogin();
        TextView caption = login.findViewById(R.id.txtCaption);
        ((Spanned) caption.getText()).getSpans(0, caption.length(), ClickableSpan.class)[0].onClick(caption);
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("Dialog") != null);
        View form = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("Dialog")).getDialog().getWindow().getDecorView();
        EditText email = form.findViewById(R.id.username_input);
        form.findViewById(R.id.btnPost).performClick();
        // An empty email is rejected on the spot with a field error.
        assertEquals("Email must not be empty", email.getError().toString());
        email.setText(name + "@mail.example");
        waitFor(() -> true); // clicks are debounced until the looper runs
        form.findViewById(R.id.btnPost).performClick();
        waitFor(() -> String.valueOf(alertMessage()).contains(name + "@mail.example"));
        // The alert shows the server's message with the email address filled in.
        assertEquals("A link to reset your password was sent to " + name + "@mail.example", alertMessage());
    }

    @Test
    public void signUpStepsMakeTheAccountJoinTheKelurahanAndSignIn() throws Exception {
        String name = "signup" + System.nanoTime() % 100000;
        // A fix is needed so the neighbourhood step can fill the kelurahan on its own.
        locatedInManggarai();
        LoginAct start = Robolectric.buildActivity(LoginAct.class).setup().get();
        start.findViewById(R.id.btnSignUp).performClick();
        SignUpAct signUp = Robolectric.buildActivity(SignUpAct.class, shadowOf(start).getNextStartedActivity()).setup().get();
        step(signUp).findViewById(R.id.relativeNext).performClick();
        // Pressing next on the first step with no email gives a field error.
        assertEquals("Email must not be empty", ((EditText) step(signUp).findViewById(R.id.editEmail)).getError().toString());
        // Each enter fills one step's field and presses next, which moves to the next step.
        enter(signUp, R.id.editEmail, name + "@mail.example");
        enter(signUp, R.id.editUsername, name);
        waitFor(() -> step(signUp).findViewById(R.id.relativeGenderFemale) != null);
        step(signUp).findViewById(R.id.relativeGenderFemale).performClick();
        waitFor(() -> true); // clicks are debounced until the looper runs
        step(signUp).findViewById(R.id.relativeNext).performClick();
        enter(signUp, R.id.editPassword, "secret1");
        // The kelurahan field is filled once the location lookup answers.
        waitFor(() -> ((EditText) step(signUp).findViewById(R.id.editKelurahan)).length() > 0);
        assertEquals("Manggarai, Jakarta Selatan", ((EditText) step(signUp).findViewById(R.id.editKelurahan)).getText().toString());
        step(signUp).findViewById(R.id.relativeNext).performClick();

        assertEquals(MainActivity.class.getName(), next(signUp));
        assertEquals(name, AppPrefs.getProfile().getUsername());
        // The backend's own user record is checked, keyed by the uid saved on the device.
        JsonObject user = Store.get().users.get(AppPrefs.getUid());
        assertEquals("3174011001", user.get("kd_kel").getAsString());
        assertEquals("F", user.get("sex").getAsString());
        // The password chosen during sign-up is accepted by the backend.
        assertNotNull(Accounts.signIn(name, "secret1"));
    }

    @Test
    public void legacyRegisterFormShowsTheOutcome() throws Exception {
        String name = "legacy" + System.nanoTime() % 100000;
        RegisterAct form = Robolectric.buildActivity(RegisterAct.class).setup().get();
        fill(form, name, name + "@mail.example");
        waitFor(() -> "Registration success".equals(alertMessage()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button on the success alert closes the form.
        waitFor(form::isFinishing);
        assertNotNull(Accounts.signIn(name, "secret1"));

        RegisterAct again = Robolectric.buildActivity(RegisterAct.class).setup().get();
        // Same username with a different email, so the username alone causes the error.
        fill(again, name, "other" + name + "@mail.example");
        EditText username = again.findViewById(R.id.inpUsername);
        waitFor(() -> username.getError() != null);
        assertEquals("Username already used", username.getError().toString());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        Accounts.signedIn("logout");
        TutorialHelper.create().markTutorialShown("Tutorial");
        ChatHelper.createUserChat(new EventHandler<QiscusAccount>() { });
        // Polls until the chat library reports a user set up, so the logout below has a chat
        // session to clear.
        waitFor(Qiscus::hasSetupUser);
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        // Row 9 of the settings list is logout.
        clickRow(settings, 9);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK makes LoginAct replace the whole task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(AppPrefs.getUid());
        assertNull(AppPrefs.getProfile());
        // Logout also resets the tutorial flag, so it shows again.
        assertTrue(TutorialHelper.create().shouldShowTutorial("Tutorial"));
        assertFalse(Qiscus.hasSetupUser());
    }

    @Test
    public void leavingTheNeighborhoodReopensItsStepAndTheNewPickIsJoined() throws Exception {
        FollowResult user = Accounts.signedIn("leave");
        locatedInManggarai();
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        clickRow(settings, 0);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SignUpAct.class.getName(), next(settings));
        // Leaving clears the user's kd_kel on the backend to an empty string.
        assertEquals("", Store.get().users.get(String.valueOf(user.getId())).get("kd_kel").getAsString());
        // the leave is answered once, though a chat room is left for each area level
        Thread.sleep(1000);
        waitFor(() -> true);
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        // A fresh SignUpAct is built directly, as the step to pick a neighbourhood again.
        SignUpAct neighborhood = Robolectric.buildActivity(SignUpAct.class, new Intent(settings, SignUpAct.class)).setup().get();
        waitFor(() -> ((EditText) step(neighborhood).findViewById(R.id.editKelurahan)).length() > 0);
        step(neighborhood).findViewById(R.id.relativeNext).performClick();
        assertEquals(MainActivity.class.getName(), next(neighborhood));
        assertEquals("3174011001", Store.get().users.get(String.valueOf(user.getId())).get("kd_kel").getAsString());
        // The profile's admLvl4 shows the kelurahan and its district.
        assertEquals("Manggarai, Jakarta Selatan", AppPrefs.getProfile().getAdmLvl4());
    }

    @Test
    public void countryCanBeChosenWithoutALocationFix() throws Exception {
        Accounts.signedIn("nofix");
        // With no location set up in this test, the country field still has to work.
        SignUpAct.startNewTask(RuntimeEnvironment.getApplication());
        SignUpAct neighborhood = Robolectric.buildActivity(SignUpAct.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> step(neighborhood).findViewById(R.id.editCountry) != null);
        step(neighborhood).findViewById(R.id.editCountry).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listChooseRegion) != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.listChooseRegion)).getChildCount() > 0);
        TextView country = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.listChooseRegion)).getChildAt(0).findViewById(R.id.textName);
        country.performClick();
        assertEquals(country.getText().toString(), ((EditText) step(neighborhood).findViewById(R.id.editCountry)).getText().toString());
    }

    /** The login form as a new user reaches it: the launcher's screen, the login screen, its "Log in". */
    private static LoginQlueAct openLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent from the package manager starts SplashAct the same way the launcher
        // does.
        Activity splash = Robolectric.buildActivity(SplashAct.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The splash may start its next screen after a delay, so the test waits for it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        LoginAct start = Robolectric.buildActivity(LoginAct.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        start.findViewById(R.id.btnLogin).performClick();
        Intent form = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginQlueAct.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(LoginQlueAct.class, form).setup().get();
    }

    private static void signIn(LoginQlueAct login, String name, String password) {
        ((EditText) login.findViewById(R.id.inpUsername)).setText(name);
        ((EditText) login.findViewById(R.id.inpPassword)).setText(password);
        // The menu item with id 1 is what sends the login form.
        login.onOptionsItemSelected(new RoboMenuItem(1));
    }

    /** The message of the newest alert, or null. */
    private static String alertMessage() {
        // A null message turns into the string "null" through String.valueOf.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** The sign-up step on top. */
    private static View step(SignUpAct signUp) {
        // The current step is the fragment in lyContainer.
        return signUp.getSupportFragmentManager().findFragmentById(R.id.lyContainer).getView();
    }

    /** Types the text into the current sign-up step's field and goes on. */
    private static void enter(SignUpAct signUp, int field, String text) throws Exception {
        // Steps change asynchronously, so the test waits until the field exists.
        waitFor(() -> step(signUp).findViewById(field) != null);
        ((EditText) step(signUp).findViewById(field)).setText(text);
        step(signUp).findViewById(R.id.relativeNext).performClick();
    }

    private static void fill(RegisterAct form, String name, String email) {
        ((EditText) form.findViewById(R.id.inpFullName)).setText("Full " + name);
        ((EditText) form.findViewById(R.id.inpUsername)).setText(name);
        ((EditText) form.findViewById(R.id.inpEmail)).setText(email);
        ((EditText) form.findViewById(R.id.inpPassword)).setText("secret1");
        ((EditText) form.findViewById(R.id.inpRepeatPassword)).setText("secret1");
        ((EditText) form.findViewById(R.id.inpDateBirth)).setText("1990-01-05");
        // menu_done sends the register form.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_done));
    }

    /** Clicks a row of the settings list. */
    private static void clickRow(SettingAct settings, int row) throws Exception {
        waitFor(() -> settings.findViewById(R.id.lyContainer) != null);
        // The settings list is the first child of lyContainer.
        ListView list = (ListView) ((ViewGroup) settings.findViewById(R.id.lyContainer)).getChildAt(0);
        // A fresh row view is built from the adapter, and the row index is used as both the
        // position and the id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** Location allowed, with a fix in Manggarai. */
    private static void locatedInManggarai() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled so a fix from it is accepted.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.21);
        fix.setLongitude(106.85);
        // The fix is time-stamped now, so it counts as current.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** The screen the activity starts next (waiting for background starts), by class name. */
    private static String next(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, so the same intent cannot be read
        // twice.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The page the pager shows now, once laid out. */
    private static View currentPage(ViewPager pager) throws Exception {
        View[] shown = new View[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The shown page is the child whose left edge equals the pager's scroll offset.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown[0] = pager.getChildAt(i);
            }
            return shown[0] != null;
        });
        return shown[0];
    }
}
