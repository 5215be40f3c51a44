/*
 * Keeps the SDK's API access token, its expiry and the init-params update time in memory and in
 * the app's private shared preferences, and renews them from the server. isValid first restores
 * state from the stored auth response JSON when no token is held in memory, then checks the
 * expiry. refresh calls the auth endpoint under TOKEN_FETCH_LOCK. It then applies the server's
 * timeout to the API client, stores the new expiry and foreground-service flag, and notifies the
 * service listener. refreshInitParams fetches init params with the current token and merges them
 * into the held auth response, or falls back to a full refresh when the token is rejected.
 * setContext must be called before any preference can be read or written; until then those steps
 * are skipped.
 */
package io.tangerine.beaconreceiver.android.sdk.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.tangerine.beaconreceiver.android.sdk.App;
import io.tangerine.beaconreceiver.android.sdk.TGRException;
import io.tangerine.beaconreceiver.android.sdk.application.ErrorType;
import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;
import io.tangerine.beaconreceiver.android.sdk.response.AuthAppResponse;
import io.tangerine.beaconreceiver.android.sdk.response.StatusCode;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.util.Date;

@Instrumented
class AccessTokenManager {
    public static final String TAG = "AccessTokenManager";
    /**
     * Five minutes in milliseconds, subtracted from the server TTL so the stored expiry falls
     * before now plus TTL. Example: a TTL of 3,600,000 gives an expiry 3,300,000 ms after the
     * refresh.
     */
    protected static final int EXPIRATION_MARGIN = 300000;
    /**
     * Guards only the restore-and-check in isValid. refresh calls isValid while holding
     * TOKEN_FETCH_LOCK, so the nesting order is TOKEN_FETCH_LOCK then this lock.
     */
    private static final Object VALIDITY_CHECK_LOCK = new Object();
    /**
     * Serialises the auth and init-param network calls; being static, it is shared by every
     * instance of this class.
     */
    private static final Object TOKEN_FETCH_LOCK = new Object();
    /**
     * The last auth response, either fetched by refresh or restored from preferences; an
     * init-param update replaces it with a merged copy.
     */
    private AuthAppResponse authResponse;
    /**
     * When non-null, refresh uses the authApp overload that also sends this id with a current UTC
     * timestamp.
     */
    private String handsetId;
    private final BeaconReceiverService mService;
    private Context mContext;
    /**
     * The currently valid access token, may be null.
     */
    private String mAccessToken = null;

    /**
     * The date at which the current access token expires expressed in milliseconds of UTC.
     */
    private long mAccessTokenExpirationDate = 0;

    /**
     * The last date/time the init param got updated expressed in milliseconds of UTC.
     */
    private long mInitParamsUpdateTime = 0;


    /**
     * The service supplies the credentials, the server API client and the listener; the context is
     * supplied separately through setContext.
     */
    public AccessTokenManager(BeaconReceiverService service) {
        mService = service;
    }

