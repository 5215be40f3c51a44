package li.yapp.sdk.run;

import android.app.Application;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.work.impl.WorkManagerImpl;

import li.yapp.stub.server.StandInServer;

import org.junit.rules.ExternalResource;

/**
 * The app-start set-up of a test, as a JUnit rule: {@code @Rule public final AppRule run = new AppRule();}
 * (Kotlin: {@code @get:Rule val run = AppRule()}). On first use it starts a {@link RunningApp}: the
 * stand-in API server on the data folder (data/example unless {@link #data} names another, e.g. a
 * {@link RunningApp#copyOf} that the test changes), the app's API host pointed at it, and a session
 * whose screenshots go to target/test-app. Before each test it drops the WorkManager that an app
 * started earlier in this JVM set up; after it, it stops the server and ends the app's process
 * state ({@link WorkManagerReset}).
 */
public final class AppRule extends ExternalResource {
    private File dataDir = new File("data/example");
    private RunningApp run;

    /** Another data folder; set it before the server starts. */
    public AppRule data(File dir) {
        if (run != null) throw new IllegalStateException("the server runs already on " + run.server.dataDir());
        dataDir = dir;
        return this;
    }

    public AppRule data(String dir) {
        return data(new File(dir));
    }

    @Override
    protected void before() {
        WorkManagerImpl.setDelegate(null);
    }

    @Override
    protected void after() {
        if (run != null) run.close();
        try {
            WorkManagerReset.endProcess();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server, the host setting and the session, started on first use. */
    private RunningApp running() throws java.io.IOException {
        if (run == null) run = new RunningApp(dataDir);
        return run;
    }

    /** The app, its API host pointed at the running server. */
    public Application application() throws java.io.IOException {
        return running().app;
    }

    public StandInServer server() throws java.io.IOException {
        return running().server;
    }

    public AppSession session() throws java.io.IOException {
        return running().session;
    }

    /** Starts the app from its launcher, as the home screen would; returns its session. */
    public AppSession launch() throws Exception {
        return running().launch().session;
    }

    /** The app loads over the network on its own threads: waits (up to 30 s) until [text] shows. */
    public List<String> awaitText(String text) throws Exception {
        return awaitText(session(), text);
    }

    /** As above, on another session of the same app. */
    public static List<String> awaitText(AppSession session, String text) throws Exception {
        for (int i = 0; i < 300 && !session.texts().contains(text); i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }
        return session.texts();
    }

    /** Waits (up to 30 s) until [done] holds, letting the app run meanwhile; returns whether it holds. */
    public boolean await(BooleanSupplier done) throws Exception {
        AppSession session = session();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }
        return done.getAsBoolean();
    }
}
