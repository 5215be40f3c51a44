/*
 * Watches for significant device movement and refreshes geofences from it.
 * startSignificantLocationMonitoring stores the service and context, builds a fused location
 * client and a high-accuracy request whose minimum displacement is the given radius, and asks for
 * updates on the main looper. Each reported location is handled on a new thread: for non-zero
 * coordinates, the service's geofence action list manager finds the sites for that point, and a
 * non-null result goes to GeofenceReceiverController to re-register geofences. The stored context
 * and service are shared state that this later handling reads.
 */
package io.tangerine.beaconreceiver.android.sdk.application;

import locationimpl.FusedLocationClientImpl;
import locationimpl.UnregisterContinuation;
import locationimpl.UnregisterExecutor;

import location.LocationClient;
import location.LocationServicesProvider;
import location.LocationUpdateCallback;

import compat.PermissionChecker;

import dispatch.IndexedRunnable;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import api.ApiClient;
import api.ApiDescriptor;
import api.ApiOptions;
import api.ApiOptionsHolder;
import api.ApiSettings;

import apitask.ListenerKeys;

import io.tangerine.beaconreceiver.android.sdk.TGRException;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverService;
import io.tangerine.beaconreceiver.android.sdk.service.GeoFenceReceiverActionList;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.util.List;

/***************************************************************
 * Start Location Service
 *************************************************************/

public class LocationRequestManager {

	private static final String TAG = "LocationRequest";
	private LocationUpdateCallback locationCallback;
	private LocationClient fusedLocationClient;
	private static final LocationRequestManager _instance = new LocationRequestManager();
	private BeaconReceiverService mService;

	private Context mContext;

	private static int notifyIcon = 0;

	LocationRequest locationRequest;

	/**
	 * The new request is assigned before the radius is checked, so a negative radius throws
	 * IllegalArgumentException after locationRequest has already been replaced by the new, partly
	 * configured request.
	 */
	public void createLocationRequest(float significantLocationRadius) {

		locationRequest = LocationRequest.o0();

		locationRequest.r0( 0 );
		if ( significantLocationRadius < 0.0F ) {
			throw new IllegalArgumentException( "invalid displacement: " + significantLocationRadius );
		}
		locationRequest.e0 = significantLocationRadius; // minimum displacement between updates
		locationRequest.q0( 0 );

		locationRequest.s0( LocationRequest.PRIORITY_HIGH_ACCURACY );

	}

	/**
	 * Without fine location permission, no updates are requested and no error is reported. Results
	 * arrive on the main looper, so onLocationResult runs on the main thread.
	 */
	private void startLocationUpdates(Context mContext) {
		// check permission

		if ( PermissionChecker.checkSelfPermission( mContext, Manifest.permission.ACCESS_FINE_LOCATION ) == 0) {
			((FusedLocationClientImpl) fusedLocationClient).requestLocationUpdates(
					locationRequest,
					locationCallback,
					Looper.getMainLooper()
			);

		}
	}

	private void stopLocationUpdates() {
		ApiClient client = (FusedLocationClientImpl) fusedLocationClient;
		client.unregisterListener( ListenerKeys.createKey( locationCallback, LocationUpdateCallback.class.getSimpleName() ), 2418 )
				.j( UnregisterExecutor.INSTANCE, UnregisterContinuation.INSTANCE );
	}

	public static void runSigLocationUpdateCallBack(LocationRequestManager controllersig, Location location) {
		controllersig.handleSigLocationUpdate( location );
	}

	public static LocationRequestManager getInstance() {
		return _instance;
	}

	/**
	 * An exact 0 in either coordinate skips the update; for example, a point on the equator at
	 * latitude 0 is ignored. Before startSignificantLocationMonitoring sets mService, nothing
	 * happens. Only TGRException is caught here, so other exceptions escape the worker thread.
	 */
	private void handleSigLocationUpdate( Location location ) {
		try {
			if (location.getLatitude() != 0 && location.getLongitude() != 0) {
				BeaconReceiverService service = mService;
				if (service != null) {
					// A null list leaves the current geofence registrations unchanged.
					GeoFenceReceiverActionList actionlist = service.getGeoFenceActionListManager().getActionListForGeoAppWithLatitude(location.getLatitude(), location.getLongitude());
					if(actionlist != null){
						GeofenceReceiverController
								.getInstance()
								.geoFenceActionListCallBack( mContext, actionlist, mService );
					}
				}
			}
		} catch ( TGRException e ) {
			e.printStackTrace();
			TGRLog.e( TAG, e.getLocalizedMessage() );
		}

	}

	/**
	 * Logs the point, then does the lookup on a new thread instead of on the main looper that
	 * delivered the result.
	 */
	private void sigLocationUpdateCallBack( final Location location ) {
		TGRLog.i( TAG, "location updated " +location.getLatitude() +" " +location.getLongitude() );
		new Thread( new IndexedRunnable(17, this, location ) ).start();
	}

	/**
	 * Each call replaces the client, request and callback and requests updates again; requests
	 * from earlier calls are not removed here.
	 */
	public void startSignificantLocationMonitoring(Context mContext, float significantLocationRadius, BeaconReceiverService mService){
		this.mService = mService;
		this.mContext = mContext;


		// initialize FusedLocationClient
		ApiDescriptor locationServicesApi = LocationServicesProvider.API;
		ApiOptions options = ApiOptionsHolder.NO_OPTIONS;
		ApiSettings settings = ApiSettings.DEFAULT;
		ApiDescriptor clientApi = FusedLocationClientImpl.CLIENT_API;
		fusedLocationClient = new FusedLocationClientImpl( mContext, clientApi, options, settings );


		createLocationRequest( significantLocationRadius );

		locationCallback	= new LocationUpdateCallback()
		{
			@Override
			public void onLocationResult( LocationResult locationResult )
			{
				// A result can hold several locations, and each is handled separately; for
				// example, a batch of three starts three threads and up to three geofence
				// refreshes.
				if ( locationResult != null ){
					List< Location > locations = ( locationResult ).X;
					for ( Location location: locations ){
						TGRLog.i( TAG, "location updated" );

						sigLocationUpdateCallBack( location );
					}
				}
			};
		};

		startLocationUpdates(mContext);

	}
}
