/*
 * A CompletionListener whose onComplete does nothing, for callers needing no completion handling.
 */
package unnamed;

public class EmptyListener implements CompletionListener {
    @Override
    public void onComplete() {

    }
}
