package li.yapp.sdk.features.redirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The redirect screen from the app's start: the "Campaign" link of the example layout asks the
 * stand-in server where it points (a 302 answer) and the screen hands the destination on to the
 * router; a redirect link the server does not know ends on the error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectScreenTest {
    @Rule
    public final AppRule run = new AppRule();
    private AppSession session;
    private final List<String> destinations = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        session = run.launch();
        // Every link the router goes to is noted (the route consumes nothing).
        ((BaseApplication) run.application()).router.addCustomRoute(
                new Router.CustomRoute(Router.CustomRoute.RoutingTarget.All.INSTANCE, false, d -> {
                    destinations.add(d.getUrl());
                    return Unit.INSTANCE;
                }),
                ((FragmentActivity) session.current()).getLifecycle());
    }

    private Fragment openLink(String path) throws Exception {
        FragmentActivity main = (FragmentActivity) session.current();
        int seen = destinations.size();
        ((BaseApplication) main.getApplication()).router.startActivity(main, run.server().baseUrl() + path, false);
        // The screen, then (for a known redirect) its destination, go through the router.
        run.await(() -> destinations.size() >= seen + (path.endsWith("/1") ? 2 : 1));
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void campaignLinkOpensWhereTheServerRedirects() throws Exception {
        openLink("/api/tab/redirect/1");
        // The legal page takes the redirect screen's place (a switch the router may commit late).
        run.await(() -> !(((FragmentActivity) session.current()).getSupportFragmentManager().findFragmentById(R.id.content) instanceof YLRedirectFragment));

        assertTrue(run.server().requests().contains("GET /api/tab/redirect/1"));
        assertEquals(run.server().baseUrl() + "/api/tab/legal/1", destinations.get(destinations.size() - 1));

        // A redirect link the server does not know: the screen stays and shows the error screen.
        Fragment screen = openLink("/api/tab/redirect/none");

        assertTrue(screen instanceof YLRedirectFragment);
        assertEquals(run.server().baseUrl() + "/api/tab/redirect/none", destinations.get(destinations.size() - 1));
        run.await(() -> screen.requireView().findViewById(R.id.error_view) != null);
        assertNotNull(screen.requireView().findViewById(R.id.error_view));
    }
}
