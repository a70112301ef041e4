/*
 * List adapter for forum threads that rebuilds its own item list on each notifyDataSetChanged. The
 * rebuild runs the current items through an RxJava pipeline of small function objects that call
 * back into this class. The pipeline drops empty entries, orders favorites first, drops threads
 * without an id, groups the rest by category and adds section headers. When ads are on, it also
 * inserts empty ad slots. The result reaches setItems on the main thread, which stores it and
 * calls the base notifyDataSetChanged.
 */
package unnamed;

import rx.Observable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.GroupedObservable;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.forum.adapter.ForumAdsDelegate;
import org.evriro.android.features.forum.adapter.ForumDelegate;
import org.evriro.android.features.forum.adapter.ForumHeaderDelegate;

public class ForumListAdapter extends DelegateListAdapter<Nullable<ForumThread>> {
    private Community listener;

    /**
     * Fixed at construction. It decides both whether the ads delegate is registered and whether
     * applyAdsFilter inserts ad slots, so the two always agree.
     */
    private boolean adsEnabled;

    public ForumListAdapter(Context context, FragmentManager fragmentManager, boolean adsOn, Community listener) {
        super(context, false);

        this.listener = listener;
        // View types 0, 1 and 2 go to threads, headers and ads. The ads delegate is registered
        // only when ads are on; threads, the plain rows, come last (see BaseDelegate).
        this.delegatesManager.addDelegate(new ForumHeaderDelegate(this.context, 1));

        adsEnabled = adsOn;
        if (adsEnabled) {
            this.delegatesManager.addDelegate(new ForumAdsDelegate(this.context, 2));
        }
        this.delegatesManager.addDelegate(new ForumDelegate(this.context, fragmentManager, 0));
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorts favorites first, groups the threads by category and inserts the section headers.
        Observable
                .from(getItems())
                .filter(AdsFlagMapper.getInstance())
                .map(ItemValueMapper.getInstance())
                .toSortedList(ForumSortComparator.create(this))
                .flatMap(ListObservableMapper.getInstance())
                .filter(ItemCategoryMapper.getInstance())
                .groupBy(ItemPositionMapper.create(this))
                .concatMap(HeaderListMapper.create(this))
                .compose(createHeaderMapper())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListLoadAction.create(this), ErrorLogAction2.getInstance());
    }

    /**
     * Despite the name, returns true for entries that hold a thread; the pipeline uses it to drop
     * empty entries such as the ad slots this adapter inserts.
     */
    static Boolean isHidden(Nullable<ForumThread> item) {
        return !item.isEmpty();
    }

    /**
     * True when the id is neither null nor empty; threads that fail this test are removed before
     * grouping.
     */
    static Boolean isUntitled(ForumThread item) {
        return !StringUtils.isNullOrEmpty(item.getId());
    }

    /**
     * Calls the base notifyDataSetChanged, not this class's override, because the override would
     * start another rebuild and loop endlessly.
     */
    void setItems(List<Nullable<ForumThread>> items) {
        updateItems(items, null);
        super.notifyDataSetChanged();
    }

    private Observable.Transformer<ForumThread, Nullable<ForumThread>> createHeaderMapper() {
        return HeaderSortTransformer.create(this);
    }

    /**
     * Without ads, each thread is only wrapped with Nullable.of. With ads, WithIndex pairs each
     * element with its position and mapToHeader expands it. Indices count header rows too, because
     * headers are added before this step.
     */
    Observable applyAdsFilter(Observable observable) {
        if (!adsEnabled) {
            return observable.map(ItemWrapMapper.getInstance());
        }

        return observable
                .compose(WithIndex.getInstance())
                .concatMap(SectionMapper.create(this));
    }

    // Puts an empty slot before the items whose index is an ad position.
    Observable<Nullable<ForumThread>> mapToHeader(WithIndex.Indexed<ForumThread> indexed) {
        return GenderAgeMapper.isAdSlot((int)indexed.getIndex()) ? Observable.just(Nullable.<ForumThread>empty(), Nullable.of(indexed.getValue())) : Observable.just(Nullable.of(indexed.getValue()));
    }

    /**
     * Orders favorites before non-favorites and reports every other pair as equal. For example,
     * (favorite, plain) gives -1, (plain, favorite) gives 1 and (plain, plain) gives 0.
     */
    int compareItems(ForumThread item1, ForumThread item2) {
        if (ValueUtils.isTrue(item1.isFavorite()) != ValueUtils.isTrue(item2.isFavorite())) {
            return ValueUtils.isTrue(item1.isFavorite()) ? -1 : 1;
        } else {
            return 0;
        }
    }

    /**
     * result.getKey() uses the numbers from categoryOf. 0 gets no header, 1 gets the favorite header,
     * and anything else gets the public header, or the neighborhood label when a listener exists.
     */
    Observable<ForumThread> addHeaders(GroupedObservable<Integer, ForumThread> result) {
        switch (result.getKey()) {
            case 0:
                return result;
            case 1:
                return Observable.just(newHeaderItem(R.string.forum_favorite)).concatWith(result);
            default:
                // The label form reads listener.getCode(), so it is chosen only when a listener
                // exists.
                return listener == null ? Observable.just(newHeaderItem(R.string.forum_public)).concatWith(result) : Observable.just(newLabelItem(R.string.forum_neighborhood)).concatWith(result);
        }
    }

    /**
     * For example, a favable thread that is not a favorite gives 2, and a thread that is not
     * favable gives 0 whatever its favorite flag.
     */
    int categoryOf(ForumThread item) {
        return !item.isFavable() ? 0 : item.isFavorite() ? 1 : 2;
    }

    /**
     * Header rows are plain ForumThread objects that carry only a localized title.
     */
    private ForumThread newHeaderItem(int title) {
        ForumThread result = new ForumThread();
        result.setTitle(context.getString(title));
        return result;
    }

    private ForumThread newLabelItem(int title) {
        ForumThread result = new ForumThread();
        // The language code is compared ignoring case. For code C and label L, "ind" gives "L C"
        // and any other language gives "C L".
        result.setTitle(LanguageUtils.getLanguageCode().equalsIgnoreCase("ind") ? context.getString(title) + " " + listener.getCode() : listener.getCode() + " " + context.getString(title));
        return result;
    }
}
