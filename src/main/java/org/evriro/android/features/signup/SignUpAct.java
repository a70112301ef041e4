/*
 * Runs a sign-up flow that shows one fragment per step in lyContainer and gathers each step's
 * value into public fields through the listener callbacks. Each step calls onStepCompleted with
 * one flag set. Once isFormComplete holds, registration is sent instead of showing another step. A
 * successful registration triggers login, and a successful login opens MainActivity and finishes
 * this activity.
 */
package org.evriro.android.features.signup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.AppPrefs;
import unnamed.AuthApi;
import unnamed.BaseActivity2;
import android.support.v4.content.ContextCompat;
import unnamed.ControlsVisibilityListener;
import unnamed.GeoAddress;
import unnamed.IoScheduler;
import unnamed.LoginCredentials;
import unnamed.LoginHandler;
import unnamed.Logger;
import unnamed.MainScheduler;
import unnamed.Md5Util;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.ErrorHelper;
import unnamed.RegistrationData;
import unnamed.ResultResponse;
import unnamed.SettingHelper;
import unnamed.SignUpApi;
import unnamed.SignUpProgressErrorConsumer;
import unnamed.SignUpProgressSuccessConsumer;
import unnamed.SignUpRetryErrorConsumer;
import unnamed.SignUpRetrySuccessConsumer;
import unnamed.ToastHelper2;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;
import unnamed.RegisterUserListener;
import unnamed.UserProfile3;

