/*
 * Fills YLApplication's injected fields from four providers. injectMembers calls get() on each
 * provider once per call, in a fixed order (client, request cache, worker factory, notifier), and
 * passes each value to a static helper that performs the single assignment. The static helpers can
 * also be called directly without an injector instance.
 */
package li.yapp.sdk.application;

import androidx.work.WorkerFactory;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import li.yapp.sdk.model.YLNotifier;
import li.yapp.sdk.rx.request.RequestCacheObservable;

import okhttp3.OkHttpClient;

/**
 * Holds one provider per injected dependency, and the same provider instances are reused for every
 * injectMembers call.
 */
public final class YLApplication_MembersInjector implements MembersInjector<YLApplication> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<RequestCacheObservable> requestCacheObservableProvider;

  public final Provider<WorkerFactory> workerFactoryProvider;

  public final Provider<YLNotifier> notifierProvider;

  public YLApplication_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider,
      Provider<WorkerFactory> workerFactoryProvider, Provider<YLNotifier> notifierProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.requestCacheObservableProvider = requestCacheObservableProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.notifierProvider = notifierProvider;
  }

  /**
   * Factory that only wraps the four providers, so no provider's get() runs until injectMembers.
   */
  public static MembersInjector<YLApplication> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider,
      Provider<WorkerFactory> workerFactoryProvider, Provider<YLNotifier> notifierProvider) {
    return new YLApplication_MembersInjector(okHttpClientProvider, requestCacheObservableProvider, workerFactoryProvider, notifierProvider);
  }

  /**
   * The instance must already be constructed. A provider that throws in get() stops the sequence
   * and leaves the later fields unset, for example a failing worker factory leaves notifier
   * unassigned.
   */
  @Override
  public void injectMembers(YLApplication instance) {
    injectClient(instance, okHttpClientProvider.get());
    injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  // The client is not kept by the application; only the instance is checked.
  public static void injectClient(YLApplication instance, OkHttpClient client) {
    Objects.requireNonNull(instance);
  }

  /**
   * Writes straight to the field of YLApplication, so that field must be accessible from this
   * package.
   */
  public static void injectRequestCacheObservable(YLApplication instance,
      RequestCacheObservable requestCacheObservable) {
    instance.requestCacheObservable = requestCacheObservable;
  }

  public static void injectWorkerFactory(YLApplication instance, WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectNotifier(YLApplication instance, YLNotifier notifier) {
    instance.notifier = notifier;
  }
}
