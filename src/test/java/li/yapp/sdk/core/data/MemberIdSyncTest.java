package li.yapp.sdk.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.run.AppSession;
import li.yapp.sdk.run.WorkManagerReset;
import li.yapp.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * External member-ID sync from the app's start: the main screen sends the stored member id to the
 * server (POST api/member_id) and stores the id the server answers when it says a sync is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberIdSyncTest {

    @Test
    public void theStartSendsTheMemberIdAndKeepsTheServersOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start(new File("data/example"), 0);
        List<String> sent = new ArrayList<>();
        server.on("POST", "/api/member_id", (method, uri, body, dir) -> {
            sent.add(body);
            return null; // answered from member_id.POST.json
        });
        try {
            YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl());
            YLDefaultManager.getInstance(app).setExternalMemberId("M-0001");

            AppSession session = new AppSession(app, new File("target/test-app"));
            session.launch();
            for (int i = 0; i < 50 && !"M-1001".equals(YLDefaultManager.getInstance(app).getExternalMemberId()); i++) {
                Thread.sleep(50);
                session.waitFor(100);
            }

            assertEquals(1, sent.size());
            assertTrue(sent.get(0), sent.get(0).contains("M-0001"));
            assertEquals("M-1001", YLDefaultManager.getInstance(app).getExternalMemberId());
        } finally {
            server.stop();
            WorkManagerReset.endProcess();
        }
    }
}
