/*
 * Factory that assembles a ServiceConfig from five providers, one for each dependency.
 */
package app.service;

import dispatch.RegistryProvider;

import settings.Settings;

import registry.Registry;

import store.Store;

import listener.Listener;

import component.Provider;

import java.util.concurrent.Executor;

public final class ServiceConfigProvider implements Provider {
  public final inject.Provider executorProvider;
  public final inject.Provider settingsProvider;
  /**
   * The registry comes from a RegistryProvider rather than an inject.Provider, but it is read the
   * same way, through get.
   */
  public final RegistryProvider registryProvider;
  public final inject.Provider storeProvider;
  public final inject.Provider listenerProvider;

  public ServiceConfigProvider(
      inject.Provider executorProvider,
      inject.Provider settingsProvider,
      RegistryProvider registryProvider,
      inject.Provider storeProvider,
      inject.Provider listenerProvider) {
    this.executorProvider = executorProvider;
    this.settingsProvider = settingsProvider;
    this.registryProvider = registryProvider;
    this.storeProvider = storeProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object get() {
    // Each call asks every provider again and builds a new ServiceConfig, so a dependency is
    // shared only when its provider returns the same object. The casts are unchecked and throw
    // ClassCastException if a provider yields the wrong type.
    return new ServiceConfig(
        (Executor) this.executorProvider.get(),
        (Settings) this.settingsProvider.get(),
        (Registry) this.registryProvider.get(),
        (Store) this.storeProvider.get(),
        (Listener) this.listenerProvider.get());
  }
}
