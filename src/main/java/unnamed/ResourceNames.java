/*
 * Removes every ".png" occurrence in a name, not only a trailing one; for example, "a.png.png"
 * becomes "a".
 */
package unnamed;

public class ResourceNames {

    public static String stripPngExtension(String name) {
        return name.replace(".png", "");
    }
}
