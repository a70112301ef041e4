package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.plus.model.people.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google+ (Play services) PlusShare: recipients named by id and name, and a share
 * intent (ACTION_SEND with the text and link, the recipients' ids and names as extras).
 */
public final class PlusShare {
    private PlusShare() {
    }

    public static Person createPerson(final String id, final String displayName) {
        return new Person() {
            public String getId() { return id; }
            public String getDisplayName() { return displayName; }
            public Image getImage() { return null; }
            public String getCurrentLocation() { return null; }
            public String getAboutMe() { return null; }
            public String getLanguage() { return null; }
            public Cover getCover() { return null; }
            public String getUrl() { return null; }
        };
    }

    public static class Builder {
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private String text = "";
        private Uri contentUrl;

        /**
         * The activity is ignored and the intent names no target app, so any app that handles
         * ACTION_SEND can take it, unlike Play services' builder, which aims the intent at the
         * Google+ app.
         */
        public Builder(Activity activity) {
        }

        public Builder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = String.valueOf(text);
            return this;
        }

        public Builder setContentUrl(Uri uri) {
            contentUrl = uri;
            return this;
        }

        /** The first recipient comes first; the list's others follow once each. */
        public Builder setRecipients(Person first, List<Person> recipients) {
            ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();
            List<Person> all = new ArrayList<>();
            all.add(first);
            for (Person p : recipients) if (p != first) all.add(p);
            for (Person p : all) {
                ids.add(p.getId());
                names.add(p.getDisplayName());
            }
            intent.putStringArrayListExtra("recipient_ids", ids);
            intent.putStringArrayListExtra("recipient_names", names);
            return this;
        }

        public Intent getIntent() {
            return intent.putExtra(Intent.EXTRA_TEXT, contentUrl == null ? text : text + " " + contentUrl);
        }
    }
}
