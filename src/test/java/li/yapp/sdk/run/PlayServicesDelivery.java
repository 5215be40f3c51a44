/*
 * Stand-in for what Play services hands the app on a device, which nothing does under Robolectric.
 */
package li.yapp.sdk.run;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * A data message
 * (Firebase Cloud Messaging) to the app's messaging service, and a geofence transition to the
 * receiver of the fences that the app registered. The start command's actions push: and geofence:.
 */
final class PlayServicesDelivery {
    private PlayServicesDelivery() {
    }

    /** Hands the data message KEY=VALUE&amp;KEY=VALUE... to the app's service for MESSAGING_EVENT. */
    static void push(Application app, String data) throws ClassNotFoundException {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : data.split("&")) {
            int eq = pair.indexOf('=');
            values.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        if (services.isEmpty()) throw new IllegalStateException("the app has no messaging service");
        FirebaseMessagingService service = Robolectric.buildService(
                Class.forName(services.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(values).build());
    }

    /**
     * Hands an enter transition of the fence [id] to the receiver of the app's newest geofence
     * request: the mutable broadcast PendingIntent to one of its receivers, filled in as Play services does.
     */
    static void geofence(Application app, String id) throws Exception {
        Intent registered = null;
        List<PendingIntent> created = ReflectionHelpers.getStaticField(ShadowPendingIntent.class, "createdIntents");
        synchronized (created) {
            for (PendingIntent p : created) {
                Intent i = shadowOf(p).getSavedIntent();
                if (shadowOf(p).isBroadcast() && !shadowOf(p).isImmutable() && !shadowOf(p).isCanceled() && i.getComponent() != null
                        && app.getPackageName().equals(i.getComponent().getPackageName())) registered = i;
            }
        }
        if (registered == null) throw new IllegalStateException("the app registered no geofence");
        Location at = new Location("fused");
        Geofence fence = new Geofence.Builder().setRequestId(id).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .setCircularRegion(at.getLatitude(), at.getLongitude(), 100f).setExpirationDuration(Geofence.NEVER_EXPIRE).build();
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) fence));
        Intent event = new Intent(registered)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", at);
        BroadcastReceiver receiver = Class.forName(registered.getComponent().getClassName())
                .asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance();
        receiver.onReceive(app, event);
    }
}
