/*
 * Replays one of two composable calls with the arguments stored at construction. Kind 0 shows the
 * loaded reader content with its view model, snackbar host state, enabled flag and two callbacks.
 * Any other kind draws a scroll menu item. The stored flags get their lowest bit set and pass
 * through updateChangedFlags, and the incoming changed value is only unboxed. Only the kind-0
 * constructor stores fields; the no-argument constructor throws.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData;
import li.yapp.sdk.features.scrollmenu.presentation.view.composable.ScrollMenuBarKt;

import material.SnackbarHostState;

/**
 * onSelect is cast to a Function1 for kind 0 and to a Function0 for the menu item. The enabled
 * flag goes to both calls.
 */
public final class ScreenOrScrollMenuLambda implements functions.Function2 { public final Object first; public final Object second; public final Object third; public final Object fourth; public final boolean enabled; public final int flags; public final int kind; public final core.Base onSelect;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        runtime.Composer composer = (runtime.Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (this.kind) {
            case 0:
                int screenFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
                // After the enabled flag, fourth comes before onSelect, matching the order the
                // constructor takes its two callbacks.
                BookReaderScreenKt.showLoadedContent((BookReaderViewModel.State.Loaded) this.first, (BookReaderViewModel) this.second, (SnackbarHostState) this.third, this.enabled, (functions.Function1) this.fourth, (functions.Function1) onSelect, composer, screenFlags);
                return core.Unit.INSTANCE;
            default:
                int menuFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
                // For the menu item, first is the modifier, second the item, third the menu
                // settings and fourth the indicator setting.
                ScrollMenuBarKt.ScrollMenuItem((ui.Modifier) this.first, (ScrollMenuData.Item) this.second, (ScrollMenuData.Settings.MenuSettings) this.third, (ScrollMenuData.Settings.IndicatorSetting) this.fourth, this.enabled, (functions.Function0) onSelect, composer, menuFlags);
                return core.Unit.INSTANCE;
        }
    }

    /**
     * Kind-0 constructor: the boolean z becomes the enabled flag.
     */
    public ScreenOrScrollMenuLambda(BookReaderViewModel.State.Loaded loaded, BookReaderViewModel viewModel, SnackbarHostState snackbarHostState, boolean z, functions.Function1 function1, functions.Function1 onSelect, int flags) {
        this.kind = 0;
        this.first = loaded;
        this.second = viewModel;
        this.third = snackbarHostState;
        this.enabled = z;
        this.fourth = function1;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    /**
     * It always throws UnsupportedOperationException, so no instance is created through it.
     */
    public ScreenOrScrollMenuLambda() {
        throw new UnsupportedOperationException();
    }
}
