/*
 * Screen for editing the stored user profile. onCreate binds the views, builds the gender spinner,
 * colours part of each field title, shows the cover image, fills the inputs from the stored
 * profile and then sets up the toolbar. The done menu item runs saveProfile, which validates every
 * field and, if all pass, sends them through ProfileEditService and shows the returned message in
 * a dialog; onResultDialogDismissed closes the screen for a "success" message. Tapping the cover
 * opens a picker whose result is scaled, uploaded as the banner and, on success, reloaded from a
 * fresh profile fetch. The gender field is shared state written by onGenderSelected and read by
 * saveProfile.
 */
package org.evriro.android.ui.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.dialog.common.DPickerDialog;
import org.evriro.android.ui.dialog.common.LoadingDialog;

import unnamed.ImagePicker;
import unnamed.ToastHelper;
import unnamed.ActivityResultStarter;
import unnamed.Logger;
import android.support.v4.content.ContextCompat;
import unnamed.UserApi;
import unnamed.ProfileEditService;
import unnamed.EventHandler;
import unnamed.Callback;
import unnamed.SearchQuery;
import unnamed.UserProfile3;
import unnamed.UpdateProfileDialogClick;
import unnamed.BaseActivity2;
import unnamed.ToastHelper2;
import unnamed.FontProvider;
import unnamed.BitmapUtils;
import unnamed.DateTimeFormatUtils;
import unnamed.ActionBarHelper;
import unnamed.ImageLoader;
import unnamed.WallpaperLoader;
import unnamed.AppPrefs;
import unnamed.ViewTinter;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class UpdateProfileAct extends BaseActivity2 {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind({R.id.inpUsername})
    EditText inpName;
    @Bind(R.id.inpFullName)
    EditText inpFullName;
    @Bind(R.id.inpEmail)
    EditText inpEmail;
    @Bind(R.id.inpDateBirth)
    EditText inpDateBirth;
    @Bind(R.id.inpPhone)
    EditText inpPhone;
    @Bind(R.id.inpBio)
    EditText inpBio;

    @Bind(R.id.txtTitle)
    TextView txtTitleUsername;
    @Bind(R.id.txtAddress)
    TextView txtTitlePassword;
    @Bind(R.id.txtTimeStamp)
    TextView txtTitleRepeatPassword;
    @Bind(R.id.txtTitleTop)
    TextView txtTitlePhone;
    @Bind(R.id.txtWidgetTitle)
    TextView txtTitleBOD;
    @Bind(R.id.txtTitleEmail)
    TextView txtTitleEmail;

    @Bind(R.id.spnDate)
    Spinner spnGender;
    @Bind(R.id.imgContent)
    ImageView imgContent;

    /**
     * Created in onCreate and used for the banner upload and the profile refetch that follows it.
     */
    private UserApi profileRepository;
    private final Context context = this;
    /**
     * Gender code "M" or "F", written only by onGenderSelected and sent by saveProfile; it stays
     * null until a selection event arrives.
     */
    private String gender;
    /**
     * Gender options in spinner order, so a spinner position indexes straight into this list.
     */
    private List<SearchQuery> genders;

    /**
     * The list is created here and filled by setupGenderSpinner, so calling that method a second
     * time would append duplicate entries.
     */
    public UpdateProfileAct(){
        genders = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and must precede the helpers below, which all touch bound fields.
        ButterKnife.bind(this);

        profileRepository = new UserApi(this);
        setupGenderSpinner();
        highlightFieldTitles();
        loadProfileImage();
        fillProfileFields();

        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        ActionBarHelper.setTitleBlue(this,R.string.edit_profile);
    }

    /**
     * Recolours a fixed character range of each title; setSpan's end is exclusive, so 9 to 18
     * colours characters 9 through 17. Each title must be at least as long as its end index,
     * otherwise setSpan throws.
     */
    private void highlightFieldTitles(){

        int color = ContextCompat.getColor(this, R.color.pink500);

        SpannableStringBuilder spannableTitleUsername = new SpannableStringBuilder(txtTitleUsername.getText().toString());
        spannableTitleUsername.setSpan(new ForegroundColorSpan(color), 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitleUsername.setText(spannableTitleUsername);

        SpannableStringBuilder spannableTitlePassword = new SpannableStringBuilder(txtTitlePassword.getText().toString());
        spannableTitlePassword.setSpan(new ForegroundColorSpan(color), 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitlePassword.setText(spannableTitlePassword);

        SpannableStringBuilder spannableTitleRepeatPassword = new SpannableStringBuilder(txtTitleRepeatPassword.getText().toString());
        spannableTitleRepeatPassword.setSpan(new ForegroundColorSpan(color), 16, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitleRepeatPassword.setText(spannableTitleRepeatPassword);

        SpannableStringBuilder spannableTitlePhone = new SpannableStringBuilder(txtTitlePhone.getText().toString());
        spannableTitlePhone.setSpan(new ForegroundColorSpan(color), 13, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitlePhone.setText(spannableTitlePhone);

        SpannableStringBuilder spannableTitleEmail = new SpannableStringBuilder(txtTitleEmail.getText().toString());
        spannableTitleEmail.setSpan(new ForegroundColorSpan(color), 6, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitleEmail.setText(spannableTitleEmail);

        SpannableStringBuilder spannableTitleBOD = new SpannableStringBuilder(txtTitleBOD.getText().toString());
        spannableTitleBOD.setSpan(new ForegroundColorSpan(color), 14, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTitleBOD.setText(spannableTitleBOD);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_update_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both handled items fall through to the superclass call, whose result is returned.
        switch (id){
            case android.R.id.home:
                closeScreen();
                break;

            case R.id.menu_done:
                saveProfile();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeScreen so both exits share one path.
        closeScreen();
    }

    public void closeScreen(){
        finish();
    }

    private void fillProfileFields(){
        UserProfile3 profile = AppPrefs.getProfile();
        inpFullName.setText(profile.getFullName());
        inpName.setText(profile.getUsername());
        inpEmail.setText(profile.getEmail());
        // The birth-date field starts with the YYYY-MM-DD text rather than a stored date, and
        // saveProfile counts that text as non-empty.
        inpDateBirth.setText("YYYY-MM-DD");
        // Removes "+62" from the stored number, e.g. "+628123456789" shows as "8123456789";
        // saveProfile sends the field as typed.
        inpPhone.setText(profile.getPhone().replace("+62",""));
        inpBio.setText(profile.getBio());
    }

    public void setupGenderSpinner() {
        //Set Gender spinner
        genders.add(new SearchQuery("Male"));
        genders.add(new SearchQuery("Female"));

        UserProfile3 profile = AppPrefs.getProfile();
        final List<String> spinnerArray =  new ArrayList<>();
        for(SearchQuery e:genders) spinnerArray.add(e.getQuery());
        ArrayAdapter<String> spnNATO = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,spinnerArray);
        spnNATO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnGender.setAdapter(spnNATO);
        ViewTinter.tint(spnGender, ContextCompat.getColor(this, R.color.light_gray));

        // Any sex value other than "M" or "m" maps to Female; the loop then selects the matching
        // index, e.g. "m" gives "Male" and position 0.
        String gender = profile.getSex().equalsIgnoreCase("M") ? "Male" : "Female";
        for (int i = 0; i < spinnerArray.size(); i++) {
            String category = spinnerArray.get(i);
            if (category.equalsIgnoreCase(gender)) {
                spnGender.setSelection(i);
            }
        }
    }

    /**
     * Opening on focus covers the first tap, which only focuses the field; the click handler
     * covers later taps on an already focused field.
     */
    @OnFocusChange(R.id.inpDateBirth)
    public void onBirthDateFocusChange(boolean hasFocus) {
        if (hasFocus) {
            showBirthDatePicker();
        }
    }
    @OnClick(R.id.inpDateBirth)
    public void onBirthDateClick() {
        showBirthDatePicker();
    }
    private void showBirthDatePicker() {
        // The field's current text is parsed to seed the picker, and the field itself is passed as
        // the picker's target.
        Date dateNow = DateTimeFormatUtils.parseIsoDate(inpDateBirth.getText().toString());
        DPickerDialog dPicker = new DPickerDialog();
        dPicker.setTarget(inpDateBirth, dateNow);
        dPicker.display(getFragmentManagerCompat());
    }

    public void saveProfile(){
        ToastHelper2.hideKeyboard(getCurrentFocus());
        // errorFlag stays true only if every check passes. Every check runs regardless, so all
        // failing fields get an error, and focus ends on the last failing one, which is the phone
        // field when it fails.
        boolean errorFlag = true;
        String name = String.valueOf(inpFullName.getText()).trim();
        String usern = String.valueOf(inpName.getText()).trim();
        String mobile = String.valueOf(inpPhone.getText()).trim();
        String bod = String.valueOf(inpDateBirth.getText()).trim();
        String email = String.valueOf(inpEmail.getText()).trim();
        String bio = inpBio.getText().toString();

        if(TextUtils.isEmpty(name.trim())){
            errorFlag = false;
            inpFullName.requestFocus();
            inpFullName.setError("Fullname must not be empty");
        }

        if(TextUtils.isEmpty(usern.trim())){
            errorFlag = false;
            inpName.requestFocus();
            inpName.setError("Username must not be empty");
        }
        else if(!usern.matches("\\w+")){
            errorFlag = false;
            inpName.requestFocus();
            inpName.setError("Username must not contains whitespace or special character");
        }

        if(TextUtils.isEmpty(bod.trim())){
            errorFlag = false;
            inpDateBirth.requestFocus();
            inpDateBirth.setError("Date Birth must not be empty");
        }

        if(TextUtils.isEmpty(email.trim())){
            errorFlag = false;
            inpEmail.requestFocus();
            inpEmail.setError("Email must not be empty");
        }
        // An empty email also fails this pattern, so "Email not valid" replaces the empty-field
        // message.
        if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            inpEmail.requestFocus();
            inpEmail.setError("Email not valid");
            errorFlag = false;
        }

        if(TextUtils.isEmpty(mobile.trim())){
            errorFlag = false;
            inpPhone.requestFocus();
            inpPhone.setError("Phone must not be empty");
        }
        // Counts characters, not digits: "812345678" (9 chars) fails and "8123456789" passes. An
        // empty phone also lands here, so this message replaces the empty one.
        if(mobile.length() < 10){
            errorFlag = false;
            inpPhone.requestFocus();
            inpPhone.setError("Phone still incorect, minimum 10 digit");
        }

        if(errorFlag){
            // The progress dialog is shown before the request and cancelled in the callback, which
            // then hands the returned message to showResultDialog; gender is sent as the field
            // currently holds it.
            final ProgressDialog progressDialog = ProgressDialog.show(this, null, "Please wait...");
            new ProfileEditService(context).updateProfile(
                    name, usern, email, gender, bod, mobile, bio,
                    new Callback<String>() {
                        @Override
                        public void onEvent(String result) {
                            progressDialog.cancel();
                            showResultDialog(result);
                        }
                    }
            );
        }

    }


    @OnItemSelected(R.id.spnDate)
    public void onGenderSelected(int position) {
        // getChildAt(0) is the spinner's displayed item and is null before the spinner lays it
        // out, hence the check.
        TextView textStyle = ((TextView) spnGender.getChildAt(0));
        if (textStyle != null) {
            textStyle.setTextColor(ContextCompat.getColor(UpdateProfileAct.this, R.color.primary));
            textStyle.setTypeface(FontProvider.getTypeface(context));
        }
        // Maps the position through genders, e.g. position 1 gives "Female", which stores "F".
        gender = genders.get(position).getQuery().equalsIgnoreCase("Male") ? "M" : "F";
    }

    @OnClick(R.id.imgContent)
    public void onChangeCoverClick() {
        // 406 is the request code matched in onActivityResult; the two must stay equal.
        ImagePicker.pickDocument(ActivityResultStarter.of(this), 406);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for that request is handled; a cancelled pick does nothing.
        if (requestCode == 406 && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            uploadCover(imageUri);
        }
    }

    private void loadProfileImage() {
        UserProfile3 profile = AppPrefs.getProfile();
        WallpaperLoader loader = WallpaperLoader.createDefault().withAvatarUrl(profile.getAvatar());
        // The default banner name, compared ignoring case, shows the loader's wallpaper resource;
        // any other value is loaded as an image.
        if (profile.getBanner().equalsIgnoreCase("banner_default.png")) {
            imgContent.setImageResource(loader.getWallpaperResId());
        } else {
            ImageLoader.loadImage(this, profile.getBanner(), imgContent);
        }
    }

    private void uploadCover(Uri imageUri) {
        try {
            // The bitmap is loaded before the loading dialog appears, so a failure here only logs
            // and shows the unknown-error toast.
            Bitmap cover = BitmapUtils.loadScaledBitmapFromUri(imageUri, 400);
            final LoadingDialog loadingPhoto = LoadingDialog.newInstance("Uploading cover..")
                    .display(getFragmentManagerCompat());
            profileRepository.uploadBanner(cover, new EventHandler<Boolean>() {
                @Override
                public void onEvent(Boolean result) {
                    loadingPhoto.dismissAllowingStateLoss();
                    // A null result shows the connection error; true refreshes the cover and
                    // toasts "Cover updated"; false toasts the failure message.
                    if (result != null && result) refreshCover();
                    String toastMsg = result == null ? getString(R.string.error_connection)
                            : result ? "Cover updated" : "Failed to update cover";
                    ToastHelper2.show(context, toastMsg);
                }
            });
        } catch (Exception ex) {
            Logger.logThrowable(ex);
            ToastHelper.show(R.string.error_unknown);
        }
    }

    private void refreshCover() {
        // Refetches the profile for the stored uid and loads its banner into the cover view,
        // picking up the uploaded image.
        profileRepository.fetchUserProfile(AppPrefs.getUid(), new EventHandler<UserProfile3>() {
            @Override
            public void onEvent(UserProfile3 data) {
                ImageLoader.loadImage(context, data.getBanner(), imgContent);
            }
        });
    }

    private void showResultDialog(String msg) {
        // A null message shows nothing at all.
        if (msg != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("OK",
                            UpdateProfileDialogClick.create(this, msg));
            AlertDialogFragment dialog = AlertDialogFragment.newInstance();
            dialog.setDialog(builder.create());
            // commitAllowingStateLoss lets the dialog be added even if the callback arrives after
            // the activity has saved its state.
            getFragmentManagerCompat().beginTransaction()
                    .add(dialog, AlertDialogFragment.TAG).commitAllowingStateLoss();
        }
    }

    private void onResultDialogDismissed(String msg, DialogInterface dialog, int which) {
        // Closes the screen only for a message equal to "success", ignoring case; dialog and which
        // are not used.
        if (msg.equalsIgnoreCase("success")) {
            closeScreen();
        }
    }

    public static void forwardResultDismissed(UpdateProfileAct activity, String msg, DialogInterface dialog, int which) {
        // Static entry point that lets code outside this class reach the private handler.
        activity.onResultDialogDismissed(msg, dialog, which);
    }

    public static void start(Context context) {
        // Launches this screen from any given context.
        Intent in = new Intent(context, UpdateProfileAct.class);
        context.startActivity(in);
    }
}
