/*
 * Shows a chat room and drives a contextual action bar from the comment selection. Each ItemList
 * event, handled on the main thread, starts, finishes or retitles one action mode and sets which
 * actions are visible. A tapped action goes through handleActionItem, which runs copy, share,
 * reply, forward, info or a delete dialog and then finishes the mode. The mode's destroy callback
 * then clears the stored mode and the selection. The actionMode field is the shared state that
 * stops a second mode from opening while one is live. The public static methods at the bottom let
 * code outside the class reach the private delete, dismiss and styling methods.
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
import unnamed.ChannelRoomDefaultClickListener;
import unnamed.ChannelRoomPrimaryClickListener;
import unnamed.ChannelRoomSecondaryClickListener;
import unnamed.ChannelRoomShowListener;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusDeleteCommentConfig;
import com.qiscus.sdk.data.model.CommentInfoHandler;
import com.qiscus.sdk.data.model.QiscusMentionConfig;
import com.qiscus.sdk.data.model.ForwardCommentHandler;
import unnamed.ItemList;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.util.QiscusSpannableBuilder;
import com.qiscus.sdk.data.model.QiscusRoomMember;
import com.qiscus.sdk.data.model.QiscusComment;
import unnamed.NotifEvent;
import org.greenrobot.eventbus.Subscribe;
import com.qiscus.sdk.data.model.QiscusAccount;

public class ChannelRoomFragment extends CustomQiscusChatFragment implements ActionMode.Callback {

    /**
     * Non-null only while a mode started by onCommentSelectedEvent is open. onDestroyActionMode
     * resets it to null so the next non-empty selection starts a fresh mode.
     */
    private ActionMode actionMode;
    /**
     * Room members keyed by email. It is built once, on the first copy, and then reused, so it
     * holds the member list as it was at that moment.
     */
    private Map<String, QiscusRoomMember> membersById;

    /**
     * Builds the fragment and its arguments Bundle. It stores the given room and the first-open
     * flag, plus fixed defaults: an empty starting message, no shared file, no auto send, no
     * forwarded comments and no scroll target. Whatever reads these arguments must use the same
     * key strings.
     */
    public static ChannelRoomFragment newInstance(QiscusChatRoom state, boolean firstOpenChannel) {
        ChannelRoomFragment fragment = new ChannelRoomFragment();
        Bundle data = new Bundle();
        data.putParcelable("chat_room_data", state);
        data.putString("extra_starting_message", "");
        data.putSerializable("extra_share_file", null);
        data.putBoolean("extra_auto_send", false);
        data.putParcelableArrayList("extra_forward_comments", null);
        data.putParcelable("extra_scroll_to_comment", null);
        data.putBoolean("first_open_channel", firstOpenChannel);
        fragment.setArguments(data);
        return fragment;
    }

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
        // Inflates the comment action menu. Returning true lets the framework go on and create the
        // mode.
        mode.getMenuInflater().inflate(R.menu.qiscus_comment_action, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Forces reply, copy, share and forward to show as bar icons instead of in the overflow.
        // Delete and info keep whatever the menu resource declares.
        menu.findItem(R.id.action_reply).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.action_copy).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.action_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.action_forward).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The selection is read from the base class at click time. handleActionItem finishes the
        // mode itself, whatever item was clicked.
        handleActionItem(mode, item, getSelectedComments());
        Log.d("coment ChanelRoom", getSelectedComments().toString());
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Nulling the field lets a later selection start a new mode. Clearing the selection here
        // covers every way the mode closes, whether through an action, the back key or an emptied
        // selection.
        actionMode = null;
        clearSelectedComments();
    }

    /**
     * Selection events reach onCommentSelectedEvent only after this is called. onStop unregisters
     * again, so a caller must register once more after every stop.
     */
    public void registerEventBus(){
        EventBus.registerSafely(this);
    }
    public void unregisterEventBus(){
        EventBus.unregisterSafely(this);
    }
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts a NotifEvent with only its third flag set, each time the room comes back to the
        // foreground.
        EventBus.post(new NotifEvent(false, false, true, false, false));
    }

    @Override
    public void onStop() {
        super.onStop();
        // After every stop no ItemList events are delivered until registerEventBus is called
        // again.
        EventBus.unregisterSafely(this);
    }
    /**
     * Runs on the main thread because it starts and edits the action mode. Example: one comment
     * with status 2, sent by the current user in a group room, shows reply and, if the config
     * allows, info. A selection of two comments hides reply, share and info whatever their status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSelectedEvent(ItemList items) {
        List<QiscusComment> selectedItems = items.getItems();
        boolean hasCheck = selectedItems.size() > 0;
        Log.d("coment selected",selectedItems.toString());

        // A mode is started only when none is open, so repeated events update the same mode
        // instead of stacking new ones.
        if (hasCheck && actionMode == null) {
            actionMode = getActivity().startActionMode(this);
            Log.d("coment has check",String.valueOf(hasCheck));
        } else if (!hasCheck && actionMode != null) {
            // An empty selection finishes the open mode, and its destroy callback clears the field
            // and the selection.
            actionMode.finish();
        }
        if (actionMode != null) {
            actionMode.setTitle(getString(R.string.qiscus_selected_comment, selectedItems.size()));
            actionMode.getMenu().findItem(R.id.action_forward).setVisible(Qiscus.getChatConfig().isForwardVisible());
            // The single-comment actions need exactly one selected comment with a status of at
            // least 2. Any other selection falls to the branch that hides reply, share and info.
            if (selectedItems.size() == 1 && selectedItems.get(0).getStatus() >= 2) {
                final QiscusComment comment = selectedItems.get(0);
                actionMode.getMenu().findItem(R.id.action_reply).setVisible(true);
                // Info is offered only for the current user's own comment in a group room, and
                // even then only when the chat config allows it.
                if (chatRoom.isGroup() && comment.isMyComment()) {
                    actionMode.getMenu().findItem(R.id.action_info).setVisible(Qiscus.getChatConfig().isInfoVisible());
                } else {
                    actionMode.getMenu().findItem(R.id.action_info).setVisible(false);
                }
                // Share is offered only when the data store holds a local file for this comment,
                // which shareComment needs to build its stream URI.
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
            // Copy stays visible only while every selected comment passes isAllTextual.
            if (isAllTextual(selectedItems)) {
                actionMode.getMenu().findItem(R.id.action_copy).setVisible(true);
            } else {
                actionMode.getMenu().findItem(R.id.action_copy).setVisible(false);
            }

            // Delete needs two things: the style must allow deleting, and no selected comment may
            // be locked.
            if (chatConfig.getChatStyle().isDeleteAllowed()) {
                actionMode.getMenu().findItem(R.id.action_delete).setVisible(canAllBeDeleted(selectedItems));
                Log.d("coment", String.valueOf(chatConfig.getChatStyle().isDeleteAllowed()));
            } else {
                actionMode.getMenu().findItem(R.id.action_delete).setVisible(false);
            }
        }
    }

    /**
     * Returns true when every comment's type is TEXT, LINK, REPLY, CONTACT or LOCATION, and any
     * other type makes it false. An empty list gives true because the loop never runs.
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
     * Stops at the first locked comment and returns false. An empty list gives true.
     */
    private boolean canAllBeDeleted(List<QiscusComment> comments) {
        for (QiscusComment comment : comments) {
            Log.d("coment", String.valueOf(comment.isLocked()));
            if (comment.isLocked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dispatches on the menu id. Share, reply and info act on the first comment only, and they do
     * nothing for an empty list, as does delete. The mode is finished after every branch,
     * including an unmatched id, which clears the selection through onDestroyActionMode.
     */
    protected void handleActionItem(ActionMode mode, MenuItem item, List<QiscusComment> comments) {
        int id = item.getItemId();
        Log.d("coment",id+","+mode.toString());

        if (id == R.id.action_copy) {
            copyComments(comments);
        } else if (id == R.id.action_share) {
            if (comments.size() > 0)
                shareComment(comments.get(0));
        } else if (id == R.id.action_reply) {
            if (comments.size() > 0)
                replyToComment(comments.get(0));
        } else if (id == R.id.action_forward) {
            // Called even for an empty list. It throws if no forward handler is configured.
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
     * Compares each sender email with the logged-in account's email, and returns true for an empty
     * list. The result decides whether the delete-for-everyone button is added.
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
     * Copies the selection to the clipboard as plain text. One comment copies just its caption or
     * message. Several comments give one line each as sender, colon, space, text and newline; for
     * example, senders A and B give "A: hi\nB: ok\n". With mention formatting on, a message
     * without a caption goes through QiscusSpannableBuilder; captions are always copied as they
     * are.
     */
    protected void copyComments(List<QiscusComment> comments) {
        // Filled only on the first copy. Members are keyed by email, and this map is what
        // QiscusSpannableBuilder receives.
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
        // The clipboard service may come back null, so the clip is set only when it exists. The
        // toast with the comment count is shown either way.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.qiscus_chat_activity_label_clipboard), clipboardData);
        if (clipboard != null) clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), getString(R.string.qiscus_copied_message, comments.size()), Toast.LENGTH_SHORT).show();
    }


    /**
     * Shares the comment's locally stored file through a chooser. Its MIME type comes from the
     * comment's extension. Precondition: getLocalPath returns a file for this comment, which
     * onCommentSelectedEvent checks before showing share.
     */
    protected void shareComment(QiscusComment comment) {
        String extension = comment.getExtension();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // getMimeTypeFromExtension returns null for an extension it has no mapping for, and the
        // intent then gets no concrete type.
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);

        File file = Qiscus.getDataStore().getLocalPath(comment.getId());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);

        // Below Android N a plain file URI is passed. From N on, exposing file URIs in intents is
        // refused, so a FileProvider content URI with a temporary read grant is sent instead.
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
     * Hands the whole selection to the configured forward handler. When none is set it throws a
     * NullPointerException with a setup message.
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
     * Shows info for one comment through the configured handler. A missing handler throws instead
     * of doing nothing.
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
     * The message uses a plural string chosen by the comment count. The delete-for-me and cancel
     * buttons are always added. The delete-for-everyone neutral button is added only when every
     * comment was sent by the current user. The button listeners are made with this fragment and
     * the list.
     */
    private void confirmDelete(final List<QiscusComment> comments) {
        AlertDialog.Builder confirmation = new AlertDialog.Builder(getContext())
                .setMessage(getResources().getQuantityString(R.plurals.qiscus_delete_comments_confirmation, comments.size(), comments.size()))
                .setPositiveButton(R.string.qiscus_delete_for_me, ChannelRoomPrimaryClickListener.create(this,comments))
                .setNegativeButton(R.string.qiscus_cancel, ChannelRoomDefaultClickListener.getInstance())
                .setCancelable(true);

        boolean deleteForEveryoneVisible = isAllSentByMe(comments);
        if (deleteForEveryoneVisible)
            confirmation.setNeutralButton(R.string.qiscus_delete_for_everyone, ChannelRoomSecondaryClickListener.create(this,comments));

        // The dialog is created before the show listener is set because that listener is built
        // with this dialog instance.
        final AlertDialog dialog = confirmation.create();
        dialog.setOnShowListener(ChannelRoomShowListener.create(this,dialog, deleteForEveryoneVisible));

        dialog.show();
    }

    /**
     * Deletes the comments for the current user through the base class, then dismisses the dialog.
     */
    private void deleteForMe(List comments, DialogInterface dialogInterface, int i) {
        deleteCommentsForMe(comments);
        dialogInterface.dismiss();
    }

    static private void closeDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Works like deleteForMe but calls deleteCommentsForEveryone before dismissing.
     */
    private void deleteForEveryone(List comments, DialogInterface dialogInterface, int i) {
        deleteCommentsForEveryone(comments);
        dialogInterface.dismiss();
    }


    /**
     * Colors the positive and negative buttons from the delete style. The neutral button is
     * colored only when it was added, because getButton returns null for a button the dialog
     * lacks, and the buttons exist only once the dialog is shown.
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
        // Needs no fragment, since dismissing only touches the dialog.
        closeDialog(dialogInterface, which);
    }

    /**
     * The dialog must already be showing, since applyButtonColors reads its buttons.
     */
    public static void styleDialogButtons(ChannelRoomFragment fragment, AlertDialog dialog, boolean deleteForEveryoneVisible, DialogInterface dialogInterface) {
        fragment.applyButtonColors(dialog, deleteForEveryoneVisible, dialogInterface);
    }

    /**
     * Runs the private deleteForMe on the given fragment.
     */
    public static void onDeleteForMeClicked(ChannelRoomFragment fragment, List comments, DialogInterface dialogInterface, int which) {
        fragment.deleteForMe(comments, dialogInterface, which);
    }

    /**
     * Runs the private deleteForEveryone on the given fragment.
     */
    public static void onDeleteForEveryoneClicked(ChannelRoomFragment fragment, List comments, DialogInterface dialogInterface, int which) {
        fragment.deleteForEveryone(comments, dialogInterface, which);
    }
}
