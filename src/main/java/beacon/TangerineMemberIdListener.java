/*
 * Forwards a changed external member ID to the module's beacon receiver and logs it; updates to
 * other items are ignored.
 */
package beacon;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.tangerine.beaconreceiver.android.sdk.application.BeaconReceiverController;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.tangerine.YLTangerineModule;

/**
 * A [ValueUpdateListener] that passes the external member ID to the
 * beacon receiver.
 */
public final class TangerineMemberIdListener implements YLDefaultManager.ValueUpdateListener {
    /** module. */
    public final YLTangerineModule module;

    public TangerineMemberIdListener(YLTangerineModule module) {
        this.module = module;
    }

    /** 値が変更となったときの処理.*/
    @Override
    public final void onValueUpdate(YLDefaultManager.Item item, String value) {
        // A null item throws here, before any comparison.
        Intrinsics.checkNotNullParameter(item, "item");
        // Items are compared by equals against the singleton ExternalMemberId instance.
        if (item.equals(YLDefaultManager.Item.ExternalMemberId.INSTANCE)) {
            // A null value is dropped without a log line. If there is no beacon receiver yet, the
            // ID is still logged but not forwarded.
            if (value != null) {
                BeaconReceiverController beaconReceiverController = this.module.beaconReceiver;
                if (beaconReceiverController != null) {
                    beaconReceiverController.setAppUserID(value);
                }
                LogInstrumentation.d("YLTangerineModule", "[setMemberId] id=".concat(value));
            }
        }
    }
}
