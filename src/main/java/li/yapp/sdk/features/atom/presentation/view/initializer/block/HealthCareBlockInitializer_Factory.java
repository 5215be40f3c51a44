/*
 * Builds HealthCareBlockInitializer objects for dependency injection from five providers, one per
 * constructor argument. The providers are stored at construction, and each get call pulls a value
 * from every provider, casts it and passes it to newInstance, which calls the constructor
 * directly. newInstance can also be used without providers when the arguments are already at hand.
 */
package li.yapp.sdk.features.atom.presentation.view.initializer.block;

import dagger.internal.Factory;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.PermissionSerialExecutor;
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class HealthCareBlockInitializer_Factory implements Factory {
    public final Provider healthCarePermissionCheckerProvider;
    public final Provider healthCareUseCaseProvider;
    public final Provider permissionExecutorProvider;
    public final Provider permissionManagerProvider;
    public final Provider serviceProvider;

    /**
     * The constructor's argument order differs from the field declaration order; create and get
     * rely on this order, so keep them in step when adding a dependency.
     */
    public HealthCareBlockInitializer_Factory(Provider serviceProvider, Provider permissionManagerProvider, Provider healthCareUseCaseProvider, Provider healthCarePermissionCheckerProvider, Provider permissionExecutorProvider) {
        this.serviceProvider = serviceProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.healthCareUseCaseProvider = healthCareUseCaseProvider;
        this.healthCarePermissionCheckerProvider = healthCarePermissionCheckerProvider;
        this.permissionExecutorProvider = permissionExecutorProvider;
    }

    public static HealthCareBlockInitializer_Factory create(Provider serviceProvider, Provider permissionManagerProvider, Provider healthCareUseCaseProvider, Provider healthCarePermissionCheckerProvider, Provider permissionExecutorProvider) {
        return new HealthCareBlockInitializer_Factory(serviceProvider, permissionManagerProvider, healthCareUseCaseProvider, healthCarePermissionCheckerProvider, permissionExecutorProvider);
    }

    /**
     * The first argument is the Fragment the initializer is built for; in get it comes from
     * serviceProvider.
     */
    public static HealthCareBlockInitializer newInstance(Fragment fragmentBase, PermissionManager permissionManager, HealthCareUseCase healthCareUseCase, HealthCarePermissionChecker healthCarePermissionChecker, PermissionSerialExecutor permissionSerialExecutor) {
        return new HealthCareBlockInitializer(fragmentBase, permissionManager, healthCareUseCase, healthCarePermissionChecker, permissionSerialExecutor);
    }

    @Override
    public HealthCareBlockInitializer get() {
        // Providers are queried in constructor order on every call, so each get yields a new
        // initializer; a provider supplying another type fails here with ClassCastException.
        return newInstance((Fragment) this.serviceProvider.get(), (PermissionManager) this.permissionManagerProvider.get(), (HealthCareUseCase) this.healthCareUseCaseProvider.get(), (HealthCarePermissionChecker) this.healthCarePermissionCheckerProvider.get(), (PermissionSerialExecutor) this.permissionExecutorProvider.get());
    }
}
