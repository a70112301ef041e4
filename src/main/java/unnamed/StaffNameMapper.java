/*
 * Shared stateless RxJava function that maps each String to the result of
 * StaffDialog.isQueryValid; values of any other type fail the cast.
 */
package unnamed;

import rx.functions.Func1;
import org.evriro.android.ui.dialog.StaffDialog;

public final class StaffNameMapper implements Func1 {

    private static final StaffNameMapper INSTANCE = new StaffNameMapper();

    private StaffNameMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return StaffDialog.isQueryValid((String) value);
    }
}
