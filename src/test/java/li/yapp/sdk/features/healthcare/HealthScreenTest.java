package li.yapp.sdk.features.healthcare;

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
 * The health care screen from the app's start: the More item opens it, and it shows today's steps
 * of the run's data against the served target, with the served incentive.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class HealthScreenTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void moreItemShowsTodaysStepsAgainstTheTarget() throws Exception {
        AppSession session = run.launch();
        run.awaitText("More");
        session.tap("More");
        session.tap("Health care");
        List<String> screen = run.awaitText("Reach your goal");
        session.waitFor(1500);
        session.screenshot();
        String all = String.join("|", screen);
        assertTrue(all, screen.contains("Reach your goal"));
        assertTrue(all, all.contains("5,230") || all.contains("5230"));
        assertTrue(all, all.contains("8,000") || all.contains("8000"));
        assertTrue(run.server().requests().toString(), run.server().requests().stream().anyMatch(r -> r.contains("api/healthcare/1")));
    }
}
