package android.os;

/**
 * Test class path only, ahead of android-all: RxJava 1.1.6 reads Build.VERSION.SDK_INT through the system
 * class loader (outside Robolectric's sandbox), where the real class can't initialise. The sandbox loads
 * the real android.os.Build.
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = 0;
    }
}
