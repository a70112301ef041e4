/*
 * Collects the password step of sign-up. The host activity must implement both OnPasswordListener
 * and ControlsVisibilityListener, and onAttach casts it to each. A tap on the next button checks
 * the text, passes it to savePassword and reports the step as done through onStepCompleted. Once
 * the view exists, the next button is tinted with the activity's shared background color.
 */
package org.evriro.android.features.signup;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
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

public class PasswordFragment extends BaseSupportFragment {

    /**
     * Package-private so the binder in this package can assign it directly.
     */
    @Bind(R.id.editPassword)
    EditText editPassword;

    @Bind(R.id.relativeNext)
    RelativeLayout relativeNext;

    OnPasswordListener passwordListener;

    ControlsVisibilityListener nextListener;

    public static PasswordFragment newInstance() {
        Bundle args = new Bundle();
        PasswordFragment fragment = new PasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that lacks either interface fails here, at attach time, with a message naming the
        // interface, rather than on the first tap.
        try {
            passwordListener = (OnPasswordListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnPasswordListener");
        }
        try {
            nextListener = (ControlsVisibilityListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnNextListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        ActionBarHelper.setBoldTitle(getHostActivity(), "Password");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_signup_password, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        //set bg next button
        ViewTinter.tint(relativeNext, SignUpAct.backgroundColor);
    }

    @OnClick(R.id.relativeNext)
    void onNextClick() {
        String password = editPassword.getText().toString();

        // Length is checked before trimming, so six spaces pass this test and are then caught by
        // the next branch. That branch rejects input made only of whitespace.
        if (password.length() < 6) {
            editPassword.requestFocus();
            editPassword.setError("Password minimum 6 char");
        } else if (TextUtils.isEmpty(password.trim())) {
            editPassword.requestFocus();
            editPassword.setError("Password must not be empty ");
        } else {
            passwordListener.savePassword(password);
            // Only the fourth flag is set. SignUpAct turns it into the neighborhood step, or into
            // registration if every field is already filled.
            nextListener.onStepCompleted(false, false, false, true);
        }
    }

    public interface OnPasswordListener {
        public void savePassword(String pass);
    }
}
