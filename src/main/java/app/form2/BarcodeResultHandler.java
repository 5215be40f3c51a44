/*
 * Handles activity results for Form2InputPageFragment. Kind 0 takes a barcode scan result and
 * writes the scanned text into the input field whose key matches the fragment's barcodeTargetKey,
 * asking for confirmation before replacing an existing value. Any other kind hands the result to a
 * LocationSettingResolutionEmitter launched through y_2.y. barcodeTargetKey is set elsewhere
 * before the scanner is launched, and this class reads and resets it.
 */
package app.form2;

import Lb.y_2;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.lifecycle.y0_2;

import java.util.ArrayList;
import java.util.Iterator;

import Na.Intrinsics;

import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

public final class BarcodeResultHandler implements g.b_2 {
    /**
     * 0 for barcode scan results, and any other value for the location-setting result.
     */
    public final int kind;
    public final Form2InputPageFragment fragment;

    public BarcodeResultHandler(Form2InputPageFragment form2InputPageFragment, int i) {
        this.kind = i;
        this.fragment = form2InputPageFragment;
    }

    @Override // g.b_2
    public final void f(Object obj) {
        Object obj2;
        switch (this.kind) {
            case 0:
                Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
                Intrinsics.checkNotNullParameter((g.a_2) obj, "result");
                // -1 is Activity.RESULT_OK. Any other code, such as a cancelled scan, is ignored
                // and barcodeTargetKey is left unchanged.
                if (((g.a_2) obj).X == -1) {
                    Intent intent = ((g.a_2) obj).Y;
                    String stringExtra = intent != null ? intent.getStringExtra("INTENT_RESULT_BARCODE") : null;
                    // Continues only when the scan returned a non-empty "INTENT_RESULT_BARCODE"
                    // string and a target key is set. An empty key means no field asked for a
                    // scan.
                    if (!(stringExtra == null || stringExtra.length() <= 0) && this.fragment.barcodeTargetKey.length() > 0) {
                        ArrayList arrayList = this.fragment.componentItems;
                        ArrayList arrayList2 = new ArrayList();
                        // Only InputTextComponentItem entries can receive text, so other component
                        // items are dropped before the search.
                        for (Object obj3 : arrayList) {
                            if (obj3 instanceof InputTextComponentItem) {
                                arrayList2.add((InputTextComponentItem) obj3);
                            }
                        }
                        Iterator it = arrayList2.iterator();
                        // Linear search that stops at the first item whose component key equals
                        // the target. With no match, obj2 ends as null and nothing is written.
                        while (true) {
                            if (it.hasNext()) {
                                obj2 = it.next();
                                if (Intrinsics.areEqual(((InputTextComponentItem) obj2).getComponentInfo().getKey(), this.fragment.barcodeTargetKey)) {
                                    break;
                                }
                            } else {
                                obj2 = null;
                                break;
                            }
                        }
                        InputTextComponentItem inputTextComponentItem = (InputTextComponentItem) obj2;
                        if (inputTextComponentItem != null) {
                            // A field that already has a value gets a yes/no dialog. Yes writes
                            // the scan through ClickAction kind 0, and No leaves the field as it
                            // is.
                            if (inputTextComponentItem.getComponentInfo().hasValue()) {
                                new AlertDialog.Builder(this.fragment.getActivity()).setMessage(R.string.form2_text_input_number_confirm_override).setPositiveButton(android.R.string.yes, new ClickAction(0, inputTextComponentItem, stringExtra)).setNegativeButton(android.R.string.no, null).show();
                            } else {
                                inputTextComponentItem.updateText(stringExtra);
                            }
                        }
                        // Cleared once a non-empty barcode was processed, even when no field
                        // matched, so a later scan needs a new target key.
                        this.fragment.barcodeTargetKey = "";
                        break;
                    }
                }
                break;
            default:
                Form2InputPageFragment.Companion companion2 = Form2InputPageFragment.Companion;
                Intrinsics.checkNotNullParameter((g.a_2) obj, "it");
                // The emitter gets the fragment and the raw result, and runs in the scope y0_2.l
                // returns for the fragment.
                y_2.y(y0_2.l(this.fragment), null, null, new LocationSettingResolutionEmitter(this.fragment, (g.a_2) obj, null), 3);
                break;
        }
    }
}
