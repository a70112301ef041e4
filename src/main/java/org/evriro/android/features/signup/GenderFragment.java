/*
 * A sign-up step that lets the user choose male or female and passes the choice to the host
 * activity on Next. The two option handlers restyle both containers and both labels and set the
 * gender string. onNextClick later reports that string through OnGenderListener, then signals
 * ControlsVisibilityListener. The host activity must implement both interfaces, which onAttach
 * checks once.
 */
package org.evriro.android.features.signup;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.FontTextView;

import unnamed.ActionBarHelper;
import unnamed.ControlsVisibilityListener;
import unnamed.ViewTinter;

public class GenderFragment extends BaseSupportFragment {

    @Bind(R.id.relativeGenderMale)
    RelativeLayout relativeGenderMale;

    @Bind(R.id.relativeGenderFemale)
    RelativeLayout relativeGenderFemale;

    @Bind(R.id.textMale)
    FontTextView textMale;

    @Bind(R.id.textFemale)
    FontTextView textFemale;

    @Bind(R.id.relativeNext)
    RelativeLayout relativeNext;

    /**
     * Holds "M" or "F". It starts as "M", so pressing Next without touching either option reports
     * male.
     */
    String gender = "M";

    OnGenderListener genderListener;

    ControlsVisibilityListener nextListener;

    public interface OnGenderListener {
        void onGenderSelected(String gender);
    }

    /**
     * The arguments bundle stays empty, and nothing in this fragment reads it.
     */
    public static GenderFragment newInstance() {
        Bundle args = new Bundle();
        GenderFragment fragment = new GenderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setBoldTitle(getHostActivity(), "Gender");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that lacks either interface fails here at attach time rather than later on a
        // click.
        try {
            genderListener = (OnGenderListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnGenderListener");
        }

        try {
            nextListener = (ControlsVisibilityListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnNextListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_signup_gender, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three containers take the static SignUpAct.backgroundColor, the same colour
        // EmailFragment uses for its Next button.
        ViewTinter.tint(relativeGenderMale, SignUpAct.backgroundColor);
        ViewTinter.tint(relativeGenderFemale, SignUpAct.backgroundColor);
        ViewTinter.tint(relativeNext, SignUpAct.backgroundColor);
    }

    @OnClick(R.id.relativeGenderMale)
    void onMaleClick() {
        // Both containers and both labels are set on every tap, so after any tap exactly one
        // option shows the blue style.
        relativeGenderMale.setBackgroundResource(R.drawable.bg_blue_rounded_email_new);
        relativeGenderFemale.setBackgroundResource(R.drawable.bg_abu_new_rounded);
        textMale.setTextColor(getResources().getColor(R.color.blue500));
        textFemale.setTextColor(getResources().getColor(R.color.text_gray_ultra_light));
        // The stored value changes together with the styling, so what is shown and what Next
        // reports stay in step.
        gender = "M";
    }

    @OnClick(R.id.relativeGenderFemale)
    void onFemaleClick() {
        relativeGenderMale.setBackgroundResource(R.drawable.bg_abu_new_rounded);
        relativeGenderFemale.setBackgroundResource(R.drawable.bg_blue_rounded_email_new);
        textMale.setTextColor(getResources().getColor(R.color.text_gray_ultra_light));
        textFemale.setTextColor(getResources().getColor(R.color.blue500));
        // This mirrors onMaleClick with the styles swapped. A repeat tap on the option already
        // chosen just reapplies the same state.
        gender = "F";
    }

    @OnClick(R.id.relativeNext)
    void onNextClick() {
        genderListener.onGenderSelected(gender);
        // The gender is reported before the step completes. This step passes a different flag set
        // than the email step.
        nextListener.onStepCompleted(false, false, true, false);
    }
}
