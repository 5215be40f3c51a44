package li.yapp.sdk.features.point1;

import static org.junit.Assert.assertTrue;

import java.util.List;

import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * MyPage from the app's start: the More item opens it, and it shows the views of the served
 * member page (title and summary of each).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class MyPageTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void moreItemShowsTheServedViews() throws Exception {
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("My page");
        List<String> screen = run.awaitText("Your coupons");
        session.screenshot();
        String all = String.join("|", screen);
        assertTrue(all, all.contains("Your points|1,200 pt|Your coupons|3 to use"));
        assertTrue(run.server().requests().toString(), run.server().requests().stream().anyMatch(r -> r.contains("api/tab/mypage/1")));
    }
}
