/*
 * Shows a full-screen splash image and clears cached forum data when Session reports a purge. It
 * then waits one second on a background thread and routes on. Logged-in users get a default
 * language if none is saved and go to the tutorial or main screen, while others go to login. The
 * splash finishes after routing.
 */
package org.evriro.android.ui.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.features.auth.LoginAct;

import unnamed.BaseActivity;
import unnamed.BitmapDecoder;
import unnamed.CacheHelper;
import unnamed.ErrorLogCallback;
import unnamed.ImageViewAction;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import rx.Observable;
import unnamed.ScreenUtils;
import unnamed.Session;
import unnamed.SettingHelper;
import unnamed.TutorialHelper;

public class SplashAct extends BaseActivity {

    @Bind(R.id.imgContent) ImageView imgContent;

    /**
     * Language codes from the language_setting array, indexed by the same index passed to
     * selectLanguage.
     */
    public String[] languageCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        languageCodes = getResources().getStringArray(R.array.language_setting);

        Point size = ScreenUtils.getScreenSize();

        // Observable.just takes an already computed value, so the bitmap is decoded here on the
        // calling thread; the schedulers only move delivery to the image view.
        Observable.just(BitmapDecoder.decodeSampled(getResources(), R.drawable.splash_screen, size.x, size.y))
                .subscribeOn(IoScheduler.create())
                .observeOn(MainScheduler.create())
                .subscribe(ImageViewAction.create(imgContent), ErrorLogCallback.getInstance());

        if (Session.consumePurgeFlag()) {
            clearForumCache();
        }

        // Routing runs off the main thread after a 1000 ms sleep. Any exception, including an
        // interrupt during the sleep, is swallowed and leaves the splash without navigating.
        Thread timer = new Thread() {

            @Override
            public void run() {
                try {
                    sleep(1000);
                    if (Session.isLoggedIn()) {
                        navigateNext();
                    } else {
                        openLogin();
                    }
                    // Runs after either route; on the logged-in path navigateNext has already
                    // called finish once.
                    finish();
                } catch (Exception e) { }
            }

        };

        timer.start();

    }

    private void clearForumCache() {
        Session.removeKey("ForumTopicGson");
        Session.removeKey("forum_topic");
        CacheHelper.create().clearAll();
    }

    private void openLogin() {
        LoginAct.start(this);
    }

    /**
     * Index 0 maps to id 1 and index 1 to id 2; any other index falls back to 1.
     */
    public int toLanguageId (int index) {

        switch(index){
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 1;
        }

    }

    public void selectLanguage(int index) {
        SettingHelper.getInstance().setLanguage(toLanguageId(index));
        // index must be within languageCodes, or the array access throws.
        Session.setSelectedLang(this,languageCodes[index]);
    }

    private void navigateNext() {

        String selectedLang = Session.getSelectedLang();
        TutorialHelper tutorialHelper = TutorialHelper.create();
        boolean isInTutorial = tutorialHelper.shouldShowTutorial("Tutorial");

        // Only when no language is saved: locale in_ID selects index 0, and every other locale,
        // en_US included, selects index 1, giving language id 2 and languageCodes[1].
        if (TextUtils.isEmpty(selectedLang)) {
            String locale = String.valueOf(Resources.getSystem().getConfiguration().locale);

            if (locale.equalsIgnoreCase("in_ID")) {
                selectLanguage(0);
            } else if (locale.equalsIgnoreCase("en_US")) {
                selectLanguage(1);
            } else {
                selectLanguage(1);
            }

        }

        if (isInTutorial) {
            TutorialAct.start(this);
        } else {
            openMain();
        }

        finish();

    }

    public void openMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

}
