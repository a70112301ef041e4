package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One trophy of a user or a kelurahan, as RankTrophyService parses it from the rank_trophy
 * services: its points, what it was won for (caption), its picture and the date it was won.
 */
public class TrophyUser {
    @SerializedName("trophy")
    private int points;
    @SerializedName("name")
    private String caption;
    @SerializedName("icon")
    private String imageUrl;
    @SerializedName("date")
    private String date;

    public int getPoints() {
        return points;
    }

    public String getCaption() {
        return caption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDate() {
        return date;
    }
}
