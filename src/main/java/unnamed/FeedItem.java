/*
 * One feed row as Gson reads it from JSON. Fields for map posts, forum threads and ads sit side by
 * side, and each conversion uses only its own subset. toPost copies the map-post fields into a
 * Post2, toPostSummary copies the forum fields into a ForumThread, and toShareData copies the ad
 * fields into a FeedAdItem. The two updateFrom overloads copy edited values back from a Post2 or a
 * ForumThread. Media type is stored as the format string and exposed as 1 or 2 through
 * getMediaType and setMediaType.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedItem {
  /**
   * Independent of format: setMediaTypeCode doesn't change getMediaType, and toPost passes
   * getMediaType, not this code.
   */
  int mediaTypeCode = 0;


  public int getMediaTypeCode() {
    return mediaTypeCode;
  }

  public void setMediaTypeCode(int mediaTypeCode) {
    this.mediaTypeCode = mediaTypeCode;
  }

  public void setPoling(String poling) {
    this.poling = poling;
  }

  public long getPostId() {
    return postId;
  }

  public void setPostType(String postType) {
    this.postType = postType;
  }

  public void setUserLevel(String userLevel) {
    this.userLevel = userLevel;
  }

  public void setBadge(String badge) {
    this.badge = badge;
  }

  public String getPostType() {
    return postType;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setKelurahan(String kelurahan) {
    this.kelurahan = kelurahan;
  }

  public void setKecamatan(String kecamatan) {
    this.kecamatan = kecamatan;
  }

  /**
   * Writes like (JSON key "like"), which toPost and updateFrom(Post2) use. It is a different flag
   * from isLike (key "isLike"), which setLiked, setIsLike and the forum conversions use.
   */
  public void setLike(boolean like) {
    this.like = like;
  }

  public int getCountLike() {
    return countLike;
  }

  public void setCountLike(int countLike) {
    this.countLike = countLike;
  }

  public void setProgress(String progress) {
    this.progress = progress;
  }

  @SerializedName("lng")
  private double lng;

  @SerializedName("lat")
  private double lat;

  @SerializedName("kelurahan")
  private String kelurahan;

  @SerializedName("kecamatan")
  private String kecamatan;

  @SerializedName("district")
  private String district;

  @SerializedName("kd_kel")
  private String kdKel;

  @SerializedName("address")
  private String address;

  @SerializedName("progress")
  private String progress;

  @SerializedName("thumb")
  private String thumb;

  @SerializedName("lurah")
  private boolean lurah;

  @SerializedName("count_like")
  private int countLike;

  @SerializedName("count_comment")
  private int countComment;

  @SerializedName("count_view")
  private int countView;

  @SerializedName("format")
  private String format;

  @SerializedName("isBlocked")
  private boolean isBlocked;

  @SerializedName("like")
  private boolean like;

  @SerializedName("tags")
  private List<String> tags;

  @SerializedName("icon")
  private String icon;

  @SerializedName("icon2")
  private String icon2;

  @SerializedName("timestamp")
  private long timestamp;

  @SerializedName("distance")
  private double distance;

  @SerializedName("at")
  private List<Mention> mentions;

  @SerializedName("poi")
  private Placemark poi;

  @SerializedName("video_metadata")
  private VideoMetadata videoMetadata;

  @SerializedName("post_type")
  private String postType;

  @SerializedName("ribbon")
  private boolean ribbon;

  @SerializedName("comments")
  private List<Comment> comments;

  @SerializedName("title")
  private String title;

  @SerializedName("poling")
  private String poling;

  @SerializedName("user_level")
  private String userLevel;

  @SerializedName("badge")
  private String badge;

  // 1 = image, 2 = anything else (video)
  public int getMediaType() {
    // A null format gives 1, and so does exactly "image". Any other text gives 2: "video", "gif"
    // and "" all return 2.
    return format != null && !format.equals("image") ? 2 : 1;
  }

  public void setMediaType(int mediaType) {
    // Any value other than 1 stores "video", so setMediaType(0) also yields "video". Example:
    // format "gif" reads as 2, and writing 2 back turns format into "video".
    this.format = mediaType == 1 ? "image" : "video";
  }

  /**
   * Carries no JSON annotation. toPost hands it to the Post2 as the attachment, and
   * updateFrom(Post2) takes it back.
   */
  private FeedItemState extra;

  /**
   * avatar and labels start as "" rather than null, so when the JSON lacks those keys, toPost
   * passes "".
   */
  @SerializedName("avatar")
  private String avatar = "";

  @SerializedName("labels")
  private String labels = "";

  /**
   * Stays -1 when the JSON has no type key. getType returns postType, not this int.
   */
  @SerializedName("type")
  private int type = -1;

  @SerializedName("title_icon")
  private String titleIcon;

  /**
   * updateFrom(ForumThread) fills this with Long.parseLong of the thread id, and toPostSummary
   * writes it back with String.valueOf. The id therefore round-trips only when it is a decimal
   * long.
   */
  @SerializedName("id")
  long postId;

  @SerializedName("isVote")
  private boolean isVote;
  @SerializedName("total_vote")
  private int totalVote;
  @SerializedName("count_vote")
  private List<JoinParams> countVote;
  @SerializedName("your_vote")
  private JoinParams yourVote;
  @SerializedName("member_count")
  private int memberCount;
  /**
   * A boxed Boolean, so it can be null. In this class only updateFrom(ForumThread) writes it.
   */
  @SerializedName("block")
  private Boolean block;
  @SerializedName("forum_topic")
  private String forumTopic;
  @SerializedName("isLike")
  private boolean isLike;
  @SerializedName("favable")
  private boolean favable;
  /**
   * like_count, comment_count and view_count are the forum-side counters that toPostSummary uses.
   * They are separate from count_like, count_comment and count_view, which toPost uses, and this
   * class never syncs the two sets.
   */
  @SerializedName("like_count")
  private int likeCount;
  @SerializedName("isFav")
  private boolean isFav;
  @SerializedName("label_icon")
  private String labelIcon;
  @SerializedName("comment_count")
  private int commentCount;
  @SerializedName("view_count")
  private int viewCount;
  @SerializedName("category_id")
  private String categoryId;
  @SerializedName("desc")
  private String desc;
  @SerializedName("user_id")
  String userId;
  @SerializedName("username")
  String username;
  @SerializedName("description")
  String description;
  @SerializedName("files")
  private List<String> files;
  @SerializedName("file")
  private String file;
  @SerializedName("ads_type")
  private int adsType;
  @SerializedName("wall_id")
  private String wallId;

  public void setYourVote(JoinParams yourVote) {
    this.yourVote = yourVote;
  }

  public void setTotalVote(int totalVote) {
    this.totalVote = totalVote;
  }

  public void setCountVote(List<JoinParams> countVote) {
    this.countVote = countVote;
  }

  public String getForumTopic() {
    return forumTopic;
  }

  public int getLikeCount() {
    return likeCount;
  }

  public void setLikeCount(int likeCount) {
    this.likeCount = likeCount;
  }

  public int getCommentCount() {
    return commentCount;
  }

  public boolean isLike() {
    return isLike;
  }

  /**
   * isLike(), isLiked(), setLiked and setIsLike all read or write the same isLike field.
   */
  public boolean isLiked() {
    return isLike;
  }

  public void setLiked(boolean liked) {
    this.isLike = liked;
  }

  /** The row kind of the item: its post type ("post", "forum" or "ads"). */
  public String getType() {
    return postType;
  }

  public void setIsLike(boolean isLike) {
    this.isLike = isLike;
  }

  /**
   * Builds a new ForumThread from the forum-side fields and returns it; this item is not changed.
   * The list and object references (files, comments, countVote, yourVote) are handed to the
   * setters as they are.
   */
  public ForumThread toPostSummary() {
    ForumThread thread = new ForumThread();
    thread.setId(String.valueOf(postId));
    thread.setUserId(userId);
    thread.setUsername(username);
    thread.setFile(file);
    thread.setTitle(title);
    thread.setUserLevel(userLevel);
    thread.setBadge(badge);
    // TextUtils.isEmpty treats null and "" alike. Example: desc "" and description "Flood" gives
    // the thread the description "Flood". Any non-empty desc wins over description.
    if (TextUtils.isEmpty(desc)) {
      thread.setDesc(description);
    } else {
      thread.setDesc(desc);
    }

    thread.setCategoryId(categoryId);
    thread.setMemberCount(memberCount);
    thread.setTitleIcon(titleIcon);
    thread.setTimestamp(timestamp);
    thread.setVote(isVote);
    thread.setFavorite(isFav);
    thread.setLiked(isLike);
    thread.setFavable(favable);
    thread.setAvatar(avatar);
    thread.setLabelIcon(labelIcon);
    thread.setFiles(files);
    thread.setLikeCount(likeCount);
    thread.setCommentCount(commentCount);
    thread.setViewCount(viewCount);

    thread.setVote(isVote);
    thread.setTotalVote(totalVote);
    thread.setYourVote(yourVote);
    thread.setMemberCount(memberCount);
    thread.setCountVote(countVote);
    thread.setForumTopic(forumTopic);

    thread.setComments(comments);
    thread.setKelurahan(kelurahan);
    thread.setPoling(poling);

    return thread;
  }

  /**
   * Builds a Post2 from the map-post fields. It uses the count_* counters and the like flag, not
   * the forum-side likeCount or isLike. The media type goes through getMediaType, so the Post2
   * receives 1 or 2 rather than the format text. extra is passed along as the attachment.
   */
  public Post2 toPost() {
    Post2 post = new Post2();
    post.setId(postId);
    post.setUserId(userId);
    post.setFile(file);
    post.setThumb(thumb);
    post.setUserLevel(userLevel);
    post.setBadge(badge);
    post.setUsername(username);
    post.setLat(lat);
    post.setLng(lng);
    post.setAvatar(avatar);

    post.setLabels(labels);
    post.setKdKel(kdKel);
    post.setProgress(progress);
    post.setAddress(address);
    post.setKelurahan(kelurahan);
    post.setKecamatan(kecamatan);
    post.setDistrict(district);
    post.setLurah(lurah);
    post.setCountLike(countLike);
    post.setCountComment(countComment);
    post.setCountView(countView);
    post.setMediaType(getMediaType());
    post.setVideoMetadata(videoMetadata);
    post.setThumb(thumb);
    post.setBlocked(isBlocked);
    post.setLike(like);

    post.setTags(tags);
    post.setIcon(icon);
    post.setIcon2(icon2);
    post.setTimestamp(timestamp);
    post.setDescription(description);
    post.setDistance(distance);
    post.setAt(mentions);
    post.setPoi(poi);
    post.setPostType(postType);
    post.setComments(comments);
    post.setTitle(title);
    post.setPoling(poling);
    post.setRibbon(ribbon);
    post.setAttachment(extra);
    return post;
  }

  /**
   * Copies only title, description, adsType, file, postType and wallId. desc is not consulted, so
   * an item that has only desc gives a null description.
   */
  public FeedAdItem toShareData() {
    FeedAdItem item = new FeedAdItem();
    item.setTitle(title);
    item.setDescription(description);
    item.setAdsType(adsType);
    item.setFile(file);
    item.setPostType(postType);
    item.setWallId(wallId);

    return item;
  }

  /**
   * Overwrites the fields that toPost sends, except ribbon, which is not read back, and it also
   * copies userLevel and badge. The forum-side fields are left untouched.
   */
  public void updateFrom(Post2 post) {
    this.postId = post.getId();
    this.userId = post.getUserId();
    this.file = post.getFile();
    this.thumb = post.getThumb();
    this.username = post.getUsername();
    this.lat = post.getLat();
    this.lng = post.getLng();
    this.avatar = post.getAvatar();

    this.labels = post.getLabels();
    this.kdKel = post.getKdKel();
    this.progress = post.getProgress();
    this.address = post.getAddress();
    this.kelurahan = post.getKelurahan();
    this.kecamatan = post.getKecamatan();
    this.district = post.getDistrict();
    this.lurah = post.isLurah();
    this.countLike = post.getCountLike();
    this.countComment = post.getCountComment();
    this.countView = post.getCountView();
    // Goes through setMediaType, so format becomes "image" only when post.getMediaType() is 1 and
    // "video" otherwise.
    this.setMediaType(post.getMediaType());
    this.videoMetadata = post.getVideoMetadata();
    this.isBlocked = post.isBlocked();
    this.like = post.isLike();
    this.tags = post.getTags();
    this.icon = post.getIcon();
    this.icon2 = post.getIcon2();
    this.timestamp = post.getTimestamp();
    this.description = post.getDescription();
    this.distance = post.getDistance();
    this.mentions = post.getAt();
    this.poi = post.getPoi();
    this.postType = post.getPostType();
    this.comments = post.getComments();
    this.title = post.getTitle();
    this.poling = post.getPoling();
    this.userLevel = post.getUserLevel();
    this.badge = post.getBadge();
    this.extra = post.getAttachment();
  }

  public void updateFrom(ForumThread thread) {
    // Long.parseLong throws NumberFormatException for a null or non-numeric id. It runs before any
    // assignment, so a failing call leaves the item unchanged.
    this.postId = Long.parseLong(thread.getId());
    this.userId = thread.getUserId();
    this.username = thread.getUsername();
    this.file = thread.getFile();

    this.title = thread.getSubtitle();
    // Only desc is replaced here; description keeps its old value. toPostSummary then prefers this
    // desc unless it is empty.
    this.desc = thread.getDesc();

    this.categoryId = thread.getCategoryId();
    this.memberCount = thread.getMemberCount();
    this.titleIcon = thread.getTitleIcon();

    this.isVote = thread.isVote();
    this.isFav = thread.isFavorite();
    this.isLike = thread.isLiked();
    this.favable = thread.isFavable();
    this.avatar = thread.getAvatar();
    this.labelIcon = thread.getLabelIcon();
    this.files = thread.getFiles();
    this.likeCount = thread.getLikeCount();
    this.commentCount = thread.getCommentCount();
    this.viewCount = thread.getViewCount();

    this.isVote = thread.isVote();
    this.totalVote = thread.getTotalVote();
    this.yourVote = thread.getYourVote();
    this.memberCount = thread.getMemberCount();
    this.block = thread.getBlock();
    this.countVote = thread.getCountVote();
    this.forumTopic = thread.getForumTopic();

    this.comments = thread.getComments();
    this.kelurahan = thread.getKelurahan();
    this.timestamp = thread.getTimestamp();
    this.poling = thread.getPoling();

    this.userLevel = thread.getUserLevel();
    this.badge = thread.getBadge();
  }
}
