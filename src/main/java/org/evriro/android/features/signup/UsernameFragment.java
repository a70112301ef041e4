/*
 * Collects the username step of sign-up. newInstance stores any earlier username in the arguments
 * so that onViewCreated can fill the field in when the step is shown again. The host activity must
 * implement OnUsernameListener and ControlsVisibilityListener. A tap on the next button checks the
 * text, passes it to saveUsername and reports the step as done.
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

public class UsernameFragment extends BaseSupportFragment {

    @Bind(R.id.editUsername)
    EditText editUsername;

    @Bind(R.id.relativeNext)
    RelativeLayout relativeNext;

    /**
     * Holds the argument value once the view is created, then is overwritten with the field's text
     * on each tap.
     */
    String username;

    OnUsernameListener usernameListener;

    ControlsVisibilityListener nextListener;

    public static UsernameFragment newInstance(String username) {
        Bundle args = new Bundle();
        // The key is String's simple class name, the same expression onViewCreated reads with; a
        // null or empty username leaves the field blank.
        args.putString(String.class.getSimpleName(), username);
        UsernameFragment fragment = new UsernameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        ActionBarHelper.setBoldTitle(getHostActivity(), "Username");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_signup_username, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        Bundle bundle = getArguments();
        username = bundle.getString(String.class.getSimpleName());

        if (!TextUtils.isEmpty(username)) {
            editUsername.setText(username);
        }

        //set bg next button
        ViewTinter.tint(relativeNext, SignUpAct.backgroundColor);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that lacks either listener fails here, at attach time, with a message naming the
        // missing interface.
        try {
            usernameListener = (OnUsernameListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnUsernameListener");
        }
        try {
            nextListener = (ControlsVisibilityListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnNextListener");
        }
    }

    @OnClick(R.id.relativeNext)
    void onNextClick() {
        username = editUsername.getText().toString();

        //require username not empty
        if (TextUtils.isEmpty(username)) {
            editUsername.requestFocus();
            editUsername.setError("Username must not be empty");
        } else if (!username.matches("\\w+")) {
            editUsername.requestFocus();
            editUsername.setError("Username must not contains whitespace or special character");
        } else {
            usernameListener.saveUsername(username);
            // Only the second flag is set. SignUpAct turns it into the gender step, or into
            // registration if the whole form is already complete.
            nextListener.onStepCompleted(false, true, false, false);
        }
    }

    public interface OnUsernameListener {
        public void saveUsername(String uname);
    }

}
