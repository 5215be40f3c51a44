/*
 * Passes the external member ID to Repro as its user ID, and logs it, each time the config manager
 * reports that item changing to a non-null value.
 */
package listeners;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import io.repro.android.Repro;

import li.yapp.repro.YLReproModule;
import li.yapp.sdk.config.YLDefaultManager;

/**
 * A [ValueUpdateListener] that passes the external member ID to Repro
 * as its user ID.
 */
public final class ReproValueUpdateListener implements YLDefaultManager.ValueUpdateListener {
    /** module. */
    public final YLReproModule module;

    public ReproValueUpdateListener(YLReproModule module) {
        this.module = module;
    }

    /** 値が変更となったときの処理.*/
    @Override
    public final void onValueUpdate(YLDefaultManager.Item item, String value) {
        // Other items and null values are ignored, so clearing the member ID leaves Repro's user
        // ID as it was.
        if (item.equals(YLDefaultManager.Item.ExternalMemberId.INSTANCE) && value != null) {
            Repro.setUserID(value);
            LogInstrumentation.d("YLReproModule", "[setUserID] id=".concat(value));
        }
    }
}
