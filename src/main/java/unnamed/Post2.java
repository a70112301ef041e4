/*
 * Gson fills a feed post from JSON, and the post also moves between Android components as a
 * Parcelable. Some fields start with defaults that hold when the JSON omits their key. Display
 * helpers choose a caption from title, then tags, then labels. They build cached spans with the
 * application context and map the format string to a media type number. writeToParcel and the
 * Parcel constructor must list fields in the same order. Neither span cache is parcelled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Post2 implements Parcelable{

    /**
     * Static CREATOR required by Android's unparcelling; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<Post2> CREATOR = new Creator<Post2>() {
        @Override
        public Post2 createFromParcel(Parcel in) {
            return new Post2(in);
        }

        @Override
        public Post2[] newArray(int size) {
            return new Post2[size];
        }
    };

    @SerializedName("id")
     long id;

    @SerializedName("username")
     String username;

    @SerializedName("user_id")
     String userId;

    @SerializedName("description")
     String description;

    @SerializedName("file")
    private String file;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("user_level")
    private String userLevel;

    /**
     * Starts as "", so a missing "labels" key gives an empty string rather than null. After
     * setLabels(null) or an unparcelled null, it can still be null.
     */
    @SerializedName("labels")
    private String labels = "";

    @SerializedName("badge")
    private String badge;

    @SerializedName("label")
    private String label;

    /**
     * Defaults to "" when the JSON has no avatar key.
     */
    @SerializedName("avatar")
    private String avatar = "";

    @SerializedName("icon")
    private String icon;

    @SerializedName("icon2")
    private String icon2;

    @SerializedName("progress_icon")
    private String progressIcon;

    @SerializedName("progress_icon_2")
    private String progressIcon2;

    @SerializedName("progress")
    private String progress;

    @SerializedName("kelurahan")
    private String kelurahan;

    @SerializedName("kecamatan")
    private String kecamatan;

    @SerializedName("address")
    private String address;

    @SerializedName("kd_kel")
    private String kdKel;

    @SerializedName("level")
    private String level;

    @SerializedName("title")
    private String title;

    @SerializedName("district")
    private String district;

    @SerializedName("category")
    private String category;

    @SerializedName("ribbon")
    private boolean ribbon;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("count_like")
    private int countLike;

    @SerializedName("count_comment")
    private int countComment;

    @SerializedName("count_view")
    private int countView;

    @SerializedName("back_count")
    private int backCount;

    @SerializedName("format")
    private String format;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("distance")
    private double distance;

    @SerializedName("post_type")
    private String postType;

    /**
     * -1 marks a post whose JSON carried no "type" value; the value is read through getType2.
     */
    @SerializedName("type")
    private int type = -1;

    @SerializedName("mark")
    private boolean mark;

    @SerializedName("like")
    private boolean like;

    @SerializedName("lurah")
    private boolean lurah;

    @SerializedName("ppsu")
    private boolean ppsu;

    @SerializedName("history")
    private boolean history;

    @SerializedName("poling")
    private String poling;

    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("at")
    private List<Mention> at;

    @SerializedName("poi")
    private Placemark poi;

    @SerializedName("video_metadata")
    private VideoMetadata videoMetadata;

    @SerializedName("images")
    private List<String> images;

    @SerializedName("fundraise")
    private Fundraise fundraise;

    private FeedItemState attachment;

    @SerializedName("comments")
    private List<Comment> comments = new ArrayList<>();

    @SerializedName("isBlocked")
    private boolean blocked;

    /**
     * Span caches built on the first call to getStyledDescription or getStyledCaption and never
     * cleared by the setters.
     */
    private SpannableStringBuilder spannedDescription;
    private SpannableStringBuilder spannedCaption;

    public Post2() {
    }

    public void setPostType(String postType){
        this.postType = postType;
    }

    public String getPostType(){
        return postType;
    }

    public String getPoling() {
        return poling;
    }

    public void setPoling(String poling) {
        this.poling = poling;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public VideoMetadata getVideoMetadata() {
        return videoMetadata;
    }

    public void setVideoMetadata(VideoMetadata videoMetadata) {
        this.videoMetadata = videoMetadata;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getBadge() {
        return badge;
    }

    public boolean isRibbon() {
        return ribbon;
    }

    public void setRibbon(boolean ribbon) {
        this.ribbon = ribbon;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }
    
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDescription() {
        return description;
    }

    public int getBackCount() {
        return backCount;
    }

    public void setBackCount(int backCount) {
        this.backCount = backCount;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public String getLabel() {
        return label;
    }

    public String getKelurahan() {
        return kelurahan;
    }

    public void setKelurahan(String kelurahan) {
        this.kelurahan = kelurahan;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isLurah() {
        return lurah;
    }

    public void setLurah(boolean lurah) {
        this.lurah = lurah;
    }

    public boolean isPpsu() {
        return ppsu;
    }

    public void setPpsu(boolean ppsu) {
        this.ppsu = ppsu;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public boolean isLike() {
        return like;
    }

    public String getProgressIcon2() {
        return progressIcon2;
    }

    public void setProgressIcon2(String progressIcon2) {
        this.progressIcon2 = progressIcon2;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public double getDistance() {
        return distance;
    }

    public int getCountLike() {
        return countLike;
    }

    public void setCountLike(int countLike) {
        this.countLike = countLike;
    }

    public int getCountView() {
        return countView;
    }

    public void setCountView(int countView) {
        this.countView = countView;
    }

    public int getCountComment() {
        return countComment;
    }

    public void setCountComment(int countComment) {
        this.countComment = countComment;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType2() {
        // Returns the type field as received, -1 if the JSON had none.
        return type;
    }

    public String getKdKel() {
        return kdKel;
    }

    public void setKdKel(String kdKel) {
        this.kdKel = kdKel;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Falls back in order: a non-empty title, else the last tag, else labels, else null. Example:
     * title "" with tags ["a", "b"] gives "b". No tags and labels "x" gives "x". All empty gives
     * null.
     */
    public String getDisplayTitle() {
        if (!StringUtils.isNullOrEmpty(title)) {
            return title;
        } else {
            // if title is empty, just display the last tag
            if(!CollectionUtils.isEmpty(tags)) {
                return tags.get(tags.size() - 1);
            }
            else if(!TextUtils.isEmpty(labels)) {
                return labels;
            }
        }
        return null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Mention> getAt() {
        return at;
    }

    public void setAt(List<Mention> at) {
        this.at = at;
    }

    public Placemark getPoi() {
        return poi;
    }

    public void setPoi(Placemark poi) {
        this.poi = poi;
    }

    public String getProgressIcon() {
        return progressIcon;
    }

    public void setProgressIcon(String progressIcon) {
        this.progressIcon = progressIcon;
    }

    /**
     * Built once from getDisplayTitle with the application context and the argument 32. Later
     * changes to title, tags or labels do not alter the cached caption. No empty check runs before
     * parsing, so the display title is parsed even when it is null.
     */
    public SpannableStringBuilder getStyledCaption() {
        if (spannedCaption == null) {
            String markup = CommentMarkupParser.parse(getDisplayTitle());
            this.spannedCaption = new SpannableStringBuilder(markup);
            EmoticonUtil.applyEmoticons(AppContext.getAppContext(), spannedCaption, 32);
        }
        return spannedCaption;
    }

    /**
     * The guard tests username, and description itself goes to the markup parser as it is. If
     * username is empty, or HashTagParser returns null, the cache stays null, the method returns
     * null and the next call tries again. It uses the application context, so callers pass no
     * Context, unlike ForumThread's styled getters.
     */
    public SpannableStringBuilder getStyledDescription() {
        if (spannedDescription == null && !StringUtils.isNullOrEmpty(username)) {
            // apply markup comment first
            String textWithMarkup = CommentMarkupParser.parse(description);
            this.spannedDescription = HashTagParser.parse(AppContext.getAppContext(), textWithMarkup, at);
            if(spannedDescription != null) {
                EmoticonUtil.applyEmoticons(AppContext.getAppContext(), spannedDescription, 32);
            }
        }

        return spannedDescription;
    }

    /**
     * Example: kelurahan "A" and kecamatan "B" give "A, B". Only kecamatan "B" gives "B". Both
     * empty give "".
     */
    public String getAddressLine() {
        StringBuilder sb = new StringBuilder();

        if (!StringUtils.isNullOrEmpty(kelurahan)) {
            sb.append(kelurahan);
        }

        if (!StringUtils.isNullOrEmpty(kecamatan)) {
            // The separator is added only when kelurahan already wrote text, so a lone kecamatan
            // gets no leading comma.
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(kecamatan);
        }

        return sb.toString();
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getMediaType() {
        // Maps format to a number: null or "image" gives 1, and any other string, such as "video",
        // gives 2.
        return format == null || format.equals("image") ? 1 : 2;
    }

    public void setMediaType(int mediaType) {
        // Inverse mapping: 1 stores "image" and any other value stores "video", so setMediaType(0)
        // followed by getMediaType() gives 2.
        this.format = mediaType == 1 ? "image" : "video";
    }

    public Fundraise getFundraise() {
        return fundraise;
    }

    public void setFundraise(Fundraise fundraise) {
        this.fundraise = fundraise;
    }

    public FeedItemState getAttachment() {
        return attachment;
    }

    public void setAttachment(FeedItemState attachment) {
        this.attachment = attachment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write pairs with the read at the same position in the Parcel constructor. Adding,
     * removing or reordering a field on one side only misaligns every field read after it. Neither
     * span cache is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.username);
        dest.writeString(this.userId);
        dest.writeString(this.description);
        dest.writeString(this.file);
        dest.writeString(this.thumb);
        dest.writeString(this.labels);
        dest.writeString(this.userLevel);
        dest.writeString(this.badge);
        dest.writeString(this.avatar);
        dest.writeString(this.label);
        dest.writeString(this.icon);
        dest.writeString(this.icon2);
        dest.writeString(this.progressIcon);
        dest.writeString(this.progressIcon2);
        dest.writeString(this.progress);
        dest.writeString(this.kelurahan);
        dest.writeString(this.kecamatan);
        dest.writeString(this.address);
        dest.writeString(this.kdKel);
        dest.writeString(this.level);
        dest.writeString(this.title);
        dest.writeString(this.district);
        dest.writeString(this.category);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.countLike);
        dest.writeInt(this.countComment);
        dest.writeInt(this.countView);
        dest.writeInt(this.backCount);
        dest.writeString(this.format);
        dest.writeLong(this.timestamp);
        dest.writeDouble(this.distance);
        dest.writeInt(this.type);
        dest.writeString(this.postType);
        // Booleans are sent as single bytes, 1 or 0; the constructor reads any non-zero byte as
        // true.
        dest.writeByte(this.mark ? (byte) 1 : (byte) 0);
        dest.writeByte(this.like ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lurah ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ppsu ? (byte) 1 : (byte) 0);
        dest.writeByte(this.history ? (byte) 1 : (byte) 0);
        dest.writeByte(this.blocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ribbon ? (byte) 1 : (byte) 0);
        dest.writeString(this.poling);
        // Null lists are marked by the writer and come back as null from the create readers, not
        // as empty lists.
        dest.writeTypedList(this.comments);
        dest.writeStringList(this.tags);
        dest.writeTypedList(this.at);
        // Nested Parcelables are written with their class name, and a null object comes back as
        // null; the constructor supplies each class's loader to rebuild them.
        dest.writeParcelable(this.poi, flags);
        dest.writeParcelable(this.videoMetadata, flags);
        dest.writeStringList(this.images);
        dest.writeParcelable(this.fundraise, flags);
        dest.writeParcelable(this.attachment, flags);
    }

    /**
     * Overwrites the field initializers, so labels, avatar, type and comments take the parcelled
     * values rather than their defaults.
     */
    protected Post2(Parcel in) {
        this.id = in.readLong();
        this.username = in.readString();
        this.userId = in.readString();
        this.description = in.readString();
        this.file = in.readString();
        this.thumb = in.readString();
        this.labels = in.readString();
        this.userLevel = in.readString();
        this.badge = in.readString();
        this.avatar = in.readString();
        this.label = in.readString();
        this.icon = in.readString();
        this.icon2 = in.readString();
        this.progressIcon = in.readString();
        this.progressIcon2 = in.readString();
        this.progress = in.readString();
        this.kelurahan = in.readString();
        this.kecamatan = in.readString();
        this.address = in.readString();
        this.kdKel = in.readString();
        this.level = in.readString();
        this.title = in.readString();
        this.district = in.readString();
        this.category = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.countLike = in.readInt();
        this.countComment = in.readInt();
        this.countView = in.readInt();
        this.backCount = in.readInt();
        this.format = in.readString();
        this.timestamp = in.readLong();
        this.distance = in.readDouble();
        this.type = in.readInt();
        this.postType = in.readString();
        this.mark = in.readByte() != 0;
        this.like = in.readByte() != 0;
        this.lurah = in.readByte() != 0;
        this.ppsu = in.readByte() != 0;
        this.history = in.readByte() != 0;
        this.blocked = in.readByte() != 0;
        this.ribbon = in.readByte() != 0;
        this.poling = in.readString();
        this.comments = in.createTypedArrayList(Comment.CREATOR);
        this.tags = in.createStringArrayList();
        this.at = in.createTypedArrayList(Mention.CREATOR);
        this.poi = in.readParcelable(Placemark.class.getClassLoader());
        this.videoMetadata = in.readParcelable(VideoMetadata.class.getClassLoader());
        this.images = in.createStringArrayList();
        this.fundraise = in.readParcelable(Fundraise.class.getClassLoader());
        this.attachment = in.readParcelable(FeedItemState.class.getClassLoader());
    }
}
