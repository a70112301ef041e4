package unnamed;

import java.util.List;

/**
 * Receives a list of UserProfile3 results.
 */
public interface ResultListener2 {
    public void onList(List<UserProfile3> list);
}
