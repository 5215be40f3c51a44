/*
 * Performs field injection for AtomFragment. `create` wraps two providers in an injector.
 * `injectMembers` takes one value from each provider and passes it to the static setters, which
 * assign the fragment's fields directly. The view-model factory is set before the builder map. The
 * static setters can also be called on their own with values already at hand.
 */
package li.yapp.sdk.features.atom.presentation.view;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;

/**
 * Sets the fragment's view-model factory and its map of blueprint builders from providers.
 */
public final class AtomFragment_MembersInjector implements MembersInjector<AtomFragment> {
  public final Provider<AtomViewModel.Factory> viewModelFactoryProvider;

  /**
   * The map's values are providers, not builders, so a builder is obtained only when code calls
   * `get` on its entry.
   */
  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> buildersProvider;

  public AtomFragment_MembersInjector(Provider<AtomViewModel.Factory> viewModelFactoryProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> buildersProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.buildersProvider = buildersProvider;
  }

  public static MembersInjector<AtomFragment> create(
      Provider<AtomViewModel.Factory> viewModelFactoryProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> buildersProvider) {
    return new AtomFragment_MembersInjector(viewModelFactoryProvider, buildersProvider);
  }

  @Override
  public void injectMembers(AtomFragment instance) {
    // Each provider is asked once per injection, and the fragment keeps the instance returned by
    // that call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBuilders(instance, buildersProvider.get());
  }

  public static void injectViewModelFactory(AtomFragment instance, AtomViewModel.Factory viewModelFactory) {
    // Assigns the field directly, so the field must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBuilders(AtomFragment instance,
      Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builders) {
    instance.builders = builders;
  }
}
