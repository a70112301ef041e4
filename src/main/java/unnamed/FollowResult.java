package unnamed;

/**
 * A user's profile as the profile, login and follow screens receive it; the fields are those of
 * UserProfile3, with the avatar and level also under the names these screens read.
 */
public class FollowResult extends UserProfile3 {

    public String getAvatarUrl() {
        return getAvatar();
    }

    public String getImageUrl() {
        return getAvatar();
    }

    public String getUserLevel() {
        return getCurrLevel();
    }

    public String getCurrentLevel() {
        return getCurrLevel();
    }

    /** The counts of the user's reports by progress ("all_report_progress"); may be null. */
    public ReportSummary getReportCounts() {
        return getAllReportProgress();
    }

    /** Seconds since the epoch when the user joined ("time_join"). */
    public long getJoinedAt() {
        return getTimeJoin();
    }

    public int getGems() {
        return getDiamond();
    }

    public String getBannerUrl() {
        return getBanner();
    }
}
