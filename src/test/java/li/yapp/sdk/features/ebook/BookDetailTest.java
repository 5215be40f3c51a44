package li.yapp.sdk.features.ebook;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.List;

import androidx.work.impl.WorkManagerImpl;

import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.run.AppSession;
import li.yapp.stub.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The book shelf and detail from the app's start: the More item opens the served shelf, a book tapped on it shows its served detail. */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class BookDetailTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        WorkManagerImpl.setDelegate(null);
        server = StandInServer.start(new File("data/example"), 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tappedBookShowsItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        AppSession session = new AppSession(app, new File("target/test-app"));
        session.launch();
        awaitText(session, "More");
        session.tap("More");
        session.tap("Books");
        List<String> shelf = awaitText(session, "Garden Handbook");
        assertTrue(shelf.toString(), shelf.contains("River Stories"));
        session.screenshot();
        session.tap("Garden Handbook");
        List<String> detail = awaitText(session, "Garden Handbook: Spring");
        session.waitFor(500);
        session.screenshot();
        // The first book of the series: its title, summary, authors, category and both buttons.
        assertTrue(detail.toString(), detail.contains("Garden Handbook: Spring"));
        assertTrue(detail.toString(), detail.contains("Sowing, planting and the first weeding of the year."));
        assertTrue(detail.toString(), detail.contains("Ana Field, Ben Moss"));
        assertTrue(detail.toString(), detail.contains("Gardening"));
        assertTrue(detail.toString(), detail.contains("Read"));
        assertTrue(detail.toString(), detail.contains("Buy"));
    }

    /** The app loads over the network on its own threads: waits (up to 10 s) until [text] shows. */
    private static List<String> awaitText(AppSession session, String text) throws Exception {
        for (int i = 0; i < 100 && !session.texts().contains(text); i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }
        return session.texts();
    }
}
