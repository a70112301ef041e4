/*
 * attach loads every saved hashtag from Realm into the adapter, then sets the adapter, the
 * threshold and the space tokenizer on the text field and watches its edits. When the word ending
 * at the cursor is '@' followed by more text, searchUsers queries the user API, puts the users
 * into the adapter on the main thread and refilters. Only the latest lookup stays subscribed,
 * because each new one unsubscribes the previous one.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.features.tagging.TaggingListAdapter;
import org.evriro.android.model.realm.HashTag;
import org.evriro.android.ui.activities.QlueApp;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Adds @mention and #hashtag suggestions to a text field. Words are split at spaces; the hashtags
 * used before (kept in Realm) are offered from the start, and users whose name matches the word
 * after '@' are looked up while it is typed. A failed lookup just offers nothing new.
 */
public class TaggingHelper {

    private final UserApi userApi;
    private final TaggingListAdapter adapter;
    /**
     * Subscription of the latest user lookup, kept so that the next lookup can cancel it.
     */
    private Subscription search;

    private TaggingHelper(UserApi userApi, TaggingListAdapter adapter) {
        this.userApi = userApi;
        this.adapter = adapter;
    }

    public static TaggingHelper create(UserApi userApi, TaggingListAdapter adapter) {
        return new TaggingHelper(userApi, adapter);
    }

    public void attach(final MultiAutoCompleteTextView view) {
        List<TagItem> tags = new ArrayList<>();
        for (HashTag tag : QlueApp.getInstance().getRealm().where(HashTag.class).findAll()) {
            tags.add(new TagItem(tag.getHashTag()));
        }
        adapter.replaceTags(tags, 1);
        view.setAdapter(adapter);
        // Suggestions start once the current word has at least two characters, e.g. "#a".
        view.setThreshold(2);
        view.setTokenizer(new SpaceTokenizer());
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int end = view.getSelectionEnd();
                // getSelectionEnd is -1 when the field has no selection, so there is no word to
                // cut.
                if (end < 0) return;
                // With text "hi @ali" and the cursor at 7, findTokenStart walks back to index 3,
                // just after the space, so word is "@ali".
                String word = s.subSequence(new SpaceTokenizer().findTokenStart(s, end), end).toString();
                // A lone "@" does not search; each further character starts a new lookup.
                if (word.startsWith("@") && word.length() > 1) searchUsers(view, word);
            }
        });
    }

    public void attachTo(MultiAutoCompleteTextView view) {
        attach(view);
    }

    private void searchUsers(final MultiAutoCompleteTextView view, final String word) {
        // Cancels the older lookup so that a slow earlier answer cannot overwrite the results for
        // the newer word.
        if (search != null) search.unsubscribe();
        search = userApi.searchUsers(word.substring(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Friend>>() {
                    @Override
                    public void call(List<Friend> friends) {
                        List<TagItem> users = new ArrayList<>();
                        if (friends != null) for (Friend friend : friends) users.add(new TagItem(friend));
                        adapter.replaceTags(users, 0);
                        // Refiltering with the full word and the view as filter listener shows the
                        // new entries at once, without waiting for another keystroke.
                        adapter.getFilter().filter(word, view);
                    }
                }, new Action1<Throwable>() {
                    // A failed lookup is dropped and leaves the adapter's entries as they were.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /** A word runs from the last space before the cursor to the next space; a picked word gets a space after it. */
    static class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != ' ' && text.charAt(i - 1) != '\n') i--;
            // In "a #tag" with the cursor at 6, this returns 2.
            return i;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && text.charAt(i) != ' ' && text.charAt(i) != '\n') i++;
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // The added space ends the token, so typing after a picked suggestion starts a new
            // word.
            return text + " ";
        }
    }
}
