/*
 * Holds one pending forum entry as a Realm record: eleven fields (nine strings and two flags),
 * each read and written only through plain getters and setters with no checks, defaults or derived
 * values. A new instance reads null for any string not yet set and false for either flag.
 */
package org.evriro.android.model.realm;

import io.realm.RealmObject;

/**
 * A forum thread or forum comment waiting in Realm to be uploaded by ForumPostService; lat and
 * lng are kept as text, votes is the poll options list (empty for no poll).
 */
public class ForumPost extends RealmObject {
    /**
     * The poll options stay one string; nothing here splits or parses it.
     */
    private String votes;
    private String categoryId;
    private String title;
    private String titleIcon;
    private String file;
    /**
     * Both flags are primitive booleans, so unlike a boxed field they can never read as null.
     */
    private boolean isFromMain;
    private boolean isForumComment;
    private String desc;
    /**
     * No range or format check is made on lat or lng here; the setter's caller decides their form.
     */
    private String lat;
    private String lng;
    /**
     * Nothing here generates or checks this id; whoever creates the record sets it.
     */
    private String id;

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public boolean isFromMain() {
        return isFromMain;
    }

    public void setFromMain(boolean isFromMain) {
        this.isFromMain = isFromMain;
    }

    public boolean isForumComment() {
        return isForumComment;
    }

    /**
     * Reads the same field as isForumComment, and both change only through setForumComment.
     */
    public boolean isIsForumComment() {
        return isForumComment;
    }

    public void setForumComment(boolean isForumComment) {
        this.isForumComment = isForumComment;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
