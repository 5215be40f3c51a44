/*
 * Creates ButtonViewBuilder objects from a Context, a LifecycleOwner and a BackgroundLoader, each
 * taken from its own provider. Every get produces a new builder, since newInstance always runs the
 * constructor. create wraps the three providers, and newInstance builds directly from values that
 * are already resolved.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader;

public final class ButtonViewBuilder_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public final Provider<BackgroundLoader> backgroundLoaderProvider;

  public ButtonViewBuilder_Factory(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<BackgroundLoader> backgroundLoaderProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.backgroundLoaderProvider = backgroundLoaderProvider;
  }

  @Override
  public ButtonViewBuilder get() {
    // Providers are queried in constructor order: context, lifecycle owner, then background
    // loader.
    return newInstance(contextProvider.get(), lifecycleOwnerProvider.get(), backgroundLoaderProvider.get());
  }

  public static ButtonViewBuilder_Factory create(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<BackgroundLoader> backgroundLoaderProvider) {
    return new ButtonViewBuilder_Factory(contextProvider, lifecycleOwnerProvider, backgroundLoaderProvider);
  }

  /**
   * Needs no providers, so it serves callers that already hold all three values.
   */
  public static ButtonViewBuilder newInstance(Context context, LifecycleOwner lifecycleOwner,
      BackgroundLoader backgroundLoader) {
    return new ButtonViewBuilder(context, lifecycleOwner, backgroundLoader);
  }
}
