/*
 * Dagger factory for ApiDataSource. Each get() call asks the provider for a YLService and builds a
 * new ApiDataSource around it. Nothing is cached between calls.
 */
package li.yapp.sdk.features.healthcare.data;

import li.yapp.sdk.core.data.api.service.YLService;

public final class ApiDataSource_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider serviceProvider;

    public ApiDataSource_Factory(javax.inject.Provider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ApiDataSource_Factory create(javax.inject.Provider serviceProvider) {
        return new ApiDataSource_Factory(serviceProvider);
    }

    /**
     * Static path for callers that already hold a YLService; it skips the provider.
     */
    public static ApiDataSource newInstance(YLService yLService) {
        return new ApiDataSource(yLService);
    }

    @Override
    public ApiDataSource get() {
        // The Provider is raw, so this cast is checked only at runtime and throws
        // ClassCastException if the binding yields another type.
        return newInstance((YLService) this.serviceProvider.get());
    }
}
