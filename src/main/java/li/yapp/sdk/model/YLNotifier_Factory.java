/*
 * Supplies YLNotifier instances through the javax.inject Provider interface: get reads a Context
 * from the wrapped provider on every call and passes it to newInstance, which constructs a new
 * YLNotifier each time.
 */
package li.yapp.sdk.model;

import android.content.Context;

import javax.inject.Provider;

public final class YLNotifier_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public YLNotifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  public static YLNotifier_Factory create(Provider<Context> provider) {
    return new YLNotifier_Factory(provider);
  }
  
  public static YLNotifier newInstance(Context context) {
    return new YLNotifier(context);
  }
  
  @Override
  public YLNotifier get() {
    return newInstance(this.contextProvider.get());
  }
}
