package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare;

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

/**
 * The health care block of the Home atom page, from the app's start: it shows today's steps of
 * the health data store (the stand-in, fed by the run's data) against the day's target that the
 * API serves for the block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class HealthCareBlockTest {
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
    public void homePageBlockShowsTodaysStepsAgainstTheTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        AppSession session = new AppSession(app, new File("target/test-app"));
        session.launch();
        awaitText(session, "Example page");
        // A swipe down and back draws frames, which start the block's loading.
        session.swipe("up");
        session.swipe("down");
        List<String> screen = awaitText(session, "5,230");
        String all = String.join("|", screen);
        assertTrue(all, screen.contains("5,230"));
        assertTrue(all, screen.contains("8,000 steps/day"));
        assertTrue(server.requests().toString(),
                server.requests().stream().anyMatch(r -> r.contains("api/healthcare/block-health")));
        assertTrue(server.requests().toString(),
                server.requests().stream().anyMatch(r -> r.contains("api/healthcare/steps")));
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
