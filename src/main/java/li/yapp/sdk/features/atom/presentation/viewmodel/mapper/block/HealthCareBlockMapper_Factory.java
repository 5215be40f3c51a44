/*
 * Builds HealthCareBlockMapper objects from three providers: Resources, the health-care use case
 * and the permission checker. The providers are kept in fields, and each get call draws one value
 * from each, in constructor order, and passes them through newInstance to the mapper's
 * constructor. No item map is involved in building this mapper.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import android.content.res.Resources;

import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;

import javax.inject.Provider;

public final class HealthCareBlockMapper_Factory implements Factory {
    public final Provider healthCarePermissionCheckerProvider;
    public final Provider healthCareUseCaseProvider;
    public final Provider resourcesProvider;

    /**
     * Resources comes first, then the use case, then the permission checker; create, newInstance
     * and get all follow this order.
     */
    public HealthCareBlockMapper_Factory(Provider resourcesProvider, Provider healthCareUseCaseProvider, Provider healthCarePermissionCheckerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.healthCareUseCaseProvider = healthCareUseCaseProvider;
        this.healthCarePermissionCheckerProvider = healthCarePermissionCheckerProvider;
    }

    public static HealthCareBlockMapper_Factory create(Provider resourcesProvider, Provider healthCareUseCaseProvider, Provider healthCarePermissionCheckerProvider) {
        return new HealthCareBlockMapper_Factory(resourcesProvider, healthCareUseCaseProvider, healthCarePermissionCheckerProvider);
    }

    public static HealthCareBlockMapper newInstance(Resources resources, HealthCareUseCase healthCareUseCase, HealthCarePermissionChecker healthCarePermissionChecker) {
        return new HealthCareBlockMapper(resources, healthCareUseCase, healthCarePermissionChecker);
    }

    @Override
    public HealthCareBlockMapper get() {
        // Every call constructs a new mapper, and each cast fails with ClassCastException if its
        // provider supplies another type.
        return newInstance((Resources) this.resourcesProvider.get(), (HealthCareUseCase) this.healthCareUseCaseProvider.get(), (HealthCarePermissionChecker) this.healthCarePermissionCheckerProvider.get());
    }
}
