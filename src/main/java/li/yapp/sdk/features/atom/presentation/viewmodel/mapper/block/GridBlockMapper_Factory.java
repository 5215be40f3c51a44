/*
 * Builds GridBlockMapper objects from three stored providers: a map from Item classes to
 * providers, Resources and an ItemToItemStateHelper. Each get call draws one value from every
 * provider, casts it and passes all three, in constructor order, through newInstance to the
 * mapper's constructor.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import android.content.res.Resources;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.item.Item;

import helper.ItemToItemStateHelper;

import javax.inject.Provider;

public final class GridBlockMapper_Factory implements Factory {
    public final Provider itemMapProvider;
    public final Provider itemToItemStateHelperProvider;
    public final Provider resourcesProvider;

    /**
     * create, newInstance and get all keep the order map, resources, helper; changing one means
     * changing all.
     */
    public GridBlockMapper_Factory(Provider itemMapProvider, Provider resourcesProvider, Provider itemToItemStateHelperProvider) {
        this.itemMapProvider = itemMapProvider;
        this.resourcesProvider = resourcesProvider;
        this.itemToItemStateHelperProvider = itemToItemStateHelperProvider;
    }

    public static GridBlockMapper_Factory create(Provider itemMapProvider, Provider resourcesProvider, Provider itemToItemStateHelperProvider) {
        return new GridBlockMapper_Factory(itemMapProvider, resourcesProvider, itemToItemStateHelperProvider);
    }

    public static GridBlockMapper newInstance(Map<Class<? extends Item>, Provider> map, Resources resources, ItemToItemStateHelper itemToItemStateHelper) {
        return new GridBlockMapper(map, resources, itemToItemStateHelper);
    }

    @Override
    public GridBlockMapper get() {
        // Every call yields a new GridBlockMapper; the raw Map cast carries no check on its key or
        // value types.
        return newInstance((Map) this.itemMapProvider.get(), (Resources) this.resourcesProvider.get(), (ItemToItemStateHelper) this.itemToItemStateHelperProvider.get());
    }
}
