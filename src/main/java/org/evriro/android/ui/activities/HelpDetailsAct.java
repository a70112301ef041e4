/*
 * Opens a help screen whose title, text and image come through start, which stores them both in
 * shared static fields and as intent extras. onCreate reads the statics and, when they are empty,
 * takes the values back from the extras. It then fills the title, the document view and the image,
 * and sets up the toolbar with a back arrow and no elevation.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bluejamesbond.text.DocumentView;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import com.balysv.materialmenu.MaterialMenuDrawable;

/**
 * Shows one help entry, made of a title, text and image. They are read from static fields, which
 * are refilled from the intent extras when the process was recreated.
 */
public class HelpDetailsAct extends BaseActivity2 {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Static, so every instance shares them and they last only as long as the process; each call
     * to start overwrites them.
     */
    static String helpTitle;
    static String helpContent;
    /**
     * Boxed so that null can show that the statics are empty; onCreate tests only this field.
     */
    static Integer helpImageRes;
    private static final String EXTRA_TITLE = "helpTitle";
    private static final String EXTRA_CONTENT = "helpContent";
    private static final String EXTRA_IMAGE_RES = "helpImageRes";

    public static void start(Context context, String title, String content, int imageRes) {
        helpTitle = title;
        helpContent = content;
        helpImageRes = imageRes;
        Intent i = new Intent(context, HelpDetailsAct.class);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(EXTRA_CONTENT, content);
        i.putExtra(EXTRA_IMAGE_RES, imageRes);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_details);
        ButterKnife.bind(this);

        // Null only when start has not run in this process. A missing image extra then becomes 0.
        if (helpImageRes == null) {
            Intent intent = getIntent();
            helpTitle = intent.getStringExtra(EXTRA_TITLE);
            helpContent = intent.getStringExtra(EXTRA_CONTENT);
            helpImageRes = intent.getIntExtra(EXTRA_IMAGE_RES, 0);
        }

        ActionBarHelper.setTitleBlue(this, helpTitle);

        DocumentView documentView = (DocumentView) findViewById(R.id.textContent);
        documentView.setText(helpContent);
        ImageView imgContent = (ImageView) findViewById(R.id.imageView);
        imgContent.setImageResource(helpImageRes);
        setupToolbar(mToolbar);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        getSupportActionBar().setElevation(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home button acts like back, but the item still goes on to the superclass, and
            // its return value is used.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
