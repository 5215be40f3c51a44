package li.yapp.sdk.features.weldetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static li.yapp.sdk.features.weldetor.StampCardTest.awaitText;
import static li.yapp.sdk.features.weldetor.StampCardTest.find;
import static li.yapp.sdk.features.weldetor.StampCardTest.leaveWhileStamping;
import static li.yapp.sdk.features.weldetor.StampCardTest.open;
import static li.yapp.sdk.features.weldetor.StampCardTest.scan;
import static li.yapp.sdk.features.weldetor.StampCardTest.stamps;
import static li.yapp.sdk.features.weldetor.StampCardTest.writeQrFrame;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.RunningApp;
import li.yapp.sdk.run.StandInCamera;
import li.yapp.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules of a scanned code on the stamp card: a code that is not on the API host with a /qr/
 * path is refused without a request; a code that the server refuses (not the card's) shows the
 * stamp error, and the card keeps its stamps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class StampCodeRulesTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void foreignCodesAreRefusedAndAFailedStampRequestShowsTheStampError() throws Exception {
        File data = RunningApp.copyOf(new File("data/example"), new File("target/test-data/stamp-rules"));
        Application app = run.data(data).application();
        StandInServer server = run.server();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        StandInCamera.install(app);

        AppSession session = run.session();
        FragmentActivity main = (FragmentActivity) session.launch();
        awaitText(session, "More");
        session.tap("More");
        session.tap("Stamp card");
        awaitText(session, "Collect six stamps for a gift");
        YLWeldetorFragment card = find(main.getSupportFragmentManager().getFragments());

        // The example's camera frame holds a web address of another host: refused, no request.
        scan(session);
        assertEquals("This code cannot be used here.", ShadowToast.getTextOfLatestToast());
        assertFalse(session.texts().contains("Try again"));

        // A code on the API host that is not the card's: the server refuses it and gives no stamp.
        writeQrFrame(new File(data, "camera/frame.png"), server.baseUrl() + "/qr/card-2");
        scan(session);
        session.tap("OK");
        awaitText(session, "This stamp could not be added.");
        assertTrue(server.requests().toString(), server.requests().contains("GET /qr/card-2"));
        assertEquals(2, stamps(card));
    }

    @Test
    public void leavingTheCardWhileARefusedCodeIsAskedDoesNotCrash() throws Exception {
        YLWeldetorFragment card = open(run, RunningApp.copyOf(new File("data/example"), new File("target/test-data/stamp-rules-leave")), "card-2");
        leaveWhileStamping(run);
        assertTrue(run.server().requests().toString(), run.server().requests().contains("GET /qr/card-2"));
        assertFalse(card.isAdded());
    }
}
