/*
 * Runs the registration form. onCreate binds the views, fills the gender spinner with two options,
 * colours parts of the field titles and makes the birth-date field open a date picker when
 * clicked. The toolbar's done item calls register, which checks every field and then sends a
 * RegistrationData through SignupApi. The reply is mapped onto field errors, a toast or an error
 * dialog. The spinner's selection is kept in gender, and the nested DatePickerFragment keeps the
 * last picked date in static fields shared by all instances. Binding must come before the spinner
 * and title setup, since both read bound views.
 */
package org.evriro.android.ui.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.dialog.common.DPickerDialog;

import unnamed.AppContext;
import unnamed.BaseActivity2;
import unnamed.Callback;
import android.support.v4.content.ContextCompat;
import unnamed.FontProvider;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.RegisterDialogClick;
import unnamed.RegisterFocusChange;
import unnamed.RegistrationData;
import unnamed.SearchQuery;
import unnamed.SignupApi;
import unnamed.ThreadSummary;
import unnamed.ToastHelper2;
import unnamed.ViewTinter;

/**
 * Register Activity
 */
public class RegisterAct extends BaseActivity2 implements View.OnClickListener,AdapterView.OnItemSelectedListener {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binder; they are null before
     * that call and after unbind.
     */
    @Bind(R.id.inpDateBirth) EditText inpDateBirth;
    @Bind(R.id.inpUsername) EditText inpUsername;
    @Bind(R.id.inpPassword) EditText inpPassword;
    @Bind(R.id.inpFullName) EditText inpFullName;
    @Bind(R.id.inpEmail) EditText inpEmail;
    @Bind(R.id.inpRepeatPassword) EditText inpRepeatPassword;

    @Bind(R.id.txtTitle) TextView txtTitleUsername;
    @Bind(R.id.txtAddress) TextView txtTitlePassword;
    @Bind(R.id.txtTitleEmail) TextView txtTitleEmail;
    @Bind(R.id.txtTimeStamp) TextView txtTitleRepeatPassword;
    @Bind(R.id.txtWidgetTitle) TextView txtTitleBOD;

    @Bind(R.id.spnDate) Spinner spnGender;

    /**
     * Single-letter code sent as the gender; it stays null until onItemSelected maps a spinner
     * choice.
     */
    private String gender;
    private Context context = this;
    /**
     * Spinner positions index straight into this list, so its order must match the adapter built
     * from it.
     */
    private List<SearchQuery> genderOptions = new ArrayList<>();

    @Bind(R.id.toolbar) Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Male is added first and Female second, giving spinner positions 0 and 1.
        SearchQuery Query1 = new SearchQuery();
        Query1.setQuery("Male");
        genderOptions.add(Query1);

        SearchQuery Query2 = new SearchQuery();
        Query2.setQuery("Female");
        genderOptions.add(Query2);

        setupGenderSpinner(context, genderOptions, spnGender);
        styleTitles();

        inpDateBirth.setOnClickListener(this);

        inpDateBirth.setOnFocusChangeListener(RegisterFocusChange.create(this));

