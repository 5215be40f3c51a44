/*
 * Dagger factory for TelreTorPopupUseCase. It depends on a single repository provider and exposes
 * a static newInstance for building the use case directly. create only stores the provider; no use
 * case is built until get() is called.
 */
package li.yapp.sdk.features.telretor.domain.usecase;

import li.yapp.sdk.features.telretor.YLBioRepository;

/**
 * Each get() returns a new TelreTorPopupUseCase wrapping the YLBioRepository that
 * repositoryProvider supplies at that call.
 */
public final class TelreTorPopupUseCase_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider repositoryProvider;

    public TelreTorPopupUseCase_Factory(javax.inject.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static TelreTorPopupUseCase_Factory create(javax.inject.Provider repositoryProvider) {
        return new TelreTorPopupUseCase_Factory(repositoryProvider);
    }

    public static TelreTorPopupUseCase newInstance(YLBioRepository yLBioRepository) {
        return new TelreTorPopupUseCase(yLBioRepository);
    }

    @Override
    public TelreTorPopupUseCase get() {
        // The raw Provider makes this cast a runtime check that throws ClassCastException on a
        // mismatched binding.
        return newInstance((YLBioRepository) this.repositoryProvider.get());
    }
}
