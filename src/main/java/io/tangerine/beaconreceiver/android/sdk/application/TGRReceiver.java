package io.tangerine.beaconreceiver.android.sdk.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The SDK's broadcast receiver: before Android 12 a tap on the SDK's notification arrives here
 * and opens {@link NotificationActivity} with the notification's id. It also tells whether the
 * app last left scanning on (the status the controller saves).
 */
public class TGRReceiver extends BroadcastReceiver {

    public static boolean isScanEnabled(Context context) {
        return context.getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE)
                .getBoolean("IS_SCAN_START", false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"io.tangerine.beaconreceiver.android.sdk.Notification".equals(intent.getAction())) {
            return;
        }
        Intent activity = new Intent(context, NotificationActivity.class);
        activity.putExtra("tgr_notify", intent.getIntExtra("tgr_notify", 0));
        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activity);
    }
}
