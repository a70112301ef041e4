/*
 * RxJava Action1 that delivers a list of results, with the captured owner and Bundle, to
 * KelurahanSearchCallback.addResultsFrom.
 */
package unnamed;

import rx.functions.Action1;
import android.os.Bundle;

import java.util.List;

import org.evriro.android.features.kelurahan.search.KelurahanSearchCallback;

public final class SearchResultConsumer implements Action1 {
  private final KelurahanSearchCallback owner;
  private final Bundle bundle;

  private SearchResultConsumer(KelurahanSearchCallback owner, Bundle bundle) {
    this.owner = owner;
    // The Bundle is kept by reference, so changes made to it before the results arrive are seen by
    // the callee.
    this.bundle = bundle;
  }

  public static Action1 create(KelurahanSearchCallback owner, Bundle bundle) {
    return new SearchResultConsumer(owner, bundle);
  }

  @Override
  public void call(Object results) {
    // A raw List cast checks only that the value is a List, not the type of its elements.
    KelurahanSearchCallback.addResultsFrom(owner, bundle, (List) results);
  }
}
