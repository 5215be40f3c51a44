package li.yapp.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.run.AppRule;
import li.yapp.sdk.run.AppSession;
import li.yapp.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J48: events of the running app (a notification opened from the history) are queued in the app's
 * database and sent by the app's DataHub worker to the server; a failed send is kept for a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class AnalyticsUploadTest {
    @Rule
    public final AppRule run = new AppRule();
    private Application app;
    private final List<String> sent = Collections.synchronizedList(new ArrayList<>());
    private volatile int status = 200;

    @Before
    public void setUp() throws Exception {
        app = run.application();
        run.server().on("POST", "/api/analytics", (method, uri, body, dir) -> {
            sent.add(body);
            return status == 200 ? null : StandInServer.Response.json(status, "{}");
        });
    }

    /** Starts the app, opens the More item "Notifications" and taps the newest push. */
    private void openTheNewestPush() throws Exception {
        AppSession session = run.session();
        session.launch();
        assertTrue("the main screen did not open", run.await(() -> session.current() instanceof YLMainActivity));
        Activity main = session.current();
        // What a tap on the More item does: the router opens its link.
        ((BaseApplication) app).router.startActivity(main, run.server().baseUrl() + "/api/tab/notification/1", false);
        session.waitFor(1000);
        session.tap("Winter sale");
    }

    private List<WorkInfo> work() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag(YappliDataHubProxy.Worker.class.getName()).get();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void anOpenedPushIsSentToTheDataHubByTheWorker() throws Exception {
        openTheNewestPush();
        waitUntil(() -> sent.size() >= 2);

        // Opening the push tracks two events (the open and the detail); both are sent by one run
        // of the worker, with the device's and the activation's data.
        assertEquals(run.server().requests().toString(), 2, sent.size());
        List<String> labels = new ArrayList<>();
        for (String body : sent) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            assertEquals("demo", request.get("activation_code").getAsString());
            assertEquals("Android", request.get("device_type").getAsString());
            JsonObject data = JsonParser.parseString(request.get("data").getAsString()).getAsJsonObject();
            assertEquals("Push", data.get("category").getAsString());
            assertEquals("Detail", data.get("action").getAsString());
            labels.add(data.get("label").getAsString());
        }
        // The label is the push's date (Tokyo time) and its title or text.
        assertTrue(labels.toString(), labels.contains("2026/12/13 Winter sale"));
        assertTrue(labels.toString(), labels.contains("2026/12/13 All coats 20% off until Sunday."));
        List<WorkInfo> work = work();
        assertEquals(1, work.size());
        waitUntil(() -> {
            try {
                return work().get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, work().get(0).getState());
    }

    @Test
    public void aFailedSendStopsTheRunAndIsRetried() throws Exception {
        status = 500;
        openTheNewestPush();
        waitUntil(() -> {
            try {
                List<WorkInfo> work = work();
                return !work.isEmpty() && work.get(0).getRunAttemptCount() > 0
                        && work.get(0).getState() == WorkInfo.State.ENQUEUED;
            } catch (Exception e) {
                return false;
            }
        });
        // The first failure ends the run: the second event is not tried, and the work waits for
        // a retry with both events still queued.
        assertEquals(1, sent.size());
        WorkInfo work = work().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        assertEquals(1, work.getRunAttemptCount());
    }
}
