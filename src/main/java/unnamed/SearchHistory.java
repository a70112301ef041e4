/*
 * Realm model holding one stored search keyword. ROW_VALUE is the field name used in queries on
 * it.
 */
package unnamed;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class SearchHistory implements RealmModel {

    public static final String ROW_VALUE = "value";

    private String value;

    /**
     * Realm needs this no-argument constructor to create objects when reading.
     */
    public SearchHistory() {
    }

    public SearchHistory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
