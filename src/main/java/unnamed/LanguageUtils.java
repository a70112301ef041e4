/*
 * Maps the stored language id to a code: an id of 1 gives "ind", and any other id gives "eng".
 */
package unnamed;

public class LanguageUtils {

    public static String getLanguageCode() {
        return SettingHelper.getInstance().getLanguage() == 1 ? "ind" : "eng";
    }

    public static int getLanguageId() {
        return SettingHelper.getInstance().getLanguage();
    }
}
