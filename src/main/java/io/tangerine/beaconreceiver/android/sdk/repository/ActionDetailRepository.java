/*
 * Fetches the details of one action from the server in a single blocking request, adding the
 * user's language, this handset's GUID and the app user ID to the caller's token and action ID.
 */
package io.tangerine.beaconreceiver.android.sdk.repository;

import io.tangerine.beaconreceiver.android.sdk.App;
import io.tangerine.beaconreceiver.android.sdk.application.HandsetId;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;
import io.tangerine.beaconreceiver.android.sdk.utils.Util;

import java.io.IOException;

public class ActionDetailRepository {

    public static GetActionDetailsAppResponse getActionDetailsApp(String accessToken, long ljActionId) throws IOException {
        final String language = Util.getUserLanguage();
        // Sent as the beaconID query value, so the lookup is not tied to a beacon; rssi is passed
        // as null, which Retrofit leaves out of the query.
        final long paramJunctionId = -1L;
        final String handsetId = HandsetId.getGuid(HandsetId.Type.Guid, App.getAppContext());
        // execute() runs on the calling thread, and body() is null when the HTTP response is not
        // successful.
        return Api.call().getActionDetailsApp(accessToken, language, ljActionId, handsetId, paramJunctionId, App.appUserID(), null).execute().body();
    }
}
