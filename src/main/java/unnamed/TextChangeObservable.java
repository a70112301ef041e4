package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * The text of a text field as an rx stream of strings: the text after each change (nothing on
 * subscribe, so a form's own initial state stands until the user types). Unsubscribing removes
 * the watcher.
 */
public class TextChangeObservable extends Observable<String> {

    private TextChangeObservable(final TextView view) {
        super(new OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                final TextWatcher watcher = new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override public void afterTextChanged(Editable s) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(s.toString());
                        }
                    }
                };
                view.addTextChangedListener(watcher);
                subscriber.add(new MainThreadSubscription() {
                    @Override protected void onUnsubscribe() {
                        view.removeTextChangedListener(watcher);
                    }
                });
            }
        });
    }

    public static TextChangeObservable of(TextView view) {
        return new TextChangeObservable(view);
    }

    public static TextChangeObservable from(TextView view) {
        return of(view);
    }

    public static Observable<String> observe(TextView view) {
        return of(view);
    }

    public Observable<String> observe() {
        return this;
    }
}
