/*
 * A single static string field that any code in the process can read or replace.
 */
package unnamed;

public class SharedState {
    public static String value = "";
}
