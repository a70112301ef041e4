/*
 * Lets the user pick one of two languages, saves the choice, and moves on to the tutorial or the
 * main screen. Each button passes its position to selectLanguage. That position is mapped to a
 * numeric code for SettingHelper and to a string from the language_setting array for AppPrefs.
 */
package org.evriro.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;

import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.SettingHelper;
import unnamed.TutorialHelper;
import unnamed.ViewTinter;

public class ChooseLanguangeAct extends BaseActivity2 {

    @Bind(R.id.btnID)
    LinearLayout btnID;
    @Bind(R.id.btnEN)
    LinearLayout btnEN;
    private String[] languageValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_languange);
        ButterKnife.bind(this);
        languageValues = getResources().getStringArray(R.array.language_setting);

        ViewTinter.tint(btnID,getResources().getColor(R.color.grey_aaa));
        ViewTinter.tint(btnEN,getResources().getColor(R.color.grey_aaa));


    }

    /**
     * Position 1 maps to 2; 0 and any other position map to 1.
     */
    public int toLanguageCode(int position) {
        int lang = 1;
        switch (position) {
            case 1: lang = 2; break;
        }
        return lang;
    }

    @OnClick(R.id.btnID)
    public void setBtnIDClicked() {
        selectLanguage(0);
    }

    @OnClick(R.id.btnEN)
    public void setBtnENClicked() {
        selectLanguage(1);
    }

    public void selectLanguage(int position) {
        // mengatur bahasa
        SettingHelper.getInstance().setLanguage(toLanguageCode(position));
        // Position indexes language_setting directly, so the array order must match the buttons: 0
        // for btnID, 1 for btnEN.
        AppPrefs.setSelectedLang(this,languageValues[position]);
        openNextScreen();
        finish();
    }

    private void openNextScreen() {
        // The tutorial opens when TutorialHelper says so for the Tutorial key; otherwise
        // MainActivity opens.
        boolean showTutorial = TutorialHelper.create().shouldShowTutorial("Tutorial");
        if(showTutorial) {
            TutorialAct.start(this);
        }else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        finish();
    }
}
