package li.yapp.sdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * More items of each link kind and links of the app's scheme, on data/links (an allow list of
 * https://allowed.example/): a native action runs over the More list, a pushed page and a
 * redirect's destination go back to it in one Back, and a link outside the allow list is refused
 * with the app's message (jobs J05, J06, J07).
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAndLinksTest {
    @Rule
    public final AppRule run = new AppRule().data("data/links");

    private AppSession more() throws Exception {
        AppSession session = run.launch();
        session.tap("More");
        return session;
    }

    private boolean moreListShows(AppSession session) {
        return ((FragmentActivity) session.current()).getSupportFragmentManager().findFragmentById(R.id.content) instanceof YLMoreFragment;
    }

    private long legalFetches() throws Exception {
        return run.server().requests().stream().filter(r -> r.startsWith("GET /api/tab/legal/1")).count();
    }

    @Test
    public void nativeActionsRunOverTheMoreListAndPushedPagesGoBackToIt() throws Exception {
        AppSession session = more();
        for (String item : List.of("Copy a text", "Unknown action", "Terms in a popup")) {
            session.tap(item);
            assertTrue(item, moreListShows(session));
        }
        FragmentActivity main = (FragmentActivity) session.current();
        assertTrue(run.await(() -> main.getSupportFragmentManager().findFragmentByTag("FragmentPopupDialog") instanceof FragmentPopupDialog));
        ((FragmentPopupDialog) main.getSupportFragmentManager().findFragmentByTag("FragmentPopupDialog")).dismiss();

        session.tap("Terms full screen");
        assertTrue(run.awaitText("Privacy policy").toString(), session.texts().contains("Privacy policy"));
        long fetches = legalFetches();
        session.back();
        assertTrue(moreListShows(session));
        assertEquals(fetches, legalFetches());
    }

    @Test
    public void aRedirectsDestinationGoesBackToTheMoreListInOneBack() throws Exception {
        AppSession session = more();
        session.tap("Campaign");
        assertTrue(run.awaitText("Privacy policy").toString(), session.texts().contains("Privacy policy"));
        session.back();
        assertTrue(moreListShows(session));
    }

    @Test
    public void linksOutsideTheAllowListAreRefusedWithTheAppsMessage() throws Exception {
        String refused = run.application().getString(R.string.exception_disallow_deep_link);
        AppSession session = more();
        session.tap("Blocked page");
        assertTrue(run.awaitText(refused).toString(), session.texts().contains(refused));

        // Links of the app's scheme open the app through its launcher.
        session.open("exampleapp:/action/full_screen?url=https%3A%2F%2Fblocked.example%2F");
        assertTrue(run.awaitText(refused).toString(), session.texts().contains(refused));
        session.open("exampleapp:/action/full_screen?url=api%2Ftab%2Flegal%2F1");
        List<String> texts = run.awaitText("Privacy policy");
        assertTrue(texts.toString(), texts.contains("Privacy policy"));
    }
}
