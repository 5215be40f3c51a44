package li.yapp.sdk.features.redirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.WorkManagerReset;
import li.yapp.stub.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The redirect screen from the app's start: the "Campaign" link of the example layout asks the
 * stand-in server where it points (a 302 answer) and the screen hands the destination on to the
 * router; a redirect link the server does not know ends on the error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectScreenTest {
    private StandInServer server;
    private AppSession session;
    private final List<String> destinations = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(new File("data/example"), 0);
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
        session = new AppSession(app, new File("target/test-app"));
        session.launch();
        // Every link the router goes to is noted (the route consumes nothing).
        ((BaseApplication) app).router.addCustomRoute(
                new Router.CustomRoute(Router.CustomRoute.RoutingTarget.All.INSTANCE, false, d -> {
                    destinations.add(d.getUrl());
                    return Unit.INSTANCE;
                }),
                ((FragmentActivity) session.current()).getLifecycle());
    }

    @After
    public void stop() throws Exception {
        server.stop();
        WorkManagerReset.endProcess();
    }

    private Fragment openLink(String path) throws Exception {
        FragmentActivity main = (FragmentActivity) session.current();
        int seen = destinations.size();
        ((BaseApplication) main.getApplication()).router.startActivity(main, server.baseUrl() + path, false);
        // The screen, then (for a known redirect) its destination, go through the router.
        for (int i = 0; i < 50 && destinations.size() < seen + (path.endsWith("/1") ? 2 : 1); i++) {
            Thread.sleep(50);
            session.waitFor(100);
        }
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void campaignLinkOpensWhereTheServerRedirects() throws Exception {
        openLink("/api/tab/redirect/1");

        assertTrue(server.requests().contains("GET /api/tab/redirect/1"));
        assertEquals(server.baseUrl() + "/api/tab/legal/1", destinations.get(destinations.size() - 1));

        // A redirect link the server does not know: the screen stays and shows the error screen.
        Fragment screen = openLink("/api/tab/redirect/none");

        assertTrue(screen instanceof YLRedirectFragment);
        assertEquals(server.baseUrl() + "/api/tab/redirect/none", destinations.get(destinations.size() - 1));
        for (int i = 0; i < 50 && screen.requireView().findViewById(R.id.error_view) == null; i++) {
            Thread.sleep(50);
            session.waitFor(100);
        }
        assertNotNull(screen.requireView().findViewById(R.id.error_view));
    }
}
