package li.yapp.sdk.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * External member-ID sync from the app's start: the main screen sends the stored member id to the
 * server (POST api/member_id) and stores the id the server answers when it says a sync is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberIdSyncTest {
    @Rule
    public final AppRule run = new AppRule();

    @Test
    public void theStartSendsTheMemberIdAndKeepsTheServersOne() throws Exception {
        Application app = run.application();
        List<String> sent = new ArrayList<>();
        run.server().on("POST", "/api/member_id", (method, uri, body, dir) -> {
            sent.add(body);
            return null; // answered from member_id.POST.json
        });
        YLDefaultManager.getInstance(app).setExternalMemberId("M-0001");

        AppSession session = run.launch();
        for (int i = 0; i < 50 && !"M-1001".equals(YLDefaultManager.getInstance(app).getExternalMemberId()); i++) {
            Thread.sleep(50);
            session.waitFor(100);
        }

        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("M-0001"));
        assertEquals("M-1001", YLDefaultManager.getInstance(app).getExternalMemberId());
    }
}
