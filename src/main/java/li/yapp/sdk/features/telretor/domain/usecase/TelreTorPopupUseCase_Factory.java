package li.yapp.sdk.features.telretor.domain.usecase;

import li.yapp.sdk.features.telretor.YLBioRepository;

/**
 * Each get() returns a new TelreTorPopupUseCase wrapping the YLBioRepository that
 * repositoryProvider supplies at that call.
 */
public final class TelreTorPopupUseCase_Factory implements Z9.c_2 {
    public final ua.a_2 repositoryProvider;

    public TelreTorPopupUseCase_Factory(ua.a_2 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static TelreTorPopupUseCase_Factory create(ua.a_2 repositoryProvider) {
        return new TelreTorPopupUseCase_Factory(repositoryProvider);
    }

    public static TelreTorPopupUseCase newInstance(YLBioRepository yLBioRepository) {
        return new TelreTorPopupUseCase(yLBioRepository);
    }

    @Override
    public TelreTorPopupUseCase get() {
        return newInstance((YLBioRepository) this.repositoryProvider.get());
    }
}
