package li.yapp.sdk.core.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.LoginBuild;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A member who signed in on an earlier run (the login service keeps the e-mail) starts a login app
 * (data/login): the splash goes straight to the main screen, which links the device to the
 * member's e-mail on the server again (POST api/auth/device_relation with the e-mail).
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInMemberLinkTest {
    @Rule
    public final AppRule run = new AppRule().data("data/login");

    @Test
    public void theMainScreenLinksTheSignedInMembersEmail() throws Exception {
        Application app = run.application();
        List<String> bodies = new CopyOnWriteArrayList<>();
        run.server().on("POST", "/api/auth/device_relation", (method, uri, body, dir) -> {
            bodies.add(body);
            return null; // answered from the data folder
        });
        LoginBuild.install(app);
        // Signed in on an earlier run: the login service's stand-in keeps the e-mail.
        app.getSharedPreferences("firebase_auth_stand_in", Context.MODE_PRIVATE).edit()
                .putString("email", "member@login.example").commit();

        AppSession session = run.launch();
        for (int i = 0; i < 50 && bodies.isEmpty(); i++) {
            Thread.sleep(50);
            session.waitFor(50);
        }

        assertTrue(String.valueOf(session.current()), session.current() instanceof YLMainActivity);
        assertEquals(run.server().requests().toString(), 1, bodies.size());
        assertTrue(bodies.get(0), bodies.get(0).contains("member@login.example"));
    }
}
