package unnamed;

/**
 * The app language the user chose (SettingHelper: 1 Indonesian, 2 English) as a code.
 */
public class LanguageHelper {
    public static String getLanguageCode() {
        return SettingHelper.getInstance().getLanguage() == 1 ? "ind" : "eng";
    }
}
