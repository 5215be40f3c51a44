/*
 * Sends one action log through the repository to a local server that answers from the example data
 * folder, then checks the JSON body that reaches the log endpoint. A handler on the log POST
 * copies each body into a blocking queue and returns null, so the data folder still answers. The
 * test thread polls that queue because the send runs in the background. The context and the three
 * stored ids are set before the call because the request is built from them.
 */
package io.tangerine.beaconreceiver.android.sdk.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.tangerine.beaconreceiver.android.sdk.App;
import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import li.yapp.stub.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An action log goes to the Tangerine server in the background, after a fresh authentication:
 * an empty log type is sent as "BEACON", an action without its own id (-1) is logged under its LJ
 * action id, and a known repeater is sent as the floor.
 */
@RunWith(RobolectricTestRunner.class)
public class LogRepositoryTest {

    /**
     * The server is started inside the test and stopped after it, so its request list holds only
     * this test's traffic and its first entry is the authentication.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anActionLogIsSentWithAFreshTokenAndItsRules() throws Exception {
        server = StandInServer.start(new File("data/example"), 0);
        LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        server.on("POST", "/tangerine/2/AppSDK/SetLogBeacon", (method, uri, body, dir) -> {
            bodies.add(body);
            return null; // answered from the data folder
        });
        TGRSystemInfo.setURL(server.baseUrl() + "/tangerine");
        Application app = RuntimeEnvironment.getApplication();
        App.call().setContext(app);
        app.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE).edit()
                .putInt("DEVELOPER_ID", 12).putInt("APPLICATION_ID", 34).putInt("SERVICE_ID", 56).apply();

        BeaconActionDetail detail = new BeaconActionDetail();
        // An action id of -1 with an LJ action id of 77 exercises the fallback: the asserted
        // actionID is 77.
        detail.setActionId(-1);
        detail.setLjActionID(77);
        // The empty log type is expected back as "BEACON". The positional 5, 3L and 9 come back as
        // beaconID, floorID and siteID, and the last argument comes back unchanged as
        // tsActionExec.
        LogRepository.sendActionLog(null, detail, 5, 3L, 9, "", "2026-01-02 03:04:05.678");

        // poll waits up to 20 seconds and returns null on timeout, which the next assertion
        // reports together with the recorded requests.
        String body = bodies.poll(20, TimeUnit.SECONDS);
        assertNotNull("no beacon log reached the server: " + server.requests(), body);
        JsonObject log = JsonParser.parseString(body).getAsJsonObject();
        assertEquals("BEACON", log.get("logType").getAsString());
        assertEquals("tgr-example-token", log.get("accessToken").getAsString());
        assertEquals(77, log.get("actionID").getAsLong());
        assertEquals(5, log.get("beaconID").getAsLong());
        assertEquals(3, log.get("floorID").getAsLong());
        assertEquals(9, log.get("siteID").getAsLong());
        assertEquals(12, log.get("developerID").getAsInt());
        assertEquals("2026-01-02 03:04:05.678", log.get("tsActionExec").getAsString());
        // the authentication came first
        assertEquals(server.requests().toString(), true, server.requests().get(0).startsWith("GET /tangerine/2/AppSDK/AuthApp?"));
    }
}
