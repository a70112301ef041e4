package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One government officer in the staff ranking (mobile_rank_staff_dinas): id, name, avatar, rank,
 * position (caption) and the office and score shown as "office - score".
 */
public class StaffRanking {
    @SerializedName("id")
    private String userId;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("rank")
    private int rank;
    @SerializedName("jabatan")
    private String caption;
    @SerializedName("dinas")
    private String detailFirst;
    @SerializedName("score")
    private String detailSecond;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRank() {
        return rank;
    }

    public String getCaption() {
        return caption;
    }

    public String getDetailFirst() {
        return detailFirst;
    }

    public String getDetailSecond() {
        return detailSecond;
    }
}
