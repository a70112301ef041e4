package unnamed;

import com.startapp.android.publish.model.SDKAdPreferences;

import java.util.Calendar;

/**
 * Ad helpers: the profile's gender and age for ad targeting, and where ads sit in a list (one
 * ad slot before every fifth thread).
 */
public class GenderAgeMapper {
    private static final int AD_INTERVAL = 5;

    public static SDKAdPreferences.Gender getGender(UserProfile3 profile) {
        String sex = profile.getSex() != null ? profile.getSex().toLowerCase() : "";
        return sex.startsWith("f") || sex.startsWith("p") || sex.equals("2") ? SDKAdPreferences.Gender.FEMALE : SDKAdPreferences.Gender.MALE;
    }

    /** Whole years since the date of birth (seconds since epoch); 0 when it is not known. */
    public static int getAge(UserProfile3 profile) {
        if (profile.getDob() <= 0) return 0;
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(profile.getDob() * 1000L);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        boolean beforeBirthday = now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH));
        return beforeBirthday ? age - 1 : age;
    }

    /** Whether an ad slot goes before the thread at this index. */
    public static boolean isAdSlot(int index) {
        return index > 0 && index % AD_INTERVAL == 0;
    }

    /** How many ad slots the first position rows hold: the 1-based number of the ad at that row. */
    public static int map(int position) {
        return position / AD_INTERVAL;
    }
}
