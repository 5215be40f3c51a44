package io.tangerine.beaconreceiver.android.sdk.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import io.tangerine.beaconreceiver.android.sdk.App;
import io.tangerine.beaconreceiver.android.sdk.TGRException;
import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import li.yapp.stub.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's authentication against the Tangerine server (here the stand-in on the example data):
 * it sends the ids the app initialised the SDK with and the handset id, and takes the access token
 * only from an answer whose status is "200". With the token, the details of an action come back for
 * its id.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {

    // One server for the class: the SDK builds its client for the server address once per process.
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start(new File("data/example"), 0);
        // the server refuses the application of developer 99
        server.on("GET", "/tangerine/2/AppSDK/AuthApp", (method, uri, body, dir) ->
                uri.getQuery().contains("developerID=99&")
                        ? StandInServer.Response.json(200, "{\"status\":\"30001\",\"statusMessage\":\"Unknown application\"}")
                        : null);
        TGRSystemInfo.setURL(server.baseUrl() + "/tangerine/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void initialisedWith(int developerId) {
        Application app = RuntimeEnvironment.getApplication();
        App.call().setContext(app);
        app.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE).edit()
                .putInt("DEVELOPER_ID", developerId).putInt("APPLICATION_ID", 34).putInt("SERVICE_ID", 56).apply();
    }

    @Test
    public void authSendsTheSdkIdsAndTakesTheToken() throws Exception {
        initialisedWith(12);
        int before = server.requests().size();
        AuthAppResponse response = AuthRepository.auth();

        assertEquals("tgr-example-token", response.getAccessToken());
        List<String> requests = server.requests();
        assertEquals(requests.toString(), before + 1, requests.size());
        String request = requests.get(before);
        assertTrue(request, request.startsWith("GET /tangerine/2/AppSDK/AuthApp?developerID=12&appID=34&serviceID=56&handsetID="));
        assertTrue(request, request.contains("&tsDevice="));

        // the same handset id on every call
        AuthRepository.auth();
        String second = server.requests().get(before + 1);
        assertEquals(request.replaceAll("&tsDevice=.*", ""), second.replaceAll("&tsDevice=.*", ""));
    }

    @Test
    public void theDetailsOfAnActionAreThoseOfItsId() throws Exception {
        initialisedWith(12);
        GetActionDetailsAppResponse response = ActionDetailRepository.getActionDetailsApp("tgr-example-token", 102);

        assertEquals(1, response.getActionDetails().size());
        assertEquals("Today's sale corner", response.getActionDetails().get(0).getDisplayTitle());
        String request = server.requests().get(server.requests().size() - 1);
        assertTrue(request, request.contains("&actionID=102&") && request.contains("&beaconID=-1&"));
    }

    @Test
    public void aStatusOtherThan200IsAnErrorWithTheServersMessage() throws Exception {
        initialisedWith(99);
        try {
            AuthRepository.auth();
            fail("an answer with status 30001 must not give a token");
        } catch (TGRException e) {
            assertEquals("Unknown application", e.getMessage());
        }
    }
}
