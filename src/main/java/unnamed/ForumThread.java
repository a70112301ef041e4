/*
 * Gson fills a forum thread from JSON through the no-arg constructor, and the same object can move
 * between Android components as a Parcelable. Two span caches are built lazily, one from title and
 * one from desc. The markup parser runs first, then HashTagParser for the description only, then
 * emoticons. The caches are not parcelled, so an unparcelled copy rebuilds them on its first
 * styled call. writeToParcel and the Parcel constructor must handle fields in the same order. A
 * group of card-facing getters returns the same fields under other names.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForumThread implements Parcelable {

    /**
     * Android's unparcelling looks up this static CREATOR. createFromParcel hands the parcel to
     * the protected constructor, which must read fields in the order writeToParcel wrote them.
     */
    public static final Creator<ForumThread> CREATOR = new Creator<ForumThread>() {
        @Override
        public ForumThread createFromParcel(Parcel in) {
            return new ForumThread(in);
        }

        @Override
        public ForumThread[] newArray(int size) {
            return new ForumThread[size];
        }
    };

    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("title")
    private String title;

    @SerializedName("title_icon")
    private String titleIcon;

    @SerializedName("desc")
    private String desc;

    @SerializedName("file")
    private String file;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("label_icon")
    private String labelIcon;

    @SerializedName("user_level")
    private String userLevel;

    @SerializedName("poling")
    private String poling;

    @SerializedName("badge")
    private String badge;

    @SerializedName("category_id")
    private String categoryId;

    /**
     * Boxed Booleans stay null when the JSON key is absent, and writeValue and readValue keep that
     * null across a parcel. The primitive flags below default to false instead.
     */
    @SerializedName("joined")
    private Boolean joined;

    @SerializedName("isAnnouncement")
    private Boolean announcement;

    @SerializedName("mywall")
    private Boolean mywall;

    @SerializedName("block")
    private Boolean block;

    @SerializedName("isBlocked")
    private Boolean blocked;

    /**
     * Primitive, yet parcelled with writeValue as a boxed Boolean and read back by casting and
     * unboxing.
     */
    @SerializedName("isFav")
    private boolean favorite;

    @SerializedName("favable")
    private boolean favable;

    @SerializedName("files")
    private List<String> files;

    /**
     * Mention list passed to HashTagParser when the description is styled; the title never uses
     * it.
     */
    @SerializedName("at")
    private List<Mention> at;

    @SerializedName("comment_count")
    private int commentCount;

    @SerializedName("comments")
    private List<Comment> comments;

    @SerializedName("view_count")
    private int viewCount;

    @SerializedName("like_count")
    private int likeCount;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("isVote")
    private boolean vote;

    @SerializedName("islike")
    private boolean liked;

    @SerializedName("total_vote")
    private int totalVote;

    /**
     * Per-option vote entries; JoinResult carries a list of the same type under the same
     * "count_vote" key.
     */
    @SerializedName("count_vote")
    private List<JoinParams> countVote;

    @SerializedName("your_vote")
    private JoinParams yourVote;

    @SerializedName("member_count")
    private int memberCount;

    @SerializedName("forum_topic")
    private String forumTopic;

    @SerializedName("kelurahan")
    private String kelurahan;

    /**
     * Lazily built span caches, both null until the first styled call. They are not written to a
     * parcel, so a copy made by CREATOR starts with both null again.
     */
    private SpannableStringBuilder styledDescription;
    private SpannableStringBuilder styledTitle;

    public ForumThread() {
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public JoinParams getYourVote() {
        return yourVote;
    }

    public void setYourVote(JoinParams yourVote) {
        this.yourVote = yourVote;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPoling() {
        return poling;
    }

    public void setPoling(String poling) {
        this.poling = poling;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Boolean getBlock() {
        return block;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns the raw title string; the styled form comes from getStyledTitle.
     */
    public String getSubtitle() {
        return title;
    }

    /**
     * Does not clear styledTitle, so a title set after getStyledTitle has built its cache is not
     * reflected in the styled text.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Does not clear styledDescription; set desc before the first styled description call if the
     * styled text must match it.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public Boolean getMywall() {
        return mywall;
    }

    public Boolean getAnnouncement() {
        return announcement;
    }

    public Boolean getBlocked() {
        return blocked;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isVote() {
        return vote;
    }

    public void setVote(boolean vote) {
        this.vote = vote;
    }

    public int getTotalVote() {
        return totalVote;
    }

    public void setTotalVote(int totalVote) {
        this.totalVote = totalVote;
    }

    public List<JoinParams> getCountVote() {
        return countVote;
    }

    public void setCountVote(List<JoinParams> countVote) {
        this.countVote = countVote;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavable(boolean favable) {
        this.favable = favable;
    }

    public boolean isFavable() {
        return favable;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Built on the first call: parse markup, wrap it in a builder, then apply emoticons with the
     * argument 54 to that same builder. A null or empty title leaves the cache null and returns
     * null, and the check runs again on the next call. Unlike the description, the title never
     * goes through HashTagParser, so mentions in it are not linked.
     */
    public SpannableStringBuilder getStyledTitle(Context context) {
        if (styledTitle == null) {
            // apply markup comment first
            if (!StringUtils.isNullOrEmpty(title)) {
                String textWithMarkup = CommentMarkupParser.parse(title);
                styledTitle = new SpannableStringBuilder(textWithMarkup);
                EmoticonUtil.applyEmoticons(context, styledTitle, 54);
            }
        }
        return styledTitle;
    }

    /**
     * Follows the same lazy pattern as getStyledTitle, but the marked-up text goes through
     * HashTagParser with the mention list, and that parser creates the builder. If it returns
     * null, emoticons are skipped and null is returned. The cache then stays empty and the next
     * call parses again.
     */
    public SpannableStringBuilder getStyledDescription(Context context) {
        if (styledDescription == null) {
            // apply markup comment first
            if (!StringUtils.isNullOrEmpty(desc)) {
                String textWithMarkup = CommentMarkupParser.parse(desc);
                styledDescription = HashTagParser.parse(context, textWithMarkup, at);
                if(styledDescription != null) {
                    EmoticonUtil.applyEmoticons(context, styledDescription, 54);
                }
            }
        }
        return styledDescription;
    }


    public String getForumTopic() {
        return forumTopic;
    }

    public void setForumTopic(String forumTopic) {
        this.forumTopic = forumTopic;
    }

    public String getKelurahan() {
        return kelurahan;
    }

    public void setKelurahan(String kelurahan) {
        this.kelurahan = kelurahan;
    }

    /** The feed card's names for the fields above: images are the files (never null). */
    public List<String> getImages() {
        // A null files list yields a fresh empty ArrayList on each call, so items added to it are
        // not stored on the thread.
        return files != null ? files : new ArrayList<String>();
    }

    public String getImageUrl() {
        return file;
    }

    public boolean isPoll() {
        // Same flag as isVote, under the card-facing name.
        return vote;
    }

    /** "true" for a poll thread, "false" otherwise. */
    public String getVoteStatus() {
        return String.valueOf(vote);
    }

    public List<JoinParams> getVoteOptions() {
        // Same list object as getCountVote, so changes through either are shared.
        return countVote;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public String getLabelIconUrl() {
        return labelIcon;
    }

    public String getBadgeUrl() {
        return badge;
    }

    /** What the badge stands for: the poster's level. */
    public String getBadgeInfo() {
        return userLevel;
    }

    /** The text a card shortens; the thread sends no separate excerpt, so it is the description. */
    public String getExcerpt() {
        return desc;
    }

    public SpannableStringBuilder getExcerptText(Context context) {
        // Both this and getContentText return the very builder cached by getStyledDescription. A
        // change made through one shows up in the other and in the cache.
        return getStyledDescription(context);
    }

    public SpannableStringBuilder getContentText(Context context) {
        return getStyledDescription(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. Each write pairs with the read at the same position in
     * the Parcel constructor. Adding, removing or reordering a field here needs the same change
     * there, or every later field is read misaligned. Neither styled cache is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.title);
        dest.writeString(this.titleIcon);
        dest.writeString(this.desc);
        dest.writeString(this.file);
        dest.writeString(this.avatar);
        dest.writeString(this.labelIcon);
        dest.writeString(this.userLevel);
        dest.writeString(this.badge);
        dest.writeString(this.categoryId);
        dest.writeString(this.poling);
        dest.writeValue(this.joined);
        dest.writeValue(this.announcement);
        dest.writeValue(this.mywall);
        dest.writeValue(this.block);
        dest.writeValue(this.blocked);
        dest.writeValue(this.favorite);
        // Primitive booleans go out as one byte, 1 for true and 0 for false; the constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.favable ? (byte) 1 : (byte) 0);
        // A null list survives the trip: writeStringList and writeTypedList mark null, and the
        // matching create readers return null for it rather than an empty list.
        dest.writeStringList(this.files);
        dest.writeTypedList(this.at);
        dest.writeInt(this.commentCount);
        dest.writeTypedList(this.comments);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.likeCount);
        dest.writeLong(this.timestamp);
        dest.writeByte(this.vote ? (byte) 1 : (byte) 0);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalVote);
        dest.writeTypedList(this.countVote);
        // writeParcelable records the class name, so the reader passes JoinParams' class loader to
        // find it again.
        dest.writeParcelable(this.yourVote, flags);
        dest.writeInt(this.memberCount);
        dest.writeString(this.forumTopic);
        dest.writeString(this.kelurahan);
    }

    /**
     * Called by CREATOR. It fills every parcelled field in write order and leaves both styled
     * caches null.
     */
    protected ForumThread(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.username = in.readString();
        this.title = in.readString();
        this.titleIcon = in.readString();
        this.desc = in.readString();
        this.file = in.readString();
        this.avatar = in.readString();
        this.labelIcon = in.readString();
        this.userLevel = in.readString();
        this.badge = in.readString();
        this.categoryId = in.readString();
        this.poling = in.readString();
        // readValue returns null where null was written, so the boxed flags keep their three
        // states.
        this.joined = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.announcement = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mywall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.block = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.blocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The write side always sends a non-null boxed value here, because the field is primitive,
        // so the unboxing cast has a value to unbox.
        this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.favable = in.readByte() != 0;
        this.files = in.createStringArrayList();
        this.at = in.createTypedArrayList(Mention.CREATOR);
        this.commentCount = in.readInt();
        this.comments = in.createTypedArrayList(Comment.CREATOR);
        this.viewCount = in.readInt();
        this.likeCount = in.readInt();
        this.timestamp = in.readLong();
        this.vote = in.readByte() != 0;
        this.liked = in.readByte() != 0;
        this.totalVote = in.readInt();
        this.countVote = in.createTypedArrayList(JoinParams.CREATOR);
        this.yourVote = in.readParcelable(JoinParams.class.getClassLoader());
        this.memberCount = in.readInt();
        this.forumTopic = in.readString();
        this.kelurahan = in.readString();
    }
}
