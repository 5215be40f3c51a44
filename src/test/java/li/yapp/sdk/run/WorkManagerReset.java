package li.yapp.sdk.run;

import java.lang.reflect.Field;

import androidx.work.impl.WorkManagerImpl;

/**
 * Robolectric makes a new Application for every test but keeps the static state of the androidx and Firebase
 * libraries in one JVM; the app's start sets WorkManager and Firebase up once, as a process does. A test that
 * started the app calls {@link #endProcess()} when it ends, so the next test's app starts as a new
 * process would.
 */
public final class WorkManagerReset {
    private WorkManagerReset() {
    }

    public static void endProcess() throws ReflectiveOperationException {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        com.google.firebase.FirebaseApp.clearInstancesForTest();
    }
}
