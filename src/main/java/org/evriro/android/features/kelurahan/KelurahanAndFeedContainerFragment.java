/*
 * Hosts the community feed, or starts the sign-up flow when no community was given. With a
 * community in the arguments, it loads the community list and adds a feed fragment for the first
 * result. An empty result shows a refresh row instead, and the refresh button reloads the same
 * community. The submit button opens the community search (request 273). On RESULT_OK, the
 * community is rebuilt from the stored profile and loaded. Sort order requests are forwarded to
 * every fragment in the fragment manager that accepts them.
 */
package org.evriro.android.features.kelurahan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.feed.FeedItemFragment;
import org.evriro.android.features.kelurahan.search.SearchKelurahanAct;
import org.evriro.android.features.signup.SignUpAct;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.AppPrefs;
import unnamed.BundleUtil;
import unnamed.Community;
import unnamed.EventHandler;
import unnamed.KelurahanApi;
import unnamed.ListScrollController;
import unnamed.ResourceNames;
import unnamed.StringUtils;
import unnamed.ToastHelper;
import unnamed.UserProfile3;
import unnamed.ValueUtils;

public class KelurahanAndFeedContainerFragment extends BaseSupportFragment implements ListScrollController {

    @Bind(R.id.frame_container)
    FrameLayout mFrameContainer;
    @Bind(R.id.pbLoad)
    View mProgressBar;
    @Bind(R.id.pbRefresh)
    View mPbRefresh;
    @Bind(R.id.lyContent)
    View mContentView;
    @Bind(R.id.lyRefresh)
    View mRefresh;

    @Bind(R.id.btnRefresh)      Button btnRefresh;

    /**
     * This is set from the arguments or from a search result. onRefresh reloads whatever it holds.
     */
    Community kelurahan;

    public static KelurahanAndFeedContainerFragment newInstance(Community kelurahan) {
        KelurahanAndFeedContainerFragment fragment = new KelurahanAndFeedContainerFragment();
        // With a null community no arguments are set, so loadSavedKelurahan takes the
        // showContent(true) path, which starts the sign-up flow.
        if (kelurahan != null) {
            fragment.setArguments(BundleUtil.toBundle(kelurahan));
        }

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater serial, ViewGroup container, Bundle s) {
        View view = serial.inflate(R.layout.fragment_kelurahan_container, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle s) {
        super.onActivityCreated(s);
        loadSavedKelurahan();
    }

    private void loadSavedKelurahan() {
        if (BundleUtil.containsType(getArguments(), Community.class)) {
            kelurahan = BundleUtil.getParcelable(getArguments(), Community.class);
            fetchKelurahan(kelurahan, false);
        } else {
            showContent(true);
        }
    }

    private void fetchKelurahan(Community selected, boolean isRefresh) {
        // A refresh shows the small refresh spinner in place of the button. The first load relies
        // on the main progress bar instead.
        if (isRefresh) {
            mPbRefresh.setVisibility(View.VISIBLE);
            btnRefresh.setVisibility(View.GONE);
        }
        new KelurahanApi(context)
                .loadKelurahanListOrDefault(selected, new EventHandler<List<Community>>() {
                    @Override
                    public void handle(List<Community> result, Bundle b) {
                        // The main progress bar is hidden whatever the result, including after
                        // showContent(false) made it visible.
                        mProgressBar.setVisibility(View.GONE);
                        if (!ValueUtils.isEmpty(result)) {
                            Community after = ValueUtils.firstOrNull(result);
                            // The feed is built from the first returned community, which may
                            // differ from the one that was requested.
                            showFeed(after);
                            showRefresh(false);
                        } else {
                            showRefresh(true);
                            ToastHelper.showToast("Please Refresh in a few second");
                        }
                    }
                });
    }

    /**
     * For example, showContent(false) hides the content and shows the main progress.
     * showContent(true) does the reverse and also starts the sign-up flow as a new task.
     */
    private void showContent(boolean show) {
        mContentView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(!show ? View.VISIBLE : View.GONE);
        if (show) {
            SignUpAct.startNewTask(context);
        }
    }

    private void showRefresh(Boolean show) {
        mRefresh.setVisibility(show ? View.VISIBLE : View.GONE);
        btnRefresh.setVisibility(!show ? View.GONE : View.VISIBLE);
        // The refresh spinner always ends hidden, so a finished refresh leaves only the row and
        // the button state.
        mPbRefresh.setVisibility(View.INVISIBLE);
    }

    private void showFeed(Community selected) {
        // The fragment is added, not replaced, so each successful load puts another feed in the
        // container. commitAllowingStateLoss lets the commit run even when the callback arrives
        // after the state was saved.
        getFragmentManagerCompat().beginTransaction()
                .add(R.id.frame_container, FeedItemFragment.newInstance(
                        ResourceNames.stripPngExtension("ic_1lois.png"),
                        1,
                        false,
                        selected
                ))
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 273 is the code onSubmitKelurahanClick passes. The search result itself is not read: the
        // community comes from the stored profile's joined community and district.
        if (requestCode == 273) {
            if (resultCode == Activity.RESULT_OK) {


                UserProfile3 profile = AppPrefs.getProfile();
                Community result = (profile != null && !StringUtils.isNullOrEmpty(profile.getKelurahanJoin())) ?
                        new Community(profile.getKelurahanJoin(), profile.getDistrict()) : null;
                if (result != null) {
                    kelurahan = result;
                    fetchKelurahan(result, false);
                    // The load has already been started, and its callback later hides the progress
                    // that this call shows.
                    showContent(false);
                }
            }
        }
    }

    @OnClick(R.id.btnSubmit)
    void onSubmitKelurahanClick() {
        // Starting from the fragment makes the result come back to this fragment's
        // onActivityResult.
        SearchKelurahanAct.startForResult(this, 273);
    }

    @OnClick(R.id.btnRefresh)
    void onRefresh() {
        try {
            // Retries with the community from the arguments or the last search result, which is null when neither was given.
            fetchKelurahan(kelurahan, true);
        } catch (Exception e) {
              Log.e("onRefresh", "-> " + e.getMessage());
              // If starting the request throws, the refresh row comes back so the user can retry.
              showRefresh(true);
        }
    }

    @Override public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // No implementation
    }

    @Override public void setSortOrder(int sortOrder) {
        // Hands the feed sorting on to the feed shown in the container.
        for (Fragment feed : getFragmentManagerCompat().getFragments()) {
            // A null entry in the list fails instanceof and is skipped.
            if (feed instanceof ListScrollController) {
                ((ListScrollController) feed).setSortOrder(sortOrder);
            }
        }
    }

    @Override public void onResume() {
        super.onResume();

        // The event is tracked on every resume, not only the first time the fragment appears.
        getHostActivity().trackEvent("Home Feed");
    }
}
