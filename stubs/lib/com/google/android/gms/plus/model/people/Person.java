package com.google.android.gms.plus.model.people;

/** Stand-in for Google+ (Play services) Person: a Google+ profile. */
public interface Person {
    /**
     * Unlike Play services, it lacks hasDisplayName-style checks.
     */
    String getId();

    String getDisplayName();

    Image getImage();

    String getCurrentLocation();

    String getAboutMe();

    String getLanguage();

    Cover getCover();

    String getUrl();

    interface Image {
        String getUrl();
    }

    interface Cover {
        CoverPhoto getCoverPhoto();

        interface CoverPhoto {
            String getUrl();
        }
    }
}
