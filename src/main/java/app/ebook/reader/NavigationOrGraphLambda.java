/*
 * Replays one of four composable calls with the arguments stored at construction. Kind 0 draws the
 * book reader body, kind 1 a bar graph, kind 2 period segmented buttons, and any other kind a
 * crossfade content. Three untyped slots, a core.Base slot and two ints are stored, and each
 * branch casts them, so the constructor caller must supply the types the named kind needs. The
 * stored flags get their lowest bit set and pass through updateChangedFlags, while defaults pass
 * through unchanged.
 */
package app.ebook.reader;

import java.io.Serializable;
import java.util.List;

import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams;
import li.yapp.sdk.features.healthcare.presentation.view.composable.BarGraphKt;
import li.yapp.sdk.features.healthcare.presentation.view.composable.Period;
import li.yapp.sdk.features.healthcare.presentation.view.composable.PeriodSegmentedButtonsKt;
import li.yapp.sdk.features.healthcare.presentation.view.composable.SegmentedButtonsParams;

/**
 * onSelect is cast to a Function1 for kinds 0 to 2 but to a ComposableLambda for the default kind.
 */
public final class NavigationOrGraphLambda implements functions.Function2 { public final Object first; public final Object second; public final Object third; public final core.Base onSelect; public final int defaults; public final int flags; public final int kind;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        runtime.Composer composer = (runtime.Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (this.kind) {
            case 0:
                int readerFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
                // For the reader body, first is the modifier, second the loaded state and third
                // the view model.
                BookReaderScreenKt.BookReaderBody((ui.Modifier) this.first, (BookReaderViewModel.State.Loaded) this.second, (BookReaderViewModel) this.third, (functions.Function1) this.onSelect, composer, readerFlags, this.defaults);
                return core.Unit.INSTANCE;
            case 1:
                int graphFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
                // The bar graph takes a List in first, graph parameters in second and a boxed
                // Integer in third.
                BarGraphKt.BarGraph((List) this.first, (GraphParams) this.second, (Integer) this.third, (functions.Function1) this.onSelect, composer, graphFlags, this.defaults);
                return core.Unit.INSTANCE;
            case 2:
                int buttonsFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
                // The segmented buttons take a modifier, their parameters and the selected Period.
                PeriodSegmentedButtonsKt.PeriodSegmentedButtons((ui.Modifier) this.first, (SegmentedButtonsParams) this.second, (Period) this.third, (functions.Function1) this.onSelect, composer, buttonsFlags, this.defaults);
                return core.Unit.INSTANCE;
            default:
                int navigationFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
                // The crossfade takes a Serializable in second and a String in third, and the
                // composable lambda goes into the callback position.
                NavigationBarKt.CrossfadeContent((ui.Modifier) this.first, (Serializable) this.second, (String) this.third, (composition.ComposableLambda) this.onSelect, composer, navigationFlags, this.defaults);
                return core.Unit.INSTANCE;
        }
    }

    /**
     * The constructor takes flags before defaults, and invoke passes them in that same order after
     * the composer.
     */
    public NavigationOrGraphLambda(Object first, Object second, Object third, core.Base base, int flags, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onSelect = base;
        this.flags = flags;
        this.defaults = defaults;
    }
}
