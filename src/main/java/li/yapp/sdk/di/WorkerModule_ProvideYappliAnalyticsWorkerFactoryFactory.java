/*
 * Supplies the WorkerFactory that the module's provideYappliAnalyticsWorkerFactory builds from the
 * Application and a YLAdIDManager. get pulls both values from their providers and passes them to
 * the module in that order. create and the static method expose the same path, with and without an
 * instance.
 */
package li.yapp.sdk.di;

import android.app.Application;

import androidx.work.WorkerFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.model.YLAdIDManager;

public final class WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory implements Provider {
  public final WorkerModule module;

  public final Provider<Application> applicationProvider;

  /**
   * Provider of the ad-ID manager that is passed as the second module argument.
   */
  public final Provider<YLAdIDManager> adIdManagerProvider;

  public WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory(WorkerModule module,
      Provider<Application> applicationProvider, Provider<YLAdIDManager> adIdManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.adIdManagerProvider = adIdManagerProvider;
  }

  @Override
  public WorkerFactory get() {
    // The Application is read before the YLAdIDManager. Both providers are called on every get, so
    // any reuse depends on them rather than on this class.
    return provideYappliAnalyticsWorkerFactory(module, applicationProvider.get(), adIdManagerProvider.get());
  }

  public static WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory create(WorkerModule module,
      Provider<Application> applicationProvider, Provider<YLAdIDManager> adIdManagerProvider) {
    return new WorkerModule_ProvideYappliAnalyticsWorkerFactoryFactory(module, applicationProvider, adIdManagerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the factory without a provider
   * instance.
   */
  public static WorkerFactory provideYappliAnalyticsWorkerFactory(WorkerModule instance,
      Application application, YLAdIDManager adIDManager) {
    WorkerFactory workerFactory = instance.provideYappliAnalyticsWorkerFactory(application, adIDManager);
    Preconditions.b(workerFactory);
    return workerFactory;
  }
}
