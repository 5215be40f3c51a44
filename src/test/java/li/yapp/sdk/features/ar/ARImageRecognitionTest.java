package li.yapp.sdk.features.ar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.util.List;

import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.StandInCamera;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The AR screen from the app's start: the More item "AR camera" loads the served contents
 * (api/tab/arcore/1), registers their images with ARCore's session, which opens the back camera; the camera first
 * sees no registered image, then the campaign poster comes into view: its content appears, and a tap on it
 * opens its link, the coupon list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class ARImageRecognitionTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void theRecognisedPosterShowsItsContentWhichOpensItsLink() throws Exception {
        shadowOf(run.application()).grantPermissions(Manifest.permission.CAMERA);
        StandInCamera.install(run.application());
        StandInCamera.showCode(run.server(), "no poster");
        int installed = run.server().requests().size();
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("AR camera");
        run.awaitText("No registered image in view");
        // The poster comes into view while the screen is open.
        StandInCamera.showPicture(run.server(), "ar/poster.png");
        List<String> screen = run.awaitText("Campaign poster: see the coupons");
        String all = String.join("|", screen);
        assertTrue(all, screen.contains("Campaign poster: see the coupons"));
        assertTrue(all, screen.contains("Image recognised: tap the content"));
        assertTrue(all, !screen.contains("Striped sign"));
        List<String> requests = run.server().requests();
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("api/tab/arcore/1")));
        assertTrue(requests.toString(), requests.contains("GET /ar/poster.png"));
        assertTrue(requests.toString(), requests.contains("GET /ar/stripes.png"));
        // The camera took a picture for ARCore's session.
        assertTrue(requests.toString(), requests.subList(installed, requests.size()).contains("GET /camera/frame.png"));

        session.tap("Campaign poster: see the coupons");
        screen = run.awaitText("10% off");
        assertTrue(String.join("|", screen), screen.contains("10% off"));
    }
}
