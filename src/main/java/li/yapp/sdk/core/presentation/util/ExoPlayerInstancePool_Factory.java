/*
 * Builds ExoPlayerInstancePool objects from a Context provider: create wraps the provider, and
 * each get asks it for a Context and hands that to a new pool.
 */
package li.yapp.sdk.core.presentation.util;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ExoPlayerInstancePool_Factory implements Factory {
  public final Provider provider;

  public ExoPlayerInstancePool_Factory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public ExoPlayerInstancePool get() {
    // The provided value is cast to Context, so a provider of any other type fails here with
    // ClassCastException.
    return newInstance((Context) provider.get());
  }

  public static ExoPlayerInstancePool_Factory create(Provider provider) {
    return new ExoPlayerInstancePool_Factory(provider);
  }

  public static ExoPlayerInstancePool newInstance(Context appContext) {
    return new ExoPlayerInstancePool(appContext);
  }
}
