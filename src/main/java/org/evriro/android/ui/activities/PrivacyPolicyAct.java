/*
 * Shows the privacy policy web page under a blue toolbar with a back arrow. onCreate binds the
 * views, sets up the toolbar through the base activity, then attaches a client that shows the
 * progress bar while a page loads and hides it when loading ends. The page name ends in _eng.html
 * when the language code is eng and in .html otherwise. Other screens open it through start, and
 * the home button closes it.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import android.support.v4.content.ContextCompat;
import unnamed.LanguageUtils;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class PrivacyPolicyAct extends BaseActivity2 {

    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lyContent)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding must follow setContentView, because the fields are found in the layout just set
        // and are used on the next lines.
        ButterKnife.bind(this);

        setupToolbar(mToolbar);
        ActionBar bar = getSupportActionBar();
        assert bar != null;
        ActionBarHelper.setTitleBlue(this, "Privacy Policy");
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        mWebView.setWebViewClient(new LoadingWebViewClient());
        mWebView.getSettings().setSupportZoom(true);

        //Load url
        String url = "http://policy.example/Privacy_Policy";
        // The check ignores case, so a code of "ENG" or "eng" gives Privacy_Policy_eng.html, while
        // any other code, such as "ind", gives Privacy_Policy.html.
        url += LanguageUtils.getLanguageCode().equalsIgnoreCase("eng") ? "_eng.html" : ".html";
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish closes the screen, but the call still falls through to the superclass,
                // whose return value is passed back.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class rather than a static one, so it can reach mProgressBar; the bar is shown at
     * each page start and hidden at each page finish.
     */
    class LoadingWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyPolicyAct.class);
        context.startActivity(intent);
    }
}
