/*
 * Click action that flips the camera light by reading the controller held in lightState and
 * setting the opposite of isLight.
 */
package app.barcode.screen;

import camera.CameraController;

import functions.Function0;

import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;

import runtime.MutableBoolState;

import base.Unit;

public final class LightButtonToggleAction implements Function0 {
    public final boolean isLight;
    public final MutableBoolState lightState;

    public LightButtonToggleAction(MutableBoolState state, boolean isLight) {
        this.isLight = isLight;
        this.lightState = state;
    }

    @Override
    public final Object invoke() {
        CameraController controller = BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$6(this.lightState);
        // Without a controller the click does nothing. isLight is fixed at construction, so the
        // value set is the inverse of the light state at the time the action was created.
        if (controller != null) {
            controller.setLight(!this.isLight);
        }
        return Unit.INSTANCE;
    }
}
