package io.tangerine.beaconreceiver.android.sdk.response;

/**
 * The statuses of the Tangerine server's answers that the SDK acts on. The server writes them as
 * HTTP-like codes in the "status" field ("200" OK; an access token it no longer accepts is
 * "Unauthorized", "401").
 */
public enum StatusCode {
    OK("200"),
    INVALID_ACCESS_TOKEN("401");

    private final String code;

    StatusCode(String code) {
        this.code = code;
    }

    /**
     * The status of the given code, or null for a code the SDK does not act on.
     */
    public static StatusCode getByCode(String code) {
        for (StatusCode statusCode : values()) {
            if (statusCode.code.equals(code)) {
                return statusCode;
            }
        }
        return null;
    }
}
