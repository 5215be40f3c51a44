/*
 * Supplies YLCouponManager instances through the javax.inject Provider interface: get pulls a
 * Context from the wrapped provider and calls newInstance. Each get therefore builds a new
 * manager, and with it a new database handle.
 */
package li.yapp.sdk.model;

import android.content.Context;

import javax.inject.Provider;

public final class YLCouponManager_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public YLCouponManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  public static YLCouponManager_Factory create(Provider<Context> provider) {
    return new YLCouponManager_Factory(provider);
  }
  
  public static YLCouponManager newInstance(Context context) {
    return new YLCouponManager(context);
  }
  
  @Override
  public YLCouponManager get() {
    return newInstance(this.contextProvider.get());
  }
}
