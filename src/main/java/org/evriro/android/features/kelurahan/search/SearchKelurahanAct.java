/*
 * Hosts SearchKelurahanFragment in a FrameLayout built in code, with the search input shown and
 * kelurahan choosing turned on. Its finish override sets RESULT_OK before finishing. It also
 * closes itself when a child started with request code 630 returns RESULT_OK.
 */
package org.evriro.android.features.kelurahan.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.BaseActivity2;
import unnamed.Logger;

public class SearchKelurahanAct extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout lyContent = new FrameLayout(this);
        // The container needs this id so the fragment transaction below can find it to replace its
        // content.
        lyContent.setId(R.id.lyContainer);
        setContentView(lyContent);

        getFragmentManagerCompat().beginTransaction()
                .replace(R.id.lyContainer, SearchKelurahanFragment.newInstance(true, true))
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log(Log.DEBUG, "Request code:" + requestCode);
        Logger.log(Log.DEBUG, "Result code:" + resultCode);
        if (requestCode == 630) {
            if (resultCode == RESULT_OK) {
                // This calls super.finish directly, so the setResult in the override below is
                // skipped on this path.
                super.finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Every call to this override, whether from the fragment's finishActivity or the system,
        // reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    public static void startForResult(BaseSupportFragment parent, int requestCode) {
        // The caller's requestCode is passed through unchanged, so the result returns to that
        // fragment's onActivityResult.
        parent.startActivityForResult(new Intent(parent.getActivity(), SearchKelurahanAct.class), requestCode);

    }
}
