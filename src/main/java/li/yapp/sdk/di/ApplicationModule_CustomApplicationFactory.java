/*
 * Hands the graph a BaseApplication by passing the resolved Application to
 * ApplicationModule.customApplication. get() pulls the Application from its provider and routes it
 * through the static method, which the component can also call directly with an Application it
 * already holds.
 */
package li.yapp.sdk.di;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.BaseApplication;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class ApplicationModule_CustomApplicationFactory implements Factory<BaseApplication> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_CustomApplicationFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseApplication get() {
    // The provider is read on every call, not once at construction.
    return customApplication(module, applicationProvider.get());
  }

  public static ApplicationModule_CustomApplicationFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_CustomApplicationFactory(module, applicationProvider);
  }

  public static BaseApplication customApplication(ApplicationModule instance, Application application) {
    // A null from the module becomes a NullPointerException here, so injection sites never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.customApplication(application));
  }
}
