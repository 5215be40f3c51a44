package io.tangerine.beaconreceiver.android.sdk.application;

/**
 * What went wrong, as the beacon SDK reports it to the app's listener: scanning, authentication,
 * the action detail or user info calls, location, the camera permission, an OS permission, or an
 * invalid argument from the app.
 */
public enum ErrorType {
    Beacon,
    NetworkAuth,
    NetworkActionDetail,
    SetUserINFO,
    Location,
    CameraPermission,
    OSPermissionException,
    InvalidInput
}
