package li.yapp.sdk.features.point1;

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
 * MyPage from the app's start: the More item opens it, and it shows the views of the served
 * member page (title and summary of each).
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class MyPageTest {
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
    public void moreItemShowsTheServedViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        AppSession session = new AppSession(app, new File("target/test-app"));
        session.launch();
        awaitText(session, "More");
        session.tap("More");
        session.tap("My page");
        List<String> screen = awaitText(session, "Your coupons");
        session.screenshot();
        String all = String.join("|", screen);
        assertTrue(all, all.contains("Your points|1,200 pt|Your coupons|3 to use"));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("api/tab/mypage/1")));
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
