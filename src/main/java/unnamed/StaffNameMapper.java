package unnamed;

import org.evriro.android.ui.dialog.StaffDialog;

public final class StaffNameMapper implements Transformer {

    private static final StaffNameMapper INSTANCE = new StaffNameMapper();

    private StaffNameMapper() {
    }

    public static Transformer instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        // Throws ClassCastException unless the value is a String or null.
        return StaffDialog.mapName((String) value);
    }
}