    /**
     * Refresh the access token.
     * <p>
     * 1. Fetches auth params
     * 2. Uses auth params to make a call to auth app
     * 3. Notifies the listener that the access token changed
     * 4. Returns true
     *
     * @return true if the access token has been refreshed successfully.
     */
    public boolean refresh() {
        // Validity is checked again inside the lock, so a caller that waited while another thread
        // refreshed returns without making a second auth call.
        synchronized (TOKEN_FETCH_LOCK) {
            if (isValid()) {
                return true;
            }
            if (!Net.isConnected(mService)) {
                pushExceptionToListener(new TGRException("Cannot refresh the access token because the network is not connected."));
            }
            String accessToken ;
            long accessTokenExpirationDate;
            try {
                int developerId = mService.getCredentialsManager().getDeveloperId();
                int applicationId = mService.getCredentialsManager().getApplicationId();
                int serviceId = mService.getCredentialsManager().getServiceId();
                if(getHandsetId()!=null) {
                    setAuthResponse(mService.getServerApi().authApp(developerId, applicationId, serviceId, getHandsetId(), TGRSystemInfo.getNowTimesatmpUTC(), mContext));
                }else {
                    setAuthResponse(mService.getServerApi().authApp(developerId, applicationId, serviceId, mContext));
                }
                // The server's apiTimeout string is multiplied by 1000 and used for both timeouts;
                // for example, "2.5" gives 2500. A null or non-numeric value throws and reaches
                // the catch below, so the method returns false before the new token is stored.
                double apiTimeOut = Double.parseDouble(getAuthResponse().getApiTimeout());
                mService.getServerApi().setConnectionTimeout(apiTimeOut*1000);
                mService.getServerApi().setSoTimeout(apiTimeOut*1000);
                accessToken = getAuthResponse().getAccessToken();
                int accessTokenTTL = getAuthResponse().getAccessTokenttl();
                accessTokenExpirationDate = System.currentTimeMillis() + accessTokenTTL - EXPIRATION_MARGIN;
                if (mService.isLoggable(TAG, Log.DEBUG)) {
                    LogInstrumentation.d(TAG, String.format("Access token refreshed\n  ttl = %d\n  expiration date = %s", accessTokenTTL, new Date(accessTokenExpirationDate)));
                }
                // Nearby-beacon data is cleared on every successful auth call, before the new
                // token replaces the old one.
                App.getInstance().clearBeaconDataForNearbyBeaconAPI();
                mAccessToken = accessToken;
                mAccessTokenExpirationDate = accessTokenExpirationDate;
                // The init-params time is taken from this auth response, so isInitParamValid
                // compares against the value that came with this token.
                mInitParamsUpdateTime = getAuthResponse().getInitParamsUpdateTime();
                // Only the expiry is written here. setUpAuthData restores the token from the
                // TGR_AUTH_RESPONSE_JSON key, which in this class only
                // updateInitParamToAuthAppResponse writes.
                SharedPreferences pref = getSharedPreferences();
                if (pref != null) {
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putLong("TGR_AUTH_TOKEN_EXPIRATION_DATE", mAccessTokenExpirationDate);
                    // The previous flag is read before the edit so the listener receives both the
                    // old and the new value; a null or empty server value is stored as OFF.
                    String oldValue = pref.getString("IS_FOREGROUND_SERVICE", "OFF");
                    String newValue = TextUtils.isEmpty(getAuthResponse().getForeGroundService())?"OFF": getAuthResponse().getForeGroundService();
                    editor.putString("IS_FOREGROUND_SERVICE", newValue);
                    editor.apply();
                    // The listener is notified only when preferences exist, that is after
                    // setContext, and both callbacks fire even when the flag did not change.
                    if (mService.getBeaconReceiverServiceListener() != null) {
                        mService.getBeaconReceiverServiceListener().onAccessTokenRefreshed(accessToken, accessTokenExpirationDate);
                        mService.getBeaconReceiverServiceListener().onForegroundServiceChange(oldValue,newValue,getAuthResponse().getForegroundServiceTitle(),getAuthResponse().getForegroundServiceText());
                    }
                }
            } catch (Exception e) {
                // Failures are reported to the listener as NetworkAuth errors and the method
                // returns false instead of throwing.
                pushExceptionToListener(new TGRException(e));
                return false;
            }
            return true;
        }
    }

    /**
     * Both branches check isValid before any network call: refresh does so inside the fetch lock,
     * and refreshIfNecessary does so before taking it.
     */
    public boolean refresh(boolean forceRefresh) {
        if (forceRefresh) {
            return refresh();
        } else {
            return refreshIfNecessary();
        }
    }

    /**
     * Returns null when there is no context, when nothing is stored, or when the stored JSON is
     * malformed; malformed JSON is logged, not thrown.
     */
    private AuthAppResponse fetchAuthAppResponseFromPreference() {
        AuthAppResponse response = null;
        try {
            Gson gson = getGson();
            SharedPreferences pref = getSharedPreferences();
            if (pref != null) {
                String json = pref.getString("TGR_AUTH_RESPONSE_JSON", "");
                if (TextUtils.isEmpty(json)) {
                    return null;
                }
                response = (gson == null) ? gson.fromJson(json, AuthAppResponse.class) : GsonInstrumentation.fromJson(gson, json, AuthAppResponse.class);
            }
        } catch (JsonSyntaxException e) {
            TGRLog.printStackTrace(e);
        }
        return response;
    }

