/*
 * Supplies a Joda DateTime from ApplicationModule.provideDateTime, a no-argument method, so the
 * factory holds nothing but the module.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.joda.time.DateTime;

/**
 * Asks the module anew on each get(); scoping, where wanted, is done by the component.
 */
public final class ApplicationModule_ProvideDateTimeFactory implements Factory<DateTime> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDateTimeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DateTime get() {
    // Nothing is cached here: every get() takes a new value from the module, so two injections may
    // receive different values.
    return provideDateTime(module);
  }

  public static ApplicationModule_ProvideDateTimeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDateTimeFactory(module);
  }

  public static DateTime provideDateTime(ApplicationModule instance) {
    // A null DateTime throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDateTime());
  }
}
