/*
 * Fills the applicationDesignSettingsUseCase field of a FullScreenDialog for Dagger. injectMembers
 * calls get on the stored provider each time it runs and passes the result to the static
 * injectApplicationDesignSettingsUseCase. That method assigns it to the dialog's field as given.
 * The static form lets the field be set without a provider.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import dagger.MembersInjector;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

import javax.inject.Provider;

public final class FullScreenDialog_MembersInjector implements MembersInjector<FullScreenDialog> {

    public final Provider applicationDesignSettingsUseCaseProvider;

    public FullScreenDialog_MembersInjector(Provider<GetApplicationDesignSettingsUseCase> provider) {
        // Only the provider is kept, so construction performs no lookup; the use case is first
        // obtained when injectMembers runs.
        this.applicationDesignSettingsUseCaseProvider = provider;
    }

    public static MembersInjector<FullScreenDialog> create(Provider<GetApplicationDesignSettingsUseCase> provider) {
        return new FullScreenDialog_MembersInjector(provider);
    }

    public static void injectApplicationDesignSettingsUseCase(FullScreenDialog fullScreenDialog, GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase) {
        fullScreenDialog.applicationDesignSettingsUseCase = getApplicationDesignSettingsUseCase;
    }

    public void injectMembers(FullScreenDialog fullScreenDialog) {
        injectApplicationDesignSettingsUseCase(fullScreenDialog, (GetApplicationDesignSettingsUseCase) this.applicationDesignSettingsUseCaseProvider.get());
    }
}
