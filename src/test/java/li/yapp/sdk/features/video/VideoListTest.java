package li.yapp.sdk.features.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video list from the app's start: the More item opens the served list; a video plays in the player. */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class VideoListTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void listShowsTheVideosAndAVideoPlaysInThePlayer() throws Exception {
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("Videos");
        List<String> list = run.awaitText("Intro video");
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
}
