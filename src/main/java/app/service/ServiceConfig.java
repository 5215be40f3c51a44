/*
 * Immutable holder that bundles the executor, settings, registry, store and listener for one
 * service component. It stores them as given, without checks, so any of them may be null.
 */
package app.service;

import dispatch.Dispatcher;

import settings.Settings;

import registry.Registry;

import store.Store;

import listener.Listener;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ServiceConfig implements ServiceComponent {
  /**
   * Logs under the Dispatcher class name, so its records go to that shared logger.
   */
  public static final Logger logger = Logger.getLogger(Dispatcher.class.getName());

  public final Executor executor;
  public final Settings settings;
  public final Registry registry;
  public final Store store;
  public final Listener listener;

  public ServiceConfig(
      Executor executor,
      Settings settings,
      Registry registry,
      Store store,
      Listener listener) {
    this.executor = executor;
    this.settings = settings;
    this.registry = registry;
    this.store = store;
    this.listener = listener;
  }
}
