/*
 * Dialog for renaming a group chat. show and newInstance pack the GroupChat into the fragment
 * arguments; onCreate unpacks it and creates the MessageApi client. onCreateDialog inflates and
 * binds the layout, attaches a character counter and pre-fills the current name. Submit rejects an
 * empty name; otherwise it swaps the form for a progress bar and sends the rename. Success closes
 * the dialog with a toast, and failure restores the form and shows an error.
 */
package org.evriro.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.BaseResponse;
import unnamed.BundleUtil;
import unnamed.ToastHelper2;
import unnamed.EventHandler;
import unnamed.GroupChat;
import unnamed.MessageApi;

public class RenameGroupDialog extends BaseDialogFragment {
    @Bind(R.id.txtCaption)
    TextView txtCaption;
    @Bind(R.id.inpContent)
    TextView inpContent;
    @Bind(R.id.lyContent)
    View mContainer;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;

    private MessageApi groupRepository;
    private GroupChat groupInfo;

    public static RenameGroupDialog newInstance(GroupChat groupInfo) {
        RenameGroupDialog fragment = new RenameGroupDialog();
        Bundle args = BundleUtil.toBundle(groupInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        groupRepository = new MessageApi(context);
        // Read in onCreate, which runs before onCreateDialog, so createView can already use
        // groupInfo.getName().
        groupInfo = BundleUtil.getParcelable(getArguments(), GroupChat.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context);
        // Clears the window background, so only the inflated layout draws the dialog's visible
        // shape.
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView());
        return dialog;
    }

    @SuppressLint("InflateParams")
    private View createView() {
        View itemView = inflater.inflate(R.layout.dialog_rename_group, null);
        ButterKnife.bind(this, itemView);

        inpContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 20, e.g. a 7-character name gives "7/20"; this
                // only reports the count and does not limit input.
                txtCaption.setText(String.format(Locale.getDefault(), "%d/20", s.length()));
            }
        });
        // Set after the watcher is attached, so the counter is already filled in for the
        // pre-filled name.
        inpContent.setText(groupInfo.getName());
        return itemView;
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        String name = inpContent.getText().toString();
        // Only a zero-length name is rejected; a name of spaces passes and is sent.
        if (TextUtils.isEmpty(name)) {
            inpContent.setError(getString(R.string.error_empty_string));
        } else {
            setLoading(true);
            groupRepository.updateMessageGroup(name, groupInfo.getGroupId(), new EventHandler<BaseResponse>() {
                @Override
                public void onEvent(BaseResponse res) {
                    // Runs before the result check, so the form comes back on both success and
                    // failure.
                    setLoading(false);
                    // A null response counts as failure; on failure the dialog stays open with the
                    // text unchanged so the user can retry.
                    if (res != null && res.getSuccess()) {
                        dismissAllowingStateLoss();
                        ToastHelper2.showToast(context, "Group Renamed");
                    } else {
                        ToastHelper2.showToast(context, R.string.error_connection);
                    }
                }
            });
        }
    }

    /**
     * Keeps exactly one of the form and the progress bar visible at a time.
     */
    private void setLoading(boolean enable) {
        mContainer.setVisibility(enable ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public static void show(FragmentManager fragmentManager, GroupChat data) {
        RenameGroupDialog renameGroupDialog = newInstance(data);
        // commitAllowingStateLoss lets the dialog be added after state is saved, though it may
        // then not be restored.
        fragmentManager.beginTransaction()
                .add(renameGroupDialog, RenameGroupDialog.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
