/*
 * Builds CarouselBlockMapper objects for injection from three providers: an item-class map,
 * Android Resources and an ItemToItemStateHelper. get reads each provider in constructor order,
 * casts the results and hands them to newInstance, which calls the constructor; newInstance also
 * serves callers that already hold the arguments.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

import android.content.res.Resources;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.item.Item;

import helper.ItemToItemStateHelper;

import javax.inject.Provider;

public final class CarouselBlockMapper_Factory implements Factory {
    public final Provider itemMapProvider;
    public final Provider itemToItemStateHelperProvider;
    public final Provider resourcesProvider;

    /**
     * Argument order (map, resources, helper) must match newInstance and the mapper's constructor.
     */
    public CarouselBlockMapper_Factory(Provider itemMapProvider, Provider resourcesProvider, Provider itemToItemStateHelperProvider) {
        this.itemMapProvider = itemMapProvider;
        this.resourcesProvider = resourcesProvider;
        this.itemToItemStateHelperProvider = itemToItemStateHelperProvider;
    }

    public static CarouselBlockMapper_Factory create(Provider itemMapProvider, Provider resourcesProvider, Provider itemToItemStateHelperProvider) {
        return new CarouselBlockMapper_Factory(itemMapProvider, resourcesProvider, itemToItemStateHelperProvider);
    }

    public static CarouselBlockMapper newInstance(Map<Class<? extends Item>, Provider> map, Resources resources, ItemToItemStateHelper itemToItemStateHelper) {
        return new CarouselBlockMapper(map, resources, itemToItemStateHelper);
    }

    @Override
    public CarouselBlockMapper get() {
        // A new mapper is built on every call; the map arrives as a raw Map and passes through an
        // unchecked conversion to newInstance's typed parameter.
        return newInstance((Map) this.itemMapProvider.get(), (Resources) this.resourcesProvider.get(), (ItemToItemStateHelper) this.itemToItemStateHelperProvider.get());
    }
}
