package unnamed;

import java.util.List;

/**
 * Receives a list of UserProfile results.
 */
public interface ResultListener2 {
    public void onList(List<UserProfile> list);
}
