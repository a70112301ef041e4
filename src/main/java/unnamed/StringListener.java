/*
 * Callback that receives a single string through onValue.
 */
package unnamed;

public interface StringListener {
    void onValue(String value);
}
