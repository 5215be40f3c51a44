/*
 * Dagger factory that gets a HealthCarePermissionChecker by calling
 * HealthCareModule.provideHealthCarePermissionChecker with a Context. get() asks contextProvider
 * for a Context on each call and passes it, with the module captured at construction, to the
 * static provide method. That method rejects a null result. The static method can be called
 * directly when a Context is already at hand.
 */
package li.yapp.sdk.features.healthcare.di;

import dagger.internal.Preconditions;

import android.content.Context;

import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker;

public final class HealthCareModule_ProvideHealthCarePermissionCheckerFactory implements dagger.internal.Factory {
    public final javax.inject.Provider contextProvider;
    public final HealthCareModule module;

    public HealthCareModule_ProvideHealthCarePermissionCheckerFactory(HealthCareModule healthCareModule, javax.inject.Provider contextProvider) {
        this.module = healthCareModule;
        this.contextProvider = contextProvider;
    }

    public static HealthCareModule_ProvideHealthCarePermissionCheckerFactory create(HealthCareModule healthCareModule,
                                                                                    javax.inject.Provider contextProvider) {
        return new HealthCareModule_ProvideHealthCarePermissionCheckerFactory(healthCareModule, contextProvider);
    }

    public static HealthCarePermissionChecker provideHealthCarePermissionChecker(HealthCareModule healthCareModule, Context context) {
        HealthCarePermissionChecker healthCarePermissionCheckerProvideHealthCarePermissionChecker = healthCareModule.provideHealthCarePermissionChecker(context);
        // A null from the module method stops here with Dagger's provides-null error, so callers
        // never receive a null checker.
        Preconditions.checkNotNullFromProvides(healthCarePermissionCheckerProvideHealthCarePermissionChecker);
        return healthCarePermissionCheckerProvideHealthCarePermissionChecker;
    }

    @Override
    public HealthCarePermissionChecker get() {
        // The Context is fetched fresh on each call. The cast is unchecked at compile time because
        // the Provider is raw.
        return provideHealthCarePermissionChecker(this.module, (Context) this.contextProvider.get());
    }
}
