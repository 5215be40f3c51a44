package li.yapp.sdk.features.ebook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;

import androidx.work.impl.WorkManagerImpl;

import li.yapp.sdk.R;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.run.AppSession;
import li.yapp.stub.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The book detail's error path: when the server has no detail for a shelf's book, the detail
 * screen shows the server error screen in place of the book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class BookDetailErrorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void startServerWithoutTheDetail() throws Exception {
        WorkManagerImpl.setDelegate(null);
        Path data = folder.getRoot().toPath();
        Path example = new File("data/example").toPath();
        try (Stream<Path> files = Files.walk(example)) {
            for (Path source : (Iterable<Path>) files::iterator) {
                Path target = data.resolve(example.relativize(source).toString());
                if (Files.isDirectory(source)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Files.delete(data.resolve("api/tab/book/shelf1/b1.json"));
        server = StandInServer.start(data.toFile(), 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void missingDetailShowsTheServerError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        AppSession session = new AppSession(app, new File("target/test-app"));
        session.launch();
        awaitText(session, "More");
        session.tap("More");
        session.tap("Books");
        awaitText(session, "Garden Handbook");
        session.tap("Garden Handbook");
        String errorTitle = app.getString(R.string.error_server_title);
        List<String> texts = awaitText(session, errorTitle);
        assertTrue(texts.toString(), texts.contains(errorTitle));
        assertFalse(texts.toString(), texts.contains("Garden Handbook: Spring"));
    }

    private static List<String> awaitText(AppSession session, String text) throws Exception {
        for (int i = 0; i < 100 && !session.texts().contains(text); i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }
        return session.texts();
    }
}
