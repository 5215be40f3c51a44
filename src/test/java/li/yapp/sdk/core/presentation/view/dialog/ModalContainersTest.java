package li.yapp.sdk.core.presentation.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The modal containers from the running app: a "callback" link shows an API screen in the popup
 * dialog (a redirect link is resolved first to choose the popup's kind), and a screen link opened
 * over an activity that is not the main screen opens in the full-screen modal activity. In both, a
 * redirect screen's target takes its place.
 */
@RunWith(RobolectricTestRunner.class)
public class ModalContainersTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void screensOpenInThePopupDialogAndInTheFullScreenModal() throws Exception {
        Application app = run.application();
        AppSession session = run.session();
        FragmentActivity main = (FragmentActivity) session.launch();
        BaseApplication application = (BaseApplication) app;
        String campaign = run.server().baseUrl() + "/api/tab/redirect/1";

        application.router.startActivity(main, "native:/action/callback?url=" + campaign, false);
        Fragment popup = null;
        for (int i = 0; i < 50 && popup == null; i++) {
            Thread.sleep(50);
            session.waitFor(100);
            popup = main.getSupportFragmentManager().findFragmentByTag("FragmentPopupDialog");
        }
        assertTrue(popup instanceof FragmentPopupDialog);
        // The redirect screen in it gives its place to the page the server redirects to.
        androidx.fragment.app.FragmentManager inPopup = popup.getChildFragmentManager();
        assertTrue(run.await(() -> inPopup.getFragments().size() == 1 && inPopup.getFragments().get(0) instanceof YLLegalFragment));
        assertTrue(FragmentPopupDialogKt.isInPopup(inPopup.getFragments().get(0)));

        // The same link opened over an activity that is not the main screen comes up as a
        // full-screen modal holding the screen.
        Activity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        application.router.startActivity(other, campaign, false);
        Activity modal = session.current();
        for (int i = 0; i < 50 && !(modal instanceof FullScreenFragmentActivity); i++) {
            Thread.sleep(50);
            session.waitFor(100);
            modal = session.current();
        }
        assertTrue(modal instanceof FullScreenFragmentActivity);
        // The redirect screen in it has handed over to the page the server redirects to, in the same modal.
        androidx.fragment.app.FragmentManager inModal = ((FragmentActivity) modal).getSupportFragmentManager();
        assertTrue(run.await(() -> inModal.findFragmentById(R.id.fullscreen_fragment_activity_content) instanceof YLLegalFragment));
        assertEquals(modal, session.newest());
    }

    @Test
    public void thePopupKeepsItsPageWhenTheScreenIsRecreated() throws Exception {
        AppSession session = run.session();
        FragmentActivity main = (FragmentActivity) session.launch();
        ((BaseApplication) run.application()).router.startActivity(main, "native:/action/callback?url=" + run.server().baseUrl() + "/api/tab/legal/1", false);
        run.awaitText("Privacy policy");
        // A rotation: the popup and its page are restored into the new screen.
        main.recreate();
        session.settle();
        assertTrue(run.awaitText("Privacy policy").contains("Privacy policy"));
    }

    @Test
    public void theFullScreenModalKeepsItsPageWhenItIsRecreated() throws Exception {
        AppSession session = run.session();
        session.launch();
        Activity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ((BaseApplication) run.application()).router.startActivity(other, run.server().baseUrl() + "/api/tab/legal/1", false);
        run.awaitText("Privacy policy");
        Activity modal = session.current();
        assertTrue(modal instanceof FullScreenFragmentActivity);
        // A rotation: the page is restored into the new modal.
        modal.recreate();
        session.settle();
        assertTrue(run.awaitText("Privacy policy").contains("Privacy policy"));
    }
}
