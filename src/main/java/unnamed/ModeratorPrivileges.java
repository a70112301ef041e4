package unnamed;

import android.os.Parcel;

/**
 * The "auth" object of a profile as the moderation screens and the push registration read it:
 * the same flags as Auth, so it can be stored on the profile with setAuth.
 */
public class ModeratorPrivileges extends Auth {

    public ModeratorPrivileges() {
    }

    protected ModeratorPrivileges(Parcel in) {
        super(in);
    }

    /** Its own creator, so a parcelled profile reads its auth back as ModeratorPrivileges. */
    public static final Creator<ModeratorPrivileges> CREATOR = new Creator<ModeratorPrivileges>() {
        @Override
        public ModeratorPrivileges createFromParcel(Parcel in) {
            return new ModeratorPrivileges(in);
        }

        @Override
        public ModeratorPrivileges[] newArray(int size) {
            return new ModeratorPrivileges[size];
        }
    };
}
