package li.yapp.sdk.features.healthcare.di;

import J6.x_2;

import Lb.w_2;

import android.content.Context;

import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource;

public final class HealthCareModule_ProvideHealthCareDataSourceFactory implements Z9.c_2 {
    public final ua.a_2 dependencyProvider;
    public final HealthCareModule module;
    public final ua.a_2 contextProvider;

    public HealthCareModule_ProvideHealthCareDataSourceFactory(HealthCareModule healthCareModule, ua.a_2 contextProvider, ua.a_2 dependencyProvider) {
        this.module = healthCareModule;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static HealthCareModule_ProvideHealthCareDataSourceFactory create(HealthCareModule healthCareModule,
                                                                             ua.a_2 contextProvider, ua.a_2 dependencyProvider) {
        return new HealthCareModule_ProvideHealthCareDataSourceFactory(healthCareModule, contextProvider, dependencyProvider);
    }

    /**
     * x_2.a rejects a null result, so a module method returning null fails here instead of later
     * at use.
     */
    public static HealthCareDataSource provideHealthCareDataSource(HealthCareModule healthCareModule, Context context, w_2 coroutineScope) {
        HealthCareDataSource healthCareDataSourceProvideHealthCareDataSource = healthCareModule.provideHealthCareDataSource(context, coroutineScope);
        x_2.a(healthCareDataSourceProvideHealthCareDataSource);
        return healthCareDataSourceProvideHealthCareDataSource;
    }

    @Override
    public HealthCareDataSource get() {
        // dependencyProvider must yield the w_2 coroutine scope and contextProvider a Context, or
        // the casts throw.
        return provideHealthCareDataSource(this.module, (Context) this.contextProvider.get(), (w_2) this.dependencyProvider.get());
    }
}
