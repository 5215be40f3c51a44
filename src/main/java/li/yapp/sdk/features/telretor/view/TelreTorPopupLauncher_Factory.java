package li.yapp.sdk.features.telretor.view;

import li.yapp.sdk.features.telretor.domain.usecase.TelreTorPopupUseCase;

/**
 * Each get() builds a new launcher around whatever useCaseProvider returns at that call.
 */
public final class TelreTorPopupLauncher_Factory implements Z9.c_2 {
    public final ua.a_2 useCaseProvider;

    public TelreTorPopupLauncher_Factory(ua.a_2 useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static TelreTorPopupLauncher_Factory create(ua.a_2 useCaseProvider) {
        return new TelreTorPopupLauncher_Factory(useCaseProvider);
    }

    public static TelreTorPopupLauncher newInstance(TelreTorPopupUseCase telreTorPopupUseCase) {
        return new TelreTorPopupLauncher(telreTorPopupUseCase);
    }

    @Override
    public TelreTorPopupLauncher get() {
        return newInstance((TelreTorPopupUseCase) this.useCaseProvider.get());
    }
}
