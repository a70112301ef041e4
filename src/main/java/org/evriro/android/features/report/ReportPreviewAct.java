/*
 * Shows a read-only preview of a report. onCreate inflates the layout, binds the views and sets up
 * a blue back-arrow toolbar. It then reads the label name, label icon, description and photo path
 * from the launching Intent's extras and fills the views with them. The label text joins a
 * localized word with the label name, and both images are loaded with Glide.
 */
package org.evriro.android.features.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.support.v4.content.ContextCompat;
import com.bumptech.glide.Glide;
import unnamed.LocationActivity;
import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;

public class ReportPreviewAct extends LocationActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_report_description)
    TextView tvReportDesc;
    @Bind(R.id.tv_report_label)
    TextView tvReportLabel;
    @Bind(R.id.iv_report_photo)
    ImageView ivReportPhoto;
    @Bind(R.id.iv_report_label)
    ImageView ivReportLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report_preview);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        ActionBarHelper.setTitleBlue(this, "Pratinjau Laporan");

        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

        int color = ContextCompat.getColor(this, R.color.blue500);

        // The controller finds the toolbar through getToolbarViewId, which reads mToolbar, so it
        // can only be built after ButterKnife.bind has filled that field.
        toolbarController = new MaterialMenuIconToolbar(this, color, MaterialMenuDrawable.Stroke.THIN) {
            @Override
            public int getToolbarViewId() {
                return mToolbar.getId();
            }
        };

        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

        Intent data = getIntent();
        String name = data.getStringExtra("LABEL_NAME");
        String labelIcon = data.getStringExtra("LABEL_ICON");
        String desc = data.getStringExtra("DESCRIPTION");
        String filePath = data.getStringExtra("PHOTO_PATH");

        String report = getString(R.string.report);
        String phrase;
        // English word order puts the label before the R.string.report word, and other locales put
        // it after. For a label Flood and a report word Report, English gives Flood Report and any
        // other locale gives Report Flood.
        if (getString(R.string.country_code).equals("en")) {
            phrase = String.format("%s %s", name, report);
        } else {
            phrase = String.format("%s %s", report, name);
        }
        tvReportLabel.setText(phrase);
        tvReportDesc.setText(desc);

        // load photo without caching
        Glide.with(this)
                .load(new File(filePath))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivReportPhoto);

        // load label icon
        Glide.with(this)
                .load(labelIcon)
                .skipMemoryCache(true)
                .into(ivReportLabel);
    }
}
