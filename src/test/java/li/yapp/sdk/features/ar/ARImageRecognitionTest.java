package li.yapp.sdk.features.ar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * The AR screen from the app's start: the More item "AR camera" loads the served contents
 * (api/tab/arcore/1), registers their images with the AR session, and the camera's frame
 * (data/example/camera/frame.png) shows the campaign poster: its content appears, and a tap on it
 * opens its link, the coupon list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class ARImageRecognitionTest {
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
    public void theRecognisedPosterShowsItsContentWhichOpensItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppSession session = new AppSession(app, new File("target/test-app"));
        session.launch();
        awaitText(session, "More");
        session.tap("More");
        session.tap("AR camera");
        List<String> screen = awaitText(session, "Campaign poster: see the coupons");
        String all = String.join("|", screen);
        assertTrue(all, screen.contains("Campaign poster: see the coupons"));
        assertTrue(all, screen.contains("Image recognised: tap the content"));
        assertTrue(all, !screen.contains("Striped sign"));
        List<String> requests = server.requests();
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("api/tab/arcore/1")));
        assertTrue(requests.toString(), requests.contains("GET /ar/poster.png"));
        assertTrue(requests.toString(), requests.contains("GET /ar/stripes.png"));
        assertTrue(requests.toString(), requests.contains("GET /camera/frame.png"));

        session.tap("Campaign poster: see the coupons");
        screen = awaitText(session, "10% off");
        assertTrue(String.join("|", screen), screen.contains("10% off"));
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
