/*
 * The conversation arrives as a GroupChat extra. onCreate titles the toolbar, fills the box with
 * any prepared text, loads the first 25 messages and calls updateStatusMessage for the group. The
 * status receiver is registered only between onStart and onStop, so broadcasts sent while the
 * screen is stopped do not reach it. Sending adds a pending row whose identifier is the queued
 * post's id, and the receiver passes each broadcast's message id to the adapter's updateMessage.
 */
package org.evriro.android.features.chat;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemLongClick;

import com.balysv.materialmenu.MaterialMenuDrawable;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.adapter.message.MessageListAdapter;
import org.evriro.android.model.realm.MessagePost;
import org.evriro.android.services.MessagePostService;

import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.ChatMessage;
import unnamed.ComposeDialogClickListener;
import unnamed.EventHandler;
import unnamed.Friend;
import unnamed.GroupChat;
import unnamed.MessageApi;
import unnamed.MessagePostHelper;
import unnamed.ToastHelper;

/**
 * One conversation: its messages (newest 25, cached first), and a box to write more. A message is
 * queued in Realm and sent by MessagePostService; its "MessageCons.MessageStatus" broadcast (also
 * sent for pushed messages) replaces the pending row or flags it not sent. Long-pressing a message
 * offers copy and delete.
 */
public class MessageComposeAct extends BaseActivity2 {
    /**
     * Extra key for text to place in the message box. The group-only start does not set it, so the
     * box stays empty.
     */
    private static final String EXTRA_MESSAGE = "MessageComposeAct.Message";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lvContent)
    ListView mListView;
    @Bind(R.id.inpMessage)
    EditText inpMessage;

    private GroupChat group;
    private MessageListAdapter adapter;
    private MessageApi messageApi;

    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatMessage message = intent.getParcelableExtra(ChatMessage.class.getSimpleName());
            // Comparing from the group's side means a broadcast that has no group id is simply
            // ignored.
            if (group.getGroupId().equals(intent.getStringExtra("MessageCons.GroupMessageID"))) {
                // The update counts as sent only if the status flag is true and a message came
                // with it; otherwise false is passed.
                adapter.updateMessage(intent.getStringExtra("MessageCons.MessageID"), message,
                        intent.getBooleanExtra("MessageCons.MessageStatus", false) && message != null);
            }
        }
    };

    public static void start(Context context, GroupChat group) {
        context.startActivity(new Intent(context, MessageComposeAct.class)
                .putExtra(GroupChat.class.getSimpleName(), group).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void start(Context context, ArrayList<Friend> recipients) {
        start(context, recipients, null);
    }

    /**
     * Same as the two-argument start: no prepared text.
     */
    public static void startWithMessages(Context context, ArrayList<Friend> recipients) {
        start(context, recipients, null);
    }

    /** Opens the conversation with these users, with message already written in the box. */
    public static void start(Context context, ArrayList<Friend> recipients, String message) {
        // MessagePostHelper turns the recipients into a GroupChat, which then opens like any other
        // group.
        start(context, MessagePostHelper.createGroup(recipients), message);
    }

    private static void start(Context context, GroupChat group, String message) {
        context.startActivity(new Intent(context, MessageComposeAct.class)
                .putExtra(GroupChat.class.getSimpleName(), group).putExtra(EXTRA_MESSAGE, message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_compose);
        ButterKnife.bind(this);
        group = getIntent().getParcelableExtra(GroupChat.class.getSimpleName());
        // A group without a name is titled with the other members' names joined.
        setupToolbarTitle(mToolbar, !TextUtils.isEmpty(group.getName()) ? group.getName() : MessagePostHelper.joinOtherNames(group.getMembers()));
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        inpMessage.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        adapter = new MessageListAdapter(this, group.isGroup());
        mListView.setAdapter(adapter);
        messageApi = new MessageApi(this);
        messageApi.loadMessageList(false, group.getGroupId(), 0, 25, new EventHandler<List<ChatMessage>>() {
            @Override
            public void handle(List<ChatMessage> messages, Bundle extras) {
                // A null list means the load failed; the list then stays as it was and a toast is
                // shown.
                if (messages == null) {
                    ToastHelper.show(MessageComposeAct.this, R.string.error_connection);
                } else {
                    adapter.replaceItems(messages, extras);
                }
            }
        });
        messageApi.updateStatusMessage(group.getGroupId());
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("MessageCons.MessageStatus");
        // From Android 13 (TIRAMISU) the receiver is registered as not exported, so only the app's
        // own broadcasts reach it; older versions have no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, filter);
        }
    }

    @Override
    public void onStop() {
        // Unregistering here pairs with registering in onStart, so the receiver is never
        // registered twice.
        unregisterReceiver(statusReceiver);
        super.onStop();
    }

    @OnClick(R.id.btnSend)
    public void onSendClick() {
        String body = inpMessage.getText().toString().trim();
        // Input that is empty or only whitespace is ignored and the box keeps its text.
        if (body.isEmpty()) {
            return;
        }
        // The post is created first because its id becomes the pending row's identifier and is the
        // id the service starts with.
        MessagePost post = MessagePostHelper.createMessagePostFromGroup(this, body, group, null);
        ChatMessage pending = new ChatMessage();
        pending.setIdentifier(post.getId());
        pending.setGroupId(group.getGroupId());
        pending.setUsername(AppPrefs.getUname());
        pending.setMessage(body);
        adapter.addMessage(pending);
        // The box is cleared only after the pending row is added from the body already read.
        inpMessage.setText(null);
        MessagePostService.start(this, post.getId());
    }

    @OnItemLongClick(R.id.lvContent)
    public boolean onMessageLongClick(int position) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"Copy", "Delete"}, ComposeDialogClickListener.create(this, adapter.getItem(position), position))
                .show();
        // Returning true consumes the long press.
        return true;
    }

    /** Option 0 copies the text; option 1 deletes the message on the server, then from the list. */
    public static void handleMessageOption(final MessageComposeAct activity, final ChatMessage message, int position,
                                           DialogInterface dialog, int which) {
        if (which == 0) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", message.getMessage()));
        } else {
            activity.messageApi.deleteMessageGroupDetail(message.getIdentifier(), new EventHandler<Boolean>() {
                @Override
                public void handle(Boolean deleted, Bundle extras) {
                    // Only an explicit TRUE removes the row; null or false shows a connection
                    // error and keeps the message.
                    if (Boolean.TRUE.equals(deleted)) {
                        // The row is removed by object, not by the saved position, so rows that
                        // moved while the request ran do not change which one goes.
                        activity.adapter.getItems().remove(message);
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.show(activity, R.string.error_connection);
                    }
                }
            });
        }
        // The options dialog closes at once; a delete's result arrives later through the handler.
        dialog.dismiss();
    }
}
