/*
 * Plain holder for one feed post's details: author, location names, address, media file, counters,
 * poll and badge strings, plus an optional video metadata object and place. Other code fills it
 * through setters and reads it through getters; the class does no checks or conversions of its
 * own. It implements Serializable rather than Parcelable, so it can travel as a Serializable
 * extra. Serializing it writes every non-transient field, including the nested videoMetadata and
 * poi objects.
 */
package unnamed;

import java.io.Serializable;

public class FeedDetail implements Serializable {
  /**
   * badge, userLevel and poling stay raw strings, the same type as FeedItem's fields of those
   * names, so values can be assigned across unchanged.
   */
  private String badge;
  private String userLevel;
  private String poling;
  /**
   * A long, like FeedItem.timestamp; this class attaches no unit or time zone to it.
   */
  private long timestamp;
  private String file;
  private String address;
  private String kecamatan;
  private String kelurahan;
  private String username;
  private String fullName;
  private String description;
  private String userId;
  /**
   * Counters default to 0 when never set, and the setters accept any int, including negatives.
   */
  private int commentCount;
  private int viewCount;
  private String postType;
  private int likeCount;
  private String avatar;
  /**
   * When non-null, the VideoMetadata and Placemark values must themselves be Serializable, or writing
   * this object throws NotSerializableException.
   */
  private VideoMetadata videoMetadata;
  /**
   * The same Placemark type that FeedItem.poi holds, so one can be assigned to the other directly.
   */
  private Placemark poi;
  /** The marker's raw icon as the server sent it, before the map picks a drawable for it. */
  private String icon;

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public String getPostType() {
    return postType;
  }

  public void setPostType(String postType) {
    this.postType = postType;
  }

  public int getViewCount() {
    return viewCount;
  }

  public void setViewCount(int viewCount) {
    this.viewCount = viewCount;
  }

  public VideoMetadata getVideoMetadata() {
    return videoMetadata;
  }

  public void setVideoMetadata(VideoMetadata videoMetadata) {
    this.videoMetadata = videoMetadata;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getFullName() {
    return fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public String getKelurahan() {
    return kelurahan;
  }

  public void setKelurahan(String kelurahan) {
    this.kelurahan = kelurahan;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public int getLikeCount() {
    return likeCount;
  }

  public void setLikeCount(int likeCount) {
    this.likeCount = likeCount;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getKecamatan() {
    return kecamatan;
  }

  public void setKecamatan(String kecamatan) {
    this.kecamatan = kecamatan;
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

  public String getPoling() {
    return poling;
  }

  public void setPoling(String poling) {
    this.poling = poling;
  }

  public void setCommentCount(int commentCount) {
    this.commentCount = commentCount;
  }

  public Placemark getPoi() {
    return poi;
  }

  public void setPoi(Placemark poi) {
    this.poi = poi;
  }

  public String getFile() {
    return file;
  }

  public void setFile(String file) {
    this.file = file;
  }
}
