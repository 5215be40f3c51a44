/*
 * Sets the router field of a YLFragmentBaseBottomSheetDialog from a provider; injectMembers asks
 * the provider once per call and hands the result to the static injectRouter, which code can also
 * call with a router it already holds.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.Router;

import javax.inject.Provider;

public final class YLFragmentBaseBottomSheetDialog_MembersInjector implements MembersInjector<YLFragmentBaseBottomSheetDialog> {
  public final Provider<Router> routerProvider;

  public YLFragmentBaseBottomSheetDialog_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<YLFragmentBaseBottomSheetDialog> create(
      Provider<Router> routerProvider) {
    return new YLFragmentBaseBottomSheetDialog_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(YLFragmentBaseBottomSheetDialog instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(YLFragmentBaseBottomSheetDialog instance, Router router) {
    // Assigns the field directly, with no null check.
    instance.router = router;
  }
}
