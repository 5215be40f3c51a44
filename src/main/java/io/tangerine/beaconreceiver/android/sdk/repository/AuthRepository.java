/*
 * Requests an access token by sending the stored developer, application and service IDs, this
 * handset's GUID and the current UTC timestamp to the auth endpoint. A missing response body
 * becomes an IOException, and any status other than "200" becomes a TGRException that carries the
 * server's message.
 */
package io.tangerine.beaconreceiver.android.sdk.repository;

import io.tangerine.beaconreceiver.android.sdk.App;
import io.tangerine.beaconreceiver.android.sdk.TGRException;
import io.tangerine.beaconreceiver.android.sdk.application.HandsetId;
import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AuthRepository {
    private static final String TAG = "AuthRepository";

    public static AuthAppResponse auth() throws IOException, TGRException {
        String tsDevice;
        try {
            // Java guarantees UTF-8 support, so this catch should never run.
            tsDevice = URLEncoder.encode(TGRSystemInfo.getNowTimesatmpUTC(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        PreferencesRepository presenceRepository = new PreferencesRepository();
        AuthAppResponse response = Api.call().auth(presenceRepository.getDeveloperId(),
                presenceRepository.getApplicationId(),
                presenceRepository.getServiceId(),
                HandsetId.getGuid(HandsetId.Type.Guid, App.getAppContext()),
                tsDevice).execute().body();
        // body() is null when the HTTP call is not successful, so this also covers error
        // responses.
        if (response == null) {
            throw new IOException("call api:auth,but response = null");
        }
        // Putting the literal first means a null status counts as a failure rather than throwing.
        if (!"200".equals(response.getStatus())) {
            throw new TGRException(response.getStatusMessage());
        }
        return response;
    }
}
