package unnamed;

/**
 * Receives the forum post screen's view once the presenter's view stream emits it; ForwardingCallback
 * hands each emitted ResultListener to onResult.
 */
interface ForumPostPresenterSubscriber {

    void onResult(ResultListener view);
}
