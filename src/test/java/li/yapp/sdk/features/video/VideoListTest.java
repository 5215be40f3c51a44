package li.yapp.sdk.features.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.util.List;

import androidx.work.impl.WorkManagerImpl;

import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity;
import li.yapp.sdk.run.AppSession;
import li.yapp.stub.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The video list from the app's start: the More item opens the served list; a video plays in the player. */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class VideoListTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // WorkManager is a process-wide singleton that each app start initialises: an app started
        // earlier in this JVM must not make this start fail.
        WorkManagerImpl.setDelegate(null);
        server = StandInServer.start(new File("data/example"), 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listShowsTheVideosAndAVideoPlaysInThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        AppSession session = new AppSession(app, new File("target/test-app"));
        session.launch();
        awaitText(session, "More");
        session.tap("More");
        session.tap("Videos");
        List<String> list = awaitText(session, "Intro video");
        assertTrue(list.toString(), list.contains("Intro video"));
        assertTrue(list.toString(), list.contains("Making of"));
        // The feed's header type is the count of videos.
        assertTrue(list.toString(), list.contains("2 videos"));

        session.tap("Making of");
        Activity player = session.current();
        assertTrue(player.toString(), player instanceof VideoPlayerActivity);
        assertEquals("https://media.example/video/v2.mp4", String.valueOf(((VideoPlayerActivity) player).getVideoUri()));
        assertEquals("Making of", player.getTitle().toString());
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
