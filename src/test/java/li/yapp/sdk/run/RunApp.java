package li.yapp.sdk.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Plain main of the start command (`mvn test-compile exec:exec@run-app`): runs AppRun under Robolectric. */
public final class RunApp {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppRun.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
