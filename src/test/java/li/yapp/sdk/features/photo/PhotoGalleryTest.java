package li.yapp.sdk.features.photo;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import java.util.List;

import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The photo album from the app's start: the More item opens the served album; a photo opens its page. */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class PhotoGalleryTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void albumShowsThePhotosAndAPhotoOpensItsPage() throws Exception {
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("Photos");
        List<String> album = run.awaitText("First photo");
        assertTrue(album.toString(), album.contains("First photo"));
        assertTrue(album.toString(), album.contains("Second photo"));

        session.tap("First photo");
        List<String> page = run.awaitText("Taken in the morning.");
        assertTrue(page.toString(), page.contains("Taken in the morning."));
    }

    /** An album or a photo page that fails to load (404) shows the app's error screen. */
    @Test
    public void albumOrPageThatFailsToLoadShowsTheErrorScreen() throws Exception {
        AtomicInteger albumCalls = new AtomicInteger();
        run.server().on("GET", "/api/tab/photo/album1", (method, uri, body, dir) ->
                uri.getPath().endsWith("/p1") || albumCalls.getAndIncrement() == 0
                        ? StandInServer.Response.json(404, "{}") : null);
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("Photos");
        assertTrue(run.awaitText("サーバーエラー").contains("サーバーエラー"));

        session.tap("戻る");
        session.tap("Photos");
        run.awaitText("First photo");
        session.tap("First photo");
        List<String> page = run.awaitText("サーバーエラー");
        assertTrue(page.toString(), page.contains("サーバーエラー"));
    }
}
