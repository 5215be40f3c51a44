/*
 * Collects Form2 view actions for an input page and reacts only to ScanBarcode. It records the
 * target field's key in the fragment's barcodeTargetKey, launches the barcode reader with the
 * allowed barcode types, and then consumes the action. BarcodeResultHandler later uses that key to
 * find which field receives the scan.
 */
package app.form2;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

import Ob.FlowCollector;

import Ba.Continuation;

import xa.Unit;

public final class ViewActionCollector implements FlowCollector {
    public final Form2InputPageFragment fragment;

    public ViewActionCollector(Form2InputPageFragment form2InputPageFragment) {
        this.fragment = form2InputPageFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Form2ViewModel.ViewAction viewAction = (Form2ViewModel.ViewAction) obj;
        // Actions of any other type are neither handled nor consumed here.
        if (viewAction instanceof Form2ViewModel.ViewAction.ScanBarcode) {
            Form2ViewModel.ViewAction.ScanBarcode scanBarcode = (Form2ViewModel.ViewAction.ScanBarcode) viewAction;
            // Stored before the reader is launched, so the key is already set when the scan result
            // arrives.
            this.fragment.barcodeTargetKey = scanBarcode.getTarget().getKey();
            Form2InputPageFragment._access$launchBarcodeReader(this.fragment, scanBarcode.getAvailableBarcodeTypes());
            // Consumed only after the reader has been started.
            this.fragment.getViewModel().consumeViewAction();
        }
        return Unit.INSTANCE;
    }
}
