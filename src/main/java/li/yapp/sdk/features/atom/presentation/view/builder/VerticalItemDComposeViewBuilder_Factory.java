/*
 * Supplies VerticalItemDComposeViewBuilder instances as a javax.inject Provider. Every get()
 * fetches a Context and a LifecycleOwner from the stored providers and hands them to newInstance,
 * which calls the builder's two-argument constructor.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

public final class VerticalItemDComposeViewBuilder_Factory implements Provider<VerticalItemDComposeViewBuilder> {
  public final Provider<Context> contextProvider;

  public final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public VerticalItemDComposeViewBuilder_Factory(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public VerticalItemDComposeViewBuilder get() {
    // Java evaluates the arguments left to right, so the Context is fetched before the
    // LifecycleOwner, and each call yields a separate builder object.
    return newInstance(contextProvider.get(), lifecycleOwnerProvider.get());
  }

  public static VerticalItemDComposeViewBuilder_Factory create(
      Provider<Context> contextProvider, Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new VerticalItemDComposeViewBuilder_Factory(contextProvider, lifecycleOwnerProvider);
  }

  /**
   * Needs no providers, so callers holding a Context and a LifecycleOwner can build one straight
   * away.
   */
  public static VerticalItemDComposeViewBuilder newInstance(Context context,
      LifecycleOwner lifecycleOwner) {
    return new VerticalItemDComposeViewBuilder(context, lifecycleOwner);
  }
}
