package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Puts an enum value into an Intent's or a Bundle's extras and reads it back, keyed by the enum's
 * class name and stored by its constant name.
 */
public final class EnumExtras {

    private EnumExtras() {
    }

    public static <E extends Enum<E>> Writer serialize(E value) {
        return new Writer(value);
    }

    public static <E extends Enum<E>> Reader<E> deserialize(Class<E> type) {
        return new Reader<>(type);
    }

    public static final class Writer {
        private final Enum<?> value;

        Writer(Enum<?> value) {
            this.value = value;
        }

        public void toIntent(Intent intent) {
            intent.putExtra(value.getDeclaringClass().getName(), value.name());
        }

        public void toBundle(Bundle bundle) {
            bundle.putString(value.getDeclaringClass().getName(), value.name());
        }
    }

    public static final class Reader<E extends Enum<E>> {
        private final Class<E> type;

        Reader(Class<E> type) {
            this.type = type;
        }

        /** The stored value, or null when the bundle holds none. */
        public E fromBundle(Bundle bundle) {
            String name = bundle == null ? null : bundle.getString(type.getName());
            return name == null ? null : Enum.valueOf(type, name);
        }
    }
}
