/*
 * Supplies YLTangerine from ApplicationModule.provideTangerine, which takes no arguments, so the
 * factory keeps only the module reference.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import li.yapp.sdk.support.YLTangerine;

/**
 * Asks the module anew on each get(); scoping, where wanted, is done by the component.
 */
public final class ApplicationModule_ProvideTangerineFactory implements Factory<YLTangerine> {
  /**
   * Set once in the constructor and never replaced.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideTangerineFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public YLTangerine get() {
    // Goes through the static helper so get() and direct calls share one null check.
    return provideTangerine(module);
  }

  public static ApplicationModule_ProvideTangerineFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTangerineFactory(module);
  }

  public static YLTangerine provideTangerine(ApplicationModule instance) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTangerine());
  }
}
