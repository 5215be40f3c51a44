/*
 * Adapts two view model calls to one Function1, chosen by kind. kind 0 turns an Integer format
 * mask into barcode scanner options; any other kind passes a Boolean to setOnLight and returns
 * Unit.
 */
package app.barcode.screen;

import functions.Function1;

import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;

import base.Unit;

public final class BarcodeViewModelAdapter implements Function1 {
    public final int kind;
    public final YLBarcodeReaderViewModel viewModel;

    public BarcodeViewModelAdapter(YLBarcodeReaderViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int barcodeFormatMask = ((Integer) obj).intValue();
                return this.viewModel.createBarcodeScannerOptions(barcodeFormatMask);
            default:
                // An argument that is not a Boolean fails the cast with ClassCastException.
                boolean isLight = ((Boolean) obj).booleanValue();
                this.viewModel.setOnLight(isLight);
                return Unit.INSTANCE;
        }
    }
}
