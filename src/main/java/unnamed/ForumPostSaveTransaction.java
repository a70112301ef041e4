/*
 * A Realm transaction created by saveAndNotify that holds the encoded title, text and wall ids and
 * writes them through the presenter's saveToRealm inside the transaction. Presenter state such as
 * attached images and location is read when the transaction runs, not when it is created.
 */
package unnamed;

import io.realm.Realm;

import java.util.List;

final class ForumPostSaveTransaction implements Realm.Transaction {
    private final ForumPostPresenter presenter;
    private final String title;
    private final String text;
    private final List wallIds;

    private ForumPostSaveTransaction(ForumPostPresenter presenter, String title, String text, List wallIds) {
        this.presenter = presenter;
        this.title = title;
        this.text = text;
        this.wallIds = wallIds;
    }

    public static Realm.Transaction create(ForumPostPresenter presenter, String title, String text, List wallIds) {
        return new ForumPostSaveTransaction(presenter, title, text, wallIds);
    }

    @Override
    public void execute(Realm realm) {
        presenter.saveToRealm(title, text, wallIds, realm);
    }
}
