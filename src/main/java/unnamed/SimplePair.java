package unnamed;

import java.util.Objects;

public class SimplePair<F, S> {

    public final F first;

    public final S second;

    public SimplePair(F x, S y) {
        this.first = x;
        this.second = y;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SimplePair) {
            SimplePair p = (SimplePair) o;
            return Objects.equals(p.first, first)
                    && Objects.equals(p.second, second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int firstHash = (first == null) ? 0 : first.hashCode();
        int secondHash = (second == null) ? 0 : second.hashCode();
        return firstHash ^ secondHash;
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }

    /**
     * Convenience method for creating an appropriately typed pair.
     *
     * @param a the first object in the Pair
     * @param b the second object in the pair
     * @return a Pair that is templatized with the types of a and b
     */
    public static <A, B> SimplePair<A, B> of(A a, B b) {
        return new SimplePair<A, B>(a, b);
    }
}
