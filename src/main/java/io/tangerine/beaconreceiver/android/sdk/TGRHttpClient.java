/*
 * Builds request paths for the /2/AppSDK web service, sends them through the GET, POST and
 * file-upload helpers inherited from CommonHttpClient, and turns each text reply into a typed
 * response object with Gson. Text replies go through parseJson, which wraps JSON syntax errors in
 * an IOException naming the endpoint and holding the raw body. Many calls then apply the same
 * check: a null parse result becomes IOException and any status other than the string "200"
 * becomes TGRException carrying the server's message. The logging calls return the parsed object
 * without that check. A successful authApp call also caches its raw JSON in shared preferences,
 * which is why it needs a Context.
 */
package io.tangerine.beaconreceiver.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.tangerine.beaconreceiver.android.sdk.application.ActionType;
import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;
import io.tangerine.beaconreceiver.android.sdk.request.SetLogBeaconRequest;
import io.tangerine.beaconreceiver.android.sdk.request.SetLogUserInfoRequest;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionListAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionListForGeoAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionListRefreshIntervalAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetAppImageResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetCalibrationAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.GetUuidListAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.SetLogAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.SetLogBeaconResponse;
import io.tangerine.beaconreceiver.android.sdk.response.SetLogUserInfoResponse;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

@Instrumented
public class TGRHttpClient extends CommonHttpClient {

    /**
     * Overload that takes its Gson from getGson() and hands off to the four-argument parseJson;
     * pathService is used only to label the error message.
     */
    private <TResponse> TResponse parseJson(String pathService, String string, Class<TResponse> klass) throws IOException {
        Gson gson = getGson();
        return parseJson(gson, pathService, string, klass);
    }

    /**
     * Authenticates using the developer, app and service IDs as query parameters. On a "200"
     * status the raw reply text, not the parsed object, is saved through saveAuthResponse before
     * returning; the Context is used only for that save.
     */
    public AuthAppResponse authApp(int developerID, int applicationID, int serviceID, Context context) throws IOException, TGRException {
        String s = requestGetString("/2/AppSDK/AuthApp?developerID=" + developerID + "&appID=" + applicationID
                + "&serviceID=" + serviceID);
        AuthAppResponse authAppResponse = parseJson("/2/AppSDK/AuthApp", s, AuthAppResponse.class);
        // A body that parses to nothing stops here as IOException, rather than failing later with
        // a NullPointerException on getStatus.
        if (authAppResponse == null)
            throw new IOException("call api:/2/AppSDK/AuthApp,but response = null");
        // The constant-first comparison means a missing status field (null) also fails the test
        // and raises TGRException instead of a NullPointerException.
        if (!"200".equals(authAppResponse.getStatus())) {
            throw new TGRException(authAppResponse.getStatusMessage());
        }
        // The save comes after the status check, so only replies whose status is "200" are stored.
        saveAuthResponse(context,s);
        return authAppResponse;
    }

    /**
     * Deserializes string into klass. A JsonSyntaxException is rethrown as IOException whose
     * message holds pathService and the full body, with the original exception kept as the cause.
     * A null result is passed back unchanged for the caller to check.
     */
    private <TResponse> TResponse parseJson(Gson gson, String pathService, String string, Class<TResponse> klass) throws IOException {
        TResponse response;
        try {
            if(gson==null){
                response = gson.fromJson(string, klass);
            }else {
                response = GsonInstrumentation.fromJson(gson, string, klass);
            }

        } catch (JsonSyntaxException e) {
            throw new IOException("The response from '" + pathService + "' failed to be parsed as JSON.\ncontent = " + string, e);
        }
        return response;
    }

