/*
 * Sets the OkHttpClient, RequestCacheObservable and YLNotifier dependencies on a YLMainActivity,
 * taking each value from its provider at the moment of injection. The client and request cache go
 * through the YLSupportFragmentActivity injector helpers, and the notifier is assigned directly.
 */
package li.yapp.sdk.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.model.YLNotifier;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.view.YLSupportFragmentActivity_MembersInjector;

import okhttp3.OkHttpClient;

public final class YLMainActivity_MembersInjector implements MembersInjector<YLMainActivity> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<RequestCacheObservable> requestCacheObservableProvider;

  public final Provider<YLNotifier> notifierProvider;

  public YLMainActivity_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider,
      Provider<YLNotifier> notifierProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.requestCacheObservableProvider = requestCacheObservableProvider;
    this.notifierProvider = notifierProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<YLMainActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RequestCacheObservable> requestCacheObservableProvider,
      Provider<YLNotifier> notifierProvider) {
    return new YLMainActivity_MembersInjector(okHttpClientProvider, requestCacheObservableProvider, notifierProvider);
  }

  @Override
  public void injectMembers(YLMainActivity instance) {
    // Each injection makes a fresh get() call on every provider; whether the same instance comes
    // back each time depends on that provider.
    YLSupportFragmentActivity_MembersInjector.injectClient(instance, okHttpClientProvider.get());
    YLSupportFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
    injectNotifier(instance, notifierProvider.get());
  }

  /**
   * Static, so the notifier can be set without building an injector; it writes the notifier field
   * directly, so that field must be accessible from this package.
   */
  public static void injectNotifier(YLMainActivity instance, YLNotifier notifier) {
    instance.notifier = notifier;
  }
}
