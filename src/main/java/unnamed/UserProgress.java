/*
 * Gson model for a user's progress values that extends the raw BaseResponse type. Every value
 * except next_xp is kept as the string received, and all of them are exposed through getters only.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UserProgress extends BaseResponse {

    @SerializedName("id")
    String id;

    @SerializedName("diamond")
    private String diamond;

    @SerializedName("curr_xp")
    private String currentXp;

    @SerializedName("curr_level")
    private String currentLevel;

    @SerializedName("next_level")
    private String nextLevel;

    /**
     * The only numeric field here; when the key is absent, Gson leaves it at 0.
     */
    @SerializedName("next_xp")
    private int nextXp;

    @SerializedName("level")
    private String level;

    @SerializedName("point_event")
    private String pointEvent;


    public String getId() {
        return id;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getCurrentXp() {
        return currentXp;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public int getNextXp() {
        return nextXp;
    }

    public String getLevel() {
        return level;
    }

    public String getPointEvent() {
        return pointEvent;
    }
}
