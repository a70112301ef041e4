package com.qiscus.sdk.data.remote;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.data.model.QiscusRoomMember;
import com.qiscus.sdk.event.QiscusCommentReceivedEvent;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Stand-in for the Qiscus chat SDK's QiscusApi. Rooms, their members and their comments live on the
 * Qiscus server, which the backend stand-in serves at qiscus.example (so the gateway knows the same
 * rooms, and a conversation's messages are its room's comments); each room fetched is kept here by
 * id, comments are not kept here. A posted comment, once the server has it, is emitted on the main
 * thread to observers of new comments and posted as a QiscusCommentReceivedEvent on the default
 * EventBus.
 */
public class QiscusApi {
    private static final QiscusApi INSTANCE = new QiscusApi();
    private static final String SERVER = "http://qiscus.example/api/v2/mobile/";

    private final Map<Long, QiscusChatRoom> rooms = new HashMap<>();
    private final PublishSubject<QiscusComment> newComments = PublishSubject.create();

    public static QiscusApi getInstance() {
        return INSTANCE;
    }

    public synchronized QiscusChatRoom findRoom(long roomId) {
        return rooms.get(roomId);
    }

    public Observable<QiscusChatRoom> getChatRoom(final long roomId) {
        return Observable.fromCallable(() -> room("id=" + roomId, null, null));
    }

    /** The one-to-one room of the signed-in user and the other user, made on first use. */
    public Observable<QiscusChatRoom> getChatRoom(final String withUserId, final String title, final String avatarUrl) {
        return Observable.fromCallable(() -> room("with=" + encode(withUserId), title, avatarUrl));
    }

    public Observable<QiscusChatRoom> createGroupChatRoom(final String name, final List<String> userIds, final String avatarUrl) {
        return Observable.fromCallable(() -> room("members=" + encode(join(userIds)), name, avatarUrl));
    }

    /** The channel with this unique id, made on first use; the signed-in user joins it. */
    public Observable<QiscusChatRoom> getGroupChatRoom(final String uniqueId, final String name, final String avatarUrl) {
        return Observable.fromCallable(() -> room("unique_id=" + encode(uniqueId), name, avatarUrl));
    }

    /** Asks the server for a room as the signed-in user and keeps it, with the members the server lists. */
    private QiscusChatRoom room(String query, String name, String avatarUrl) throws IOException {
        JsonObject answer = call("room", "user=" + encode(Qiscus.getQiscusAccount().getEmail()) + "&" + query + (name != null ? "&name=" + encode(name) : ""));
        synchronized (this) {
            long id = answer.get("id").getAsLong();
            QiscusChatRoom room = rooms.get(id);
            if (room == null) {
                room = new QiscusChatRoom(id, answer.get("group").getAsBoolean(), answer.get("unique_id").getAsString(), null, null);
                rooms.put(id, room);
            }
            if (!answer.get("name").getAsString().isEmpty()) room.setName(answer.get("name").getAsString());
            if (avatarUrl != null) room.setAvatarUrl(avatarUrl);
            Set<String> ids = new HashSet<>();
            for (JsonElement e : answer.getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject();
                ids.add(m.get("email").getAsString());
                room.addMember(new QiscusRoomMember(m.get("email").getAsString(), m.get("username").getAsString(), m.get("avatar").getAsString()));
            }
            for (QiscusRoomMember m : room.getMembers()) if (!ids.contains(m.getEmail())) room.removeMember(m.getEmail());
            return room;
        }
    }

    /** Posts the form to a path of the server and reads its JSON answer; an error answer throws. */
    private static JsonObject call(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        boolean ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        JsonObject answer;
        try (Reader in = new InputStreamReader(ok ? connection.getInputStream() : connection.getErrorStream(), "UTF-8")) {
            answer = new JsonParser().parse(in).getAsJsonObject();
        }
        if (!ok) throw new IllegalArgumentException(answer.get("error").getAsString());
        return answer;
    }

    private static String encode(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8");
    }

    private static String join(List<String> ids) {
        StringBuilder out = new StringBuilder();
        for (String id : ids) out.append(out.length() > 0 ? "," : "").append(id);
        return out.toString();
    }

    /** Posts the comment as its sender; the server gives it its id. */
    public Observable<QiscusComment> postComment(final QiscusComment comment) {
        return Observable.fromCallable(() -> {
            JsonObject answer = call("post_comment", "user=" + encode(comment.getSenderEmail()) + "&topic_id=" + comment.getRoomId()
                    + "&comment=" + encode(comment.getMessage()));
            comment.setId(answer.get("id").getAsLong());
            return comment;
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(posted -> {
            newComments.onNext(posted);
            EventBus.getDefault().post(new QiscusCommentReceivedEvent(posted));
        });
    }

    /** The room's comments on the server, oldest first, less those the signed-in user deleted for himself. */
    public Observable<List<QiscusComment>> getComments(final long roomId) {
        return Observable.fromCallable(() -> {
            JsonObject answer = call("load_comments", "user=" + encode(Qiscus.getQiscusAccount().getEmail()) + "&topic_id=" + roomId);
            List<QiscusComment> list = new ArrayList<>();
            for (JsonElement e : answer.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                QiscusComment comment = new QiscusComment(roomId, c.get("email").getAsString(), c.get("username").getAsString(),
                        c.get("message").getAsString(), new Date(c.get("timestamp").getAsLong() * 1000));
                comment.setId(c.get("id").getAsLong());
                list.add(comment);
            }
            return list;
        });
    }

    /** Tells the server the signed-in user has read the room up to this comment. */
    public Observable<Void> updateCommentStatus(final long roomId, final long lastReadId) {
        return Observable.fromCallable(() -> {
            call("update_comment_status", "user=" + encode(Qiscus.getQiscusAccount().getEmail()) + "&room_id=" + roomId
                    + "&last_comment_read_id=" + lastReadId);
            return null;
        });
    }

    /** Comments posted from now on, in any room. */
    public Observable<QiscusComment> observeNewComments() {
        return newComments.asObservable();
    }

    /** Deleting for everyone removes the user's own comments from their rooms; for me hides them from this user. */
    public Observable<List<QiscusComment>> deleteComments(final List<QiscusComment> toDelete, final boolean forEveryone) {
        return Observable.fromCallable(() -> {
            StringBuilder ids = new StringBuilder();
            for (QiscusComment c : toDelete) ids.append(ids.length() > 0 ? "," : "").append(c.getId());
            call("delete_messages", "user=" + encode(Qiscus.getQiscusAccount().getEmail()) + "&ids=" + ids + "&for_everyone=" + forEveryone);
            return toDelete;
        });
    }
}