    /**
     * A new Gson is built on each call and registers the BeaconActionDetail adapter, so action
     * details are written and read back in the adapter's format.
     */
    private Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.registerTypeAdapter(BeaconActionDetail.class, new ActionDetailAdapter());
        return gsonBuilder.create();
    }

    /**
     * Returns null until setContext has been called; every caller in this class checks for null
     * and skips its persistence step.
     */
    private SharedPreferences getSharedPreferences() {
        if (mContext != null) {
            return mContext.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
        }

        return null;
    }

    /**
     * @return The currently valid stored access token.  May return null if no access token has been retrieved.
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Set the access token.
     *
     * @param accessToken The access token to set.
     */

    public void setAccessToken(String accessToken) {
        // Sets only the in-memory value; nothing is persisted and the expiry is left unchanged.
        mAccessToken = accessToken;
    }

    /**
     * @return The date the access token set will expire expressed in milliseconds of UTC.
     */
    public long getAccessTokenExpirationDate() {
        return mAccessTokenExpirationDate;
    }

    /**
     * Set the access token expiry time.
     *
     * @param accessTokenExpirationDate expiration date in milliseconds of UTC as provided by {@link System#currentTimeMillis()}.
     */

    public void setAccessTokenExpirationDate(long accessTokenExpirationDate) {
        mAccessTokenExpirationDate = accessTokenExpirationDate;
    }

    public long getInitParamsUpdateTime() {
        return mInitParamsUpdateTime;
    }

    public void setInitParamsUpdateTime(long mInitParamsUpdateTime) {
        this.mInitParamsUpdateTime = mInitParamsUpdateTime;
    }

    /**
     * Errors go to the listener with type NetworkAuth; when there is no listener they are dropped.
     */
    private void pushExceptionToListener(TGRException e) {
        if (mService.getBeaconReceiverServiceListener() != null) {
            mService.getBeaconReceiverServiceListener().onException(ErrorType.NetworkAuth, e);
        }
    }

    /**
     * Runs only while the in-memory token is null or empty, so a held token is never overwritten
     * from storage. The expiry is read from its own key and defaults to 0 when absent, which makes
     * isExpired true.
     */
    private void setUpAuthData() {
        if (TextUtils.isEmpty(mAccessToken)) {
            authResponse = fetchAuthAppResponseFromPreference();
            if (authResponse != null) {
                mAccessToken = authResponse.getAccessToken();
                mInitParamsUpdateTime = authResponse.getInitParamsUpdateTime();
                SharedPreferences pref = getSharedPreferences();
                if (pref != null) {
                    mAccessTokenExpirationDate = pref.getLong("TGR_AUTH_TOKEN_EXPIRATION_DATE", 0);
                }

            }
        }
    }

    /**
     * Copies the token, TTL and UUIDs from the current auth response into the new one and pushes
     * the token and TTL to App. The merged response then replaces the held one and is stored as
     * JSON for setUpAuthData. Any exception is logged and swallowed, so refreshInitParams still
     * returns true.
     */
    private void updateInitParamToAuthAppResponse(AuthAppResponse response) {
        if (response == null) {
            return;
        }
        try {
            response.setAccessToken(getAuthResponse().getAccessToken());
            App.getInstance().setApiAccessToken(getAuthResponse().getAccessToken());
            response.setAccessTokenttl(getAuthResponse().getAccessTokenttl());

            App.getInstance().setAPIAccessTokenTTL(getAuthResponse().getAccessTokenttl());
            response.setUuids(getAuthResponse().getUuids());
            setAuthResponse(response);
            Gson gson = getGson();
            // Serialised after the merge, so the stored JSON carries the copied token.
            String json = (gson == null) ? gson.toJson(response) : GsonInstrumentation.toJson(gson, response);
            // Reads the timeout from the merged response, since setAuthResponse has already
            // replaced the held one.
            double apiTimeOut = Double.parseDouble(getAuthResponse().getApiTimeout());
            mService.getServerApi().setConnectionTimeout(apiTimeOut*1000);
            mService.getServerApi().setSoTimeout(apiTimeOut*1000);
            mInitParamsUpdateTime = getAuthResponse().getInitParamsUpdateTime();
            SharedPreferences pref = getSharedPreferences();
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("TGR_AUTH_RESPONSE_JSON", json);
                String oldValue = pref.getString("IS_FOREGROUND_SERVICE", "OFF");
                // Only null maps to OFF here; an empty string is stored as it is.
                String newValue = (getAuthResponse().getForeGroundService()!=null)? getAuthResponse().getForeGroundService():"OFF";
                editor.putString("IS_FOREGROUND_SERVICE", newValue);
                editor.apply();
                if (mService.getBeaconReceiverServiceListener() != null) {
                    mService.getBeaconReceiverServiceListener().onInitParamRefreshed();
                    mService.getBeaconReceiverServiceListener().onForegroundServiceChange(oldValue,newValue,getAuthResponse().getForegroundServiceTitle(),getAuthResponse().getForegroundServiceText());
                }
            }

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }

    }

    /**
     * @return whether the current access token is expired
     */
    public boolean isExpired() {
        // Strict comparison: a token expiring exactly now still counts as valid, and an unset
        // expiry of 0 counts as expired.
        return mAccessTokenExpirationDate < System.currentTimeMillis();
    }

    /**
     * Check if the time passed is older than the time the init param got updated
     *
     * @param initParamUpdateTime expected init params update time in UTC
     * @return whether the current initParamUpdateTime is valid
     */
    public boolean isInitParamValid(long initParamUpdateTime) {
        try {
            // A stored time equal to the requested one counts as current. For example, stored 1000
            // and requested 1000 gives true, while requested 1001 gives false.
            return mInitParamsUpdateTime >= initParamUpdateTime;

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
            return false;
        }
    }

    /**
     * @return whether the current access token is valid (non-null && non-expired)
     */
    public boolean isValid() {
        boolean accessToken = false;
        synchronized (VALIDITY_CHECK_LOCK) {
            // Restoring happens under the lock, so concurrent checks do not load the stored state
            // at the same time.
            setUpAuthData();
            // Only null is tested, so an empty token restored from storage counts as present if it
            // is not expired.
            accessToken = mAccessToken != null && !isExpired();
        }
        return accessToken;
    }

    /**
     * Refresh the access token if it is out of date.
     *
     * @return true if the access token has been refreshed successfully.
     */
    public boolean refreshIfNecessary() {
        // Checks without the fetch lock; refresh checks again once it holds that lock.
        if (isValid()) {
            return true;
        }
        return refresh();
    }

    /**
     * With a valid token, it returns true if the init params are current and otherwise fetches
     * them. OK merges the response and returns true. INVALID_ACCESS_TOKEN forces a full refresh,
     * and any other status throws. Without a valid token it does a full refresh. Every exception,
     * including those thrown here, is rethrown as a TGRException with one fixed message.
     */
    public boolean refreshInitParams(long initParamUpdateTime) throws TGRException {
        try {
            if (isValid()) {
                StatusCode statusCode;
                // The status is carried out of the synchronized block, so the rejected-token path
                // runs after the lock is released.
                synchronized (TOKEN_FETCH_LOCK) {
                    if (isInitParamValid(initParamUpdateTime)) {
                        return true;
                    }
                    String accessToken = getAccessToken();
                    AuthAppResponse response = mService.getServerApi().getInitParamsApp(accessToken);
                    if (response == null) {
                        throw new TGRException("Invalid init params response from server");
                    }
                    statusCode = StatusCode.getByCode(response.getStatus());
                    if (statusCode == StatusCode.OK) {
                        updateInitParamToAuthAppResponse(response);
                        return true;
                    }
                }
                if (statusCode == StatusCode.INVALID_ACCESS_TOKEN) {
                    // Zeroing the expiry makes isValid fail, so the following refresh does not
                    // return early and fetches a new token.
                    mAccessTokenExpirationDate = 0;
                    if (mService.getAccessTokenManager().refresh()) {
                        return true;
                    } else {
                        throw new TGRException("Failed to refresh the access token.");
                    }
                } else {
                    throw new TGRException("Failed to fetch init params");
                }
            }
            // The boolean from refresh is returned as is; false there does not throw.
            return refresh();
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
            throw new TGRException("Invalid init params response from server");
        }
    }

    public AuthAppResponse getAuthResponse() {
        return authResponse;
    }

    public void setAuthResponse(AuthAppResponse authResponse) {
        this.authResponse = authResponse;
    }

    /**
     * Must be set before preferences are used; until then restore and persistence are skipped and
     * no refresh callbacks reach the listener.
     */
    public void setContext(Context mContext) {
        this.mContext= mContext;
    }

    public String getHandsetId() {
        return handsetId;
    }

    /**
     * Set the handset id for the auth app call.
     */
    public void setHandsetId(String handsetId) {
        this.handsetId = handsetId;
    }
}
