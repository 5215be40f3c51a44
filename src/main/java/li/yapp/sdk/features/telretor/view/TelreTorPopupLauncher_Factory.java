/*
 * Dagger factory that builds a new TelreTorPopupLauncher on each get(), around whatever
 * TelreTorPopupUseCase useCaseProvider returns at that moment. The static newInstance skips the
 * provider when a use case is already at hand.
 */
package li.yapp.sdk.features.telretor.view;

import li.yapp.sdk.features.telretor.domain.usecase.TelreTorPopupUseCase;

public final class TelreTorPopupLauncher_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider useCaseProvider;

    public TelreTorPopupLauncher_Factory(javax.inject.Provider useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static TelreTorPopupLauncher_Factory create(javax.inject.Provider useCaseProvider) {
        return new TelreTorPopupLauncher_Factory(useCaseProvider);
    }

    public static TelreTorPopupLauncher newInstance(TelreTorPopupUseCase telreTorPopupUseCase) {
        return new TelreTorPopupLauncher(telreTorPopupUseCase);
    }

    @Override
    public TelreTorPopupLauncher get() {
        // The use case is fetched per call. A scoped binding would make launchers share one use
        // case; an unscoped one gives each launcher its own.
        return newInstance((TelreTorPopupUseCase) this.useCaseProvider.get());
    }
}
