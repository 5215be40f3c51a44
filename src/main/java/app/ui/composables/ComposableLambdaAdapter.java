/*
 * Adapts a set of composable calls to the two-argument Function2 shape. The constructor stores a
 * target selector, three Object arguments and a flags int. invoke later receives a Composer and a
 * boxed int and calls the selected function. Selector values 0 to 28 each pick one target, and
 * every other value falls to the default branch. Each branch casts the stored objects to its
 * target's parameter types, sets the lowest bit in the stored flags, passes the result of u0.b_2.z
 * last, and returns Unit.INSTANCE. Because the fields are typed Object, a mismatch between
 * selector and arguments shows up only as a ClassCastException inside invoke.
 */
package app.ui.composables;

import Bd.t_2;

import Ma.a_2;
import Ma.k;
import Ma.o_2;
import Ma.p_2;

import H0.c_2;

import android.net.Uri;
import android.util.Size;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.ErrorScreenKt;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.model.ErrorActionType;
import li.yapp.sdk.core.presentation.view.model.ErrorType;
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockErrorViewKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButtonKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemBKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemCKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemBKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemCKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.ImageItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.TextItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemBKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemCKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemDKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemEKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.OuterAccessoryContainerKt;
import li.yapp.sdk.features.atom.presentation.view.composable.page.BasicPageKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface;
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareState;
import li.yapp.sdk.model.YLRouteitem;
import li.yapp.sdk.support.HealthCare;

// Re-invokes the composable selected by argCount with its captured arguments and updated changed flags.
public final class ComposableLambdaAdapter implements Function2 {
    /**
     * Selects the target in invoke: 0 to 28 each map to their own case and any other int runs the
     * default branch, so no value is rejected at construction.
     */
    public final int argCount;
    /**
     * Second argument of the target in every branch except case 0, where it is the first argument
     * to UI because receiver is the object UI is called on.
     */
    public final Object argOne;
    /**
     * Third argument of the target, or the second in case 0; its expected type differs per case,
     * for example AtomInterface in cases 5 to 21.
     */
    public final Object argTwo;
    /**
     * Called object in case 0 and first argument elsewhere; a Modifier in every branch except
     * cases 0, 1, 3 and 4.
     */
    public final Object receiver;
    /**
     * Set once at construction and final, so every invoke derives its passed flags from this same
     * value with the lowest bit set.
     */
    public final int changedFlags;

