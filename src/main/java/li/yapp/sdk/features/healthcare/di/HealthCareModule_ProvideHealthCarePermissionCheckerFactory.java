package li.yapp.sdk.features.healthcare.di;

import J6.x_2;

import android.content.Context;

import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker;

public final class HealthCareModule_ProvideHealthCarePermissionCheckerFactory implements Z9.c_2 {
    public final ua.a_2 contextProvider;
    public final HealthCareModule module;

    public HealthCareModule_ProvideHealthCarePermissionCheckerFactory(HealthCareModule healthCareModule, ua.a_2 contextProvider) {
        this.module = healthCareModule;
        this.contextProvider = contextProvider;
    }

    public static HealthCareModule_ProvideHealthCarePermissionCheckerFactory create(HealthCareModule healthCareModule,
                                                                                    ua.a_2 contextProvider) {
        return new HealthCareModule_ProvideHealthCarePermissionCheckerFactory(healthCareModule, contextProvider);
    }

    /**
     * The module's result is passed through x_2.a, so a null checker fails right at provision.
     */
    public static HealthCarePermissionChecker provideHealthCarePermissionChecker(HealthCareModule healthCareModule, Context context) {
        HealthCarePermissionChecker healthCarePermissionCheckerProvideHealthCarePermissionChecker = healthCareModule.provideHealthCarePermissionChecker(context);
        x_2.a(healthCarePermissionCheckerProvideHealthCarePermissionChecker);
        return healthCarePermissionCheckerProvideHealthCarePermissionChecker;
    }

    @Override
    public HealthCarePermissionChecker get() {
        // The Context is fetched on every get(), so each call may build a checker around a
        // different context.
        return provideHealthCarePermissionChecker(this.module, (Context) this.contextProvider.get());
    }
}
