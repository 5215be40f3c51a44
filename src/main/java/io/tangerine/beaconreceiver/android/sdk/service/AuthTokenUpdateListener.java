package io.tangerine.beaconreceiver.android.sdk.service;

import io.tangerine.beaconreceiver.android.sdk.application.ErrorType;

/**
 * Told when a call that needs the access token has gone through (with the token and its expiry)
 * or failed.
 */
public interface AuthTokenUpdateListener {
    void onAccessTokenRefreshed(String accessToken, long expirationTime);

    void onError(ErrorType errorType, String message);
}
