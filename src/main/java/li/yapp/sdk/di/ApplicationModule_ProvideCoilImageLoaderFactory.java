/*
 * Builds a Coil ImageLoader by handing ApplicationModule.provideCoilImageLoader a Context and an
 * OkHttpClient, each pulled from its provider when get() runs. Construction only stores the three
 * references, so neither dependency is resolved until an ImageLoader is asked for.
 */
package li.yapp.sdk.di;

import android.content.Context;
import coil.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Resolves the arguments and asks the module anew on each get(); scoping, where wanted, is
 * done by the component.
 */
public final class ApplicationModule_ProvideCoilImageLoaderFactory implements Factory<ImageLoader> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideCoilImageLoaderFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoader get() {
    // Java evaluates arguments left to right, so the Context resolves before the OkHttpClient. If
    // the first lookup fails, the second is never requested.
    return provideCoilImageLoader(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static ApplicationModule_ProvideCoilImageLoaderFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideCoilImageLoaderFactory(module, contextProvider, okHttpClientProvider);
  }

  public static ImageLoader provideCoilImageLoader(ApplicationModule instance, Context context, OkHttpClient okHttpClient) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoilImageLoader(context, okHttpClient));
  }
}
