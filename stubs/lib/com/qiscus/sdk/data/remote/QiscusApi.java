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
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Stand-in for the Qiscus chat SDK's QiscusApi. Rooms and their members live on the Qiscus server,
 * which the backend stand-in serves at qiscus.example (so the gateway knows the same rooms); each
 * room fetched is kept here by id. Comments live in this in-memory store: a posted comment is
 * stored, emitted to observers of new comments and posted as a QiscusCommentReceivedEvent on the
 * default EventBus.
 */
public class QiscusApi {
    private static final QiscusApi INSTANCE = new QiscusApi();
    private static final String SERVER = "http://qiscus.example/api/v2/mobile/room?user=";

    private final Map<Long, QiscusChatRoom> rooms = new HashMap<>();
    private final Map<Long, List<QiscusComment>> comments = new HashMap<>();
    private final Map<String, Set<Long>> hiddenByUser = new HashMap<>();
    private final PublishSubject<QiscusComment> newComments = PublishSubject.create();
    private long lastCommentId;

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

    public Observable<QiscusChatRoom> addRoomMember(final long roomId, final List<String> userIds) {
        return Observable.fromCallable(() -> room("id=" + roomId + "&add=" + encode(join(userIds)), null, null));
    }

    public Observable<QiscusChatRoom> removeRoomMember(final long roomId, final List<String> userIds) {
        return Observable.fromCallable(() -> room("id=" + roomId + "&remove=" + encode(join(userIds)), null, null));
    }

    /** Asks the server for a room as the signed-in user and keeps it, with the members the server lists. */
    private QiscusChatRoom room(String query, String name, String avatarUrl) throws IOException {
        String url = SERVER + encode(Qiscus.getQiscusAccount().getEmail()) + "&" + query + (name != null ? "&name=" + encode(name) : "");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        boolean ok = connection.getResponseCode() == 200;
        JsonObject answer;
        try (Reader in = new InputStreamReader(ok ? connection.getInputStream() : connection.getErrorStream(), "UTF-8")) {
            answer = new JsonParser().parse(in).getAsJsonObject();
        }
        if (!ok) throw new IllegalArgumentException(answer.get("error").getAsString());
        synchronized (this) {
            long id = answer.get("id").getAsLong();
            QiscusChatRoom room = rooms.get(id);
            if (room == null) {
                room = new QiscusChatRoom(id, answer.get("group").getAsBoolean(), answer.get("unique_id").getAsString(), null, null);
                rooms.put(id, room);
                comments.put(id, new ArrayList<QiscusComment>());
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

    private static String encode(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8");
    }

    private static String join(List<String> ids) {
        StringBuilder out = new StringBuilder();
        for (String id : ids) out.append(out.length() > 0 ? "," : "").append(id);
        return out.toString();
    }

    public Observable<QiscusComment> postComment(final QiscusComment comment) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<QiscusComment> list = comments.get(comment.getRoomId());
                if (list == null) throw new IllegalArgumentException("Room " + comment.getRoomId() + " not found");
                comment.setId(++lastCommentId);
                list.add(comment);
            }
            newComments.onNext(comment);
            EventBus.getDefault().post(new QiscusCommentReceivedEvent(comment));
            return comment;
        });
    }

    /** The room's comments, oldest first, less those the signed-in user deleted for himself. */
    public Observable<List<QiscusComment>> getComments(final long roomId) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<QiscusComment> list = new ArrayList<>();
                Set<Long> hidden = hiddenByUser.get(Qiscus.getQiscusAccount().getEmail());
                for (QiscusComment c : comments.containsKey(roomId) ? comments.get(roomId) : new ArrayList<QiscusComment>()) {
                    if (hidden == null || !hidden.contains(c.getId())) list.add(c);
                }
                return list;
            }
        });
    }

    /** Comments posted from now on, in any room. */
    public Observable<QiscusComment> observeNewComments() {
        return newComments.asObservable();
    }

    /** Deleting for everyone removes the comments from their rooms; for me hides them from this user. */
    public Observable<List<QiscusComment>> deleteComments(final List<QiscusComment> toDelete, final boolean forEveryone) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                String me = Qiscus.getQiscusAccount().getEmail();
                if (!hiddenByUser.containsKey(me)) hiddenByUser.put(me, new HashSet<Long>());
                for (QiscusComment c : toDelete) {
                    if (forEveryone && comments.containsKey(c.getRoomId())) comments.get(c.getRoomId()).remove(c);
                    else hiddenByUser.get(me).add(c.getId());
                }
                return toDelete;
            }
        });
    }
}
