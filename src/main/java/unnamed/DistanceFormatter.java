/*
 * Turns kilometres into text, truncating: 1.5 gives "1 km", 1.0 gives "1000 m".
 */
package unnamed;

public class DistanceFormatter {
    public static String formatDistance(double distance) {
        int distInM = (int) (distance * 1000);
        return distInM > 1000?(distInM/1000) + " km":distInM + " m";
    }

}
