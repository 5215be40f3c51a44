/*
 * Creates TextItemAComposeViewBuilder objects from a Context, a LifecycleOwner and a
 * BackgroundLoader, each resolved from its own provider. Every get queries all three and
 * constructs a new builder through newInstance. create wraps the providers, and newInstance
 * accepts ready values.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader;

public final class TextItemAComposeViewBuilder_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * Provider of the BackgroundLoader passed as the third constructor argument.
   */
  public final Provider<BackgroundLoader> backgroundLoaderProvider;

  public TextItemAComposeViewBuilder_Factory(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<BackgroundLoader> backgroundLoaderProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.backgroundLoaderProvider = backgroundLoaderProvider;
  }

  @Override
  public TextItemAComposeViewBuilder get() {
    // Lookups follow constructor order: context, lifecycle owner, background loader. None of the
    // results is cached here.
    return newInstance(contextProvider.get(), lifecycleOwnerProvider.get(), backgroundLoaderProvider.get());
  }

  public static TextItemAComposeViewBuilder_Factory create(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<BackgroundLoader> backgroundLoaderProvider) {
    return new TextItemAComposeViewBuilder_Factory(contextProvider, lifecycleOwnerProvider, backgroundLoaderProvider);
  }

  /**
   * Direct construction for callers that already hold all three dependencies.
   */
  public static TextItemAComposeViewBuilder newInstance(Context context,
      LifecycleOwner lifecycleOwner, BackgroundLoader backgroundLoader) {
    return new TextItemAComposeViewBuilder(context, lifecycleOwner, backgroundLoader);
  }
}
