/*
 * A sign-up step that collects an email address. newInstance stores a prefill value in the
 * arguments, onViewCreated copies it into the field, and a tap on Next validates the input before
 * handing it to the host activity. The host must implement both OnEmailListener and
 * ControlsVisibilityListener. onAttach casts it once, and later clicks rely on those references.
 */
package org.evriro.android.features.signup;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.ActionBarHelper;
import unnamed.ControlsVisibilityListener;
import unnamed.ViewTinter;

public class EmailFragment extends BaseSupportFragment {

    @Bind(R.id.editEmail)
    EditText editEmail;

    @Bind(R.id.relativeNext)
    RelativeLayout relativeNext;

    OnEmailListener emailListener;

    ControlsVisibilityListener nextListener;

    Boolean active = false;

    String email;

    public interface OnEmailListener {
        void onEmailSubmitted(String emailAddress);
    }

    public static EmailFragment newInstance(String emailAddress) {
        Bundle args = new Bundle();
        // The key is the literal "String", the class's simple name. onViewCreated reads it with
        // the same expression, so the two must change together.
        args.putString(String.class.getSimpleName(), emailAddress);
        EmailFragment fragment = new EmailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casting here makes a host that lacks either interface fail at attach time instead of on
        // the first Next tap.
        try {
            emailListener = (OnEmailListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnEmailListener");
        }

        try {
            nextListener = (ControlsVisibilityListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnNextListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setBoldTitle(getHostActivity(), "Email");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_signup_email, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are set only when the fragment is built through newInstance. A null or empty
        // address leaves the field as the layout defines it.
        email = getArguments().getString(String.class.getSimpleName());
        if (!TextUtils.isEmpty(email))
            editEmail.setText(email);
        ViewTinter.tint(relativeNext, SignUpAct.backgroundColor);
    }

    @OnClick(R.id.relativeNext)
    void onNextClick() {
        // validate email
        email = editEmail.getText().toString();
        if (TextUtils.isEmpty(email.trim())) {
            // Each failure only marks the field, and nothing reaches the host.
            editEmail.requestFocus();
            editEmail.setError("Email must not be empty");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editEmail.requestFocus();
            editEmail.setError("Email not valid");
        } else {
            // proceed
            emailListener.onEmailSubmitted(editEmail.getText().toString());
            // The step completes only after a valid submit. Either validation failure leaves the
            // sign-up on this step.
            nextListener.onStepCompleted(true, false, false, false);
        }

    }

}
