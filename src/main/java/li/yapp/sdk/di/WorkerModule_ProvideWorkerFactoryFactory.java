/*
 * Supplies a WorkerFactory that the module builds from a map pairing ListenableWorker classes with
 * providers of WorkerFactory. get fetches the map from mapProvider and hands it to the module. The
 * static provideWorkerFactory does the same without an instance, and create wraps the module and
 * map provider.
 */
package li.yapp.sdk.di;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class WorkerModule_ProvideWorkerFactoryFactory implements Provider {
  public final WorkerModule module;

  /**
   * The map holds providers rather than factories, so fetching the map does not call get on any of
   * its values.
   */
  public final Provider<Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>>> mapProvider;

  public WorkerModule_ProvideWorkerFactoryFactory(WorkerModule module,
      Provider<Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  @Override
  public WorkerFactory get() {
    // The map is fetched anew on each get; nothing is cached here.
    return provideWorkerFactory(module, mapProvider.get());
  }

  public static WorkerModule_ProvideWorkerFactoryFactory create(WorkerModule module,
      Provider<Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>>> mapProvider) {
    return new WorkerModule_ProvideWorkerFactoryFactory(module, mapProvider);
  }

  /**
   * Usable directly by callers that already hold the module and a resolved map.
   */
  public static WorkerFactory provideWorkerFactory(WorkerModule instance,
      Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>> map) {
    WorkerFactory workerFactory = instance.provideWorkerFactory(map);
    Preconditions.b(workerFactory);
    return workerFactory;
  }
}
