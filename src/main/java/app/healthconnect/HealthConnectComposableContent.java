/*
 * Draws the health-care screen for a HealthConnectFragment as a composable body that receives a
 * composer and an int of change flags. Each call either skips its group or reads the fragment's
 * view-model health-care state through the composer and passes that state, the fragment and the
 * composer to HealthCare.Companion.UI.
 */
package app.healthconnect;

import Ma.Function2;

import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment;
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareState;
import li.yapp.sdk.support.HealthCare;

import u0.Composer;
import u0.ComposerImpl;

import xa.Unit;

public final class HealthConnectComposableContent implements Function2 {
    public final HealthConnectFragment fragment;

    public HealthConnectComposableContent(final HealthConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        // When the flags masked with 0xb equal 2 and the composer reports skipping, nothing is
        // read or drawn. Because of short-circuiting, the cast to ComposerImpl happens only when
        // the masked value is 2.
        if ((((Number) o2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The state handed to UI is the value read at this composition, so the screen reflects
            // whatever the view model holds now.
            HealthCare.Companion.UI((HealthCareState) u0.b_2.l(HealthConnectFragment._access$getViewModel(this.fragment).getHealthCareState(), null, composer, 8, 1).getValue(), this.fragment, composer, 584);
        }
        return Unit.INSTANCE;
    }
}
