package unnamed;

/**
 * The province (key) and city (value) that ProvinceService found for a position.
 */
public class ProvinceCity {
    public final String key;
    public final String value;

    public ProvinceCity(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
