package li.yapp.sdk.run;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.stub.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

/**
 * The app as the start command runs it, for tests: the stand-in API server on a data folder, the
 * app's API host pointed at it, and a session that drives the app. Close it to stop the server.
 */
public final class RunningApp implements AutoCloseable {
    public final Application app;
    public final StandInServer server;
    public final AppSession session;

    public RunningApp(File dataDir) throws IOException {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(dataDir, 0);
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        session = new AppSession(app, new File("target/test-app"));
    }

    /** Starts the app from its launcher, as the home screen would. */
    public RunningApp launch() throws ClassNotFoundException {
        session.launch();
        return this;
    }

    /** A copy of a data folder in [to], for a test that changes a file of it. */
    public static File copyOf(File from, File to) throws IOException {
        Path src = from.toPath();
        try (Stream<Path> paths = Files.walk(src)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.toPath().resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return to;
    }

    @Override
    public void close() {
        server.stop();
    }
}
