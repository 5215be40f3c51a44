package li.yapp.sdk.core.presentation.util;

import Z9.c_2;

import android.content.Context;

import ua.a_2;

/**
 * Factory that reads a Context from the provider on each get, so each call yields a new pool.
 */
public final class ExoPlayerInstancePool_Factory implements c_2 {
  public final a_2 provider;

  public ExoPlayerInstancePool_Factory(a_2 provider) {
    this.provider = provider;
  }

  @Override
  public ExoPlayerInstancePool get() {
    // The cast assumes the provider supplies a Context; anything else fails with
    // ClassCastException here.
    return newInstance((Context) provider.get());
  }

  public static ExoPlayerInstancePool_Factory create(a_2 provider) {
    return new ExoPlayerInstancePool_Factory(provider);
  }

  public static ExoPlayerInstancePool newInstance(Context appContext) {
    return new ExoPlayerInstancePool(appContext);
  }
}