        // setupToolbar must run before getSupportActionBar, whose result is null-checked because
        // it can be null.
        setupToolbar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setLogo(ContextCompat.getDrawable(this, R.drawable.qlue_logo_head));
        }
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
    }

    /**
     * Opens the same picker as onClick, but only when the field gains focus; losing focus does
     * nothing, and view is ignored.
     */
    private void showDatePicker(View view, boolean hasFocus) {
        if (hasFocus) {
            DPickerDialog dialog = new DPickerDialog();
            dialog.setTargetField(inpDateBirth);
            dialog.display(getFragmentManagerCompat());
        }
    }

    // Colors a fixed character range of each title text pink
    private void styleTitles () {
        // The colour is resolved once and reused for all four spans.
        int PINK_500 = ContextCompat.getColor(this, R.color.pink500);

        String textUsername = txtTitleUsername.getText().toString();
        SpannableStringBuilder spannableUsername = new SpannableStringBuilder(textUsername);
        // The span covers characters 9 to 17, because the end offset is exclusive.
        // setSpan throws if the title is shorter than the end offset (18
        // here, 25 for the repeat-password title).
        spannableUsername.setSpan(new ForegroundColorSpan(PINK_500), 9, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitleUsername.setText(spannableUsername);

        String textPass = txtTitlePassword.getText().toString();
        SpannableStringBuilder spannablePass = new SpannableStringBuilder(textPass);
        spannablePass.setSpan(new ForegroundColorSpan(PINK_500), 9, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitlePassword.setText(spannablePass);

        String textRepeatPass = txtTitleRepeatPassword.getText().toString();
        SpannableStringBuilder spannableRepPass = new SpannableStringBuilder(textRepeatPass);
        // The repeat-password title is coloured from 16 up to, but not including, 25.
        spannableRepPass.setSpan(new ForegroundColorSpan(PINK_500), 16, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitleRepeatPassword.setText(spannableRepPass);

        String textEmail = txtTitleEmail.getText().toString();
        SpannableStringBuilder spannableEmail = new SpannableStringBuilder(textEmail);
        // The email title is coloured from 6 to 15 exclusive, so it needs at least 15 characters.
        spannableEmail.setSpan(new ForegroundColorSpan(PINK_500), 6, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitleEmail.setText(spannableEmail);
    }

    /**
     * Builds the adapter from each query's text in list order, so adapter position i shows
     * searchQueries.get(i); onItemSelected relies on this when it reads genderOptions. The
     * activity itself becomes the selection listener, and the spinner is tinted light gray.
     */
    public void setupGenderSpinner(Context context, List<SearchQuery> searchQueries, Spinner spnTimeStamp) {
        List<String> spinnerArray = new ArrayList<String>();
        for (SearchQuery item : searchQueries) {
            spinnerArray.add(item.getQuery());
        }
        ArrayAdapter<String> adapterTimestamp = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item, spinnerArray);
        adapterTimestamp.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spnTimeStamp.setAdapter(adapterTimestamp);
        spnTimeStamp.setOnItemSelectedListener(this);
        ViewTinter.tint(spnTimeStamp, ContextCompat.getColor(this, R.color.light_gray));
    }

    /**
     * In the shown code only inpDateBirth registers this listener, so every click opens the picker
     * aimed at that field.
     */
    @Override public void onClick(View v) {
        DPickerDialog dialog = new DPickerDialog();
        dialog.setTargetField(inpDateBirth);
        dialog.display(getFragmentManagerCompat());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Child 0 is the view showing the current selection. It can be null before layout, hence
        // the check before restyling it.
        TextView tv = (TextView) parent.getChildAt(0);
        if (tv != null) {
            tv.setTextColor(AppContext.getColor(R.color.primary));
            tv.setTypeface(FontProvider.getTypeface(context));
        }

        // Maps the picked text to a code: for example, position 1 reads Female and sets gender to
        // F. Any other text leaves gender as it was.
        switch (genderOptions.get(position).getQuery()) {
            case "Male":
                gender = "M";
                break;
            case "Female":
                gender = "F";
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    /**
     * Runs every check instead of stopping at the first failure, so several fields can show errors
     * at once. Each failure requests focus, so the last failing field in check order ends up
     * focused. isValid drops from 1 to 0 on any failure, and only 1 lets the request go out. Full
     * name is read but not checked.
     */
    public void register(){

        ToastHelper2.hideKeyboard(getCurrentFocus());

        String loginName        = inpFullName.getText().toString().trim();
        String username         = inpUsername.getText().toString().trim();
        String password         = inpPassword.getText().toString().trim();
        String repeatPassword   = inpRepeatPassword.getText().toString().trim();
        String dateOfBirth      = inpDateBirth.getText().toString().trim();
        String email            = inpEmail.getText().toString().trim();

        int isValid = 1;

        if (TextUtils.isEmpty(username)) {
            inpUsername.requestFocus();
            inpUsername.setError("Username must not be empty");
            isValid = 0;
        } else if (!username.matches("\\w+")) {
            inpUsername.requestFocus();
            inpUsername.setError("Username must not contains whitespace or special character");
            isValid = 0;
        }

        if (password.length() < 6) {
            inpPassword.requestFocus();
            inpPassword.setError("Password minimum 6 char");
            isValid = 0;
        }

        // Runs after the length check, so an empty password fails both and keeps this later
        // message, since setError replaces the earlier one.
        if (TextUtils.isEmpty(password.trim())) {
            inpPassword.requestFocus();
            inpPassword.setError("Password must not be empty ");
            isValid = 0;
        }

        if (TextUtils.isEmpty(repeatPassword.trim())) {
            inpRepeatPassword.requestFocus();
            inpRepeatPassword.setError("Repeat Password must not be empty");
            isValid = 0;
        }

        // Also fires for an empty repeat when the password is non-empty, replacing the empty-field
        // message set just above.
        if (!repeatPassword.equals(password)) {
            inpRepeatPassword.requestFocus();
            inpRepeatPassword.setError("Repeat Password not match");
            isValid = 0;
        }

        if (TextUtils.isEmpty(email.trim())) {
            inpEmail.requestFocus();
            inpEmail.setError("Email must not be empty");
            isValid = 0;
        }

        // An empty email fails this check too, so the Email not valid message replaces the
        // empty-field one.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            inpEmail.requestFocus();
            inpEmail.setError("Email not valid");
            isValid = 0;
        }

        if (TextUtils.isEmpty(dateOfBirth.trim())) {
            inpDateBirth.requestFocus();
            inpDateBirth.setError("Date Birth must not be empty");
            isValid = 0;
        }

        if (isValid == 1) {
            // gender may still be null here if no spinner selection was reported.
            RegistrationData data = new RegistrationData();
            data.setLoginName(loginName);
            data.setUsername(username);
            data.setDateOfBirth(dateOfBirth);
            data.setSocialData("Qlue");
            data.setEmail(email);
            data.setGender(gender);
            data.setPassword(password);

            // Blocks the screen until the callback cancels it.
            final ProgressDialog progressDialog = ProgressDialog.show(context, null, "Please wait...");

            SignupApi signupApi = new SignupApi(this);

            signupApi.signUp(data, new Callback<ThreadSummary>() {

                @Override
                public void onEvent(ThreadSummary result) {

                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }

                    if (result == null) {
                        ToastHelper2.showToast(context, getString(R.string.error_connection));
                    } else {

                        String title= result.getTitle();
                        String code = result.getDescription();

                        if (code == null) {
                            showErrorDialog(title);
                        } else {

                            if (title == null) {
                                ToastHelper2.showToast(context, getString(R.string.error_connection));
                            } else {

                                // Checks run in order and the first match wins, on either the
                                // title text or the code. For example, any title with code 300
                                // marks the email field with that title plus choose another email.
                                // Replies that match nothing go to the dialog.
                                if (title.equals("Username has been used") || code.equals("200")) {
                                    inpUsername.requestFocus();
                                    inpUsername.setError(title);
                                } else if (title.equals("Email has been used") || code.equals("100") || code.equals("300")) {
                                    inpEmail.requestFocus();
                                    inpEmail.setError(title + ", choose another email");
                                } else if (title.equals("Email not registered") || code.equals("100")) {
                                    inpEmail.requestFocus();
                                    inpEmail.setError(title + ", choose another email");
                                } else {
                                    showErrorDialog(title);
                                }

                            }

                        }

                    }

                }

            });

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the activity_update_profile menu, which supplies the menu_done item handled
        // below.
        getMenuInflater().inflate(R.menu.activity_update_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes without registering, and menu_done starts registration. Both still fall
        // through to the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_done:
                register();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps a non-cancelable AlertDialog in AlertDialogFragment, so back and outside taps do not
     * close it; its OK button gets a listener from RegisterDialogClick built with this activity.
     * commitAllowingStateLoss lets the fragment be added even if the callback arrives after the
     * activity saved its state.
     */
    private void showErrorDialog(String message){
        AlertDialogFragment f = AlertDialogFragment.newInstance();
        AlertDialog d = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", RegisterDialogClick.create(this))
                .create();
        f.setDialog(d);
        getFragmentManagerCompat().beginTransaction()
                .add(f, AlertDialogFragment.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Ignores both arguments and finishes the activity; code outside the class reaches it through
     * handleDialogDismiss.
     */
    private void finishAfterDialog(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Date picker that opens on the last date picked in this process, read from the static birth
     * fields, and writes the chosen date into dateTarget.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        EditText dateTarget;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DatePickerDialog DPD;

            // Month 0 is January, so only year and day mark a chosen date
            if (birthYear != 0 && birthDay != 0){
                DPD = new DatePickerDialog(getActivity(),R.style.DatePicker, this, birthYear, birthMonth, birthDay);
            } else {
                // Default to 21 years before today
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR) - 21;
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DPD = new DatePickerDialog(getActivity(),R.style.DatePicker, this, year, month, day);
            }

            // Hides the calendar view so only the picker's own controls show.
            DPD.getDatePicker().setCalendarViewShown(false);
            DPD.setTitle("Date");
            // The background is transparent, so only the picker's own styling shows.
            DPD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return DPD;
        }

        /**
         * Stores the choice in the static fields, so the next picker opens on it, then formats it.
         * Month is zero-based in both DatePicker and Calendar.set, so month 2, day 9 is written as
         * -03-09.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            birthYear = year;
            birthMonth = month;
            birthDay = day;
            Calendar calendar = Calendar.getInstance();
            calendar.set(birthYear, birthMonth, birthDay);
            dateTarget.setText(DateFormat.format("yyyy-MM-dd",calendar.getTime()));
        }

    }

    /**
     * Static bridge that exposes the private finishAfterDialog; the first parameter is the
     * activity despite its name.
     */
    public static void handleDialogDismiss(RegisterAct fragment,DialogInterface dialog, int which) {
        fragment.finishAfterDialog(dialog, which);
    }

    /**
     * Static bridge that exposes the private showDatePicker in the same way.
     */
    public static void handleDateFocus(RegisterAct fragment,View view, boolean hasFocus) {
        fragment.showDatePicker(view, hasFocus);
    }

    /**
     * Static, so the values are shared by every instance and outlive the activity within the
     * process; all three start at 0.
     */
    private static int birthYear, birthMonth, birthDay;

}
