/*
 * Sets the permissionManager field of a YLShareMenuDialog: create wraps a provider, and
 * injectMembers asks it for a PermissionManager on each call and passes it to the static
 * injectPermissionManager, which writes the field directly.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.PermissionManager;

import javax.inject.Provider;

public final class YLShareMenuDialog_MembersInjector implements MembersInjector<YLShareMenuDialog> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public YLShareMenuDialog_MembersInjector(Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<YLShareMenuDialog> create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new YLShareMenuDialog_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(YLShareMenuDialog instance) {
    // A new lookup happens on every injection; whether it yields the same instance depends on how
    // the provider is scoped.
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPermissionManager(YLShareMenuDialog instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
