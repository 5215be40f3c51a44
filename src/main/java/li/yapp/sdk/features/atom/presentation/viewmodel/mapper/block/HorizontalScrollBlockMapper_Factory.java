/*
 * Builds HorizontalScrollBlockMapper objects from three stored providers: an item-class map,
 * Resources and an ItemToItemStateHelper. Each get reads all three providers, casts the values and
 * passes them in constructor order to newInstance, which calls the constructor; newInstance can
 * also be called directly with ready arguments.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import android.content.res.Resources;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.item.Item;

import helper.ItemToItemStateHelper;

import javax.inject.Provider;

public final class HorizontalScrollBlockMapper_Factory implements Factory {
    public final Provider itemMapProvider;
    public final Provider itemToItemStateHelperProvider;
    public final Provider resourcesProvider;

    /**
     * The order map, resources, helper is shared by create, newInstance and get, so keep them
     * aligned.
     */
    public HorizontalScrollBlockMapper_Factory(Provider itemMapProvider, Provider resourcesProvider, Provider itemToItemStateHelperProvider) {
        this.itemMapProvider = itemMapProvider;
        this.resourcesProvider = resourcesProvider;
        this.itemToItemStateHelperProvider = itemToItemStateHelperProvider;
    }

    public static HorizontalScrollBlockMapper_Factory create(Provider itemMapProvider, Provider resourcesProvider, Provider itemToItemStateHelperProvider) {
        return new HorizontalScrollBlockMapper_Factory(itemMapProvider, resourcesProvider, itemToItemStateHelperProvider);
    }

    public static HorizontalScrollBlockMapper newInstance(Map<Class<? extends Item>, Provider> map, Resources resources, ItemToItemStateHelper itemToItemStateHelper) {
        return new HorizontalScrollBlockMapper(map, resources, itemToItemStateHelper);
    }

    @Override
    public HorizontalScrollBlockMapper get() {
        // A new mapper is built on each call; the map is passed on as a raw Map without any type
        // check.
        return newInstance((Map) this.itemMapProvider.get(), (Resources) this.resourcesProvider.get(), (ItemToItemStateHelper) this.itemToItemStateHelperProvider.get());
    }
}
