package com.qiscus.sdk.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatConfig;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.data.remote.QiscusApi;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the Qiscus chat SDK's chat screen: the room's comments, read from the server each
 * time it starts (which marks them read), as a plain list (a long press selects one), a field and a
 * send button posting through QiscusApi. Comments posted to the room while it is started appear
 * once the server has them. A subclass's getLayoutId layout, when given, is shown above the chat.
 * Colours and the send icon come from Qiscus.getChatConfig(); each change of the selection is
 * passed to onCommentSelected.
 */
public class QiscusChatFragment extends Fragment {
    protected static final String CHAT_ROOM_DATA = "chat_room_data";

    protected QiscusChatRoom chatRoom;
    protected QiscusChatConfig chatConfig;
    private final List<QiscusComment> selected = new ArrayList<>();
    private ArrayAdapter<QiscusComment> adapter;
    private ListView listView;
    private EditText messageField;
    private Subscription loading;
    private Subscription newComments;

    public static QiscusChatFragment newInstance(QiscusChatRoom chatRoom) {
        QiscusChatFragment fragment = new QiscusChatFragment();
        Bundle args = new Bundle();
        args.putParcelable(CHAT_ROOM_DATA, chatRoom);
        fragment.setArguments(args);
        return fragment;
    }

    /** A layout of the subclass to show above the chat; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatRoom = getArguments().getParcelable(CHAT_ROOM_DATA);
        chatConfig = Qiscus.getChatConfig();
    }

    /** Told the selected comments each time the selection changes. */
    protected void onCommentSelected(List<QiscusComment> selectedComments) {
    }

    private int color(int colorRes, int fallback) {
        return colorRes != 0 ? ContextCompat.getColor(getContext(), colorRes) : fallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (getLayoutId() != 0) {
            inflater.inflate(getLayoutId(), root, true);
        }
        if (chatConfig.getBackgroundColor() != 0) root.setBackgroundColor(color(chatConfig.getBackgroundColor(), 0));
        // Each row shows the comment's toString in the platform's simple list item. The SDK's chat
        // instead draws each message through its own adapter with the message view holders.
        adapter = new ArrayAdapter<QiscusComment>(inflater.getContext(), android.R.layout.simple_list_item_activated_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                boolean mine = getItem(position).isMyComment();
                view.setBackgroundColor(listView.isItemChecked(position) ? Color.LTGRAY
                        : color(mine ? chatConfig.getRightBubbleColor() : chatConfig.getLeftBubbleColor(), 0));
                view.setTextColor(color(mine ? chatConfig.getRightTextColor() : chatConfig.getLeftTextColor(), view.getCurrentTextColor()));
                view.setLinkTextColor(color(chatConfig.getLinkColor(), view.getCurrentTextColor()));
                return view;
            }
        };
        listView = new ListView(inflater.getContext());
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> listView.setItemChecked(position, selected.contains(adapter.getItem(position))));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            QiscusComment comment = adapter.getItem(position);
            if (!selected.remove(comment)) selected.add(comment);
            listView.setItemChecked(position, selected.contains(comment));
            onCommentSelected(getSelectedComments());
            return true;
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(inflater.getContext());
        messageField = new EditText(inflater.getContext());
        bar.addView(messageField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(inflater.getContext());
        send.setText("Send");
        send.setCompoundDrawablesWithIntrinsicBounds(0, 0, chatConfig.getSendIcon(), 0);
        send.setCompoundDrawablePadding((int) (8 * inflater.getContext().getResources().getDisplayMetrics().density));
        send.setOnClickListener(v -> sendMessage());
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        loading = QiscusApi.getInstance().getComments(chatRoom.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showComments, error -> Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show());
        newComments = QiscusApi.getInstance().observeNewComments()
                .filter(comment -> comment.getRoomId() == chatRoom.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comment -> adapter.add(comment));
    }

    /** Shows the room's comments from the server and tells it they are read, up to the last one. */
    private void showComments(List<QiscusComment> comments) {
        adapter.clear();
        adapter.addAll(comments);
        if (!comments.isEmpty()) {
            QiscusApi.getInstance().updateCommentStatus(chatRoom.getId(), comments.get(comments.size() - 1).getId())
                    .subscribeOn(Schedulers.io()).subscribe();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        loading.unsubscribe();
        newComments.unsubscribe();
    }

    private void sendMessage() {
        String text = messageField.getText().toString().trim();
        if (!text.isEmpty()) {
            QiscusApi.getInstance().postComment(QiscusComment.generateMessage(chatRoom.getId(), text)).subscribeOn(Schedulers.io()).subscribe();
            messageField.setText("");
        }
    }

    public List<QiscusComment> getSelectedComments() {
        return new ArrayList<>(selected);
    }

    public void clearSelectedComments() {
        selected.clear();
        listView.clearChoices();
        adapter.notifyDataSetChanged();
    }

    /** Quotes the comment in the message field. */
    protected void replyToComment(QiscusComment comment) {
        messageField.setText("> " + comment + "\n");
        messageField.setSelection(messageField.length());
    }

    protected void deleteCommentsForMe(List<QiscusComment> comments) {
        deleteComments(comments, false);
    }

    protected void deleteCommentsForEveryone(List<QiscusComment> comments) {
        deleteComments(comments, true);
    }

    private void deleteComments(List<QiscusComment> comments, boolean forEveryone) {
        QiscusApi.getInstance().deleteComments(comments, forEveryone).subscribeOn(Schedulers.io()).subscribe();
        for (QiscusComment comment : comments) adapter.remove(comment);
        clearSelectedComments();
    }
}
