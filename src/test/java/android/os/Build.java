package android.os;

/**
 * Test class path only: RxJava 1 probes android.os.Build$VERSION through the system class loader,
 * where android-all's copy can't initialize outside Robolectric's sandbox. This copy answers that
 * probe; the sandbox still loads android-all's own Build.
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = 35;
    }
}
