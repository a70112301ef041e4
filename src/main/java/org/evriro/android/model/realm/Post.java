/*
 * Realm-persisted record for one post waiting to be uploaded. It holds text fields, a file string,
 * lat and lng, a set of flags, a timestamp and two int codes. PostService reads every stored Post
 * with findAll, saves each one in its own transaction and works on detached copies. Its
 * markPosting helper sets the posting flag on a row. Beyond the class's own contract, no field is
 * validated here.
 */
package org.evriro.android.model.realm;

import io.realm.RealmObject;

public class Post extends RealmObject {
    /**
     * Realm stores each field as a column. A new object starts with null strings, false booleans
     * and 0 numbers until a setter runs.
     */
    private String title;
    private String desc;
    private String labels;
    private String file;
    private String tags;
    /**
     * lat and lng are kept as strings rather than numbers, so any parsing or formatting of
     * coordinates happens outside this class.
     */
    private String lat;
    private String lng;
    /**
     * Neither id nor uid is marked as a Realm primary key, so Realm will not stop two rows from
     * sharing the same id.
     */
    private String id;
    private String uid;
    /**
     * PostService.markPosting sets this to true. As a primitive, it reads false on a row where it
     * was never set.
     */
    private boolean posting;
    /**
     * This is a primitive long, so a row that was never stamped reads as 0.
     */
    private long timestamp;
    private String hashTags;
    /**
     * The two share flags keep an is-prefixed field name, while their setters drop the prefix,
     * unlike the other booleans.
     */
    private boolean isShareToFacebook;
    private boolean isShareToTwitter;
    private boolean social;
    private String poiId;
    private String accuracy;
    /**
     * mediaType and fundation are plain ints with no range check, and both default to 0.
     */
    private int mediaType;
    private String thumbnail;
    private String videoMetadata;
    private int fundation;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isPosting() {
        return posting;
    }

    public void setPosting(boolean posting) {
        this.posting = posting;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getHashTags() {
        return hashTags;
    }

    public void setHashTags(String hashTags) {
        this.hashTags = hashTags;
    }

    public boolean isShareToFacebook() {
        return isShareToFacebook;
    }

    public void setShareToFacebook(boolean shareToFacebook) {
        isShareToFacebook = shareToFacebook;
    }

    public boolean isShareToTwitter() {
        return isShareToTwitter;
    }

    public void setShareToTwitter(boolean shareToTwitter) {
        isShareToTwitter = shareToTwitter;
    }

    public boolean isSocial() {
        return social;
    }

    public void setSocial(boolean social) {
        this.social = social;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideoMetadata() {
        return videoMetadata;
    }

    public void setVideoMetadata(String videoMetadata) {
        this.videoMetadata = videoMetadata;
    }

    public int getFundation() {
        return fundation;
    }

    public void setFundation(int fundation) {
        this.fundation = fundation;
    }
}
