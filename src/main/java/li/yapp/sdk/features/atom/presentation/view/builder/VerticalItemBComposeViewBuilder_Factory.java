/*
 * Creates VerticalItemBComposeViewBuilder objects from a Context and a LifecycleOwner supplied by
 * two providers. get resolves both on each call and constructs a fresh builder through
 * newInstance. create wraps the providers so construction can happen later.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

public final class VerticalItemBComposeViewBuilder_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public VerticalItemBComposeViewBuilder_Factory(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public VerticalItemBComposeViewBuilder get() {
    // The context provider is queried before the lifecycle owner provider, and neither result is
    // kept.
    return newInstance(contextProvider.get(), lifecycleOwnerProvider.get());
  }

  public static VerticalItemBComposeViewBuilder_Factory create(Provider<Context> contextProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new VerticalItemBComposeViewBuilder_Factory(contextProvider, lifecycleOwnerProvider);
  }

  /**
   * Lets callers that already hold both values construct the builder directly.
   */
  public static VerticalItemBComposeViewBuilder newInstance(Context context,
      LifecycleOwner lifecycleOwner) {
    return new VerticalItemBComposeViewBuilder(context, lifecycleOwner);
  }
}
