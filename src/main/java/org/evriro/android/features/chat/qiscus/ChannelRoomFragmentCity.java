/*
 * Shows a chat room that listens for comment selection only while started: it registers with the
 * event bus in onStart and unregisters in onStop. Each ItemList event starts, finishes or retitles
 * a single contextual action mode and sets which comment actions are visible. A tapped action is
 * dispatched by handleActionItem, which then finishes the mode so that onDestroyActionMode clears
 * the stored mode and the selection. Deleting opens a confirmation dialog whose buttons use
 * listener objects made with this fragment. Public static methods let outside code reach the
 * private delete, dismiss and styling methods.
 */
package org.evriro.android.features.chat.qiscus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.evriro.android.R;

import unnamed.EventBus;
import unnamed.ChannelRoomCityDefaultClickListener;
import unnamed.ChannelRoomCityPrimaryClickListener;
import unnamed.ChannelRoomCityShowListener;
import unnamed.ChannelRoomCitySecondaryClickListener;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusDeleteCommentConfig;
import com.qiscus.sdk.data.model.CommentInfoHandler;
import com.qiscus.sdk.data.model.QiscusMentionConfig;
import com.qiscus.sdk.data.model.ForwardCommentHandler;
import unnamed.ItemList;
import com.qiscus.sdk.util.QiscusSpannableBuilder;
import com.qiscus.sdk.data.model.QiscusRoomMember;
import com.qiscus.sdk.data.model.QiscusComment;
import unnamed.NotifEvent;
import org.greenrobot.eventbus.Subscribe;
import com.qiscus.sdk.data.model.QiscusAccount;

public class ChannelRoomFragmentCity extends CustomQiscusChatFragment implements ActionMode.Callback {

