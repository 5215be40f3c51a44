/*
 * Supplies CarouselBlockMapper instances, each built from a map keyed by AtomObject subclass plus
 * a Resources object. get() reads both held providers on every call, the map first, and passes the
 * results to newInstance, which calls the constructor. create() makes a new factory object on each
 * call rather than sharing one.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper;

import android.content.res.Resources;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.domain.entity.AtomObject;

public final class CarouselBlockMapper_Factory implements Provider<CarouselBlockMapper> {
  /**
   * The map's values are providers, so the mapper receives a way to obtain each
   * ViewBlueprintMapper rather than built mapper objects.
   */
  public final Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> viewBlueprintMappersProvider;

  public final Provider<Resources> resourcesProvider;

  public CarouselBlockMapper_Factory(
      Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> viewBlueprintMappersProvider,
      Provider<Resources> resourcesProvider) {
    this.viewBlueprintMappersProvider = viewBlueprintMappersProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CarouselBlockMapper get() {
    return newInstance(viewBlueprintMappersProvider.get(), resourcesProvider.get());
  }

  public static CarouselBlockMapper_Factory create(
      Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> viewBlueprintMappersProvider,
      Provider<Resources> resourcesProvider) {
    return new CarouselBlockMapper_Factory(viewBlueprintMappersProvider, resourcesProvider);
  }

  public static CarouselBlockMapper newInstance(
      Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>> viewBlueprintMappers,
      Resources resources) {
    return new CarouselBlockMapper(viewBlueprintMappers, resources);
  }
}
