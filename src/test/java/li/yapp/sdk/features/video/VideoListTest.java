package li.yapp.sdk.features.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import li.yapp.sdk.R;

import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity;
import li.yapp.sdk.features.video.presentation.view.YoutubeVideoPlayerActivity;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.RunningApp;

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

    /** A YouTube video of a list whose play type is the YouTube app (0) opens in that app, not in the player. */
    @Test
    public void aYouTubeVideoOpensInTheYouTubeApp() throws Exception {
        AppSession session = openYoutubeList("0");

        Activity main = session.current();
        // Clicked straight away (the session would take the started intent off the queue).
        RecyclerView videos = main.findViewById(R.id.video_list);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("vnd.youtube:yt1", String.valueOf(started.getData()));
        assertEquals("yt1", started.getStringExtra("VIDEO_ID"));
    }

    /**
     * A YouTube video of a list whose play type is in the app (1) opens the app's YouTube player,
     * which loads that video once the player page says it is ready.
     */
    @Test
    public void aYouTubeVideoPlaysInTheAppsYouTubePlayer() throws Exception {
        AppSession session = openYoutubeList("1");
        session.tap("Intro video");
        Activity player = session.current();
        assertTrue(player.toString(), player instanceof YoutubeVideoPlayerActivity);

        // The player page (YouTube's IFrame API) calls the bridge the library adds to its web view.
        View view = player.findViewById(android.R.id.content);
        while (!(view instanceof WebView)) view = ((ViewGroup) view).getChildAt(0);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf((WebView) view).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:loadVideo('yt1',0.0)", shadowOf((WebView) view).getLastLoadedUrl());
    }

    /** Opens the videos of a copy of the example data whose first video is on YouTube (yt1), under the given play type. */
    private AppSession openYoutubeList(String playType) throws Exception {
        File data = RunningApp.copyOf(new File("data/example"), new File("target/test-data/video-youtube-" + playType));
        File list = new File(data, "api/tab/video/list1.json");
        Files.writeString(list.toPath(), Files.readString(list.toPath())
                .replace("https://media.example/video/v1.mp4", "https://www.youtube.com/embed/yt1")
                .replace("youtube_play_type/\", \"_term\": \"0\"", "youtube_play_type/\", \"_term\": \"" + playType + "\""));
        AppSession session = run.data(data).launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("Videos");
        run.awaitText("Intro video");
        return session;
    }
}