    /**
     * Set only while a mode is open and reset in onDestroyActionMode. A null value is what lets
     * the next non-empty selection start a new mode.
     */
    private ActionMode actionMode;
    /**
     * Members keyed by email. It is created the first time comments are copied and kept
     * afterwards, so later member changes are not reflected.
     */
    private Map<String, QiscusRoomMember> membersById;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel_room;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflates the comment action menu. Returning true allows the mode to be created.
        mode.getMenuInflater().inflate(R.menu.qiscus_comment_action, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Reply, copy, share and forward are pinned to the bar. Delete and info keep the placement
        // set by the menu resource.
        menu.findItem(R.id.action_reply).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.action_copy).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.action_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.action_forward).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Reads the current selection and dispatches it. The mode is finished inside
        // handleActionItem.
        handleActionItem(mode, item, getSelectedComments());
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends, including through the back key. It lets a new mode start
        // later and drops the selection.
        actionMode = null;
        clearSelectedComments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop pairs the subscription with the started
        // state, so events arrive only while the fragment is visible.
        EventBus.registerSafely(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("notifm","chatKota");
        // Posts a NotifEvent with only its fifth flag set on each resume.
        EventBus.post(new NotifEvent(false, false, false, false, true));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregisterSafely(this);
    }

    /**
     * Main-thread delivery is needed because the handler starts and edits the action mode.
     * Example: selecting two comments hides reply, share and info. Selecting one comment with
     * status 2 shows reply, and shows share only if a local file exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSelectedEvent(ItemList items) {
        List<QiscusComment> selectedItems = items.getItems();
        boolean hasCheck = selectedItems.size() > 0;

        // Starts a mode only when none exists, so later events update the open mode.
        if (hasCheck && actionMode == null) {
            actionMode = getActivity().startActionMode(this);
        } else if (!hasCheck && actionMode != null) {
            // Clearing the selection finishes the mode, and onDestroyActionMode then resets the
            // field.
            actionMode.finish();
        }
        if (actionMode != null) {
            actionMode.setTitle(getString(R.string.qiscus_selected_comment, selectedItems.size()));
            actionMode.getMenu().findItem(R.id.action_forward).setVisible(Qiscus.getChatConfig().isForwardVisible());
            // Exactly one comment with a status of 2 or more enables the single-comment actions.
            // Anything else hides reply, share and info.
            if (selectedItems.size() == 1 && selectedItems.get(0).getStatus() >= 2) {
                final QiscusComment comment = selectedItems.get(0);
                actionMode.getMenu().findItem(R.id.action_reply).setVisible(true);
                // Info needs a group room, a comment by the current user and the config flag
                // allowing it.
                if (chatRoom.isGroup()
                        && comment.isMyComment()) {
                    actionMode.getMenu().findItem(R.id.action_info).setVisible(Qiscus.getChatConfig().isInfoVisible());
                } else {
                    actionMode.getMenu().findItem(R.id.action_info).setVisible(false);
                }
                // Share depends on a locally stored file for the comment, the same file
                // shareComment sends.
                if (Qiscus.getDataStore().getLocalPath(comment.getId()) != null) {
                    actionMode.getMenu().findItem(R.id.action_share).setVisible(chatConfig.isShareVisible());
                } else {
                    actionMode.getMenu().findItem(R.id.action_share).setVisible(false);
                }
            } else {
                actionMode.getMenu().findItem(R.id.action_reply).setVisible(false);
                actionMode.getMenu().findItem(R.id.action_share).setVisible(false);
                actionMode.getMenu().findItem(R.id.action_info).setVisible(false);
            }
            // Copy requires every selected comment to be one of the types accepted by
            // isAllTextual.
            if (isAllTextual(selectedItems)) {
                actionMode.getMenu().findItem(R.id.action_copy).setVisible(true);
            } else {
                actionMode.getMenu().findItem(R.id.action_copy).setVisible(false);
            }

            // Delete is shown only if the style allows deleting and none of the selected comments
            // is locked.
            if (chatConfig.getChatStyle().isDeleteAllowed()) {
                actionMode.getMenu().findItem(R.id.action_delete).setVisible(canAllBeDeleted(selectedItems));
            } else {
                actionMode.getMenu().findItem(R.id.action_delete).setVisible(false);
            }
        }
    }

    /**
     * True when every comment has a type of TEXT, LINK, REPLY, CONTACT or LOCATION. The first
     * other type returns false, and an empty list returns true.
     */
    private boolean isAllTextual(List<QiscusComment> comments) {
        for (QiscusComment comment : comments) {
            if (comment.getType() != QiscusComment.Type.TEXT
                    && comment.getType() != QiscusComment.Type.LINK
                    && comment.getType() != QiscusComment.Type.REPLY
                    && comment.getType() != QiscusComment.Type.CONTACT
                    && comment.getType() != QiscusComment.Type.LOCATION) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false at the first locked comment and true otherwise, including for an empty list.
     */
    private boolean canAllBeDeleted(List<QiscusComment> comments) {
        for (QiscusComment comment : comments) {
            if (comment.isLocked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Chooses the action by menu id. Share, reply and info use only the first comment, and delete
     * opens a dialog. Any of these skips work on an empty list. The mode is finished afterwards in
     * every case, which clears the selection.
     */
    protected void handleActionItem(ActionMode mode, MenuItem item, List<QiscusComment> comments) {
        int id = item.getItemId();
        if (id == R.id.action_copy) {
            copyComments(comments);
        } else if (id == R.id.action_share) {
            if (comments.size() > 0)
                shareComment(comments.get(0));
        } else if (id == R.id.action_reply) {
            if (comments.size() > 0)
                replyToComment(comments.get(0));
        } else if (id == R.id.action_forward) {
            // Runs even for an empty list, and it throws when no forward handler is set.
            forwardComments(comments);
        } else if (id == R.id.action_info) {
            if (comments.size() > 0) {
                showCommentInfo(comments.get(0));
            }
        } else if (id == R.id.action_delete) {
            if (comments.size() > 0) {
                confirmDelete(comments);
            }
        }
        mode.finish();
    }

    /**
     * True only if every comment's sender email equals the logged-in account's email, and true for
     * an empty list. It controls the delete-for-everyone button.
     */
    private boolean isAllSentByMe(List<QiscusComment> comments) {
        QiscusAccount user = Qiscus.getQiscusAccount();
        for (QiscusComment comment : comments) {
            if (!comment.getSenderEmail().equals(user.getEmail())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Puts the selection on the clipboard as plain text and shows a toast with the count. A single
     * comment copies only its caption or message. Several comments copy "sender: text" lines, each
     * ending with a newline; for example, senders A and B give "A: hi\nB: ok\n". With mention
     * formatting on, messages without a caption go through QiscusSpannableBuilder.
     */
    protected void copyComments(List<QiscusComment> comments) {
        // The map is built lazily from the room members the first time it is needed.
        if (membersById == null) {
            membersById = new HashMap<>();
            for (QiscusRoomMember member : chatRoom.getMembers()) {
                membersById.put(member.getEmail(), member);
            }
        }
        QiscusMentionConfig copySettings = Qiscus.getChatConfig().getCopySettings();
        String clipboardData = "";
        if (comments.size() == 1) {
            QiscusComment comment = comments.get(0);
            if (copySettings.isFormatMentions()) {
                String messageFormatted = comment.hasCaption() ?
                        comment.getCaption() :
                        new QiscusSpannableBuilder(comment.getMessage(), membersById).build().toString();

                clipboardData = messageFormatted;
            } else {
                clipboardData = comment.hasCaption() ?
                        comment.getCaption() :
                        comment.getMessage();
            }
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            if (copySettings.isFormatMentions()) {
                for (QiscusComment comment : comments) {
                    stringBuilder
                            .append(comment.getSender())
                            .append(": ");

                    String commentFormatted = comment.hasCaption() ?
                            comment.getCaption() :
                            new QiscusSpannableBuilder(comment.getMessage(), membersById).build().toString();
                    stringBuilder.append(commentFormatted).append('\n');
                }
            } else {
                for (QiscusComment comment : comments) {
                    stringBuilder
                            .append(comment.getSender())
                            .append(": ");

                    String commentFormatted = comment.hasCaption() ?
                            comment.getCaption() :
                            comment.getMessage();
                    stringBuilder.append(commentFormatted).append('\n');
                }
            }
            clipboardData = stringBuilder.toString();
        }
        // The clip is set only if the clipboard service is available. The toast is shown
        // regardless.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.qiscus_chat_activity_label_clipboard), clipboardData);
        if (clipboard != null) clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), getString(R.string.qiscus_copied_message, comments.size()), Toast.LENGTH_SHORT).show();
    }


    /**
     * Shares the local file stored for the comment through a chooser, with the MIME type looked up
     * from the comment's extension. It expects getLocalPath to return a file, which is why share
     * is shown only in that case.
     */
    protected void shareComment(QiscusComment comment) {
        String extension = comment.getExtension();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // An extension with no known mapping yields a null MIME type.
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);

        File file = Qiscus.getDataStore().getLocalPath(comment.getId());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);

        // Before Android N a file URI is used. From N on a FileProvider content URI is sent with a
        // read grant, since exposing file URIs in intents is refused.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        } else {
            Uri contentUri = FileProvider.getUriForFile(
                    getContext(),
                    Qiscus.getProviderAuthorities(),
                    file
            );
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        String chooserTitle = getString(R.string.qiscus_share_image_title);
        startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * Forwards the full selection through the configured handler. With no handler set it throws a
     * NullPointerException that explains the setup step.
     */
    protected void forwardComments(List<QiscusComment> comments) {
        ForwardCommentHandler forwardHandler = Qiscus.getChatConfig().getForwardHandler();
        if (forwardHandler == null) {
            throw new NullPointerException("Please set forward handler before.\n" +
                    "Set it using this method Qiscus.getChatConfig().setForwardCommentHandler()");
        }
        forwardHandler.forward(comments);
    }

    /**
     * Shows one comment's info through the configured handler, and throws when none is set.
     */
    protected void showCommentInfo(QiscusComment comment) {
        CommentInfoHandler commentInfoHandler = Qiscus.getChatConfig().getCommentInfoHandler();
        if (commentInfoHandler == null) {
            throw new NullPointerException("Please set comment info handler before.\n" +
                    "Set it using this method Qiscus.getChatConfig().setCommentInfoHandler()");
        }
        commentInfoHandler.show(comment);
    }

    /**
     * The message is a plural string picked by the comment count. The delete-for-me and cancel
     * buttons are always present. The delete-for-everyone neutral button appears only when every
     * comment is the current user's. Each listener is made with this fragment and the comments.
     */
    private void confirmDelete(final List<QiscusComment> comments) {
        AlertDialog.Builder confirmation = new AlertDialog.Builder(getContext())
                .setMessage(getResources().getQuantityString(R.plurals.qiscus_delete_comments_confirmation, comments.size(), comments.size()))
                .setPositiveButton(R.string.qiscus_delete_for_me, ChannelRoomCityPrimaryClickListener.create(this,comments))
                .setNegativeButton(R.string.qiscus_cancel, ChannelRoomCityDefaultClickListener.getInstance())
                .setCancelable(true);

        boolean deleteForEveryoneVisible = isAllSentByMe(comments);
        if (deleteForEveryoneVisible)
            confirmation.setNeutralButton(R.string.qiscus_delete_for_everyone, ChannelRoomCitySecondaryClickListener.create(this,comments));

        // The dialog must exist before its show listener is created, because the listener takes
        // the dialog.
        final AlertDialog dialog = confirmation.create();
        dialog.setOnShowListener(ChannelRoomCityShowListener.create(this,dialog, deleteForEveryoneVisible));

        dialog.show();
    }

    /**
     * Deletes the comments for the current user through the base class and closes the dialog.
     */
    private void deleteForMe(List comments, DialogInterface dialogInterface, int i) {
        deleteCommentsForMe(comments);
        dialogInterface.dismiss();
    }

    static private void closeDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Deletes the comments for everyone through the base class and closes the dialog.
     */
    private void deleteForEveryone(List comments, DialogInterface dialogInterface, int i) {
        deleteCommentsForEveryone(comments);
        dialogInterface.dismiss();
    }


    /**
     * Applies the style's colors to the positive and negative buttons, and to the neutral one only
     * when it was added. getButton returns null for an absent button, and the buttons exist only
     * after the dialog is shown.
     */
    private void applyButtonColors(AlertDialog dialog, boolean deleteForEveryoneVisible, DialogInterface dialogInterface) {
        QiscusDeleteCommentConfig style = chatConfig.getChatStyle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(style.getPositiveColor());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(style.getNegativeColor());
        if (deleteForEveryoneVisible) {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(style.getNeutralColor());
        }
    }

    // Static bridges to the private dialog handlers
    public static void dismissDialog(DialogInterface dialogInterface, int which) {
        // Static because closing only needs the dialog.
        closeDialog(dialogInterface, which);
    }

    /**
     * The dialog must be showing, because its buttons are read.
     */
    public static void styleDialogButtons(ChannelRoomFragmentCity city, AlertDialog dialog, boolean deleteForEveryoneVisible, DialogInterface dialogInterface) {
        city.applyButtonColors(dialog, deleteForEveryoneVisible, dialogInterface);
    }

    /**
     * Calls the private deleteForMe on the given fragment.
     */
    public static void onDeleteForMeClicked(ChannelRoomFragmentCity city, List comments, DialogInterface dialogInterface, int which) {
        city.deleteForMe(comments, dialogInterface, which);
    }

    /**
     * Calls the private deleteForEveryone on the given fragment.
     */
    public static void onDeleteForEveryoneClicked(ChannelRoomFragmentCity city, List comments, DialogInterface dialogInterface, int which) {
        city.deleteForEveryone(comments, dialogInterface, which);
    }
}
