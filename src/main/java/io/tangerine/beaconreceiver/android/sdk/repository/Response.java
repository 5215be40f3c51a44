/*
 * Gson maps the JSON field ticker onto the one public field.
 */
package io.tangerine.beaconreceiver.android.sdk.repository;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("ticker")
    public String ticker;

}
