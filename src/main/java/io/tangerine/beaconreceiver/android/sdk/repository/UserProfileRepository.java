/*
 * Sends the user profile to the server after stamping the caller's request with the token from an
 * earlier auth, the stored developer and application IDs, and this handset's GUID.
 */
package io.tangerine.beaconreceiver.android.sdk.repository;

import io.tangerine.beaconreceiver.android.sdk.App;
import io.tangerine.beaconreceiver.android.sdk.application.HandsetId;
import io.tangerine.beaconreceiver.android.sdk.request.SetLogUserInfoRequest;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.SetLogUserInfoResponse;

import java.io.IOException;

public class UserProfileRepository {
    private static final String TAG = "UserProfileRepository";

    /**
     * Changes the request in place and returns the body unchecked, which is null for a
     * non-successful HTTP response; its status is left for the caller to inspect.
     */
    public static SetLogUserInfoResponse setUserInfoApp(AuthAppResponse authAppResponse, SetLogUserInfoRequest request) throws IOException {
        request.setAccessToken(authAppResponse.getAccessToken());
        request.setDeveloperID(PreferencesRepository.getDeveloperId());
        request.setApplicationID(PreferencesRepository.getApplicationId());
        request.setHandsetID(HandsetId.getGuid(HandsetId.Type.Guid, App.getAppContext()));
        SetLogUserInfoResponse response = Api.call().sendUserProfile(request).execute().body();
        return response;
    }
}
