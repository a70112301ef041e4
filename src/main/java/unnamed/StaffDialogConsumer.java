/*
 * RxJava action that casts each emitted value to a String and passes it, with the captured dialog,
 * to StaffDialog.onSearchTextChanged; values of any other type fail the cast.
 */
package unnamed;

import rx.functions.Action1;
import org.evriro.android.ui.dialog.StaffDialog;

public final class StaffDialogConsumer implements Action1 {

    private final StaffDialog dialog;

    private StaffDialogConsumer(StaffDialog staffDialog) {
        dialog = staffDialog;
    }

    public static Action1 create(StaffDialog staffDialog) {
        return new StaffDialogConsumer(staffDialog);
    }

    @Override
    public void call(Object value) {
        StaffDialog.onSearchTextChanged(this.dialog, (String) value);
    }
}
