/*
 * Handles calls for three Google Maps listener descriptors (marker click, map ready and camera
 * move) and routes each one to a shop map fragment handler. The constructor that is used fixes
 * both kind (0, 1 or 2) and the descriptor given to the base. S switches on kind, reads the first
 * parcel and writes the result to the second. The map-ready branch does most of the work: it wraps
 * the received map in a GoogleMapProxy and configures it. It then registers a new marker-click
 * stub, two CameraListenerStub instances and a camera-move stub, and stores the proxy on the
 * fragment, so the other two kinds are built there.
 */
package app.maps.bridge;

import D7.k;

import callbacks.FrameCallbackHandler;

import tasks.IndexedRunnable;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import shopmap.MapReadyHandler;
import shopmap.MarkerClickHandler;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;

import androidx.fragment.app.Fragment;

import listeners.CameraEventListener;

public final class CallbackStub extends A6.b_2 {
    /**
     * Selects the branch in S: 0 for the marker-click constructor, 1 for map ready, 2 for camera
     * move. It is set only by the constructors, so the default branch in S always means 2.
     */
    public final int kind;
    /**
     * The handler given to the constructor, kept as Object and cast back in S by kind. Each
     * constructor sets it together with kind, so the pair always matches.
     */
    public final Object target;

    /**
     * Builds a kind 0 stub. Its branch in S replies with whether the click was consumed.
     */
    public CallbackStub(MarkerClickHandler markerClickHandler) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 4);
        this.kind = 0;
        this.target = markerClickHandler;
    }

    /**
     * Every branch returns false for any code other than 1 and touches neither parcel. For code 1
     * it handles the call, marks parcel2 with no exception and returns true.
     */
    @Override // A6.b_2
    public final boolean S(int code, Parcel parcel, Parcel parcel2) {
        P6.e_2 mapDelegate;
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 0:
                if (code != 1) {
                    return false;
                }
                // A null binder gives a null delegate rather than a failure, and the Q6.a_2 below
                // is still built around it.
                IBinder markerBinder = parcel.readStrongBinder();
                G6.a_2 markerDelegate;
                if (markerBinder == null) {
                    markerDelegate = null;
                } else {
                    // queryLocalInterface returns the object directly when it lives in this
                    // process. Otherwise the binder is wrapped in a new G6.f_2 with the same
                    // descriptor.
                    IInterface markerInterface = markerBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                    markerDelegate = markerInterface instanceof G6.a_2 ? (G6.a_2) markerInterface
                            : new G6.f_2(markerBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 4);
                }
                G6.b_2.a(parcel);
                Q6.a_2 marker = new Q6.a_2(markerDelegate);
                MarkerClickHandler markerClickHandler = (MarkerClickHandler) obj;
                String tag = YLShopMapFragment.TAG;
                LogInstrumentation.d(tag, "[onMarkerClick]");
                YLShopMapFragment mapFragment = markerClickHandler.fragment;
                BottomSheetBehavior bottomSheetBehavior = mapFragment.bottomSheetBehavior;
                // Starts as not consumed, and only the branch that skips the deferred work sets it
                // true. Example: with no BottomSheetBehavior set, the else branch runs and the
                // reply carries 1.
                boolean consumed = false;
                // While the bottom sheet is hidden, show loading and handle the click later
                if (bottomSheetBehavior != null && bottomSheetBehavior.y == 5) {
                    LogInstrumentation.v(tag, "[showLoading]");
                    Fragment parentFragment = mapFragment.getParentFragment();
                    // The loading indicator is shown only when the parent fragment is a
                    // YLShopFragment; any other parent skips it without error.
                    YLShopFragment shopFragment = parentFragment instanceof YLShopFragment ? (YLShopFragment) parentFragment : null;
                    if (shopFragment != null) {
                        shopFragment.showLoading();
                    }
                    // Posting through a Handler bound to the current thread's looper runs the
                    // IndexedRunnable with the fragment and marker after this call has replied.
                    // The reply therefore goes out as not consumed first.
                    new Handler().post(new IndexedRunnable(22, mapFragment, marker));
                } else {
                    consumed = true;
                }
                parcel2.writeNoException();
                // The boolean is sent as an int: 1 when consumed, 0 when the click was deferred.
                parcel2.writeInt(consumed ? 1 : 0);
                return true;
            case 1:
                if (code != 1) {
                    return false;
                }
                // Same unwrapping as the marker case, here for the map delegate. A null binder
                // passes null on to GoogleMapProxy.
                IBinder mapBinder = parcel.readStrongBinder();
                if (mapBinder == null) {
                    mapDelegate = null;
                } else {
                    IInterface mapInterface = mapBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    if (mapInterface instanceof P6.e_2) {
                        mapDelegate = (P6.e_2) mapInterface;
                    } else {
                        mapDelegate = new P6.e_2(mapBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4);
                    }
                }
                G6.b_2.a(parcel);
                GoogleMapProxy googleMapProxy = new GoogleMapProxy(mapDelegate);
                // The map-ready constructor stores the target as O6.c_2, and it is narrowed to
                // MapReadyHandler here. Any other O6.c_2 type would throw ClassCastException.
                MapReadyHandler mapReadyHandler = (MapReadyHandler) ((O6.c_2) obj);
                YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;
                YLShopMapFragment shopMapFragment = mapReadyHandler.fragment;
                // The flag is true only when every minimum location permission is granted at the
                // moment the map arrives.
                googleMapProxy.setEnabledFlag(shopMapFragment.getPermissionManager().checkPermissionStates(PermissionManager.Companion.getMinimumLocationPermissions()).getAllGranted());
                // The result is ignored. The call fills googleMapProxy.uiSettings on first use,
                // and the next lines read that field directly; without it the field would still be
                // null.
                googleMapProxy.getUiSettings();
                // Each nested try below catches RemoteException from its step and rethrows it
                // wrapped in k with 6. A failure skips all later steps, including storing
                // mapProxy, and no reply is written.
                try {
                    if (false) {
                        throw new RemoteException();
                    }
                    // Writes 0 with code 3 to the cached UI settings delegate, and 0 again with
                    // code 18 below.
                    P6.b_2 uiSettingsDelegate = (P6.b_2) googleMapProxy.uiSettings.Y;
                    Parcel data = uiSettingsDelegate.V();
                    data.writeInt(0);
                    uiSettingsDelegate.Z(3, data);
                    // This second call returns the cached instance without sending a new request.
                    googleMapProxy.getUiSettings();
                    try {
                        if (false) {
                            throw new RemoteException();
                        }
                        P6.b_2 uiSettingsDelegate2 = (P6.b_2) googleMapProxy.uiSettings.Y;
                        Parcel data2 = uiSettingsDelegate2.V();
                        data2.writeInt(0);
                        uiSettingsDelegate2.Z(18, data2);
                        // The padding comes from the fragment's mapBottomPadding and applies to
                        // the bottom edge only.
                        googleMapProxy.setBottomPadding(shopMapFragment.mapBottomPadding);
                        // A new MarkerClickHandler bound to this fragment is wrapped in a kind 0
                        // CallbackStub and sent to the map delegate with code 30.
                        MarkerClickHandler newMarkerClickHandler = new MarkerClickHandler(shopMapFragment);
                        try {
                            if (false) {
                                throw new RemoteException();
                            }
                            A6.a_2 markerProxy = googleMapProxy.delegate;
                            CallbackStub markerClickStub = new CallbackStub(newMarkerClickHandler);
                            Parcel data3 = markerProxy.V();
                            G6.b_2.c(data3, markerClickStub);
                            markerProxy.Z(30, data3);
                            // Two CameraEventListener instances are wrapped as CameraListenerStub
                            // kind 0 (code 96) and kind 1 (code 99); those stubs only log.
                            CameraEventListener moveStartedListener = new CameraEventListener();
                            try {
                                if (false) {
                                    throw new RemoteException();
                                }
                                A6.a_2 moveStartedProxy = googleMapProxy.delegate;
                                CameraListenerStub moveStartedStub = new CameraListenerStub(moveStartedListener, 0);
                                Parcel data4 = moveStartedProxy.V();
                                G6.b_2.c(data4, moveStartedStub);
                                moveStartedProxy.Z(96, data4);
                                CameraEventListener idleListener = new CameraEventListener();
                                try {
                                    if (false) {
                                        throw new RemoteException();
                                    }
                                    A6.a_2 idleProxy = googleMapProxy.delegate;
                                    CameraListenerStub idleStub = new CameraListenerStub(idleListener, 1);
                                    Parcel data5 = idleProxy.V();
                                    G6.b_2.c(data5, idleStub);
                                    idleProxy.Z(99, data5);
                                    // The handler carries the fragment and this proxy as first and
                                    // second. The kind 2 branch casts them back to read the zoom.
                                    FrameCallbackHandler frameCallbackHandler = new FrameCallbackHandler(18, shopMapFragment, googleMapProxy);
                                    try {
                                        if (false) {
                                            throw new RemoteException();
                                        }
                                        A6.a_2 cameraMoveProxy = googleMapProxy.delegate;
                                        CallbackStub cameraMoveStub = new CallbackStub(frameCallbackHandler);
                                        Parcel data6 = cameraMoveProxy.V();
                                        G6.b_2.c(data6, cameraMoveStub);
                                        cameraMoveProxy.Z(97, data6);
                                        // The proxy is stored on the fragment only after every
                                        // listener is registered, and before the follow-up calls
                                        // below run.
                                        shopMapFragment.mapProxy = googleMapProxy;
                                        // When the fragment is resumed, the view model's current
                                        // cell, if there is one, is selected again by its id with
                                        // true.
                                        if (shopMapFragment.isResumed()) {
                                            YLShopDetailData currentCell = shopMapFragment.getViewModel().getCurrentCell();
                                            if (currentCell != null) {
                                                shopMapFragment.selectCell(currentCell.getId(), true);
                                            }
                                        }
                                        shopMapFragment.updateMap();
                                        // showMap runs only once getCells() holds a non-null
                                        // value. With no cells loaded yet, the map is not shown
                                        // here.
                                        if (shopMapFragment.getViewModel().getCells().getValue() != null) {
                                            shopMapFragment.getViewModel().showMap();
                                        }
                                        // If the fragment is not resumed when the map arrives, an
                                        // empty request with code 14 is sent through the stored
                                        // proxy.
                                        if (!shopMapFragment.isResumed()) {
                                            GoogleMapProxy currentMapProxy = shopMapFragment.mapProxy;
                                            if (currentMapProxy != null) {
                                                try {
                                                    if (false) {
                                                        throw new RemoteException();
                                                    }
                                                    A6.a_2 currentProxy = currentMapProxy.delegate;
                                                    currentProxy.Z(14, currentProxy.V());
                                                } catch (RemoteException e) {
                                                    throw new k(e, 6);
                                                }
                                            }
                                        }
                                        // The map-ready reply carries no value beyond the
                                        // no-exception marker.
                                        parcel2.writeNoException();
                                        return true;
                                    } catch (RemoteException e) {
                                        throw new k(e, 6);
                                    }
                                } catch (RemoteException e) {
                                    throw new k(e, 6);
                                }
                            } catch (RemoteException e) {
                                throw new k(e, 6);
                            }
                        } catch (RemoteException e) {
                            throw new k(e, 6);
                        }
                    } catch (RemoteException e) {
                        throw new k(e, 6);
                    }
                } catch (RemoteException e) {
                    throw new k(e, 6);
                }
            default:
                if (code != 1) {
                    return false;
                }
                // Only the camera-move constructor (kind 2) reaches this branch; first and second
                // are the fragment and proxy stored at registration.
                FrameCallbackHandler cameraMoveHandler = (FrameCallbackHandler) obj;
                LogInstrumentation.d(YLShopMapFragment.TAG, "[onCameraMoveListener]");
                YLShopMapFragment movedMapFragment = (YLShopMapFragment) cameraMoveHandler.first;
                GoogleMapProxy movedMapProxy = (GoogleMapProxy) cameraMoveHandler.second;
                // Each camera move sends a new camera position request, and its zoom is pushed
                // into the view model.
                movedMapFragment.getViewModel().setZoomLevel(movedMapProxy.getCameraPosition().zoom);
                parcel2.writeNoException();
                return true;
        }
    }

    /**
     * Builds a kind 1 stub. The map-ready branch in S requires the callback to be a
     * MapReadyHandler.
     */
    public CallbackStub(O6.c_2 mapReadyCallback) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 4);
        this.kind = 1;
        this.target = mapReadyCallback;
    }

    /**
     * Builds a kind 2 stub whose branch in S forwards zoom changes for the fragment and proxy held
     * in the handler.
     */
    public CallbackStub(FrameCallbackHandler frameCallbackHandler) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 4);
        this.kind = 2;
        this.target = frameCallbackHandler;
    }
}
