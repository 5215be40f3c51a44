/*
 * Declares the server endpoints as Retrofit methods, each returning a Call that the repositories
 * run with execute(). The two GET methods send every argument as a query parameter. The two POST
 * methods turn a request object into the JSON body through the Gson converter set up in Api.
 */
package io.tangerine.beaconreceiver.android.sdk.repository;

import retrofit2.Call;

import io.tangerine.beaconreceiver.android.sdk.request.SetLogBeaconRequest;
import io.tangerine.beaconreceiver.android.sdk.request.SetLogUserInfoRequest;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.SetLogBeaconResponse;
import io.tangerine.beaconreceiver.android.sdk.response.SetLogUserInfoResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IApi {

    /**
     * Paths are relative to the base URL from Api, so they must not start with a slash or they
     * would resolve against the host root.
     */
    @GET("2/AppSDK/AuthApp")
    Call<AuthAppResponse> auth(@Query("developerID") int developerId,
                        @Query("appID") int appId,
                        @Query("serviceID") int serviceId,
                        @Query("handsetID") String handsetId,
                        @Query("tsDevice") String tsDevice);

    /**
     * ActionDetailRepository passes -1 as beaconID when no beacon applies, and a null rssi is
     * dropped from the query string.
     */
    @GET("2/AppSDK/GetActionDetailsApp")
    Call<GetActionDetailsAppResponse> getActionDetailsApp(@Query("accessToken") String accessToken,
                                                   @Query("language") String language,
                                                   @Query("actionID") long ljActionId,
                                                   @Query("handsetID") String handsetId,
                                                   @Query("beaconID") long junctionId,
                                                   @Query("appUserID") String appUserId,
                                                   @Query("rssi") Integer rssi);

    /**
     * The body carries its own credentials; UserProfileRepository fills in the token and IDs
     * before calling this.
     */
    @POST("2/AppSDK/SendUserProfileApp")
    Call<SetLogUserInfoResponse> sendUserProfile(@Body SetLogUserInfoRequest body);

    @POST("2/AppSDK/SetLogBeacon")
    Call<SetLogBeaconResponse> setLogBeacon(@Body SetLogBeaconRequest body);
}
