/*
 * Builds the pieces that GeofenceReceiverController needs to register a site: a circular region
 * keyed by the site id, a request that holds that one region, and a broadcast PendingIntent aimed
 * at GeofenceBroadcastReceiver. The PendingIntent is cached so that registration and removal use
 * the same intent. The class also removes the geofences tied to a PendingIntent and turns API
 * errors into readable text.
 */
package io.tangerine.beaconreceiver.android.sdk.application;

import locationimpl.GeofenceEntry;
import locationimpl.GeofenceServiceImpl;

import location.GeofenceBuilder;
import location.GeofenceRegion;
import location.GeofenceRequest;
import location.GeofenceService;
import location.LocationServicesProvider;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import app.wrapper.TaggedDelegate;

import com.google.android.gms.tasks.Task;

import api.ApiClient;
import api.ApiError;

import apitask.TaskCall;

import taskbuilder.TaskCallBuilder;

import java.util.ArrayList;

import checks.Asserts;

public class GeofenceHelper extends ContextWrapper {

    private static final String TAG = "Geofence";
    /**
     * Stays null until the first getPendingIntent call, which then reuses it for the life of this
     * helper.
     */
    PendingIntent pendingIntent;
    GeofenceService geofencingClient;

    public GeofenceHelper(Context base) {
        super( base );
        geofencingClient = LocationServicesProvider.getGeofenceService( base );
    }

    /**
     * ApiError status codes 1000 to 1002 get fixed labels, and any other ApiError code gives
     * "UNKNOWN EXCEPTION". Exceptions that are not ApiError fall back to their localized message.
     */
    public String getErrorString(Exception e) {
        if ( e instanceof ApiError ) {
            ApiError apiException = (ApiError) e;
            switch ( apiException.status.statusCode ) {
                case 1000:
                    return    "GEOFENCE NOT AVAILABLE";
                case 1001:
                    return    "GEOFENCE TOO MANY GEOFENCES";
                case 1002:
                    return    "GEOFENCE TOO MANY PENDING INTENTS";
                default:
                    return    "UNKNOWN EXCEPTION";
            }
        }
        return e.getLocalizedMessage();
    }

    public GeofenceRegion getGeofence(String ID, double latitude, double longitude, float radius, int transitionTypes) {
        GeofenceBuilder builder = new GeofenceBuilder();
        builder.setCircularRegion( latitude, longitude, radius );
        // The null check runs after setCircularRegion, so a null ID fails here before any request
        // id is set.
        Asserts.checkNotNull( ID, "Request ID can't be set to null" );
        builder.requestId = ID;
        builder.transitionTypes = 1;
        builder.expirationDuration = -1L;
        return builder.build();
    }

    public GeofenceRequest getGeofencingRequest(GeofenceRegion geofence) {
        ArrayList< GeofenceEntry > arrayList = new ArrayList<GeofenceEntry>();
        Asserts.checkNotNull( geofence, "geofence can't be null." );
        // The request list is typed to GeofenceEntry, so only regions built by GeofenceBuilder
        // pass this check and survive the cast below.
        Asserts.checkArgument("Geofence must be created using Geofence.Builder.", geofence instanceof GeofenceEntry );
        arrayList.add((GeofenceEntry)geofence);

        // The list always holds the single region added above by this point.
        Asserts.checkArgument( "No geofence has been added to this request.", !arrayList.isEmpty());
        // The request is built with no attribution tag; addGeofence copies it and adds the
        // client's attribution tag before registering.
        GeofenceRequest request = new GeofenceRequest( arrayList, 1, "", null);

        return request;
    }

    public PendingIntent getPendingIntent() {
        if (pendingIntent != null) {
            return pendingIntent;
        }
        Intent intent = new Intent( this, GeofenceBroadcastReceiver.class);
        // FLAG_UPDATE_CURRENT updates an existing matching PendingIntent rather than creating a
        // new one. FLAG_MUTABLE lets the system fill in the event extras that
        // GeofenceBroadcastReceiver reads through GeofenceEvent.fromIntent.
        pendingIntent = PendingIntent.getBroadcast( this, 2607, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    // Removes the geofences registered with the given pending intent
    public Task removeGeoFence(PendingIntent pendingIntent) {
        // Uses the same geofence client as registration and returns the Task, so the caller can
        // attach success and failure listeners, as processGeofenceActionList does.
        ApiClient client = (GeofenceServiceImpl) this.geofencingClient;
        TaskCallBuilder builder = TaskCall.builder();
        builder.call = new TaggedDelegate(pendingIntent, 9);
        builder.methodKey = 2425;
        return client.execute(1, builder.build());
    }

}