public class SignUpAct extends BaseActivity2 implements FragmentManager.OnBackStackChangedListener,
    ControlsVisibilityListener, RegisterUserListener,
    EmailFragment.OnEmailListener, GenderFragment.OnGenderListener, NeighborhoodFragment.OnUpdateRegionListener,
    PasswordFragment.OnPasswordListener, UsernameFragment.OnUsernameListener {

  /**
   * Parsed once and shared with the step fragments, which tint their next buttons with it.
   */
  public static final int backgroundColor = Color.parseColor("#f9f9f9");

  @Bind(R.id.toolbar) Toolbar mToolbar;

  public String email;
  /**
   * Defaults to "M", so the gender test in isFormComplete passes even if the gender step never
   * reports.
   */
  public String gender = "M";
  public String password;
  public String username;

  //Set Address
  public String provinceId = "";
  /**
   * Address fields start as empty strings, not null, so the checks in isFormComplete and the
   * equalsIgnoreCase call in register work before a region is chosen.
   */
  public String provinceName = "";
  public String cityId = "";
  public String cityName = "";
  public String districtName = "";
  public String subdistrictName = "";
  public String neighborhoodId = "";
  public String neighborhoodName = "";

  /**
   * Indexed by the same ids setLanguage takes, so the language_setting array needs at least two
   * entries.
   */
  public String[] languages;

  /**
   * Static because start and startNewTask set it before the activity exists; onCreate reads it to
   * pick the first step.
   */
  public static boolean clearTaskFlag = false;

  public AuthApi loginService;
  public SignUpApi registerService;

  public static void start(Context context) {
    clearTaskFlag = false;
    Intent intent = new Intent(context, SignUpAct.class);
    context.startActivity(intent);
  }

  /**
   * Opens the flow in a fresh task, clearing the existing one. The flag makes onCreate hide the
   * toolbar and begin at the neighborhood step.
   */
  public static void startNewTask(Context context) {
    clearTaskFlag = true;
    Intent intent = new Intent(context, SignUpAct.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_up);
    ButterKnife.bind(this);

    if (clearTaskFlag) {
      //hide tool bar
      mToolbar.setVisibility(View.GONE);
      showNeighborhoodStep();
    } else {
      mToolbar.setVisibility(View.VISIBLE);
      showEmailStep();
    }

    setupToolbar(mToolbar);

    getSupportActionBar().setElevation(0);

    int colorStart = ContextCompat.getColor(this, R.color.blue500);

    // The icon controller finds the toolbar through its id and is put into the arrow state just
    // below.
    toolbarController = new MaterialMenuIconToolbar(this, colorStart, MaterialMenuDrawable.Stroke.THIN) {
      @Override
      public int getToolbarViewId() {
        return mToolbar.getId();
      }
    };

    toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

    languages = getResources().getStringArray(R.array.language_setting);

    // A language is chosen only when none is saved. An in_ID system locale picks index 0, and
    // every other locale picks index 1.
    if (TextUtils.isEmpty(AppPrefs.getSelectedLang())) {

      if (String.valueOf(Resources.getSystem().getConfiguration().locale).equalsIgnoreCase("in_ID")) {
        setLanguage(0);
      } else if (String.valueOf(Resources.getSystem().getConfiguration().locale).equalsIgnoreCase("en_US")) {
        setLanguage(1);
      } else {
        setLanguage(1);
      }
    }

    getFragmentManagerCompat().addOnBackStackChangedListener(this);

  }

  @Override protected void initViews() {
    super.initViews();

    createActivityComponent().injectSignUp(SignUpAct.this);
  }

  /**
   * Maps a language index to a setting id: 1 gives 2, and every other index, 0 included, gives 1.
   * For example, setLanguage(0) saves id 1 and languages[0].
   */
  public int toLanguageId(int mId) {
    int id = 1;

    switch (mId) {
      case 1:
        id = 2;
        break;
    }

    return id;
  }

  public void setLanguage(int mId) {
    SettingHelper.getInstance().setLanguage(toLanguageId(mId));
    AppPrefs.setSelectedLang(this, languages[mId]);
  }

  /**
   * Logs in with the username and password entered during sign up.
   */
  public void login() {
    final ProgressDialog progressDialog = ProgressDialog.show(this, null, "Loading Login...");

    LoginCredentials cred = new LoginCredentials(username, Md5Util.md5(password));

    // The password is sent as its MD5 hash, the same form register uses, and each credential first
    // goes through ToastHelper2.encode. subscribeOn runs the request on the io scheduler, and
    // observeOn delivers the outcome on the main thread, where the dialog is dismissed.
    loginService.signIn(ToastHelper2.encode(cred.getUsername()), ToastHelper2.encode(cred.getPassword()),
        ToastHelper2.encode(cred.getEmail()), ToastHelper2.encode(cred.getDeviceId()), ToastHelper2.encode(cred.getSource())).subscribeOn(
        IoScheduler.io()).observeOn(MainScheduler.main()).subscribe(SignUpProgressSuccessConsumer.create(this, progressDialog),
        SignUpProgressErrorConsumer.create(this, progressDialog));
  }

  /**
   * A null or unsuccessful result dismisses the dialog and shows the generic error. Only success
   * stores the login through LoginHandler, starts MainActivity with startClearTop and finishes
   * this activity.
   */
  private void onLoginResult(ProgressDialog progressDialog, ResultResponse<UserProfile3> result) {
    if (result == null) {
      progressDialog.dismiss();
      showMessage(R.string.error_feature);
    } else if (result.isSuccess()) {
      LoginHandler.handleLogin(result.getResult());
      progressDialog.dismiss();
      MainActivity.startClearTop(this);
      this.finish();
    } else {
      progressDialog.dismiss();
      showMessage(R.string.error_feature);
    }
  }

  /**
   * The dialog is dismissed first. Connection failures then get their own message, and any other
   * error gets the generic one.
   */
  private void onLoginError(ProgressDialog progressDialog, Throwable error) {
    progressDialog.dismiss();
    if (ErrorHelper.isConnectionError(error)) {
      showMessage(R.string.error_connection_new);
    } else {
      showMessage(R.string.error_feature);
    }
    Logger.log(Log.DEBUG, "error : " + error.getMessage());
  }

  /**
   * Each step is tagged on the back stack with its fragment's simple class name, so a step can be
   * found again by its class.
   */
  public void showFragment(BaseSupportFragment baseFragment) {
    //find if the fragment exists in fragment manager
    boolean fragmentPopped = getFragmentManagerCompat().popBackStackImmediate(baseFragment.getClass().getSimpleName(), 0);
    if (!fragmentPopped) { // fragment not in back stack, create it.
      // New steps are added on top of the current one instead of replacing it, so earlier steps
      // return when later entries are popped.
      getFragmentManagerCompat().beginTransaction()
          .add(R.id.lyContainer, baseFragment)
          .addToBackStack(baseFragment.getClass().getSimpleName())
          .commit();
    } else {
      //start fragment from backstack
      getFragmentManagerCompat().beginTransaction().show(baseFragment).commit();
    }

    ToastHelper2.hideKeyboard(this.getCurrentFocus());
  }

  private void showEmailStep() {
    showFragment(EmailFragment.newInstance(email));
  }

  private void showUsernameStep() {
    showFragment(UsernameFragment.newInstance(username));
  }

  private void showGenderStep() {
    showFragment(GenderFragment.newInstance());
  }

  private void showPasswordStep() {
    showFragment(PasswordFragment.newInstance());
  }

  private void showNeighborhoodStep() {
    showFragment(NeighborhoodFragment.newInstance());
  }

  /**
   * With one entry left, back closes the activity, so the first step is never popped into an empty
   * container.
   */
  @Override public void onBackPressed() {
    //hide fragment if back stack count > 1
    if (getFragmentManagerCompat().getBackStackEntryCount() > 1) {
      getFragmentManagerCompat().popBackStack();
    } else {//close activity
      super.finish();
    }
  }

  /**
   * Stops listening once the stack is down to one entry; onBackPressed counts entries itself and
   * does not rely on this.
   */
  @Override public void onBackStackChanged() {
    if (getFragmentManagerCompat().getBackStackEntryCount() == 1) {
      getFragmentManagerCompat().removeOnBackStackChangedListener(this);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * True only when every value register needs is non-empty; city, province and subdistrict are not
   * checked.
   */
  private boolean isFormComplete() {
    return !TextUtils.isEmpty(email) && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(gender) && !TextUtils.isEmpty(
        password)
        && !TextUtils.isEmpty(neighborhoodId) && !TextUtils.isEmpty(neighborhoodName) && !TextUtils.isEmpty(districtName);
  }

  /**
   * Kickoff {@link SignUpRetrySuccessConsumer} and {@link SignUpRetryErrorConsumer}
   * to proceed user registration.
   */
  @Override
  public void register() {
    // Values the steps do not collect are filled with fixed values here.
    RegistrationData registrationData = new RegistrationData();
    registrationData.setLoginName("");
    registrationData.setUsername(username);
    registrationData.setDateOfBirth("1991-04-26");
    registrationData.setSocialData("Nimbus");
    registrationData.setEmail(email);
    registrationData.setGender(gender);
    registrationData.setPassword(Md5Util.md5(password));
    registrationData.setAdminLevel4Code(neighborhoodId);
    registrationData.setAdminLevel4(neighborhoodName);
    // An empty district falls back to the province saved in AppPrefs.
    registrationData.setAdminLevel1(districtName.equalsIgnoreCase("") ? AppPrefs.getProvince() : districtName);
    registrationData.setRegistration(0);
    registrationData.setSource("android");

    ProgressDialog progressDialog = ProgressDialog.show(this, null, "Please wait...");

    registerService.signUp(registrationData).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.main()).subscribe(
        SignUpRetrySuccessConsumer.create(this, progressDialog), SignUpRetryErrorConsumer.create(this, progressDialog));
  }

  /**
   * The dialog is closed first in every case, and a null result then shows nothing. On success,
   * login follows. Otherwise a result of "100" returns to the email step and "200" to the username
   * step, each with the server's message, and any other result only shows the message.
   */
  private void onRegisterResult(ProgressDialog progressDialog, ResultResponse<String> result) {
    progressDialog.dismiss();

    if (result != null) {
      String message = result.getMessage();
      if (result.isSuccess()) {
        login();
      } else {
        if (result.getResult().equalsIgnoreCase("100")) {
          showEmailStep();
          showMessageText(message);
        } else if (result.getResult().equalsIgnoreCase("200")) {
          showUsernameStep();
          showMessageText(message);
        } else {
          showMessageText(message);
        }
      }
    }
  }

  private void onRegisterError(ProgressDialog progressDialog, Throwable t) {
    progressDialog.dismiss();
    if (ErrorHelper.isConnectionError(t)) {
      showMessage(R.string.error_connection_new);
    } else {
      showMessage(R.string.error_feature);
    }
    Logger.log(Log.DEBUG, "error : " + t.getMessage());
  }

  /**
   * Each fragment passes true for the step it finished, so the true flag picks the next step:
   * email to username, username to gender, gender to password, password to neighborhood. The
   * completeness check runs first, so the step that fills the last missing value leads straight to
   * registration.
   */
  @Override
  public void onStepCompleted(boolean emailDone, boolean usernameDone, boolean genderDone, boolean passwordDone) {
    if (isFormComplete()) {
      register();
    } else if (emailDone) {
      showUsernameStep();
    } else if (usernameDone) {
      showGenderStep();
    } else if (genderDone) {
      showPasswordStep();
    } else if (passwordDone) {
      showNeighborhoodStep();
    }
  }

  @Override
  public void onEmailSubmitted(String email) {
    this.email = email;
  }

  @Override
  public void onGenderSelected(String gender) {
    this.gender = gender;
  }

  @Override
  public void saveUsername(String username) {
    this.username = username;
  }

  @Override
  public void savePassword(String pass) {
    this.password = pass;
  }

  /**
   * The country code and name go to the province fields and level 1 to the district, with its code
   * in subdistrictName. Level 2 goes to the city fields and level 4 to the neighborhood fields.
   */
  @Override
  public void onRegionUpdated(GeoAddress geoAddress) {

    this.provinceId = geoAddress.getCountryCode();
    this.provinceName = geoAddress.getCountry();
    this.subdistrictName = geoAddress.getLevel1Code();
    this.districtName = geoAddress.getLevel1();
    this.cityId = geoAddress.getLevel2Code();
    this.cityName = geoAddress.getLevel2();
    this.neighborhoodId = geoAddress.getLevel4Code();
    this.neighborhoodName = geoAddress.getLevel4();
  }

  /**
   * These static methods let code outside the class reach the private result and error handlers
   * for a given activity and dialog.
   */
  public static void forwardLoginResult(SignUpAct signUpAct, ProgressDialog progressDialog,
      ResultResponse<UserProfile3> result) {
    signUpAct.onLoginResult(progressDialog, result);
  }

  public static void forwardLoginError(SignUpAct signUpAct, ProgressDialog progressDialog, Throwable error) {
    signUpAct.onLoginError(progressDialog, error);
  }

  public static void forwardRegisterResult(SignUpAct signUpAct, ProgressDialog progressDialog, ResultResponse<String> result) {
    signUpAct.onRegisterResult(progressDialog, result);
  }

  public static void forwardRegisterError(SignUpAct signUpAct, ProgressDialog progressDialog, Throwable error) {
    signUpAct.onRegisterError(progressDialog, error);
  }
}
