package com.qiscus.sdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qiscus.sdk.data.remote.QiscusApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Qiscus chat SDK's QiscusChatRoom: a one-to-one room (distinct pair), a group,
 * or a channel (by unique id), with its members. It parcels as its id and unparcels as the room QiscusApi
 * holds.
 */
public class QiscusChatRoom implements Parcelable {
    private final long id;
    private final boolean group;
    private final String distinctId;
    private String name;
    private String avatarUrl;
    private final List<QiscusRoomMember> members = new ArrayList<>();

    public QiscusChatRoom(long id, boolean group, String distinctId, String name, String avatarUrl) {
        this.id = id;
        this.group = group;
        this.distinctId = distinctId;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public long getId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    /** The pair key of a one-to-one room or the unique id of a channel; null for a plain group. */
    public String getDistinctId() {
        return distinctId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public List<QiscusRoomMember> getMembers() {
        synchronized (members) {
            return new ArrayList<>(members);
        }
    }

    /** Adds the member, or replaces the one with the same user id. */
    public void addMember(QiscusRoomMember member) {
        synchronized (members) {
            removeMember(member.getEmail());
            members.add(member);
        }
    }

    public void removeMember(String email) {
        synchronized (members) {
            for (int i = members.size() - 1; i >= 0; i--) {
                if (members.get(i).getEmail().equals(email)) members.remove(i);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
    }

    public static final Creator<QiscusChatRoom> CREATOR = new Creator<QiscusChatRoom>() {
        @Override
        public QiscusChatRoom createFromParcel(Parcel source) {
            return QiscusApi.getInstance().findRoom(source.readLong());
        }

        @Override
        public QiscusChatRoom[] newArray(int size) {
            return new QiscusChatRoom[size];
        }
    };
}
