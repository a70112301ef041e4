/*
 * Builds a full-screen dialog for editing a forum thread's description. onCreateDialog binds the
 * layout, sizes a header to the screen width and reads the ForumThread argument. It shows the
 * signed-in user's name and avatar, fills the title and description from the thread, and attaches
 * tagging to the description field. Submitting validates the trimmed text, replaces emoticons and
 * sends it to ForumRepository, and on success it posts an empty OptionalResult on the EventBus and
 * dismisses. Back opens a confirmation first. Scrolling the grid fades a shadow and changes which
 * views are drawn in front.
 */
package org.evriro.android.features.forum;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.features.tagging.TaggingListAdapter;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;
import org.evriro.android.widgets.HeaderGridView;

import unnamed.AppPrefs;
import unnamed.EventBus;
import unnamed.EmoticonUtil;
import unnamed.EventHandler;
import unnamed.ForumEditDialogClickListener;
import unnamed.ForumEditKeyListener;
import unnamed.ForumRepository;
import unnamed.ForumThread;
import unnamed.ImageLoader;
import unnamed.OptionalResult;
import unnamed.TaggingHelper;
import unnamed.ToastHelper2;
import unnamed.UserApi;
import unnamed.UserProfile3;
import unnamed.ViewTinter;

public class ForumEditFragment extends BaseDialogFragment
        implements View.OnClickListener, AbsListView.OnScrollListener {

    /**
     * Argument key under which newInstance stores the thread and onCreateDialog reads it back.
     */
    private static final String KEY_FRIEND = "ForumEditFragment.Forum";
    /**
     * Set in onCreateDialog from the arguments. submitEdit uses its id, so a submit depends on
     * that having run.
     */
    private ForumThread forum;

    public ForumEditFragment() {}

    public static ForumEditFragment newInstance(ForumThread forum) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_FRIEND, forum);

        ForumEditFragment fragment = new ForumEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.lvContent) HeaderGridView mGridView;
    @Bind(R.id.lyContainer) View mContainer;
    @Bind(R.id.btnSubmit) ImageButton btnPost;
    @Bind(R.id.inpContent) MultiAutoCompleteTextView inpContent;
    @Bind(R.id.imgContent) ImageView imgContent;
    @Bind(R.id.inpTitle) TextView inpTitle;
    @Bind(R.id.txtTitle) TextView txtTitle;
    @Bind(R.id.shadow) View mShadow;
    @Bind(R.id.imgAvatar)
    ImageButton btnSelectIcon;

    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fragment_edit_wall, null);
        ButterKnife.bind(this, view);

        btnPost.setOnClickListener(this);
        btnSelectIcon.setOnClickListener(this);

        ViewTinter.tint(btnPost, getResources().getColor(R.color.light_blue));

        // point is filled with the display size in pixels. Only the width, point.x, is used below.
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);

        View header = inflater.inflate(R.layout.header_forum_post_fragment, mGridView, false);
        // The header is the screen width plus two vertical margins and the container is a square
        // of the screen width. For example, a width of 1080 and a margin of 16 px give a 1112
        // header and a 1080 container.
        header.getLayoutParams().height = point.x + getResources().getDimensionPixelSize
                (R.dimen.activity_vertical_margin) * 2;
        mContainer.getLayoutParams().height = point.x;

        mGridView.addHeaderView(header, null, true);
        // Three columns, the same figure getScrollOffset divides positions by.
        mGridView.setNumColumns(3);
        mGridView.setOnScrollListener(this);

        forum = getArguments().getParcelable(KEY_FRIEND);
        // Java assertions are off unless enabled at runtime, so a missing argument shows up
        // instead as a NullPointerException on the next line.
        assert forum != null;
        ImageLoader.loadImage(context, forum.getTitleIcon(), btnSelectIcon);

        inpContent.requestFocus();
        inpContent.selectAll();

        // restoreDraft fills the thread's title and description only when a stored profile exists.
        restoreDraft();
        setupTagging();

        return createDialog(view);
    }

    private Dialog createDialog(View view) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(16384));
        // Set after setContentView so the dialog window fills the screen both ways.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setOnKeyListener(ForumEditKeyListener.create(this));
        return dialog;
    }

    /**
     * Returns true only for the release of Back, after opening the confirmation. Consuming it
     * keeps the dialog's own Back handling from closing it without asking. The press and every
     * other key return false and pass on.
     */
    private boolean onBackKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean handled = true;
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            confirmDiscard();
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Shows the stored profile's username and avatar and then the thread's text. With no profile,
     * none of these fields are filled.
     */
    private void restoreDraft() {
        UserProfile3 user = AppPrefs.getProfile();
        if (user != null) {
            txtTitle.setText(user.getUsername());
            ImageLoader.loadImage(context, user.getAvatar(), imgContent);
            fillFromForum();
        }
    }

    private void fillFromForum() {
        if (forum == null)
            return;
        inpTitle.setText(forum.getStyledTitle(context));
        inpContent.setText(forum.getStyledDescription(context));
    }

    private void setupTagging() {
        TaggingHelper.create(
                new UserApi(context),
                new TaggingListAdapter(context)
        ).attachTo(inpContent);
    }

    /**
     * Only the description is sent. It is trimmed before emoticons are replaced, and inpTitle is
     * not read.
     */
    private void submitEdit() {
        if (!validateInput()) {
            return;
        }
        String description = inpContent.getText().toString().trim();
        description = EmoticonUtil.replaceEmoticons(description);

        ForumRepository forumRepository = new ForumRepository(context);
        forumRepository.updateWallDescription(forum.getId(), description, new EventHandler<Boolean>() {

            @Override
            public void onEvent(Boolean success) {
                // The callback's null, false and true mean a connection error, a refused edit and
                // success. Only success dismisses, so on failure the user's text stays in place.
                if (success == null) {
                    ToastHelper2.showToast(context, R.string.error_connection);
                } else if (!success) {
                    ToastHelper2.showToast(context, R.string.error_cant_edit);
                } else {
                    // The empty OptionalResult is posted before the dialog is dismissed.
                    EventBus.post(OptionalResult.empty());
                    ToastHelper2.showToast(context, "Forum edited");
                    dismiss();
                }
            }
        });
    }

    private boolean validateInput() {
        boolean valid = true;
        // Only empty or whitespace-only text is rejected. Focus moves to the field and the error is shown on it.
        if (TextUtils.isEmpty(inpContent.getText().toString().trim())) {
            inpContent.requestFocus();
            inpContent.setError(getString(R.string.error_empty_string));
            valid = false;
        }
        return valid;
    }

    /**
     * Yes goes to the listener built from this fragment. No has a null listener, so it only closes
     * the alert and editing continues.
     */
    private void confirmDiscard() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("Discard");
        alert.setMessage("Are you sure want to discard this?");
        alert.setPositiveButton("Yes", ForumEditDialogClickListener.create(this));
        alert.setNegativeButton("No", null);
        alert.create().show();
    }

    /**
     * Closes the confirmation alert first and then this fragment's dialog. which is not used.
     */
    private void discardAndDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only btnPost acts here.
        if (view == btnPost) {
            submitEdit();
        }
    }

    /**
     * True after a scroll event found the offset at 0. It lets the reordering below run once on
     * leaving the top instead of on every scroll event.
     */
    private boolean headerAtTop;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        int offset = getScrollOffset(mGridView);

        // The shadow fades in with scroll distance relative to the container height. For example,
        // an offset of 540 with a 1080 container gives alpha 0.5.
        float alpha = (offset) / (float) mContainer.getHeight();
        mShadow.setAlpha(alpha);
        // At the top the container is drawn in front. On the first scroll away from the top, the
        // shadow and then the grid are brought forward, so the grid ends up in front of both.
        if (offset == 0) {
            headerAtTop = true;
            mContainer.bringToFront();
        } else if (headerAtTop) {
            headerAtTop = false;
            mShadow.bringToFront();
            mGridView.bringToFront();
            mGridView.requestLayout();
        }
    }

    // Approximate scroll offset of a grid with three columns per row.
    public int getScrollOffset(AbsListView view) {
        int result = 0;
        View child = view.getChildAt(0);
        if (child != null) {
            int firstVisiblePosition = view.getFirstVisiblePosition();
            // This assumes every row is as tall as the first visible child. For example, with
            // first position 7, child top -50 and height 300, the result is 50 + (7/3)*300 = 50 +
            // 600 = 650. Integer division puts positions 6 to 8 in the same row.
            result = -child.getTop() + (firstVisiblePosition / 3) *
                    child.getHeight();
        }
        return result;
    }

    /**
     * Adds the dialog without waiting for saved state, as commitAllowingStateLoss allows, so the
     * add can be lost if that state is restored.
     */
    public static void show(FragmentManager manager, ForumThread forum) {
        ForumEditFragment f = ForumEditFragment.newInstance(forum);
        manager.beginTransaction().add(f, ForumEditFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * Static entry point that lets a listener built outside this class reach the private
     * discardAndDismiss.
     */
    public static void onDiscardConfirmed(ForumEditFragment fragment, DialogInterface dialog, int which) {
        fragment.discardAndDismiss(dialog, which);
    }

    /**
     * Static entry point that lets a key listener built outside this class reach the private
     * onBackKey and pass back its handled result.
     */
    public static boolean onBackKeyFor(ForumEditFragment fragment, DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return fragment.onBackKey(dialogInterface, i, keyEvent);
    }

}
