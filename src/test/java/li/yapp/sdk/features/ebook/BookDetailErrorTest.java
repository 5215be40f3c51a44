/*
 * Runs the app from its start on a copy of the example data with the detail file of book b1
 * deleted, opens that book and expects the server error screen. The data is set in @Before, so it
 * is in place before launch.
 */
package li.yapp.sdk.features.ebook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.RunningApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    @Rule
    public final AppRule run = new AppRule();

    @Before
    public void dataWithoutTheDetail() throws Exception {
        File data = RunningApp.copyOf(new File("data/example"), folder.getRoot());
        // Removing b1.json leaves the book on the shelf while its detail has nothing served.
        Files.delete(data.toPath().resolve("api/tab/book/shelf1/b1.json"));
        run.data(data);
    }

    @Test
    public void missingDetailShowsTheServerError() throws Exception {
        Application app = run.application();
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("Books");
        run.awaitText("Garden Handbook");
        session.tap("Garden Handbook");
        // The title comes from the app's resources, so the check follows the app's own text.
        String errorTitle = app.getString(R.string.error_server_title);
        List<String> texts = run.awaitText(errorTitle);
        assertTrue(texts.toString(), texts.contains(errorTitle));
        assertFalse(texts.toString(), texts.contains("Garden Handbook: Spring"));
    }
}