    /**
     * Variant that also sends the handset ID and a device timestamp. Result handling and caching
     * match the three-ID overload.
     */
    public AuthAppResponse authApp(int developerID, int applicationID, int serviceID, String handsetID, String tsDevice, Context context) throws IOException, TGRException {
        // Only tsDevice is URL-encoded as UTF-8, so spaces become "+" and characters such as ":"
        // become percent escapes; the IDs and handsetID are appended as given. URLEncoder.encode
        // declares UnsupportedEncodingException, a subtype of IOException, so the throws clause
        // already covers it.
        String ts = URLEncoder.encode(tsDevice, "UTF-8");
        String s = requestGetString("/2/AppSDK/AuthApp?developerID=" + developerID + "&appID=" + applicationID
                + "&serviceID=" + serviceID + "&handsetID=" + handsetID + "&tsDevice=" + ts);
        AuthAppResponse authAppResponse = parseJson("/2/AppSDK/AuthApp", s, AuthAppResponse.class);
        if (authAppResponse == null)
            throw new IOException("call api:/2/AppSDK/AuthApp,but response = null");
        if (!"200".equals(authAppResponse.getStatus()))
            throw new TGRException(authAppResponse.getStatusMessage());
        saveAuthResponse(context,s);
        return authAppResponse;
    }

