/*
 * Receives beacon SDK callbacks and logs each one at debug level under the tag YLTangerineModule,
 * with all of its arguments. Only onError does more: it shows a long toast on the given activity
 * when the error reports that Bluetooth is not available. The enter, exit, notification, tap and
 * URL scheme callbacks have no other effect.
 */
package beacon;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.tangerine.beaconreceiver.android.sdk.application.BeaconReceiverListener;
import io.tangerine.beaconreceiver.android.sdk.application.ErrorType;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;

import java.util.ArrayList;
import java.util.HashMap;

import li.yapp.sdk.AppResourceIds;
import li.yapp.tangerine.YLTangerineModule;

/**
 * A [BeaconReceiverListener] that logs beacon events and reports an
 * unavailable Bluetooth adapter to the user.
 */
public final class BeaconEventListener implements BeaconReceiverListener {
    /** context. */
    public final FragmentActivity context;

    /**
     * The activity is used only as the toast's context in onError.
     */
    public BeaconEventListener(FragmentActivity activity) {
        this.context = activity;
    }

    @Override
    public final void onEnterAction(HashMap map, int rssi) {
        ArrayList scanPermissions = YLTangerineModule.scanPermissions;
        LogInstrumentation.d(
                "YLTangerineModule",
                "[onEnterAction] map=" + map + ", rssi=" + rssi
        );
    }

    @Override
    public final void onExitAction(HashMap map, int rssi) {
        ArrayList scanPermissions = YLTangerineModule.scanPermissions;
        LogInstrumentation.d(
                "YLTangerineModule",
                "[onExitAction] map=" + map + ", rssi=" + rssi
        );
    }

    @Override
    public final void receiveNotificationParam(
            BeaconAreaEvent event,
            BeaconActionDetail detail,
            BeaconAction action,
            HashMap map) {
        ArrayList scanPermissions = YLTangerineModule.scanPermissions;
        // Arguments are joined by their string forms, so a null argument appears as the text null.
        LogInstrumentation.d(
                "YLTangerineModule",
                "[receiveNotificationParam] event=" + event + ", detail=" + detail + ", action=" + action + ", map=" + map
        );
    }

    /**
     * 通知タップ処理.
     */
    @Override
    public final void tappedNotificationWithParam(
            BeaconAreaEvent event,
            BeaconActionDetail detail,
            BeaconAction action,
            HashMap map) {
        ArrayList scanPermissions = YLTangerineModule.scanPermissions;
        // Tapping a notification triggers nothing beyond this log line.
        LogInstrumentation.d(
                "YLTangerineModule",
                "[tappedNotificationWithParam] event=" + event + ", detail=" + detail + ", action=" + action + ", map=" + map
        );
    }

    @Override
    public final void onError(ErrorType errorType, String message) {
        ArrayList scanPermissions = YLTangerineModule.scanPermissions;
        LogInstrumentation.d(
                "YLTangerineModule",
                "[onError] errorType=" + errorType + ", message=" + message
        );
        // Shows the toast only when the error type's name is exactly NetworkAuth and the message
        // matches the text exactly, case included. A null error type yields a null name and never
        // matches, and any other message is only logged.
        if ("NetworkAuth".equals(errorType != null ? errorType.name() : null) && "Bluetooth is not available.".equals(message)) {
            // Toast.LENGTH_LONG keeps the message up for the longer of the two platform durations.
            Toast.makeText(
                    context,
                    AppResourceIds.string.bluetooth_not_enable,
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    @Override
    public final void getURLSchemeinWebview(
            BeaconAreaEvent event,
            BeaconActionDetail detail,
            BeaconAction action,
            HashMap map,
            String string
    ) {
        ArrayList scanPermissions = YLTangerineModule.scanPermissions;
        // The string argument is only logged; no navigation or WebView work happens here.
        LogInstrumentation.d(
                "YLTangerineModule",
                "[getURLSchemeinWebview] event=" + event + ", detail=" + detail + ", action=" + action + ", map=" + map + ", string=" + string
        );
    }
}
