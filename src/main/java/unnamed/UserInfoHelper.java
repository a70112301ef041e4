/*
 * Turns sign-in profile objects into app data. isNullOrEmpty also treats the text "null" as empty,
 * and it gates both the display name built from a Profile and the JSON summary of a Person.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.plus.model.people.Person;
import com.sromku.simple.fb.entities.Profile;

import org.json.JSONObject;

public class UserInfoHelper {

    /**
     * String.valueOf(JSONObject.NULL) is "null", so "NULL" or "Null" also count as empty.
     */
    public static boolean isNullOrEmpty(String value) {
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase(String.valueOf(JSONObject.NULL));
    }

    /**
     * A full name is returned as is. Otherwise the first and last names are joined without a
     * space, or the fixed "SnapUser" is used, and the first four characters of the id are
     * appended. For example, first "Ab", last "Cd" and id "98765" give "AbCd9876". An id shorter
     * than four characters throws.
     */
    public static String getProfileDisplayName(Profile profile) {
        StringBuilder display = new StringBuilder();

        if (!isNullOrEmpty(profile.getName())) {
            display.append(profile.getName());
            return display.toString();
        }

        if (!isNullOrEmpty(profile.getFirstName())) {
            display.append(profile.getFirstName());
        }

        if (!isNullOrEmpty(profile.getLastName())) {
            display.append(profile.getLastName());
        }

        if (display.length() == 0) {
            display.append("SnapUser");
        }

        display.append(profile.getId().substring(0, 4));

        return display.toString();
    }

    /**
     * Only non-empty fields are added, so the JSON holds just what the person has. Any exception
     * while reading fields or building the JSON is logged and yields null.
     */
    public static String personToJson(Person person) {
        if (person == null) return null;

        String jsondata = null;
        try {
            JSONObject json = new JSONObject();
            if (!UserInfoHelper.isNullOrEmpty(person.getCurrentLocation()))
                json.put("currentLocation", person.getCurrentLocation());

            if (!UserInfoHelper.isNullOrEmpty(person.getAboutMe()))
                json.put("aboutMe", person.getAboutMe());

            if (!UserInfoHelper.isNullOrEmpty(person.getLanguage()))
                json.put("language", person.getLanguage());

            if (person.getCover() != null && person.getCover().getCoverPhoto() != null && !UserInfoHelper.isNullOrEmpty(person.getCover().getCoverPhoto().getUrl()))
                json.put("coverUrl", person.getCover().getCoverPhoto().getUrl());

            if (!UserInfoHelper.isNullOrEmpty(person.getImage().getUrl()))
                json.put("imageUrl", person.getImage().getUrl());

            if (!UserInfoHelper.isNullOrEmpty(person.getDisplayName()))
                json.put("name", person.getDisplayName());

            if (!UserInfoHelper.isNullOrEmpty(person.getUrl()))
                json.put("url", person.getUrl());

            jsondata = json.toString();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return jsondata;
    }
}
