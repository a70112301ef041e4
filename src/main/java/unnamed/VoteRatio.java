package unnamed;

/**
 * A poll option's share of all votes, 0 to 1, used as the scale of its result bar; 0 when nobody
 * has voted.
 */
public class VoteRatio {

    public static float of(int total, int count) {
        return total == 0 ? 0f : (float) count / total;
    }

    public static float compute(int total, int count) {
        return of(total, count);
    }
}
