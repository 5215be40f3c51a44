package li.yapp.sdk.features.introduction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import java.io.File;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The introduction from the app's start, on the data folder data/welcome (its activation data
 * has two introduction pages; the second asks for the push permission): the splash opens the
 * walkthrough, the page's "next" link loads the second page, the second page's link asks for the
 * notification permission and then leaves for the main screen, which does not ask for it again; an
 * introduction left after its first page resumes on the second; a start after it skips the pages seen.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeWalkthroughTest {
    @Rule
    public final AppRule run = new AppRule().data("data/welcome");

    @Test
    public void introductionPagesAskForPushAndLeadToTheMainScreen() throws Exception {
        Application app = run.application();
        AppSession session = run.launch();

        Activity welcome = session.current();
        assertTrue(welcome instanceof YLWelcomeActivity);
        WebView page = welcome.findViewById(R.id.webview);
        assertEquals("https://example.com/tab/intro/carousel/1", shadowOf(page).getLastLoadedUrl());

        // The first page's link to the next page.
        session.link("native:next");
        assertEquals("https://example.com/tab/intro/carousel/2", shadowOf(page).getLastLoadedUrl());

        // Started again, the introduction resumes on the page not seen yet.
        session = new AppSession(app, new File("target/test-app"));
        session.launch();
        welcome = session.current();
        assertTrue(welcome instanceof YLWelcomeActivity);
        page = welcome.findViewById(R.id.webview);
        assertEquals("https://example.com/tab/intro/carousel/2", shadowOf(page).getLastLoadedUrl());

        // The second page asks for the push permission before it goes on.
        session.link("native:next");
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        session.settle();

        assertTrue(session.current() instanceof YLMainActivity);
        // The main screen does not ask again for the notifications the introduction asked for.
        session.waitFor(500);
        assertNull(shadowOf(session.current()).getLastRequestedPermission());
        // Both pages are seen now: the next start goes straight to the main screen.
        AppSession again = new AppSession(app, new File("target/test-app"));
        again.launch();
        assertTrue(again.current() instanceof YLMainActivity);
    }
}