    /**
     * Writes the raw authentication JSON under TGR_AUTH_RESPONSE_JSON in the private
     * "preference_beacon_receiver" file, replacing any earlier value. apply() updates the
     * in-memory preferences at once and writes to disk in the background, so the caller does not
     * wait on storage.
     */
    private void saveAuthResponse(Context context, String json) {
        try {
            final SharedPreferences pref = context.getSharedPreferences("preference_beacon_receiver",Context
                    .MODE_PRIVATE);
            final SharedPreferences.Editor edit = pref.edit();
            edit.putString("TGR_AUTH_RESPONSE_JSON", json);
            edit.apply();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the geofence log request to JSON, posts it to SetLogGeoFence and parses the reply
     * with the same Gson instance. No null or status check is applied, so callers get whatever
     * parseJson returns.
     */
    public SetLogBeaconResponse SetLogGeoFence(SetLogBeaconRequest setLogBeaconRequest) throws IOException {
        String requestString = null;
        final Gson gson = getGson();
        if(gson==null){
            requestString = gson.toJson(setLogBeaconRequest);
        }else {
            requestString = GsonInstrumentation.toJson(gson, setLogBeaconRequest);
        }
        String pathService = "/2/AppSDK/SetLogGeoFence";
        String s = requestPostString(pathService, requestString);
        // The request body is logged only after the POST returns, so if the POST throws, nothing
        // is logged.
        TGRLog.i("geofence log","geofence log:"+requestString);
        return parseJson(gson, pathService, s, SetLogBeaconResponse.class);
    }



    /**
     * Requests the details of one action seen at a beacon. The query fixes isFlx=0 and
     * osType=Android and sends the device API level from Build.VERSION.SDK_INT as osVersion, for
     * example 30 rather than a release name. Only the beacon-detection timestamp is URL-encoded;
     * the other values are concatenated as given. The reply is parsed without a status check.
     */
    public GetActionDetailsAppResponse getActionDetailsApp(String accessToken, String language, long actionID,
                                                           ActionType actionType, String handsetID, int beaconID, String appUserId, int rssi, String bluetoothDetection) throws IOException {
        String s = requestGetString("/2/AppSDK/GetActionDetailsApp?accessToken=" + accessToken + "&language=" +
                language + "&actionID=" + actionID + "&handsetID=" + handsetID + "&beaconID=" + beaconID+"&appUserID="+appUserId
                +"&rssi="+rssi+"&isFlx=0&osType="+"Android"+"&osVersion="+ Build.VERSION.SDK_INT

                +"&tsBeaconDetection="+ URLEncoder.encode(bluetoothDetection,"UTF-8"));
        // Logs the raw reply at debug level before parsing, so the body is visible even when
        // parsing then fails.
        TGRLog.d("debug", "getStrings" + s);
        return parseJson("/2/AppSDK/GetActionDetailsApp", s, GetActionDetailsAppResponse.class);
    }

    /**
     * Geofence counterpart of getActionDetailsApp. It identifies the place by siteID instead of
     * beacon data and sends no RSSI, OS or detection-time parameters. The parsed reply is returned
     * unchecked.
     */
    public GetActionDetailsAppResponse getActionDetailsForGeoFenceApp(String accessToken, String language, long actionID,
                                                                      String handsetID, int siteID, String appUserId) throws IOException {
        String s = requestGetString("/2/AppSDK/GetActionDetailsForGeoFenceApp?accessToken=" + accessToken + "&language=" +
                language + "&actionID=" + actionID + "&handsetID=" + handsetID + "&siteID=" + siteID+"&appUserID="+appUserId);

        return parseJson("/2/AppSDK/GetActionDetailsForGeoFenceApp", s, GetActionDetailsAppResponse.class);
    }

    /**
     * Fetches the action list for an app. Unlike the UUID-based list calls, it applies no null or
     * status check.
     */
    public GetActionListAppResponse getActionListApp(String accessToken, int appID) throws IOException {
        String s = requestGetString("/2/AppSDK/GetActionListApp?accessToken=" + accessToken + "&appID=" + appID);
        return parseJson("/2/AppSDK/GetActionListApp", s, GetActionListAppResponse.class);
    }

    /**
     * Queries geofence actions around a coordinate, sent as the lat and long parameters in
     * Double's default string form, for example 35.6, or 1.0E-4 for very small values.
     */
    public GetActionListForGeoAppResponse getActionListForGeoAppWithLatitude(String accessToken, double latitude,
                                                                             double lonitude) throws IOException, TGRException {
        String s = requestGetString("/2/AppSDK/GetActionListForGeoFenceApp?accessToken=" + accessToken + "&lat=" +
                latitude + "&long=" + lonitude);

        String pathService = "/2/AppSDK/GetActionListForGeoFenceApp";
        GetActionListForGeoAppResponse getActionListForGeoAppResponse =
                parseJson(pathService, s, GetActionListForGeoAppResponse.class);
        if (getActionListForGeoAppResponse == null) {
            throw new IOException("call api:" + pathService + ",but response = null");
        }
        if (!"200".equals(getActionListForGeoAppResponse.getStatus())) {
            // A non-"200" status is logged at error level before it is thrown as TGRException.
            TGRLog.e("getActionList", "getActionListForGeoAppWithLatitude");
            throw new TGRException(getActionListForGeoAppResponse.getStatusMessage());
        }
        return getActionListForGeoAppResponse;
    }

    /**
     * The parsed refresh-interval reply is returned without a null or status check.
     */
    public GetActionListRefreshIntervalAppResponse getActionListRefreshIntervalApp(String token) throws IOException,
            TGRException {
        String pathService = "/2/AppSDK/GetActionListRefreshIntervalApp";
        String strings = requestGetString(pathService + "?accessToken=" + token);
        return parseJson(pathService, strings, GetActionListRefreshIntervalAppResponse.class);
    }

    /**
     * Looks up actions for one beacon identified by uuid, major and minor, and applies the common
     * null-then-status check.
     */
    public GetActionListAppResponse getAppActionListWithUUID(String accessToken, String uuid, int major, int
            minor) throws IOException, TGRException {
        String s = requestGetString("/2/AppSDK/GetAppActionList?accessToken=" + accessToken + "&uuid=" + uuid +
                "&major=" + major + "&minor=" + minor);
        String pathService = "/2/AppSDK/GetAppActionList";
        GetActionListAppResponse getActionListAppResponse = parseJson(pathService, s, GetActionListAppResponse.class);
        if (getActionListAppResponse == null) {
            throw new IOException("call api:" + pathService + ",but response = null");
        }
        if (!"200".equals(getActionListAppResponse.getStatus())) {
            throw new TGRException(getActionListAppResponse.getStatusMessage());
        }
        return getActionListAppResponse;
    }

    /**
     * Works on the raw HttpResponse because a successful reply is binary image data, not JSON. On
     * HTTP 200 the response object is built locally with status "200" and message "OK". Any other
     * HTTP status has its body read as UTF-8 text and parsed as the JSON error reply.
     */
    public GetAppImageResponse getAppImage(String accessToken, int appID, int imageID) throws IOException {
        HttpResponse response =
                requestGet("/2/AppSDK/GetAppImage?appID=" + appID + "&accessToken=" + accessToken + "&imageID=" + imageID);
        if (response.getStatusLine().getStatusCode() == 200) {
            GetAppImageResponse getAppImageResponse = new GetAppImageResponse();
            getAppImageResponse.setStatus("200");
            getAppImageResponse.setStatusMessage("OK");
            // The image bytes are stored together with the MIME type from the first Content-Type
            // header, so a caller has both to decode the image.
            getAppImageResponse.setImageData(EntityUtils.toByteArray(response.getEntity()));
            getAppImageResponse.setContentType(response.getFirstHeader("Content-Type").getValue());
            return getAppImageResponse;
        } else {
            String s = EntityUtils.toString(response.getEntity(), "UTF8");
            return parseJson("/2/AppSDK/GetAppImage", s, GetAppImageResponse.class);
        }
    }

    /**
     * A null parse result is reported as IOException before the status comparison.
     */
    public GetActionListAppResponse getGetActionListForStoreApp(String accessToken, String uuid, int major, int
            minor) throws IOException, TGRException {
        // Fetches the store action list for a beacon and maps two server codes before the usual
        // status check.
        String s1 = requestGetString("/2/AppSDK/GetActionListForStoreApp?accessToken=" + accessToken + "&uuid=" + uuid
                + "&major=" + major + "&minor=" + minor);
        String pathService = "/2/AppSDK/GetActionListForStoreApp";
        GetActionListAppResponse getActionListAppResponse = parseJson(pathService, s1, GetActionListAppResponse.class);
        if (getActionListAppResponse == null) {
            throw new IOException("call api:" + pathService + ",but response = null");
        }
        // Status "30002" counts as success: it is rewritten to "200" so the checks below pass and
        // the list is returned.
        if (getActionListAppResponse.getStatus().equals("30002")) {
            getActionListAppResponse.setStatus("200");
        }

        // Status "30001" with exactly the message "No beacon found for beaconID" is a soft
        // failure: the status becomes "400" and the object is returned without throwing, so
        // callers must look for "400". Example: "30002" is returned as "200"; "30001" with that
        // message is returned as "400"; "30001" with any other message, or any other status that
        // is not "200", raises TGRException.
        if (getActionListAppResponse.getStatus().equals("30001") && getActionListAppResponse.getStatusMessage()
                .equals("No beacon found for beaconID")) {
            getActionListAppResponse.setStatus("400");
            return getActionListAppResponse;
        } else {
            if (!"200".equals(getActionListAppResponse.getStatus())) {
                throw new TGRException(getActionListAppResponse.getStatusMessage());
            }
        }
        return getActionListAppResponse;
    }

    /**
     * Same query as the store list, but sent to the Secure endpoint, with only the plain "200"
     * check and no special handling of codes 30001 or 30002.
     */
    public GetActionListAppResponse getGetActionListForStoreAppSecure(String accessToken, String uuid, int major,
                                                                      int minor) throws IOException, TGRException {
        String s = requestGetString("/2/AppSDK/GetActionListForStoreAppSecure?accessToken=" + accessToken + "&uuid=" +
                uuid + "&major=" + major + "&minor=" + minor);
        String pathService = "/2/AppSDK/GetActionListForStoreAppSecure";
        GetActionListAppResponse getActionListAppResponse = parseJson(pathService, s, GetActionListAppResponse.class);
        if (getActionListAppResponse == null) {
            throw new IOException("call api:" + pathService + ",but response = null");
        }
        if (!"200".equals(getActionListAppResponse.getStatus())) {
            throw new TGRException(getActionListAppResponse.getStatusMessage());
        }
        return getActionListAppResponse;
    }

    /**
     * Fetches initialization parameters into an AuthAppResponse using only an access token; unlike
     * authApp, the reply is not saved to preferences.
     */
    public AuthAppResponse getInitParamsApp(String accessToken) throws IOException, TGRException {
        String s = requestGetString("/2/AppSDK/GetInitParamsApp?accessToken=" + accessToken);
        String pathService = "/2/AppSDK/GetInitParamsApp";
        AuthAppResponse authAppResponse = parseJson(pathService, s, AuthAppResponse.class);
        if (authAppResponse == null)
            throw new IOException("call api:" + pathService + ",but response = null");
        if (!"200".equals(authAppResponse.getStatus())) {
            throw new TGRException(authAppResponse.getStatusMessage());
        }
        return authAppResponse;
    }

    /**
     * Requests RSSI calibration for one device model, whose name is appended to the query as
     * given.
     */
    public GetCalibrationAppResponse getRSSICalibration(String accessToken, String deviceModel) throws IOException,
            TGRException {
        String strings = requestGetString("/2/AppSDK/GetRSSICalibrationApp?accessToken=" + accessToken + "&deviceModel="
                + deviceModel);
        String pathService = "/2/AppSDK/GetRSSICalibrationApp";
        GetCalibrationAppResponse appResponse = parseJson(pathService, strings, GetCalibrationAppResponse.class);
        if (appResponse == null)
            throw new IOException("call api:" + pathService + ",but response = null");
        // A status other than "200" returns null instead of throwing, so callers must handle a
        // null result; only a body that parses to nothing raises IOException.
        if (!"200".equals(appResponse.getStatus())) {
            return null;
        }
        return appResponse;
    }

    /**
     * A null parse result is reported as IOException before the status is read.
     */
    public GetUuidListAppResponse getUuidListApp(String accessToken) throws IOException, TGRException {
        // Fetches the UUID list for the token, using the standard null and status checks.
        String strings = requestGetString("/2/AppSDK/GetUuidListApp?accessToken=" + accessToken);
        String pathService = "/2/AppSDK/GetUuidListApp";
        GetUuidListAppResponse uuidListAppResponse = parseJson(pathService, strings, GetUuidListAppResponse.class);
        if (uuidListAppResponse == null)
            throw new IOException("call api:" + pathService + ",but response = null");
        if (!"200".equals(uuidListAppResponse.getStatus())) {
            throw new TGRException(uuidListAppResponse.getStatusMessage());
        }
        return uuidListAppResponse;
    }

    /**
     * Posts to the same SetLogBeacon endpoint as setLogBeacon, but first logs the app state as an
     * IOT_SENSOR entry and then checks the reply: null gives IOException and a status other than
     * "200" gives TGRException.
     */
    public SetLogBeaconResponse sendBatteryLog(SetLogBeaconRequest setLogBeaconRequest) throws IOException,
            TGRException {
        String requestString = null;
        Gson gson = getGson();
        if(gson==null){
            requestString = gson.toJson(setLogBeaconRequest);
        }else {
            requestString = GsonInstrumentation.toJson(gson, setLogBeaconRequest);
        }



        String pathService = "/2/AppSDK/SetLogBeacon";
        TGRLog.i("TGR_LOG","TGR_LOG logType : IOT_SENSOR  app status : "+setLogBeaconRequest.getAppState());
        String strings = requestPostString(pathService, requestString);
        SetLogBeaconResponse beaconResponse = parseJson(gson, pathService, strings, SetLogBeaconResponse.class);
        if (beaconResponse == null) {
            throw new IOException("call api:" + pathService + ",but response = null");
        }
        if (!"200".equals(beaconResponse.getStatus())) {
            throw new TGRException(beaconResponse.getStatusMessage());
        }
        return beaconResponse;
    }

    /**
     * 调用setLog的API
     *
     * @param jsonObject data to write to remote log
     * @return Parsed response
     * @throws IOException if anything goes wrong
     */
    public SetLogAppResponse setLogApp(JSONObject jsonObject) throws IOException {
        // Posts the caller's JSONObject as compact JSON text to SetLogApp. The reply is logged at
        // info level and parsed with no null or status check.
        final Gson gson = getGson();
        String pathService = "/2/AppSDK/SetLogApp";
        String requestString = jsonObject==null?jsonObject.toString():JSONObjectInstrumentation.toString(jsonObject);
        String s = requestPostString(pathService, requestString);
        TGRLog.i("HTTP","API RES : " + s);
        return parseJson(gson, pathService, s, SetLogAppResponse.class);
    }

    /**
     * 调用 setLogBeacon的API
     */
    public SetLogBeaconResponse setLogBeacon(SetLogBeaconRequest setLogBeaconRequest) throws IOException {
        // Unchecked variant of the SetLogBeacon post: the parsed reply, which may be null, goes
        // straight back to the caller.
        String requestString = null;
        final Gson gson = getGson();
        if(gson==null){
            requestString = gson.toJson(setLogBeaconRequest);
        }else {
            requestString = GsonInstrumentation.toJson(gson, setLogBeaconRequest);
        }

        String pathService = "/2/AppSDK/SetLogBeacon";
        String s = requestPostString(pathService, requestString);
        return parseJson(gson, pathService, s, SetLogBeaconResponse.class);
    }

    public SetLogBeaconResponse setLogBeaconFile(File file, String accessToken) throws IOException {
        SetLogUserInfoRequest setLogUserInfoRequest = new SetLogUserInfoRequest().setAccessToken(accessToken);
        final Gson gson = getGson();
        if (gson == null) {
            gson.toJson(setLogUserInfoRequest);
        } else {
            GsonInstrumentation.toJson(gson, setLogUserInfoRequest);
        }


        // Uploads the log file to SetLogBeaconBulk, passing the access token to requestPostsFile
        // along with the file, and parses the JSON reply with no status check.
        String pathService = "/2/AppSDK/SetLogBeaconBulk";
        String s = requestPostsFile(pathService, file, accessToken);
        return parseJson(gson, pathService, s, SetLogBeaconResponse.class);
    }

    /**
     * Gathers device, carrier and connectivity details into a SetLogUserInfoRequest, serializes it
     * and posts it to SendUserProfileApp.
     */
    public SetLogUserInfoResponse setUserInfoApp(String accessToken, int developerID, int appID, String handsetID,
                                                 String tsDevice, String appUserID, String osVersion, String phoneType, String adID,
                                                 String ip, String bundleID, String screenSize, String carrierName, String carrierCountry,
                                                 String carrierNetworkCode, String carrierISO, String carrierVoip, String wifi,
                                                 String bluetooth, String gps, String ssid) throws IOException {

        // The wifi, bluetooth and gps values are logged at debug level before the request is
        // built.
        TGRLog.d("debug", " wifi:" + wifi + " bt:" + bluetooth + " gps:" + gps);

        // Each setter returns the request, so the chain builds one object. osType is fixed to
        // Android, the SDK version comes from TGRSystemInfo, and phoneType fills both phoneType
        // and phonePlatform.
        SetLogUserInfoRequest setLogUserInfoRequest = new SetLogUserInfoRequest().setAccessToken(accessToken)
                .setDeveloperID(developerID).setApplicationID(appID).setHandsetID(handsetID)
                .setTsDevice(tsDevice)
                .setAppUserID(appUserID)
                .setOsType("Android")
                .setTangerineSDK(TGRSystemInfo.getTangerineSDKVer())
                .setOsVersion(osVersion)
                .setPhoneType(phoneType)
                .setPhonePlatform(phoneType)
                .setAdID(adID).setIp(ip)
                .setBundleID(bundleID)
                .setScreenSize(screenSize)
                .setCarrierName(carrierName)
                .setCarrierCountryCode(carrierCountry)
                .setCarrierNetworkCode(carrierNetworkCode)
                .setCarrierIsoCountryCode(carrierISO)
                .setCarrierAllowVOIP(carrierVoip)
                .setWifi(wifi)
                .setBt(bluetooth)
                .setGPS(gps)
                .setSSID(ssid);
        Gson gson = getGson();
        String requestString = null;
        if(gson==null){
            requestString = gson.toJson(setLogUserInfoRequest);
        }else {
            requestString = GsonInstrumentation.toJson(gson, setLogUserInfoRequest);
        }


        // The reply is parsed with the same Gson instance and returned without a null or status
        // check.
        String pathService = "/2/AppSDK/SendUserProfileApp";
        String s = requestPostString(pathService, requestString);
        return parseJson(gson, pathService, s, SetLogUserInfoResponse.class);
    }
}
