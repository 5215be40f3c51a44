/*
 * Supplies the beacon SDK with latitude and longitude through a location client that the
 * constructor builds and connects at once. This object is registered as both connection and
 * failure listener, so the three connection callbacks drive its state: onConnected creates the
 * location request, and the other two drop the client. The two update methods act only while a
 * client is held and c() returns true. requestLocationUpdates also needs onConnected to have run
 * first. Coordinates read 0.0 until lastLocation holds a value.
 */
package beacon;

import J6.f3_2;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import i6.i_2;
import i6.j_2;
import i6.k;

import io.tangerine.beaconreceiver.android.sdk.application.LocationManager;

import j6.D_2;
import j6.h0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

public final class FusedLocationManager implements LocationManager, i_2, j_2 {
    /** locationCallback. */
    public final LocationCallbackHolder listener;

    /** lastLocation. */
    public Location lastLocation;

    /** locationRequest. */
    public LocationRequest locationRequest;

    /** FusedLocationApi. */
    public final F6.d_2 fusedApi;

    /** googleApiClient. */
    public D_2 client;

    /**
     * コンストラクタ。
     * @param activity activity.
     */
    public FusedLocationManager(FragmentActivity activity) {
        fusedApi = N6.i_2.b;
        // 位置情報APIのクライアントを組み立てて接続する.
        Set scopes = new HashSet<>();
        Set allRequestedScopes = new HashSet<>();
        boolean validSignInMode = false;
        X.f_2 optionalApis = new X.f_2(0);
        X.f_2 apis = new X.f_2(0);
        Object sharedInstance = h6.e_2.c;
        F6.f_2 defaultClientBuilder = W6.b_2.a;
        ArrayList connectionCallbacks = new ArrayList<>();
        ArrayList failedListeners = new ArrayList<>();
        Looper mainLooper = activity.getMainLooper();
        String packageName = activity.getPackageName();
        String className = activity.getClass().getName();
        i6.e_2 locationApi = N6.i_2.a;
        m6.E_2.k(locationApi, "Api must not be null");
        // Only the location API is added, with no options, so the loop below builds a single
        // client.
        apis.put(locationApi, null);
        m6.E_2.k(locationApi.a, "Base client builder must not be null");
        List impliedScopes = Collections.emptyList();
        allRequestedScopes.addAll(impliedScopes);
        scopes.addAll(impliedScopes);
        connectionCallbacks.add(this);
        failedListeners.add(this);
        m6.E_2.a("must call addApi() to add at least one API", !apis.isEmpty());
        W6.a_2 defaultOptions = W6.a_2.b;
        i6.e_2 signInApi = W6.b_2.b;
        W6.a_2 signInOptions = apis.containsKey(signInApi) ? (W6.a_2) apis.get(signInApi) : defaultOptions;
        f3_2 clientSettings = new f3_2(scopes, optionalApis, packageName, className, signInOptions);
        Map optionalApiSettings = (Map) clientSettings.d;
        X.f_2 apiOptionalFlags = new X.f_2(0);
        X.f_2 builtClients = new X.f_2(0);
        ArrayList callbackList = new ArrayList<>();
        Iterator iterator = apis.keySet().iterator();
        while (iterator.hasNext()) {
            i6.e_2 api = (i6.e_2) iterator.next();
            Object options = apis.get(api);
            boolean optional;
            // An API is flagged optional only when the settings' map has a non-null entry for it;
            // the flag is stored per API and handed to that API's callbacks.
            if (optionalApiSettings.get(api) != null) {
                optional = true;
            } else {
                optional = false;
            }
            apiOptionalFlags.put(api, optional);
            h0_2 callbacks = new h0_2(api, optional);
            callbackList.add(callbacks);
            F6.f_2 clientBuilder = api.a;
            m6.E_2.j(clientBuilder);
            // Each client gets the same looper and settings, uses one callbacks object for both
            // callback slots, and is stored under api.b.
            i6.c_2 builtClient = clientBuilder.a(activity, mainLooper, clientSettings, options, callbacks, callbacks);
            builtClients.put(api.b, builtClient);
        }
        int initialSignInMode = D_2.d(builtClients.values(), true);
        D_2 apiClient = new D_2(activity, new ReentrantLock(), mainLooper, clientSettings, apiOptionalFlags, connectionCallbacks, failedListeners, builtClients, -1, initialSignInMode, callbackList);
        Set allClients = k.X;
        // The set is static and shared, so the add is synchronized on the set itself.
        synchronized (allClients) {
            allClients.add(apiClient);
        }
        client = apiClient;
        ReentrantLock lock = apiClient.Y;
        // The connect sequence runs under the client's lock. The lock is taken twice here and
        // released twice by the two finally blocks, which a ReentrantLock permits.
        lock.lock();
        try {
            int autoManageId = apiClient.c0;
            int connectMode = 2;
            // With a negative c0, an unset s0 is filled in from the built clients, and a stored
            // value of 2 throws IllegalStateException. A non-negative c0 goes to the check on s0
            // instead.
            if (autoManageId >= 0) {
                m6.E_2.l("Sign-in mode should have been set explicitly by auto-manage.", apiClient.s0 != null);
            } else {
                Integer currentMode = apiClient.s0;
                if (currentMode == null) {
                    apiClient.s0 = D_2.d(apiClient.m0.values(), false);
                } else if (currentMode.intValue() == 2) {
                    throw new IllegalStateException("Cannot call connect() when SignInMode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
                }
            }
            Integer signInMode = apiClient.s0;
            m6.E_2.j(signInMode);
            int signInModeValue = signInMode;
            lock.lock();
            // Modes 1 and 3 pass through with the flag set, and 2 keeps connectMode at 2 with the
            // flag set. Any other value, say 0, passes through with the flag left false.
            if (signInModeValue != 3 && signInModeValue != 1) {
                if (signInModeValue != 2) {
                    connectMode = signInModeValue;
                } else {
                    validSignInMode = true;
                }
            } else {
                connectMode = signInModeValue;
                validSignInMode = true;
            }
            try {
                m6.E_2.a("Illegal sign-in mode: " + connectMode, validSignInMode);
                apiClient.g(connectMode);
                apiClient.i();
            } finally {
                lock.unlock();
            }
        } finally {
            lock.unlock();
        }
        // Created after connecting; this same instance is used both to register and to remove
        // updates.
        listener = new LocationCallbackHolder(this);
    }

    /** 緯度を返却する. */
    @Override
    public final double getLatitude() {
        Location location = lastLocation;
        // Returns 0.0 when no location is held, which callers cannot tell apart from a real
        // latitude of 0.
        return location != null ? location.getLatitude() : 0D;
    }

    /** 経度を返却する. */
    @Override
    public final double getLongitude() {
        Location location = lastLocation;
        return location != null ? location.getLongitude() : 0D;
    }

    /**
     * ConnectionCallbacks コールバック.
     * 接続成功: GoogleApiClientに接続したら呼ばれる.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        // 位置情報リクエストの生成.
        locationRequest = LocationRequest.o0();
        // The new request gets 100 and 750 through s0 and r0. requestLocationUpdates uses this
        // request, so it must not run before this callback.
        locationRequest.s0(100);
        locationRequest.r0(750);
    }

    /**
     * ConnectionCallbacks コールバック.
     * 接続断: クライアントを破棄する.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        // With the client dropped, both update methods do nothing for the rest of this instance's
        // life.
        client = null;
    }

    /**
     * OnConnectionFailedListener コールバック.
     * 接続失敗: クライアントを破棄する.
     */
    @Override
    public final void onConnectionFailed(h6.b_2 result) {
        // Same effect as a suspension: with client null, both update methods skip their work.
        client = null;
    }

    /** 位置情報更新の登録. */
    @Override
    public final void requestLocationUpdates() {
        // Outside this condition the call is ignored without any log.
        if (client != null && client.c()) {
            try {
                D_2 apiClient = client;
                if (apiClient != null) {
                    LocationRequest request = locationRequest;
                    // A null request means onConnected has not run. The call then ends with an
                    // uninitialized-property exception, which the SecurityException catch below
                    // does not absorb.
                    if (request == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
                        throw null;
                    }
                    // Looper.myLooper is null on a thread without a looper, and that null reaches
                    // the check below.
                    Looper looper = Looper.myLooper();
                    m6.E_2.k(looper, "invalid null looper");
                    String simpleName = LocationCallbackHolder.class.getSimpleName();
                    m6.E_2.k(listener, "Listener must not be null");
                    j6.m_2 listenerHolder = new j6.m_2(looper, listener, simpleName);
                    apiClient.b(new F6.a_2(apiClient, listenerHolder, request));
                }
            } catch (SecurityException e) {
                // Only SecurityException is caught; it is logged under tag b and the registration
                // is dropped.
                LogInstrumentation.e("b", "[requestLocationUpdates][SecurityException] message=" + e.getMessage(), e);
            }
        }
    }

    /**
     * 位置情報更新の解除.
     */
    @Override
    public final void removeLocationUpdates() {
        if (client != null && client.c()) {
            D_2 apiClient = client;
            apiClient.b(new F6.b_2(apiClient, listener));
        }
    }
}