    /**
     * Stores the values without checking them; the parameter order puts the flags and then the
     * selector last, unlike the field order, so callers must pass argCount as the fifth argument.
     */
    public ComposableLambdaAdapter(final Object receiver, final Object argOne, final Object argTwo, final int changedFlags, final int argCount) {
        this.argCount = argCount;
        this.receiver = receiver;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // Every branch follows the same steps: cast, read changedArg, compute flags, call. A new
        // selector value therefore needs its own case, since without one it falls to the default
        // branch and its arguments are cast to Modifier, Size and k.
        switch (this.argCount) {
            case 0: {
                // The Composer is cast here but only handed on as the fourth argument of the
                // target call, after the three stored values.
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // Example: changedFlags 6 gives 6 | 0x1 = 7 before u0.b_2.z; a stored 7 stays 7,
                // since the OR only sets the lowest bit and never clears others.
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                ((HealthCare.Companion)this.receiver).UI((HealthCareState)this.argOne, (HealthCareInterface)this.argTwo, composer, updatedFlags);
                // Whatever the target does, the value invoke reports back through Function2 is
                // Unit.INSTANCE in every branch.
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // Receiver here is a BookReaderViewModel.State.Error passed first, followed by
                // argOne as a t_2 and argTwo as an a_2.
                BookReaderScreenKt.showErrorScreen((BookReaderViewModel.State.Error)this.receiver, (t_2)this.argOne, (a_2)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // argTwo must be a String here; a non-String throws ClassCastException, while null
                // passes the cast and reaches BlockErrorView.
                BlockErrorViewKt.BlockErrorView((Modifier)this.receiver, (ErrorAppearance)this.argOne, (String)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // Cases 3 and 4 take a block blueprint as receiver instead of a Modifier, with the
                // matching Content type in argOne and a p_2 in argTwo.
                CarouselKt.InnerCarousel((CarouselBlockViewBlueprint)this.receiver, (CarouselBlockViewBlueprint.Content)this.argOne, (p_2)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // Same shape as case 3, but with HorizontalScrollBlockViewBlueprint and its own
                // Content class.
                HorizontalScrollKt.InnerHorizontalScroll((HorizontalScrollBlockViewBlueprint)this.receiver, (HorizontalScrollBlockViewBlueprint.Content)this.argOne, (p_2)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // Cases 5 to 21 share one shape: a Modifier, a blueprint specific to the target
                // and an AtomInterface, differing only in the blueprint class and the function
                // called.
                TitleButtonKt.TitleButton((Modifier)this.receiver, (TitleButtonBlockViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // Cases 6, 7 and 8 take nested Item subtypes of PointCardBlockViewBlueprint, so
                // argOne must be the exact subtype: a Barcode item here, NoLogin in 7 and QRCode
                // in 8.
                PointCardBarcodeKt.PointCardBarcode((Modifier)this.receiver, (PointCardBlockViewBlueprint.Item.Barcode)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                PointCardNoLoginKt.PointCardNoLogin((Modifier)this.receiver, (PointCardBlockViewBlueprint.Item.NoLogin)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                PointCardQRCodeKt.PointCardQRCode((Modifier)this.receiver, (PointCardBlockViewBlueprint.Item.QRCode)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // Example: an adapter built with (modifier, cardBlueprint, atom, 6, 9) reaches
                // this line and calls CardItemA(modifier, cardBlueprint, atom, composer,
                // u0.b_2.z(7)).
                CardItemAKt.CardItemA((Modifier)this.receiver, (CardItemAViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                CardItemBKt.CardItemB((Modifier)this.receiver, (CardItemBViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                CardItemCKt.CardItemC((Modifier)this.receiver, (CardItemCViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // Horizontal item targets in cases 12 to 14 use the same cast pattern as the card
                // items, each with its own blueprint class.
                HorizontalItemAKt.HorizontalItemA((Modifier)this.receiver, (HorizontalItemAViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                HorizontalItemBKt.HorizontalItemB((Modifier)this.receiver, (HorizontalItemBViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                HorizontalItemCKt.HorizontalItemC((Modifier)this.receiver, (HorizontalItemCViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                ImageItemAKt.ImageItemA((Modifier)this.receiver, (ImageItemAViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                TextItemAKt.TextItemA((Modifier)this.receiver, (TextItemAViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // Each vertical item target in cases 17 to 21 is tied to its case number.
                // Renumbering a case changes which composable an existing adapter with that
                // selector calls.
                VerticalItemAKt.VerticalItemA((Modifier)this.receiver, (VerticalItemAViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                VerticalItemBKt.VerticalItemB((Modifier)this.receiver, (VerticalItemBViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                VerticalItemCKt.VerticalItemC((Modifier)this.receiver, (VerticalItemCViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                VerticalItemDKt.VerticalItemD((Modifier)this.receiver, (VerticalItemDViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                VerticalItemEKt.VerticalItemE((Modifier)this.receiver, (VerticalItemEViewBlueprint)this.argOne, (AtomInterface)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // argOne is taken as a raw List, so its element type is not checked here; argTwo
                // must be an o_2.
                OuterAccessoryContainerKt.OuterAccessoryContainer((Modifier)this.receiver, (List)this.argOne, (o_2)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // argOne is a BasicPageViewBlueprint and argTwo a p_2, the same argTwo type as
                // cases 3 and 4.
                BasicPageKt.BasicPage((Modifier)this.receiver, (BasicPageViewBlueprint)this.argOne, (p_2)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // argOne must be an ErrorType and argTwo an ErrorActionType for the casts to
                // succeed.
                ErrorScreenKt.ErrorScreen((Modifier)this.receiver, (ErrorType)this.argOne, (ErrorActionType)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // Cases 25 and 26 both call into MoreScreenKt: this one takes a raw List plus a k,
                // the next a single YLRouteitem plus an a_2.
                MoreScreenKt.MoreList((Modifier)this.receiver, (List)this.argOne, (k)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 26: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // The a_2 expected in argTwo is the same type case 1 passes to showErrorScreen.
                MoreScreenKt.MoreItem((Modifier)this.receiver, (YLRouteitem)this.argOne, (a_2)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // Cases 27 and 28 both take a c_2 as argTwo; they differ in argOne, a Uri here and
                // a String in case 28.
                NavigationBarKt.LogoNavigationBarTitle((Modifier)this.receiver, (Uri)this.argOne, (c_2)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 28: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                NavigationBarKt.TitleText((Modifier)this.receiver, (String)this.argOne, (c_2)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reached for selector 29 and for any value outside 0 to 28. An unrecognised selector
            // therefore calls CaptureFrameView and fails only if its arguments do not cast to
            // Modifier, Size and k.
            default: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                final int updatedFlags = u0.b_2.z(this.changedFlags | 0x1);
                // argOne must be an android.util.Size; like case 25, argTwo is cast to k.
                BarcodeReaderScreenKt.CaptureFrameView((Modifier)this.receiver, (Size)this.argOne, (k)this.argTwo, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
