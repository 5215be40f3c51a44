/*
 * Builds UnknownBlockMapper from one Resources provider: create wraps the provider in a new
 * factory, and each get reads Resources and constructs a new mapper via newInstance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import android.content.res.Resources;

import javax.inject.Provider;

public final class UnknownBlockMapper_Factory implements Factory {
    public final Provider resourcesProvider;

    public UnknownBlockMapper_Factory(Provider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static UnknownBlockMapper_Factory create(Provider resourcesProvider) {
        return new UnknownBlockMapper_Factory(resourcesProvider);
    }

    public static UnknownBlockMapper newInstance(Resources resources) {
        return new UnknownBlockMapper(resources);
    }

    @Override
    public UnknownBlockMapper get() {
        // The provider is queried on every call, and a value of another type fails this cast.
        return newInstance((Resources) this.resourcesProvider.get());
    }
}
