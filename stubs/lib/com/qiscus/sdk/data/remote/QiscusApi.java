package com.qiscus.sdk.data.remote;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusAccount;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.data.model.QiscusRoomMember;
import com.qiscus.sdk.event.QiscusCommentReceivedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Stand-in for the Qiscus chat SDK's QiscusApi. No network: rooms, members and comments live in
 * this in-memory store. Rooms are found by id, one-to-one rooms by their user pair and channels by
 * unique id; a posted comment is stored, emitted to observers of new comments and posted as a
 * QiscusCommentReceivedEvent on the default EventBus.
 */
public class QiscusApi {
    private static final QiscusApi INSTANCE = new QiscusApi();

    private final Map<Long, QiscusChatRoom> rooms = new HashMap<>();
    private final Map<String, QiscusChatRoom> roomsByDistinctId = new HashMap<>();
    private final Map<Long, List<QiscusComment>> comments = new HashMap<>();
    private final Map<String, Set<Long>> hiddenByUser = new HashMap<>();
    private final PublishSubject<QiscusComment> newComments = PublishSubject.create();
    private long lastRoomId, lastCommentId;

    public static QiscusApi getInstance() {
        return INSTANCE;
    }

    public synchronized QiscusChatRoom findRoom(long roomId) {
        return rooms.get(roomId);
    }

    public Observable<QiscusChatRoom> getChatRoom(final long roomId) {
        return Observable.fromCallable(() -> {
            QiscusChatRoom room = findRoom(roomId);
            if (room == null) throw new IllegalArgumentException("Room " + roomId + " not found");
            return room;
        });
    }

    /** The one-to-one room of the signed-in user and the other user, made on first use. */
    public Observable<QiscusChatRoom> getChatRoom(final String withUserId, final String title, final String avatarUrl) {
        return Observable.fromCallable(() -> {
            QiscusAccount me = Qiscus.getQiscusAccount();
            String key = me.getEmail().compareTo(withUserId) < 0 ? me.getEmail() + " " + withUserId : withUserId + " " + me.getEmail();
            synchronized (this) {
                QiscusChatRoom room = roomsByDistinctId.get(key);
                if (room == null) {
                    room = newRoom(false, key, title != null ? title : withUserId, avatarUrl);
                    room.addMember(new QiscusRoomMember(withUserId, withUserId, null));
                }
                return room;
            }
        });
    }

    public Observable<QiscusChatRoom> createGroupChatRoom(final String name, final List<String> userIds, final String avatarUrl) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                QiscusChatRoom room = newRoom(true, null, name, avatarUrl);
                for (String userId : userIds) room.addMember(new QiscusRoomMember(userId, userId, null));
                return room;
            }
        });
    }

    /** The channel with this unique id, made on first use; the signed-in user joins it. */
    public Observable<QiscusChatRoom> getGroupChatRoom(final String uniqueId, final String name, final String avatarUrl) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                QiscusChatRoom room = roomsByDistinctId.get(uniqueId);
                if (room == null) {
                    room = newRoom(true, uniqueId, name, avatarUrl);
                } else {
                    if (name != null) room.setName(name);
                    if (avatarUrl != null) room.setAvatarUrl(avatarUrl);
                    room.addMember(me());
                }
                return room;
            }
        });
    }

    private QiscusChatRoom newRoom(boolean group, String distinctId, String name, String avatarUrl) {
        QiscusChatRoom room = new QiscusChatRoom(++lastRoomId, group, distinctId, name, avatarUrl);
        room.addMember(me());
        rooms.put(room.getId(), room);
        if (distinctId != null) roomsByDistinctId.put(distinctId, room);
        comments.put(room.getId(), new ArrayList<QiscusComment>());
        return room;
    }

    private static QiscusRoomMember me() {
        QiscusAccount me = Qiscus.getQiscusAccount();
        return new QiscusRoomMember(me.getEmail(), me.getUsername(), me.getAvatar());
    }

    public Observable<QiscusChatRoom> addRoomMember(final long roomId, final List<String> userIds) {
        return getChatRoom(roomId).map(room -> {
            for (String userId : userIds) room.addMember(new QiscusRoomMember(userId, userId, null));
            return room;
        });
    }

    public Observable<QiscusChatRoom> removeRoomMember(final long roomId, final List<String> userIds) {
        return getChatRoom(roomId).map(room -> {
            for (String userId : userIds) room.removeMember(userId);
            return room;
        });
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
