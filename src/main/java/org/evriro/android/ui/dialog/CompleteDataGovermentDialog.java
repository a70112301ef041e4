/*
 * A dialog fragment that collects a user's personal and job details for a requested avatar badge
 * and submits them. newInstance stores the badge in the arguments, and onCreateDialog reads it
 * back and binds the views. It then pre-fills fields from the Session profile and uses the badge's
 * image name and type to choose the field hints and which region spinner, if any, to show. The
 * chosen spinner's list loads asynchronously with a placeholder at position 0, and selection
 * events update regionSelected. onSubmitClick checks regionSelected before validateAndSubmit runs
 * its ordered field checks and calls requestAvatar; pressing back asks for confirmation before
 * dismissing.
 */
package org.evriro.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.AvatarService;
import unnamed.AvatarApi;
import unnamed.AdminLevel4;
import unnamed.Callback;
import unnamed.UserBadge;
import unnamed.Avatar;
import unnamed.FollowResult;
import unnamed.ToastHelper2;
import unnamed.FontProvider;
import unnamed.DateTimeFormatUtils;
import unnamed.ImageLoader;
import unnamed.Session;

public class CompleteDataGovermentDialog extends BaseDialogFragment {

    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.txtCaption)
    TextView txtCaption;
    @Bind(R.id.inpName)
    EditText inpName;
    @Bind(R.id.inpJabatan)
    EditText inpJabatan;
    @Bind(R.id.inpDinas)
    EditText inpDinas;
    @Bind(R.id.inpNoHp)
    EditText inpNoHp;
    @Bind(R.id.inpNIP)
    EditText inpNIP;
    @Bind(R.id.inpPlace)
    EditText inpPlaceBirth;
    @Bind(R.id.inpDOB)
    EditText inpDOB;
    @Bind(R.id.imgContent)
    ImageView imgAvatar;
    @Bind(R.id.btnSubmit)
    ImageButton btnSubmit;
    @Bind(R.id.spnKecamatan)
    Spinner spnKecamatan;
    @Bind(R.id.spnKelurahan)
    Spinner spnKelurahan;
    @Bind(R.id.lyBottom2)
    LinearLayout lySpinner;

    /**
     * Set in onAttach and used for inflation, loaders and toasts, so onCreateDialog relies on
     * onAttach having run first.
     */
    private Context context;
    private UserBadge avatar;
    private AvatarService submitter;
    private AvatarApi regionLoader;
    /**
     * Shared by every showDatePicker call, so the picker reopens on the last chosen date; it
     * starts at the current time, not the profile's date of birth.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Three states: true means spnKelurahan is shown, false means spnKecamatan is shown, and null
     * means neither, in which case the submitted location is "-".
     */
    Boolean isKelurahan = null;
    /**
     * True only while the active spinner shows an item other than the placeholder at position 0.
     */
    boolean regionSelected = false;
    boolean isRtRw = false;
    boolean isPpsu = false;

    /**
     * The argument key must match the one read back in onCreateDialog.
     */
    public static CompleteDataGovermentDialog newInstance(UserBadge avatar) {

        Bundle args = new Bundle();
        args.putParcelable("CompleteDataGovermentDialog.Avatar", avatar);

        CompleteDataGovermentDialog fragment = new CompleteDataGovermentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inflater = LayoutInflater.from(activity);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.fragment_complete_data_goverment, null);

        ButterKnife.bind(this, rootView);
        // The view fields are only usable after the bind call above.
        this.avatar = getArguments().getParcelable("CompleteDataGovermentDialog.Avatar");
        this.submitter = new AvatarService(context);
        this.regionLoader = new AvatarApi(context);

        // These are substring checks on both the image name and the type, so any type containing
        // "RT" takes this branch.
        if (avatar.getAvatar().contains("av_m_rt.png")
                || avatar.getAvatar().contains("av_f_rt.png")
                || avatar.getType().contains("RT")) {
            isRtRw = true;
            inpJabatan.setHint("no RT / no RW, Kelurahan, Kecamatan");
            inpNIP.setHint("no KTP");
        }

        // Runs after the RT block, so a badge matching both ends with this shorter hint.
        if (avatar.getAvatar().contains("av_f_rw.png") || avatar.getAvatar().contains("av_m_rw.png")
                || avatar.getType().contains("RW")) {
            isRtRw = true;
            inpJabatan.setHint("no RW, Kelurahan, Kecamatan");
            inpNIP.setHint("no KTP");
        }

        // The PPSU case changes only the NIP hint, but isPpsu later selects the kelurahan spinner
        // and the error text for an empty NIP.
        if (avatar.getAvatar().contains("av_m_ppsu.png") || avatar.getAvatar().contains("av_f_ppsu.png")
                || avatar.getType().contains("PPSU")) {
            isPpsu = true;
            inpNIP.setHint("no KTP");
        }

        ImageLoader.loadImage(context, avatar.getAvatar(), imgAvatar);
        FollowResult user = Session.getProfile();

        txtTitle.setText(user.getUsername());
        txtCaption.setText(avatar.getType());
        inpName.setText(user.getFullName());

        // Removes the country prefix for display, e.g. "+628123456" becomes "8123456".
        inpNoHp.setText(user.getPhone().replace("+62", ""));
        inpDinas.setText(avatar.getType());
        // The profile date is multiplied by 1000L to convert it to milliseconds as a long before
        // formatting.
        inpDOB.setText(DateTimeFormatUtils.formatDateIso(user.getDob() * 1000L));

        // The checks run in order: "Lurah", RT/RW or PPSU badges get the kelurahan spinner;
        // "Camat" gets the kecamatan spinner only if none of those matched; any other type hides
        // the spinner row and leaves isKelurahan null.
        if (avatar.getType().contains("Lurah") || isRtRw || isPpsu) {
            isKelurahan = true;
            spnKelurahan.setVisibility(View.VISIBLE);
            spnKecamatan.setVisibility(View.GONE);
            lySpinner.setVisibility(View.VISIBLE);
            spnKelurahan.setPrompt("Pilih Kelurahan");
            loadKelurahanList();
        } else if (avatar.getType().contains("Camat")) {
            isKelurahan = false;
            lySpinner.setVisibility(View.VISIBLE);
            spnKelurahan.setVisibility(View.GONE);
            spnKecamatan.setVisibility(View.VISIBLE);
            spnKecamatan.setPrompt("Pilih Kecamatan");
            loadKecamatanList();
        } else {
            lySpinner.setVisibility(View.GONE);
        }

        // Opens the picker when the field gains focus, in addition to the click handler bound to
        // setDOBClick.
        inpDOB.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) showDatePicker(calendar, inpDOB);
            }
        });

        return createDialog(rootView);
    }

    @OnClick(R.id.inpDOB)
    public void setDOBClick() {
        showDatePicker(calendar, inpDOB);
    }

    /**
     * Opens a picker at the shared calendar's date; on confirm it writes the chosen day back into
     * that calendar and shows it in the field as yyyy-MM-dd. Calendar and DatePicker both count
     * months from 0, so monthOfYear passes straight through. The picker is wrapped in an
     * AlertDialogFragment and shown through a fragment transaction.
     */
    private void showDatePicker(final Calendar calendar, final EditText view) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                view.setText(DateFormat.format("yyyy-MM-dd", calendar.getTime()));
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(
                context, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        AlertDialogFragment dialogFragment = new AlertDialogFragment();
        dialogFragment.setDialog(dialog);

        dialogFragment.show(getFragmentManager()
                .beginTransaction(), DatePicker.class.getSimpleName());
    }

    /**
     * Reads every field, then checks them in a fixed order. The first failure focuses that field,
     * sets its error and stops. Only when all checks pass does it call requestAvatar, passing the
     * arguments in the order pict, nip, position, agency, fullName, phone, location, pob, dob.
     */
    private void validateAndSubmit() {
        String pict = avatar.getAvatar();
        String nip = inpNIP.getText().toString();
        String pob = inpPlaceBirth.getText().toString();
        String dob = inpDOB.getText().toString();
        String position = inpJabatan.getText().toString();
        String agency = inpDinas.getText().toString();
        String fullName = inpName.getText().toString();
        String phone = inpNoHp.getText().toString();

        String location;
        if (isKelurahan != null) {
            if (isKelurahan) {
                // The selected item is the label string supplied by populateSpinner's adapter.
                location = (String) spnKelurahan.getSelectedItem();
            } else {
                location = (String) spnKecamatan.getSelectedItem();
            }
        } else {
            location = "-";
        }

        if (TextUtils.isEmpty(fullName.trim())) {
            inpName.requestFocus();
            inpName.setError("Nama Lengkap masih kosong");
        } else if (TextUtils.isEmpty(position.trim())) {
            inpJabatan.requestFocus();

            // These are exact equality checks, unlike the contains checks in onCreateDialog, so
            // only a type of exactly "RT" or "RW" gets the specific message.
            if (avatar.getType().equals("RT")) {
                inpJabatan.setError("no RT / no RW, Kelurahan, Kecamatan masih kosong");
            } else if (avatar.getType().equals("RW")) {
                inpJabatan.setError("no RW, Kelurahan, Kecamatan masih kosong");
            } else {
                inpJabatan.setError("Jabatan masih kosong");
            }

        } else if (TextUtils.isEmpty(agency.trim())) {
            inpDinas.requestFocus();
            inpDinas.setError("Dinas masih kosong");
        } else if (TextUtils.isEmpty(nip.trim())) {
            inpNIP.requestFocus();

            if (isRtRw || isPpsu) {
                inpNIP.setError("no KTP masih kosong");
            } else {
                inpNIP.setError("NIP masih kosong");
            }

        } else if (TextUtils.isEmpty(pob.trim())) {
            inpPlaceBirth.requestFocus();
            inpPlaceBirth.setError("Tempat Lahir masih kosong");
        } else if (TextUtils.isEmpty(dob.trim())) {
            inpDOB.requestFocus();
            inpDOB.setError("Tanggal Lahir masih kosong");
        } else if (phone.length() < 7) {
            inpNoHp.requestFocus();
            inpNoHp.setError("No HP minimal 7 digit");
        } else {
            final ProgressDialog progress = ProgressDialog
                    .show(context, null, "Please wait...");

            // A null status keeps the dialog open with a connection-error toast. Any non-null
            // status finishes the host activity: "success" shows the fixed string resource, and
            // any other value is shown as the toast text.
            submitter.requestAvatar(pict, nip, position, agency, fullName, phone, location, pob, dob, new Callback<String>() {
                @Override
                public void onEvent(String status) {
                    progress.cancel();

                    if (status != null) {
                        if (status.equals("success")) {
                            Toast.makeText(context, context
                                    .getString(R.string.change_avatar_gov), Toast.LENGTH_LONG).show();
                            getActivity().finish();
                        } else {
                            Toast.makeText(context, status, Toast.LENGTH_LONG).show();
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(context, context
                                .getString(R.string.error_connection), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Builds the list of labels in list order, so spinner position i matches list index i,
     * including the placeholder at 0.
     */
    public void populateSpinner(Context context, List<AdminLevel4> list, Spinner spinner) {
        List<String> lables = new ArrayList<String>();

        for (AdminLevel4 avatar : list) {
            lables.add(avatar.getAdmLvl4());
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item, lables);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
    }

    /**
     * If the list comes back null, a toast is shown and the dialog is dismissed with
     * dismissAllowingStateLoss, because the callback may arrive after the fragment's state has
     * been saved, when a plain dismiss would throw.
     */
    private void loadKelurahanList() {
        regionLoader = new AvatarApi(context);
        regionLoader.loadAvatars(AvatarApi.MODE_KELURAHAN,
                new Callback<List<AdminLevel4>>() {
                    @Override
                    public void onEvent(List<AdminLevel4> list) {
                        if (list != null) {
                            // Inserting the placeholder first makes position 0 mean "nothing
                            // chosen", which onItemSelected relies on; this changes the list
                            // passed in.
                            list.add(0, createPlaceholderItem(AvatarApi.MODE_KELURAHAN));
                            populateSpinner(context, list, spnKelurahan);
                        } else {
                            ToastHelper2.showToast(context, R.string.error_connection);
                            dismissAllowingStateLoss();
                        }
                    }
                });
    }

    /**
     * Same flow as loadKelurahanList, but for the kecamatan mode and spinner.
     */
    private void loadKecamatanList() {
        regionLoader = new AvatarApi(context);
        regionLoader.loadAvatars(AvatarApi.MODE_KECAMATAN,
                new Callback<List<AdminLevel4>>() {
                    @Override
                    public void onEvent(List<AdminLevel4> list) {
                        if (list != null) {
                            list.add(0, createPlaceholderItem(AvatarApi.MODE_KECAMATAN));
                            populateSpinner(context, list, spnKecamatan);
                        } else {
                            ToastHelper2.showToast(context, R.string.error_connection);
                            dismissAllowingStateLoss();
                        }
                    }
                });
    }

    /**
     * Builds an untitled dialog around the inflated view, sized to full width and content height,
     * whose back key opens a confirmation instead of closing.
     */
    private Dialog createDialog(View rootView) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(16384));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of back is consumed. Dialog's default back handling runs on
                // key-up, so this stops the normal cancel, while the key-down passes through with
                // false.
                boolean b = event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                        event.getAction() == KeyEvent.ACTION_UP;
                if (b) {
                    showCancelConfirm();
                }

                return b;
            }
        });
        return dialog;
    }

    /**
     * "Ya" closes this alert and then dismisses the fragment; "Tidak" has no listener and so only
     * closes the alert.
     */
    private void showCancelConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Batal");
        builder.setMessage("Apakah anda yakin membatalkan proses ini ?");

        builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                dismiss();
            }
        });

        builder.setNegativeButton("Tidak", null);
        builder.create().show();
    }

    /**
     * There are three cases. If a region spinner is visible and a real region is chosen, it
     * submits. If a spinner is visible but nothing is chosen, it prompts. If no spinner applies,
     * it submits directly.
     */
    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        boolean spinnerVisible = isKelurahan != null && (spnKecamatan.getVisibility() == View.VISIBLE
                || spnKelurahan.getVisibility() == View.VISIBLE);

        if (spinnerVisible && regionSelected) {
            validateAndSubmit();
        } else if (spinnerVisible) {
            // isKelurahan is non-null here because spinnerVisible requires it, so unboxing it
            // picks the matching prompt.
            ToastHelper2.showToast(context, isKelurahan ? "Pilih Kelurahan terlebih dahulu"
                    : "Pilih Kecamatan terlebih dahulu");
        } else {
            validateAndSubmit();
        }
    }

    /**
     * Restyles the selected row view with white text and the app font, then records whether a real
     * region is chosen.
     */
    @OnItemSelected({R.id.spnKelurahan, R.id.spnKecamatan})
    public void onItemSelected(AdapterView<?> parent, View view, int position) {
        ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
        ((TextView) parent.getChildAt(0)).setTypeface(FontProvider
                .getTypeface(context));

        // A selection counts only if it comes from the spinner matching the current mode and is
        // past the placeholder. For example, in kelurahan mode, choosing position 3 sets true and
        // going back to position 0 sets false.
        switch (parent.getId()) {
            case R.id.spnKelurahan:
                regionSelected = isKelurahan && position != 0;
                break;
            case R.id.spnKecamatan:
                regionSelected = !isKelurahan && position != 0;
                break;
            default:
                break;
        }
    }

    /**
     * Clears regionSelected only when the spinner that lost its selection is the active one for
     * the current mode.
     */
    @OnItemSelected(value = {R.id.spnKelurahan, R.id.spnKecamatan},
            callback = OnItemSelected.Callback.NOTHING_SELECTED)
    void onNothingSelected(AdapterView<?> parent) {
        switch (parent.getId()) {
            case R.id.spnKelurahan:
                if (isKelurahan) {
                    regionSelected = false;
                }
                break;
            case R.id.spnKecamatan:
                if (!isKelurahan) {
                    regionSelected = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the label-only item inserted at index 0; its text depends on whether mode is
     * MODE_KELURAHAN.
     */
    private AdminLevel4 createPlaceholderItem(int mode) {
        AdminLevel4 avatar = new AdminLevel4();
        avatar.setAdmLvl4(mode == AvatarApi.MODE_KELURAHAN ? "Pilih Kelurahan Anda ..."
                : "Pilih Kecamatan Anda ...");
        return avatar;
    }

}
