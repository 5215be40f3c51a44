/*
 * Dagger factory that gets a HealthCareDataSource from
 * HealthCareModule.provideHealthCareDataSource, passing it a Context and a CoroutineScope. get()
 * resolves both providers on each call, then hands them and the held module to the static provide
 * method. That method rejects a null result before returning it. Callers that already hold the
 * module and both arguments can call the static method directly and skip the providers.
 */
package li.yapp.sdk.features.healthcare.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource;

public final class HealthCareModule_ProvideHealthCareDataSourceFactory implements dagger.internal.Factory {
    /**
     * Supplies the CoroutineScope argument, despite its general name.
     */
    public final javax.inject.Provider dependencyProvider;
    public final HealthCareModule module;
    public final javax.inject.Provider contextProvider;

    public HealthCareModule_ProvideHealthCareDataSourceFactory(HealthCareModule healthCareModule, javax.inject.Provider contextProvider, javax.inject.Provider dependencyProvider) {
        this.module = healthCareModule;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static HealthCareModule_ProvideHealthCareDataSourceFactory create(HealthCareModule healthCareModule,
                                                                             javax.inject.Provider contextProvider, javax.inject.Provider dependencyProvider) {
        // The arguments go straight into the constructor in the same order: module, then context
        // provider, then scope provider.
        return new HealthCareModule_ProvideHealthCareDataSourceFactory(healthCareModule, contextProvider, dependencyProvider);
    }

    public static HealthCareDataSource provideHealthCareDataSource(HealthCareModule healthCareModule, Context context, CoroutineScope coroutineScope) {
        HealthCareDataSource healthCareDataSourceProvideHealthCareDataSource = healthCareModule.provideHealthCareDataSource(context, coroutineScope);
        // If the module method returns null, the call fails here with Dagger's provides-null error
        // instead of handing null to the object that depends on it.
        Preconditions.checkNotNullFromProvides(healthCareDataSourceProvideHealthCareDataSource);
        return healthCareDataSourceProvideHealthCareDataSource;
    }

    @Override
    public HealthCareDataSource get() {
        // Both providers are read again on every get(). The raw casts throw ClassCastException if
        // a binding supplies a different type.
        return provideHealthCareDataSource(this.module, (Context) this.contextProvider.get(), (CoroutineScope) this.dependencyProvider.get());
    }
}
