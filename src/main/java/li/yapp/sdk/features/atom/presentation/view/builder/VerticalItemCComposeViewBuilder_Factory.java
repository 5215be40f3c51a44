/*
 * Supplies VerticalItemCComposeViewBuilder instances through the javax.inject Provider interface.
 * On each get() call it pulls a Context and a LifecycleOwner from its two held providers and
 * passes them to the builder's constructor through newInstance.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

public final class VerticalItemCComposeViewBuilder_Factory implements Provider<VerticalItemCComposeViewBuilder> {
  public final Provider<Context> contextProvider;

  public final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public VerticalItemCComposeViewBuilder_Factory(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public VerticalItemCComposeViewBuilder get() {
    // Both providers are queried again on every call, context first, and a new builder is
    // constructed each time.
    return newInstance(contextProvider.get(), lifecycleOwnerProvider.get());
  }

  public static VerticalItemCComposeViewBuilder_Factory create(
      Provider<Context> contextProvider, Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new VerticalItemCComposeViewBuilder_Factory(contextProvider, lifecycleOwnerProvider);
  }

  /**
   * Builds a builder directly from values already in hand, without touching any provider.
   */
  public static VerticalItemCComposeViewBuilder newInstance(Context context,
      LifecycleOwner lifecycleOwner) {
    return new VerticalItemCComposeViewBuilder(context, lifecycleOwner);
  }
}
