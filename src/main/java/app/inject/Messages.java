package app.inject;

import app.di.factory.AppComponent;
import app.di.factory.ProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Shared step of the application component's constructor: a binding made here is built once, on
 * its first get(), and the same instance is returned afterwards.
 */
public final class Messages {
  private Messages() {
  }

  public static Provider create(AppComponent component, int id) {
    return DoubleCheck.provider(new ProviderFactory(component, id));
  }
}
