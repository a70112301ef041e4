/*
 * Copies every row of a Realm query into detached objects through copyFromRealm, keeping them in a
 * new list sized to the result count.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmUtils {
    public static <T extends RealmModel> List<T> copyList(Realm db, RealmResults<T> rows) {
        final List<T> copies = new ArrayList<>(rows.size());
        for (T t : rows) {
            copies.add(db.copyFromRealm(t));
        }
        return copies;
    }
}
