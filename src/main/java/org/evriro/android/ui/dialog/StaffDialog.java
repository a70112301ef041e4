/*
 * Full-screen dialog that lets the user pick staff across three tabbed pages and hands the picks
 * to a ResultListener2 on submit. The arguments carry either a Post2 or a ForumThread.
 * onActivityCreated reads whichever is present and builds a StaffPagerAdapter whose pages report
 * selections back through onList, which keeps the latest list in staffList. Search text is
 * debounced for one second and filtered before reaching the pages through filterAll, while cancel
 * reloads every page's full list.
 */
package org.evriro.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.BundleUtil;
import unnamed.FontProvider;
import unnamed.ForumThread;
import unnamed.UserProfile3;
import unnamed.MainScheduler;
import unnamed.Post2;
import unnamed.ResultListener2;
import unnamed.StaffDialogClickListener;
import unnamed.StaffDialogConsumer;
import unnamed.StaffNameMapper;
import unnamed.StaffPagerAdapter;
import unnamed.TextChangeObservable;
import unnamed.ThrowableLogger;

public class StaffDialog extends BaseDialogFragment implements ResultListener2 {

    private StaffPagerAdapter pagerAdapter;

    /**
     * Static, so one selection is shared by every StaffDialog instance and by the StaffLurahDialog
     * rows that add to and remove from it. submitSelection empties it.
     */
    public static List<UserProfile3> selectedStaff = new ArrayList<>();
    private ResultListener2 listener;

    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.indicator)
    TabLayout mPagerSlidingTabStrip;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.btnSearch)
    ImageView btnSearch;
    @Bind(R.id.inpSearch)
    EditText inpSearch;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.lyBottom)
    RelativeLayout lySearch;

    /*
     * Creates an instance of this dialog for the given target.
     */
    public static StaffDialog newInstance(Post2 lurah) {
        // BundleUtil stores the Post2 so onActivityCreated can read it back with getParcelable
        // keyed by class.
        Bundle args = BundleUtil.toBundle(lurah);
        StaffDialog frag = new StaffDialog();
        frag.setArguments(args);

        return frag;
    }

    public static StaffDialog newInstance(ForumThread dinas) {
        Bundle args = BundleUtil.toBundle(dinas);
        StaffDialog frag = new StaffDialog();
        frag.setArguments(args);

        return frag;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog gets content, so it happens here,
        // before onCreateView supplies the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // MATCH_PARENT in both directions makes the dialog fill the screen instead of wrapping its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_staff, container);
        // Binding here fills every view field and click handler before onActivityCreated uses
        // them.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Public static wrapper that exposes the private length rule to code outside this class.
     */
    public static Boolean isQueryValid(String query) {
        return isValidQuery(query);
    }

    /**
     * Static entry point that lets the submit listener created in onActivityCreated reach the
     * private submitSelection.
     */
    public static void onSubmitClick(StaffDialog staffDialog, View view) {
        staffDialog.submitSelection(view);
    }

    private void submitSelection(View view) {
        // Sends the list most recently reported through onList, then empties the shared selection.
        // dismissAllowingStateLoss closes the dialog even after the host's state has been saved.
        listener.onList(staffList);
        selectedStaff.clear();
        dismissAllowingStateLoss();
    }

    /*
     * Only queries longer than one character are searched.
     */
    private static Boolean isValidQuery(String query) {
        // Example: "a" gives false and "ab" gives true.
        return query.length() > 1;
    }

    @OnClick(R.id.btnSearch)
    public void OnSearchClick() {
        // Swaps the title row for the search bar, then focuses the input so typing starts at once.
        lySearch.setVisibility(View.VISIBLE);
        txtTitle.setVisibility(View.GONE);
        btnSearch.setVisibility(View.GONE);
        inpSearch.requestFocus();
    }

    @OnClick(R.id.btnCancel)
    public void OnCancelClick() {
        // Restores the title row and empties the query. The three casts that follow then force
        // pages 0, 1 and 2 of pagerAdapter back to their full lists, so the adapter must hold
        // pages of exactly those types in that order.
        lySearch.setVisibility(View.GONE);
        txtTitle.setVisibility(View.VISIBLE);
        btnSearch.setVisibility(View.VISIBLE);
        inpSearch.setText("");
        ((LurahDialog) pagerAdapter.getFragment(0)).loadStaff(true);
        ((StaffLurahDialog) pagerAdapter.getFragment(1)).loadStaff(true);
        ((DinasDialog) pagerAdapter.getFragment(2)).loadStaff(true);
    }

    /**
     * Runs the same query on all three pages. For StaffLurahDialog, false resets paging, shows its
     * spinner and clears its rows before searching.
     */
    private void filterAll(String query) {
        ((LurahDialog) pagerAdapter.getFragment(0)).searchStaff(false, query);
        ((StaffLurahDialog) pagerAdapter.getFragment(1)).searchStaff(false, query);
        ((DinasDialog) pagerAdapter.getFragment(2)).searchStaff(false, query);
    }

    /**
     * Static entry point for outside callers such as the search consumer, forwarding to the
     * private filterAll.
     */
    public static void onSearchTextChanged(StaffDialog staffDialog, String query) {
        staffDialog.filterAll(query);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /*
         * Load staff list
         */
        Post2 place = BundleUtil.getParcelable(getArguments(), Post2.class);
        ForumThread forum = BundleUtil.getParcelable(getArguments(), ForumThread.class);
        // A Post2 takes precedence. The ForumThread is used only when no Post2 was stored, and it
        // may itself be null.
        if (place != null) {
            pagerAdapter = new StaffPagerAdapter(getChildFragmentManager(), context, place, this);
        } else {
            pagerAdapter = new StaffPagerAdapter(getChildFragmentManager(), context, forum, this);
        }
        mPager.setAdapter(pagerAdapter);
        // With three pages and a limit of three, every page stays created while the user swipes
        // between tabs.
        mPager.setOffscreenPageLimit(3);
        mPagerSlidingTabStrip.setupWithViewPager(mPager);

        txtTitle.setTypeface(FontProvider.typeface(context));
        btnSubmit.setTypeface(FontProvider.typeface(context));
        // Submit goes through StaffDialogClickListener, which is built from this dialog, rather
        // than through a bound click handler.
        btnSubmit.setOnClickListener(StaffDialogClickListener.create(this));
        // Text changes are tied to the fragment lifecycle and wait until typing pauses for one
        // second. They then move to the main thread for view work and pass the StaffNameMapper
        // filter before reaching StaffDialogConsumer. Errors go to ThrowableLogger.
        TextChangeObservable
                .from(inpSearch)
                .compose(bindToLifecycle())
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(MainScheduler.get())
                .filter(StaffNameMapper.instance())
                .subscribe(StaffDialogConsumer.create(this), ThrowableLogger.instance());
    }

    /**
     * Holds the list most recently reported by a page. onList stores the object it receives, not a
     * copy.
     */
    List<UserProfile3> staffList = new ArrayList<>();

    @Override
    public void onList(List<UserProfile3> result) {
        staffList = result;
    }

    public void setListener(ResultListener2 submitResultLisener) {
        listener = submitResultLisener;
    }

    /*
     * Show the dialog.
     * Note: make sure you call setListener before calling this.
     */
    public void showDialog(FragmentManager fm) {
        show(fm, StaffDialog.class.getSimpleName());
    }
}
