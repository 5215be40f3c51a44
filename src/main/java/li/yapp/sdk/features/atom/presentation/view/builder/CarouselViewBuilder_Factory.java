/*
 * Creates CarouselViewBuilder objects from a Context, a LifecycleOwner and a map whose keys are
 * ViewBlueprint subclasses and whose values are providers of ComposableBuilder. Each get reads all
 * three providers and calls the constructor, so every call yields a new builder. create wraps the
 * providers, and newInstance takes the resolved values.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

public final class CarouselViewBuilder_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * The map values stay providers: this class resolves no ComposableBuilder, and the builder
   * receives every entry still unresolved.
   */
  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> viewBuilderMapProvider;

  public CarouselViewBuilder_Factory(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> viewBuilderMapProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.viewBuilderMapProvider = viewBuilderMapProvider;
  }

  @Override
  public CarouselViewBuilder get() {
    // Lookups happen in this order: context, lifecycle owner, then the blueprint map.
    return newInstance(contextProvider.get(), lifecycleOwnerProvider.get(), viewBuilderMapProvider.get());
  }

  public static CarouselViewBuilder_Factory create(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> viewBuilderMapProvider) {
    return new CarouselViewBuilder_Factory(contextProvider, lifecycleOwnerProvider, viewBuilderMapProvider);
  }

  /**
   * Builds directly from resolved values, for callers outside a provider graph.
   */
  public static CarouselViewBuilder newInstance(Context context, LifecycleOwner lifecycleOwner,
      Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> viewBuilderMap) {
    return new CarouselViewBuilder(context, lifecycleOwner, viewBuilderMap);
  }
}
