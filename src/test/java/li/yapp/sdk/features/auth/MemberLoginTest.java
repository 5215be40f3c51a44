package li.yapp.sdk.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.LoginBuild;
import li.yapp.stub.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Member login from the app's start, on data/login (its login content and one account of the
 * login service's stand-in), with the app built as a login app (y4b_auth_enabled "1"): the splash
 * opens the login screen; empty fields and a wrong password keep the user there with the login
 * error; the right password links the device to the member on the server and opens the main screen;
 * signing out comes back to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberLoginTest {
    @Rule
    public final AppRule run = new AppRule().data("data/login");

    @Test
    public void aMemberSignsInAndTheMainScreenOpens() throws Exception {
        Application app = run.application();
        LoginBuild.install(app);
        AppSession session = run.launch();

        assertTrue(String.valueOf(session.current()), session.current() instanceof YLAuthActivity);
        // The login screen's design comes from the login content.
        assertTrue(session.texts().toString(), session.texts().contains("Members only"));
        String login = app.getString(R.string.auth_login);
        String loginError = app.getString(R.string.auth_message_login_error);

        // Empty fields: the error at once, the login service is not asked.
        session.tap(login);
        assertEquals(loginError, latestDialogMessage());
        assertFalse(run.server().requests().toString(), run.server().requests().stream().anyMatch(r -> r.contains("/firebase/")));

        // A wrong password: the service refuses, the login error shows, nothing is linked.
        enter(session, "member@login.example", "wrong");
        session.tap(login);
        waitForRequest(session, run.server(), "GET /firebase/accounts/member%40login.example");
        session.waitFor(300);
        assertEquals(loginError, latestDialogMessage());
        assertTrue(session.current() instanceof YLAuthActivity);
        assertFalse(run.server().requests().contains("POST /api/auth/device_relation"));

        // The right password: the device is linked to the member and the app starts over
        // into the main screen.
        enter(session, "member@login.example", "opensesame");
        session.tap(login);
        for (int i = 0; i < 50 && !(session.current() instanceof YLMainActivity); i++) {
            Thread.sleep(50);
            session.waitFor(100);
        }
        assertTrue(String.valueOf(session.current()), session.current() instanceof YLMainActivity);
        waitForRequest(session, run.server(), "POST /api/auth/device_relation");
        assertTrue(run.server().requests().contains("POST /api/auth/device_relation"));

        // Signing out (the More item's auth_logout link) starts the app over into the login.
        session.tap("More");
        session.tap("Sign out");
        assertTrue(run.await(() -> session.current() instanceof YLAuthActivity));
    }

    /** Types the ID and the password into the login screen's two text fields. */
    private static void enter(AppSession session, String id, String password) throws Exception {
        List<SemanticsNode> fields = new ArrayList<>();
        collectTextFields(session.current().getWindow().getDecorView(), fields);
        assertEquals(2, fields.size());
        fields.get(0).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(id, Collections.emptyList(), Collections.emptyList()));
        fields.get(1).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(password, Collections.emptyList(), Collections.emptyList()));
        session.settle();
    }

    private static void collectTextFields(View v, List<SemanticsNode> fields) {
        if (v instanceof ViewRootForTest) {
            walk(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), fields);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTextFields(g.getChildAt(i), fields);
        }
    }

    private static void walk(SemanticsNode n, List<SemanticsNode> fields) {
        if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) fields.add(n);
        for (SemanticsNode c : n.getChildren()) walk(c, fields);
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        String text = message == null ? null : message.getText().toString();
        dialog.dismiss();
        return text;
    }

    private static void waitForRequest(AppSession session, StandInServer server, String request) throws Exception {
        for (int i = 0; i < 50 && !server.requests().contains(request); i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }
    }
}
