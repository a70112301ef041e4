/*
 * Shows a menu of post types as a full screen with a close button and six option rows. Close
 * finishes the activity; each row handler only writes an error-level log entry under the tag masuk
 * naming its row.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;

import unnamed.BaseActivity2;

public class FabNewAct extends BaseActivity2 {

    @Bind(R.id.imgFabPostinganUmum)
    ImageView imgFabPostinganUmum;
    
    public static void start(Context context) {
        context.startActivity(new Intent(context, FabNewAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fab_new);
        // bind must follow setContentView so the ids can be found in the inflated layout; the
        // click handlers are wired here too.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.imgClose)
    void onImgClose(){
        // Finishing returns to whatever activity started this one.
        finish();
    }

    @OnClick(R.id.lyLaporPermasalahan)
    void onLaporPermasalahan(){
        Log.e("masuk", "lyLaporPermasalahan");
    }

    @OnClick(R.id.lyReviewTempat)
    void onLyReviewTempat(){
        Log.e("masuk", "lyReviewTempat");
    }

    @OnClick(R.id.lyTanyaTetangga)
    void onLyTanyaTetangga(){
        Log.e("masuk", "lyTanyaTetangga");
    }

    @OnClick(R.id.lyJualBeliPinjam)
    void onLyJualBeliPinjam(){
        Log.e("masuk", "lyJualBeliPinjam");
    }

    @OnClick(R.id.lyMintaTolong)
    void onLyMintaTolong(){
        Log.e("masuk", "lyMintaTolong");
    }

    @OnClick(R.id.lyPostinganUmum)
    void onLyPostinganUmum(){
        Log.e("masuk", "lyPostinganUmum");
    }
}
