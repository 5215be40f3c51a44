/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * composer and a changed value. Each constructor fixes kind, and invoke switches on it to cast the
 * three Object fields back to the types that constructor stored. The int fields swap roles between
 * kinds: kind 0 sends intArgument with its low bit set as the flags value and flags unchanged as
 * the last argument, while kind 1 sends intArgument first and flags with its low bit set last.
 */
package atom.video;

import android.net.Uri;

import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolderKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;

import xa.r_2;

public final class ComposableDispatcher implements Ma.n_2 {
    // Selects the composable to invoke: 0 is the video placeholder, otherwise the barcode reader screen.
    public final int kind;
    /**
     * Shared slots whose type depends on kind: modifier, appearance and Uri for kind 0, or two
     * callbacks and the view model for kind 1.
     */
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;
    public final boolean booleanArgument;
    public final int intArgument;
    public final int flags;

    public ComposableDispatcher(H0.p_2 modifier, ImageAppearance appearance, Uri uri, boolean booleanArgument, int intArgument, int flags) {
        this.kind = 0;
        this.firstArgument = modifier;
        this.secondArgument = appearance;
        this.thirdArgument = uri;
        this.booleanArgument = booleanArgument;
        this.intArgument = intArgument;
        this.flags = flags;
    }

    @Override // Ma.n_2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                u0.l_2 composer = (u0.l_2) composerArg;
                ((Integer) changedArg).intValue();
                // ORing 1 sets the lowest bit before u0.b_2.z, so a stored 6 goes in as 7 and a
                // stored 7 stays 7.
                int placeholderFlags = u0.b_2.z(this.intArgument | 1);
                AtomVideoPlaceHolderKt.AtomVideoPlaceHolder((H0.p_2) this.firstArgument, (ImageAppearance) this.secondArgument, (Uri) this.thirdArgument, this.booleanArgument, composer, placeholderFlags, this.flags);
                return r_2.a;
            default:
                u0.l_2 composer2 = (u0.l_2) composerArg;
                ((Integer) changedArg).intValue();
                int screenFlags = u0.b_2.z(this.flags | 1);
                BarcodeReaderScreenKt.BarcodeReaderScreen(this.intArgument, this.booleanArgument, (Ma.a_2) this.firstArgument, (Ma.k) this.secondArgument, (YLBarcodeReaderViewModel) this.thirdArgument, composer2, screenFlags);
                return r_2.a;
        }
    }

    public ComposableDispatcher(int intArgument, boolean booleanArgument, Ma.a_2 function0, Ma.k function1, YLBarcodeReaderViewModel yLBarcodeReaderViewModel, int flags) {
        this.kind = 1;
        this.intArgument = intArgument;
        this.booleanArgument = booleanArgument;
        this.firstArgument = function0;
        this.secondArgument = function1;
        this.thirdArgument = yLBarcodeReaderViewModel;
        this.flags = flags;
    }
}
