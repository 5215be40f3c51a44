/*
 * Starts one local HTTP server on the example data for the whole class, adds handlers that answer
 * chosen endpoints by the end of their query string, and points a fresh TGRHttpClient at it in
 * each test. Each test then checks what a client call returns, the message of the TGRException it
 * throws, or the request lines the server recorded. For any query its handler does not cover, the
 * tests expect the answer to come from the example data.
 */
package io.tangerine.beaconreceiver.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionListAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetAppImageResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetCalibrationAppResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import li.yapp.stub.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's HTTP client against the Tangerine server (the stand-in on the example data): which
 * answers count as success, how the store action list's own status codes are read, when the
 * authentication answer is kept, and what an unreadable answer becomes.
 */
@RunWith(RobolectricTestRunner.class)
public class TGRHttpClientTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the server take any free port, which is why the client reads baseUrl() only
        // after the server has started.
        server = StandInServer.start(new File("data/example"), 0);
        // the store action list answers by the beacon's minor: 1 the store's "no action" code,
        // 2 no beacon, 3 another 30001, 4 an error
        server.on("GET", "/tangerine/2/AppSDK/GetActionListForStoreApp", (method, uri, body, dir) -> {
            // Matching on the query's end works only because the client sends minor last, as the
            // recorded line "accessToken=tok&uuid=uuid&major=10&minor=2" shows.
            String q = uri.getQuery();
            if (q.endsWith("minor=1")) return StandInServer.Response.json(200, "{\"status\":\"30002\",\"statusMessage\":\"No action\"}");
            if (q.endsWith("minor=2")) return StandInServer.Response.json(200, "{\"status\":\"30001\",\"statusMessage\":\"No beacon found for beaconID\"}");
            if (q.endsWith("minor=3")) return StandInServer.Response.json(200, "{\"status\":\"30001\",\"statusMessage\":\"Beacon disabled\"}");
            // Every minor not matched above, 4 included, gets HTTP 200 with status 10003, so the
            // error is carried only in the JSON body.
            return StandInServer.Response.json(200, "{\"status\":\"10003\",\"statusMessage\":\"Invalid access token\"}");
        });
        // A device model of "known" gets status 200; any other model gets 30001, which the client
        // is expected to turn into null.
        server.on("GET", "/tangerine/2/AppSDK/GetRSSICalibrationApp", (method, uri, body, dir) ->
                uri.getQuery().endsWith("deviceModel=known")
                        ? StandInServer.Response.json(200, "{\"status\":\"200\",\"statusMessage\":\"OK\"}")
                        : StandInServer.Response.json(200, "{\"status\":\"30001\",\"statusMessage\":\"No calibration\"}"));
        // The trailing '&' makes the match exact for developerID 99. Other IDs get null from the
        // handler, and the test then expects a token from the example data.
        server.on("GET", "/tangerine/2/AppSDK/AuthApp", (method, uri, body, dir) ->
                uri.getQuery().contains("developerID=99&")
                        ? StandInServer.Response.json(200, "{\"status\":\"30001\",\"statusMessage\":\"Unknown application\"}")
                        : null);
        // image 1 exists; any other is the server's JSON error
        server.on("GET", "/tangerine/2/AppSDK/GetAppImage", (method, uri, body, dir) ->
                uri.getQuery().endsWith("imageID=1")
                        ? new StandInServer.Response(200, "image/png", new byte[]{(byte) 0x89, 'P', 'N', 'G'})
                        : StandInServer.Response.json(404, "{\"status\":\"30001\",\"statusMessage\":\"No image\"}"));
        // Both answers are unreadable: an empty body when the access token is "empty", which lands
        // at the end of the query, and otherwise JSON cut off mid-array.
        server.on("GET", "/tangerine/2/AppSDK/GetUuidListApp", (method, uri, body, dir) ->
                StandInServer.Response.json(200, uri.getQuery().endsWith("=empty") ? "" : "{\"status\": [\"not a status\""));
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after every test has finished.
        server.stop();
    }

    private static TGRHttpClient client() {
        TGRHttpClient client = new TGRHttpClient();
        // The client appends paths such as "/2/AppSDK/GetUuidListApp" to this host, the same
        // relative path that appears in its parse-error message.
        client.setHost(server.baseUrl() + "/tangerine");
        return client;
    }

    @Test
    public void storeActionListReadsTheStoresOwnCodes() throws Exception {
        TGRHttpClient client = client();
        // 30002 is the store's success
        assertEquals("200", client.getGetActionListForStoreApp("tok", "uuid", 10, 1).getStatus());
        // an unknown beacon is handed back as "400", not thrown
        GetActionListAppResponse noBeacon = client.getGetActionListForStoreApp("tok", "uuid", 10, 2);
        // Status 30001 with "No beacon found for beaconID" comes back as "400"; a 30001 with any
        // other message does not.
        assertEquals("400", noBeacon.getStatus());
        // any other 30001 and any other status are errors with the server's message
        for (int minor : new int[]{3, 4}) {
            try {
                client.getGetActionListForStoreApp("tok", "uuid", 10, minor);
                fail("minor " + minor + " must be an error");
            } catch (TGRException e) {
                // Minor 3 is a 30001 with another message and minor 4 is status 10003; both throw
                // with the server's statusMessage.
                assertEquals(minor == 3 ? "Beacon disabled" : "Invalid access token", e.getMessage());
            }
        }
        // the secure variant remaps nothing
        try {
            // Minor 1 answers 30002, which the plain call maps to "200" but the secure call
            // rejects with "No action".
            client.getGetActionListForStoreAppSecure("tok", "uuid", 10, 1);
            fail("30002 is an error for the secure call");
        } catch (TGRException e) {
            assertEquals("No action", e.getMessage());
        }
        assertTrue(server.requests().contains("GET /tangerine/2/AppSDK/GetActionListForStoreApp?accessToken=tok&uuid=uuid&major=10&minor=2"));
    }

    @Test
    public void aDeviceWithoutCalibrationGetsNone() throws Exception {
        TGRHttpClient client = client();
        GetCalibrationAppResponse known = client.getRSSICalibration("tok", "known");
        assertEquals("200", known.getStatus());
        // Status 30001 from the calibration endpoint gives null rather than an exception.
        assertNull(client.getRSSICalibration("tok", "other"));
    }

    @Test
    public void onlyAnAcceptedAuthenticationIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same preferences file and key the client writes the accepted answer to.
        SharedPreferences prefs = app.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
        TGRHttpClient client = client();

        // This overload sends the handset ID and device time itself; the four-argument call below
        // leaves them to the client.
        AuthAppResponse response = client.authApp(12, 34, 56, "handset-1", "2026-12-14 10:00:00", app);
        assertEquals("tgr-example-token", response.getAccessToken());
        String kept = prefs.getString("TGR_AUTH_RESPONSE_JSON", "");
        assertTrue(kept, kept.contains("tgr-example-token"));
        // the device time is sent URL-encoded
        List<String> requests = server.requests();
        // Form encoding turns the space in the time into '+' and each colon into %3A.
        assertTrue(requests.toString(), requests.contains(
                "GET /tangerine/2/AppSDK/AuthApp?developerID=12&appID=34&serviceID=56&handsetID=handset-1&tsDevice=2026-12-14+10%3A00%3A00"));

        try {
            // Developer ID 99 reaches the handler's 30001 answer, so authentication must throw
            // before anything is saved.
            client.authApp(99, 34, 56, app);
            fail("status 30001 must not authenticate");
        } catch (TGRException e) {
            assertEquals("Unknown application", e.getMessage());
        }
        // the refused answer leaves the kept one in place
        assertEquals(kept, prefs.getString("TGR_AUTH_RESPONSE_JSON", ""));
    }

    @Test
    public void anImageAnswerIsTakenAsImageAndAnErrorAsJson() throws Exception {
        TGRHttpClient client = client();
        // the image call goes through Apache HttpClient; its 200 answer is the image, not JSON
        GetAppImageResponse image = client.getAppImage("tok", 7, 1);
        // The 200 PNG answer has no JSON body, so the status "200" and message "OK" are set by the
        // client itself.
        assertEquals("200", image.getStatus());
        assertEquals("OK", image.getStatusMessage());
        GetAppImageResponse missing = client.getAppImage("tok", 7, 2);
        // A 404 with a JSON body is not thrown; the response carries the server's own status and
        // message.
        assertEquals("30001", missing.getStatus());
        assertEquals("No image", missing.getStatusMessage());
        // Parameters go in the order appID, accessToken, imageID.
        assertTrue(server.requests().contains("GET /tangerine/2/AppSDK/GetAppImage?appID=7&accessToken=tok&imageID=2"));
    }

    @Test
    public void anUnreadableAnswerIsAnIOExceptionNamingTheCall() throws Exception {
        try {
            client().getUuidListApp("tok");
            fail("an unreadable answer must fail");
        } catch (IOException e) {
            // Cut-off JSON gives an IOException naming the path relative to the host.
            assertTrue(e.getMessage(), e.getMessage().startsWith("The response from '/2/AppSDK/GetUuidListApp' failed to be parsed as JSON."));
        }
        // an empty answer too
        try {
            client().getUuidListApp("empty");
            fail("an empty answer must fail");
        } catch (IOException e) {
            // An empty body gives a different message, one that reports the response as null.
            assertEquals("call api:/2/AppSDK/GetUuidListApp,but response = null", e.getMessage());
        }
    }
}
