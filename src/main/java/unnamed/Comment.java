/*
 * Holds the fields of one comment as Gson fills them, lets a comment cross Bundle or process
 * boundaries as a Parcel, and renders its text through the markup, hashtag and emoticon helpers.
 * The Parcel constructor and writeToParcel are a pair that must keep one field order. Other code
 * reads a comment through its getters and changes it only through the four setters for user id,
 * badge, text and poll.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One comment on a report or a forum thread, filled by Gson and carried inside Post2 and
 * ForumThread parcels. The text comes with markup, mentions ("at") and optional photos.
 */
public class Comment implements Parcelable {

    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR, and it
     * rebuilds comments that writeToParcel flattened.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @SerializedName("id")
    private String commentId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("badge")
    private String badge;

    @SerializedName("comment")
    private String text;

    /** "true" when the commenter voted in the thread's poll, "false" otherwise. */
    @SerializedName("poll")
    private String poll;

    /**
     * When the JSON has no timestamp, Gson leaves this at 0.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("files")
    private List<String> images;

    @SerializedName("at")
    private List<Mention> mentions;

    public Comment() {
    }

    /**
     * Reads seven strings, then the long timestamp, then the image list and the mention list, in
     * exactly the order writeToParcel writes them. A new field must go in at the same place in
     * both methods, or every later field is read from the wrong offset.
     */
    protected Comment(Parcel in) {
        commentId = in.readString();
        userId = in.readString();
        username = in.readString();
        avatar = in.readString();
        badge = in.readString();
        text = in.readString();
        poll = in.readString();
        timestamp = in.readLong();
        // A list written as null comes back as null from both create calls, so images and mentions
        // can still be null after unparcelling, just as after parsing.
        images = in.createStringArrayList();
        mentions = in.createTypedArrayList(Mention.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentId);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(avatar);
        dest.writeString(badge);
        dest.writeString(text);
        dest.writeString(poll);
        dest.writeLong(timestamp);
        dest.writeStringList(images);
        dest.writeTypedList(mentions);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the same avatar field as getAvatar.
     */
    public String getAvatarUrl() {
        return avatar;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the same field as getText.
     */
    public String getContent() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPoll() {
        return poll;
    }

    public void setPoll(String poll) {
        this.poll = poll;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<String> getImages() {
        return images;
    }

    public List<Mention> getMentions() {
        return mentions;
    }

    /** The text with its markup applied, mentions and hashtags linked and emoticons drawn. */
    public SpannableStringBuilder getFormattedText(Context context) {
        // A null text is passed as empty. Markup is decoded first, and hashtags and mentions are
        // then linked on the decoded result.
        SpannableStringBuilder builder = HashTagParser.parse(context,
                CommentMarkupParser.parse(text == null ? "" : text), mentions);
        // Emoticons are applied last, in place on the builder that HashTagParser returned, with
        // the size argument 32.
        EmoticonUtil.applyEmoticons(context, builder, 32);
        return builder;
    }
}
