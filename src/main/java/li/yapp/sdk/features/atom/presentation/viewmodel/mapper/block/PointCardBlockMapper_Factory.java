/*
 * Builds PointCardBlockMapper from a single Resources provider: create wraps the provider in a new
 * factory, and each get call reads Resources and constructs a new mapper through newInstance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import android.content.res.Resources;

import javax.inject.Provider;

public final class PointCardBlockMapper_Factory implements Factory {
    public final Provider resourcesProvider;

    public PointCardBlockMapper_Factory(Provider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static PointCardBlockMapper_Factory create(Provider resourcesProvider) {
        return new PointCardBlockMapper_Factory(resourcesProvider);
    }

    public static PointCardBlockMapper newInstance(Resources resources) {
        return new PointCardBlockMapper(resources);
    }

    @Override
    public PointCardBlockMapper get() {
        // The provider is read on every call, and a value of another type fails this cast.
        return newInstance((Resources) this.resourcesProvider.get());
    }
}
