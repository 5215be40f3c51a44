package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare;

import static org.junit.Assert.assertTrue;

import java.util.List;

import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The health care block of the Home atom page, from the app's start: it shows today's steps of
 * the health data store (the stand-in, fed by the run's data) against the day's target that the
 * API serves for the block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
public class HealthCareBlockTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void homePageBlockShowsTodaysStepsAgainstTheTarget() throws Exception {
        AppSession session = run.launch();
        run.awaitText("Example page");
        // A swipe down and back draws frames, which start the block's loading.
        session.swipe("up");
        session.swipe("down");
        List<String> screen = run.awaitText("5,230");
        String all = String.join("|", screen);
        assertTrue(all, screen.contains("5,230"));
        assertTrue(all, screen.contains("8,000 steps/day"));
        assertTrue(run.server().requests().toString(),
                run.server().requests().stream().anyMatch(r -> r.contains("api/healthcare/block-health")));
        assertTrue(run.server().requests().toString(),
                run.server().requests().stream().anyMatch(r -> r.contains("api/healthcare/steps")));
    }
}
