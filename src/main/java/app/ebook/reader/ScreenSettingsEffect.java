/*
 * Pushes the current screen settings into the view model as a one-shot coroutine body. It reads a
 * boolean from the settings state through an accessor and passes it, with the captured screen
 * index, to updateScreenSettings. invoke creates a fresh instance through create and runs the body
 * at once, and the body never suspends.
 */
package app.ebook.reader;

import coroutines.Continuation;
import suspension.CoroutineSingletons;
import suspending.SuspendLambda;
import helpers.ResultKt;
import scope.CoroutineScope;
import functions.Function2;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import runtime.ComposeScope;
import base.Unit;

public final class ScreenSettingsEffect extends SuspendLambda implements Function2 {
    public final ComposeScope $settingsState;
    public final int $screenIndex;
    public final BookReaderViewModel $viewModel;

    public ScreenSettingsEffect(BookReaderViewModel bookReaderViewModel, int i, ComposeScope composeScope, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = bookReaderViewModel;
        this.$screenIndex = i;
        this.$settingsState = composeScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.$screenIndex;
        return new ScreenSettingsEffect(this.$viewModel, i, this.$settingsState, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ScreenSettingsEffect screenSettingsEffect = (ScreenSettingsEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenSettingsEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the view model is touched.
        ResultKt.throwOnFailure(obj);
        // The boolean is read when the body runs, not when the instance was built, so it reflects
        // the settings state at that moment.
        boolean zBookReaderScreen$lambda$6$lambda$3 = BookReaderScreenKt._access$BookReaderScreen$lambda$6$lambda$3(this.$settingsState);
        int i = this.$screenIndex;
        this.$viewModel.updateScreenSettings(zBookReaderScreen$lambda$6$lambda$3, i);
        return Unit.INSTANCE;
    }
}
