/*
 * Handles geofence broadcasts. It points the shared App instance at the application context,
 * decodes the event from the intent, and, when the transition type is 1, asks
 * GeofenceReceiverController to fetch action details for each triggering region using that
 * region's request id.
 */
package io.tangerine.beaconreceiver.android.sdk.application;

import locationimpl.GeofenceEntry;

import location.GeofenceEvent;
import location.GeofenceRegion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.tangerine.beaconreceiver.android.sdk.App;

import java.util.ArrayList;

@Instrumented
public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "Geofence";

    @Override
    public void onReceive(Context context, Intent intent ) {

        App.call().setContext( context.getApplicationContext() );

        GeofenceEvent geofencingEvent =  GeofenceEvent.fromIntent( intent );
        // Any error code other than -1 is only logged, and none of the event's regions are
        // handled.
        if ( geofencingEvent.errorCode != -1 ) {
            LogInstrumentation.d( TAG, "onReceive: Error receiving geofence event..." );
            return;
        }

        // The cast expects the triggering list to be an ArrayList.
        ArrayList<GeofenceRegion> geofenceList = (ArrayList<GeofenceRegion>) geofencingEvent.triggeringGeofences;
        for ( GeofenceRegion geofence: geofenceList) {
            LogInstrumentation.d( TAG, "onReceive: " +geofence.toString() );
            int transitionType = geofencingEvent.transitionType;

            switch ( transitionType ) {
                case 1:
                    // The request id was built with String.valueOf(site.siteID) when the
                    // controller registered the region, so parseInt gets the site id back. For
                    // example, "42" becomes 42. A non-numeric id would throw
                    // NumberFormatException.
                    GeofenceReceiverController geofenceReceiverController = GeofenceReceiverController.getInstance();
                    // Call to Geofence Service to fetch details of the site
                    geofenceReceiverController.getGeoFenceActionDetails( Integer.parseInt( ((GeofenceEntry)geofence).requestId ));
                    break;
            }
        }
    }

}
