/*
 * Runs a login screen for username and password. The toolbar gets a styled title and a back arrow,
 * and the caption holds a tappable link that opens a forgot-password dialog. A "Next" menu item
 * validates both fields and passes them to the presenter's signIn. The presenter reports back
 * through onLoginSucceeded, showMessage and setLoading. Holding the eye icon shows the password in
 * plain text, and releasing it or sliding off masks it again. Leaving through home, or through
 * Back when that finishes the activity, starts LoginAct.
 */
package org.evriro.android.features.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.ForgotPasswordDialog;
import org.evriro.android.ui.dialog.common.LoadingDialog;

import unnamed.MvpPresenter;
import unnamed.ToastHelper;
import unnamed.StringUtils;
import android.support.v4.content.ContextCompat;
import dagger.Lazy;
import unnamed.BaseMvpActivity;
import unnamed.LoginErrorMapper;
import unnamed.LoginTokenMapper;
import unnamed.LoginTokenCallback;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.LoginPageComponents;
import unnamed.ToastHelper2;
import unnamed.ProximaNoSpan;
import unnamed.TextChangeObservable;
import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;

public class LoginQlueAct extends BaseMvpActivity implements LoginView {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.inpUsername) EditText mInpUsername;
    @Bind(R.id.inpPassword) EditText mInpPassword;
    @Bind(R.id.txtCaption) TextView mTxtCaption;
    @Bind(R.id.imgShowPassword) ImageView mImgShowPassword;

    /**
     * Filled by the LoginPageComponents injection in initPresenter. onCreate and the menu handlers
     * dereference it.
     */
    public LoginPresenter presenter;
    /**
     * Lazy, so the dialog is only obtained on the first setLoading call.
     */
    public Lazy<LoadingDialog> loadingDialog;

    @Override
    public MvpPresenter getComponent() {
        return initPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_qlue);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setElevation(0.0f);
        final int toolbarColor = ContextCompat.getColor(this, R.color.blue500);
        // Ties the animated menu icon to this screen's toolbar by returning its id. The ARROW
        // state set below draws it as a back arrow.
        lifecycleHelper = new MaterialMenuIconToolbar(this, toolbarColor, MaterialMenuDrawable.Stroke.THIN) {
            @Override
            public int getToolbarViewId() {
                return mToolbar.getId();
            }
        };
        lifecycleHelper.setVisible(true);

        setStyledTitle("Log in", toolbarColor);
        lifecycleHelper.setState(MaterialMenuDrawable.IconState.ARROW);
        lifecycleHelper.setColor(ContextCompat.getColor(this, R.color.blue500));

        final String forgotter = "Forgot something? <b>Reset your password</b>";
        final SpannableStringBuilder forgotterBody = new SpannableStringBuilder(Html.fromHtml(forgotter));
        // indexOf("Reset") is 21 in the HTML source. Minus 4 gives 17, which in the rendered text
        // (the 3-char <b> tag removed) is the space just before "Reset". From there to the end,
        // the text is clickable and black.
        forgotterBody.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                ForgotPasswordDialog.newInstance().show(getSupportFragmentManager(), "Dialog");
            }
        }, forgotter.indexOf("Reset") - 4, forgotterBody.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgotterBody.setSpan(new ForegroundColorSpan(Color.BLACK), forgotter.indexOf("Reset") - 4, forgotterBody.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtCaption.setText(forgotterBody);
        // Without LinkMovementMethod, taps on the caption would never reach the ClickableSpan.
        mTxtCaption.setMovementMethod(LinkMovementMethod.getInstance());

        TextChangeObservable.of(mInpPassword)
                .map(LoginErrorMapper.getInstance())
                .filter(LoginTokenMapper.getInstance())
                .subscribe(LoginTokenCallback.create(this));

        // getExtras returns null when the intent has no extras, as when launched through start().
        // onRestoreState then receives null.
        final Bundle bundle = getIntent().getExtras();
        presenter.onRestoreState(bundle);
        ToastHelper2.hideKeyboard(getCurrentFocus());
    }

    private static String toErrorMessage(Throwable err) {
        return null;
    }

    /**
     * Any non-null string counts as present, including an empty one.
     */
    private static Boolean isPresent(String input) {
        return input != null;
    }

    /**
     * Shows the eye icon only while the password is non-empty. A null argument would throw.
     */
    private void updatePasswordToggle(String newPass) {
        mImgShowPassword.setVisibility(newPass.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void setStyledTitle(String title, @ColorInt int color) {
        final SpannableString styledTitle = new SpannableString(title);
        styledTitle.setSpan(new ProximaNoSpan(this, "proxima-nova-soft-bold.otf"), 0, styledTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledTitle.setSpan(new ForegroundColorSpan(color), 0, styledTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        applyTitle(styledTitle);
    }

    private void applyTitle(SpannableString styledTitle) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(styledTitle);
        } else {

            applyTitle(styledTitle);
        }
    }

    /**
     * Runs the injection on this activity and then returns the presenter field, so the presenter
     * and loadingDialog exist only after this call.
     */
    public LoginPresenter initPresenter() {
        LoginPageComponents.create().inject(this);
        return presenter;
    }

    /**
     * ACTION_DOWN inside the icon switches to the visible-password type. ACTION_UP, or any event
     * outside the icon's bounds, switches back to masked. The cursor position is saved and
     * restored because changing the input type can move it. Returning true keeps MOVE and UP
     * events coming to this view.
     */
    @OnTouch(R.id.imgShowPassword)
    public boolean onTouch(View v, MotionEvent event) {
        final boolean isOutside = (event.getX() < 0 || event.getX() > v.getWidth() || event.getY() < 0 || event.getY() > v.getHeight());

        int pos = mInpPassword.getSelectionStart();
        if (isOutside || MotionEvent.ACTION_UP == event.getAction()) {
            mInpPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mInpPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        mInpPassword.setSelection(pos);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group, item id and order are all 1. The item id is the case 1 matched in
        // onOptionsItemSelected.
        final MenuItem item = menu.add(1, 1, 1, "Next");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow goes back to LoginAct and closes this screen.
            case android.R.id.home:
                LoginAct.start(this);
                finish();
                break;
            case 1:
                final String username = String.valueOf(mInpUsername.getText());
                final String password = String.valueOf(mInpPassword.getText());
                attemptLogin(username, password);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // LoginAct is started only when Back actually finishes this activity, not when it only
        // pops a fragment.
        super.onBackPressed();
        if (isFinishing()) {
            LoginAct.start(LoginQlueAct.this);
        }
    }

    /**
     * Checks both fields so both errors can show at once, and counts whitespace-only input as
     * empty. If both are blank, focus ends on the password field, because it is requested last.
     */
    private boolean validateCredentials(String username, String password) {
        boolean isValid = true;
        if (TextUtils.isEmpty(username.trim())) {
            mInpUsername.requestFocus();
            mInpUsername.setError("Username must not be empty");
            isValid = false;
        }
        if (TextUtils.isEmpty(password.trim())) {
            mInpPassword.requestFocus();
            mInpPassword.setError("Password must not be empty");
            isValid = false;
        }
        return isValid;
    }

    private void attemptLogin(String username, String password) {
        if (validateCredentials(username, password)) {
            // Passes the untrimmed text, so surrounding spaces reach signIn.
            presenter.signIn(username, password, this);
        }
    }

    public static void start(Context context) {
        final Intent intent = new Intent(context, LoginQlueAct.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoginSucceeded() {
        // Runs the first-run check before closing the login screen.
        presenter.checkFirstRun((Context) this);
        finish();
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message shows the generic connection toast. Any other message is set as
        // the error on both fields, and the eye icon is hidden.
        if (StringUtils.isNullOrEmpty(message)) {
            ToastHelper.show(R.string.error_connection);
        } else {
            mInpUsername.requestFocus();
            mInpUsername.setError(message);
            mInpPassword.setError(message);
            mImgShowPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            // dagger.Lazy returns the same instance on every get, so display and dismiss act on
            // one dialog.
            loadingDialog.get().display(getSupportFragmentManager());
        } else {
            loadingDialog.get().dismissAllowingStateLoss();
        }
    }

    // Accessors used by the password text-change pipeline
    public static String toPasswordText(CharSequence text) {
        // A null CharSequence becomes the four-character string "null", not null.
        return String.valueOf(text);
    }

    /**
     * Static bridge to the private instance method of the same name.
     */
    public static void updatePasswordToggle(LoginQlueAct activity, String password) {
        activity.updatePasswordToggle(password);
    }

    /**
     * Returns true for an empty string too. Only null gives false.
     */
    public static Boolean hasPassword(String input) {
        return isPresent(input);
    }

}
