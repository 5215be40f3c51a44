/*
 * Keeps the registered geofences in line with the latest site list and reacts when one is
 * triggered. geoFenceActionListCallBack stores the service and sites and builds a fresh client and
 * helper. processGeofenceActionList then removes the geofences tied to the helper's PendingIntent
 * and, whether that succeeds or fails, starts a thread that registers a circle for each usable
 * site. When a transition arrives, getGeoFenceActionDetails starts a thread that looks up the
 * matching site and hands it to the service task. The client, helper, service and list are shared
 * instance state, so geoFenceActionListCallBack must run before the other calls.
 */
package io.tangerine.beaconreceiver.android.sdk.application;

import app.home.animation.DispatchRunnable;

import locationimpl.GeofenceServiceImpl;

import location.GeofenceRegion;
import location.GeofenceService;
import location.GeofenceRequest;
import location.LocationServicesProvider;

import compat.PermissionChecker;

import dispatch.IndexedRunnable;

import listeners.DispatchFailureListener;

import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskExecutorsHolder;
import tasks.TaskImpl;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.tasks.Task;

import api.ApiClient;

import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverService;
import io.tangerine.beaconreceiver.android.sdk.service.GeoFenceReceiverActionList;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import apitask.TaskCall;

import taskbuilder.TaskCallBuilder;

/***************************************************************
 * Geofence
 *************************************************************/

public class GeofenceReceiverController {

	private static final String TAG = "Geofence";

	private GeofenceService geofencingClient;
	private GeofenceHelper geofenceHelper;
	BeaconReceiverService mService;

	/**
	 * Replaced in full by each geoFenceActionListCallBack. Both the registration pass and the
	 * detail lookup read it.
	 */
	private GeoFenceReceiverActionList.Site[] geoFenceList;

	/**
	 * A single eagerly created instance, shared with GeofenceBroadcastReceiver and
	 * LocationRequestManager through getInstance.
	 */
	private static final GeofenceReceiverController _instance = new GeofenceReceiverController();

	public static void runGeofenceAdded(double latitude, double longitude, float geoFenceRadius, String siteId, Void result) {
		logGeofenceAdded(latitude, longitude, geoFenceRadius, siteId, result);
	}

	/**
	 * Registers one circular geofence for a site, but only when ACCESS_FINE_LOCATION is granted
	 * (checkSelfPermission returns 0). Without that permission the site is skipped with no log.
	 * Exceptions raised while building the request are logged and not rethrown.
	 */
	private void addGeofence(double latitude, double longitude, float geoFenceRadius,String siteId, Context mContext){
		try{
			GeofenceRegion geofence = geofenceHelper.getGeofence(siteId, latitude, longitude, geoFenceRadius, 1 );
			GeofenceRequest geofencingRequest = geofenceHelper.getGeofencingRequest( geofence );
			PendingIntent pendingIntent = geofenceHelper.getPendingIntent();

			if ( PermissionChecker.checkSelfPermission( mContext, Manifest.permission.ACCESS_FINE_LOCATION ) == 0) {
				// The cast expects the service from LocationServicesProvider to be a
				// GeofenceServiceImpl.
				ApiClient client = (GeofenceServiceImpl) geofencingClient;
				// Copy of the request carrying the client's attribution tag
				GeofenceRequest taggedRequest = new GeofenceRequest( geofencingRequest.geofences,
						geofencingRequest.initialTrigger, geofencingRequest.tag, client.attributionTag );
				TaskCallBuilder builder = TaskCall.builder();
				builder.call = new F1_2( 26, taggedRequest, pendingIntent );
				builder.methodKey = 2424;
				// On success, runGeofenceAdded logs the site's coordinates, radius and id; on
				// failure, the exception goes to a DispatchFailureListener built with this
				// controller.
				TaskImpl task = client.execute( 1, builder.build() );
				SuccessListener<Void> onAdded = result ->
						runGeofenceAdded( latitude, longitude, geoFenceRadius, siteId, result );
				task.addOnSuccessListener( TaskExecutorsHolder.DEFAULT_EXECUTOR, onAdded );
				task.addOnFailureListener( new DispatchFailureListener( this, 8 ) );
			}
		}catch ( Exception e ){
			TGRLog.printStackTrace( e );
		}
	}

	public static GeofenceReceiverController getInstance() {
		return _instance;
	}

	// Start the geofences
	private void addGeofenceRegions( Context mContext ) {
		// Registration runs on a new thread, so the removal listener that calls this returns
		// before any site is added.
		new Thread( new IndexedRunnable(16, this, mContext )).start();
	}

