package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.evriro.android.ui.activities.QlueApp;

/**
 * Stores recent search keywords in Realm. add and clear run asynchronous Realm transactions on the
 * Realm from QlueApp. getHistory defers a callable that reads every stored row through
 * RealmUtils.copyList.
 */
public class SearchHistoryRepositoryImpl implements SearchHistoryRepository {

    public SearchHistoryRepositoryImpl() {
    }

    @Override
    public void add(String keyword) {
        // The insert runs on Realm's background thread, and the method returns before the keyword
        // is stored.
        QlueApp.getInstance().getRealm().executeTransactionAsync(AddHistoryTransaction.create(keyword));
    }

    @Override
    public Observable<List<SearchHistory>> getHistory() {
        // Each subscription runs queryHistory on the io scheduler, and results are delivered on
        // the main thread.
        return Observable.defer(QueryCallable.create(Observable.fromCallable(ClearCallable.getInstance())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static List queryHistory() throws Exception {
        Realm realm = QlueApp.getInstance().getRealm();
        return RealmUtils.copyList(realm, realm.where(SearchHistory.class).findAll());
    }

    static Observable identity(Observable obs) {
        return obs;
    }

    @Override
    public void clear() {
        QlueApp.getInstance().getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(SearchHistory.class);
            }
        });
    }

    // Stores the keyword once (case-insensitive) and keeps only the five most recent entries.
    static void insertHistory(String keyword, Realm r) {
        // The match ignores case, so "Rain" is not added when "rain" exists. The trimming check
        // below still runs either way.
        boolean canInsert = r.where(SearchHistory.class).equalTo(SearchHistory.ROW_VALUE, keyword, Case.INSENSITIVE)
                .findAll().isEmpty();
        if (canInsert) {
            r.insert(new SearchHistory(keyword));
        }

        long count = r.where(SearchHistory.class).count();
        // Example: with 5 rows stored, a new keyword makes count 6, and the loop then deletes 6 -
        // 5 = 1 row. The live results shrink after each deletion, so index 0 always points at the
        // next remaining row.
        if (count > 5) {
            RealmResults<SearchHistory> all = r.where(SearchHistory.class).findAll();
            for (int i = 0; i < count - 5; i++) {
                all.deleteFromRealm(0);
            }
        }
    }
}
