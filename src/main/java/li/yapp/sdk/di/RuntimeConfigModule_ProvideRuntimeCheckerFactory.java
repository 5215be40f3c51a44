/*
 * Supplies the RuntimeChecker that FirebaseCloudMessagingUseCase consults, built by
 * RuntimeConfigModule.provideRuntimeChecker from a Context resolved at each get(). The module
 * wraps the application context in a lambda that asks NotificationManagerCompat on every check.
 * The answer therefore tracks the user's current notification setting, not the value at injection
 * time.
 */
package li.yapp.sdk.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class RuntimeConfigModule_ProvideRuntimeCheckerFactory implements Factory<FirebaseCloudMessagingUseCase.RuntimeChecker> {
  private final RuntimeConfigModule module;

  private final Provider<Context> contextProvider;

  public RuntimeConfigModule_ProvideRuntimeCheckerFactory(RuntimeConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseCloudMessagingUseCase.RuntimeChecker get() {
    // Each get() yields a new checker object, though every checker runs the same check.
    return provideRuntimeChecker(module, contextProvider.get());
  }

  public static RuntimeConfigModule_ProvideRuntimeCheckerFactory create(RuntimeConfigModule module,
      Provider<Context> contextProvider) {
    return new RuntimeConfigModule_ProvideRuntimeCheckerFactory(module, contextProvider);
  }

  public static FirebaseCloudMessagingUseCase.RuntimeChecker provideRuntimeChecker(RuntimeConfigModule instance, Context context) {
    // A null result would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeChecker(context));
  }
}