	public static void runAddGeofenceRegions(GeofenceReceiverController controller, Context mContext) {
		controller.addGeofenceRegionsNow(mContext);
	}

	public static void runAddGeofenceFailure(GeofenceReceiverController controller, Exception exception) {
		controller.handleAddGeofenceFailure(exception);
	}

	private static void logGeofenceAdded(double latitude, double longitude, float geoFenceRadius, String siteId, Void result) {
		TGRLog.d( TAG, "onSuccess: Geofence Added...\n" +
				"latitude "+ latitude +"\n"+
				" longitude "+ longitude +"\n"+
				" geoFenceRadius "+ geoFenceRadius +"\n"+
				" siteId "+ siteId );
	}

	/**
	 * Reads geofenceHelper, so it depends on geoFenceActionListCallBack having set it.
	 */
	private void handleAddGeofenceFailure( Exception exception ) {
		TGRLog.d( TAG, "onFailure: " + geofenceHelper.getErrorString( exception ) );
	}

	private void addGeofenceRegionsNow( Context mContext ) {
		try{
			// A null geoFenceList throws NullPointerException here, and the catch below logs it.
			for( GeoFenceReceiverActionList.Site site: geoFenceList ) {
				// Skip sites with zero coordinates, radius or id
				if( site.longitude.equals( "0" )==false && site.latitude.equals( "0" )==false && site.geoFenceRadius!=0 && site.siteID!=0 ) {
					// Checked for each site: while the service has no task, no site in the list is
					// registered.
					if( ((BeaconReceiverService)mService).getServiceTask() != null ) {
						addGeofence(Double.parseDouble(site.latitude), Double.parseDouble(site.longitude), site.geoFenceRadius,String.valueOf(site.siteID), mContext );
					}
				}
			}
		}catch ( Exception e ){
			TGRLog.printStackTrace( e );
		}
	}

	public	void	getGeoFenceActionDetails( int id ) {
		// The lookup runs on a new thread, so this returns before the site is found.
		new Thread( new DispatchRunnable( id, 5, this )).start();
	}

	// Method is called from Dispatch thread
	public static void runGetGeoFenceActionDetails( GeofenceReceiverController controller, int id ) {
		controller.getGeoFenceActionDetailsNow( id );
	}

	private void getGeoFenceActionDetailsNow( int id ) {
		// Get the details of the particular SiteID
		if( geoFenceList!=null && ((BeaconReceiverService)mService).getServiceTask() != null  ) {
			// Every site whose id matches is passed on, so duplicate ids call the service task
			// more than once, and an id with no match does nothing.
			for( GeoFenceReceiverActionList.Site site: geoFenceList ) {
				if( site.siteID == (int)id  ) {
					((BeaconReceiverService)mService).getServiceTask().onGeoFenceService( site );
				}
			}
		} else {
			// Reached when no site list has arrived yet or the service has no task, for example
			// when a transition comes in before the first list.
			TGRLog.e( "ActionDetails", "Not ready. mApi is null. " );
		}
	}

	/**
	 * Each call replaces the client, the helper (and with it the cached PendingIntent), the
	 * service and the site list, then starts a fresh sync.
	 */
	public void geoFenceActionListCallBack(Context mContext, GeoFenceReceiverActionList geo, BeaconReceiverService service){
		mService = service;
		// initialize geofencing client
		geofencingClient = LocationServicesProvider.getGeofenceService( mContext );
		geofenceHelper = new GeofenceHelper( mContext );

		geoFenceList = geo.sites;
		processGeofenceActionList(mContext);
	}

	/**
	 * Removing first stops monitoring of sites missing from the new list. Registration follows
	 * both success and failure, so a failed removal still adds the new regions.
	 */
	public void processGeofenceActionList(Context mContext){

		PendingIntent pendingIntent = geofenceHelper.getPendingIntent();
		Task task = geofenceHelper.removeGeoFence(pendingIntent);
		SuccessListener<Void> onRemoved = new SuccessListener<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				TGRLog.d("Geofence", "Geofence removed");
				addGeofenceRegions(mContext);
			}
		};
		// The cast expects removeGeoFence to return a TaskImpl.
		TaskImpl removeTask = (TaskImpl) task;
		removeTask.addOnSuccessListener(TaskExecutorsHolder.DEFAULT_EXECUTOR, onRemoved);
		removeTask.addOnFailureListener(new FailureListener() {
			@Override
			public void onFailure(Exception e) {
				addGeofenceRegions(mContext);
				TGRLog.d("Geofence", "onFailure: " + geofenceHelper.getErrorString( e ));
			}
		});
	}


}
