package li.yapp.sdk.run;

import java.lang.reflect.Field;

import androidx.work.impl.WorkManagerImpl;

/**
 * Robolectric makes a new Application for every test but keeps the static state of the androidx
 * libraries in one JVM; the app's start sets WorkManager up once, as a process does. Tests that
 * start the app call {@link #forNewProcess()} first, so each start is that of a new process.
 */
public final class WorkManagerReset {
    private WorkManagerReset() {
    }

    public static void forNewProcess() throws ReflectiveOperationException {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
