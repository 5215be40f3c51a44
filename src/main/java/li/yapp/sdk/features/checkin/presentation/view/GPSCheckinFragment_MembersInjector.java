/*
 * Fills the injectable fields of a GPSCheckinFragment. injectMembers asks each of the three
 * providers for a value and writes it through the static inject helpers, which assign the
 * fragment's fields directly, so those fields must be visible from this package. The static
 * helpers can also be called alone to set one field.
 */
package li.yapp.sdk.features.checkin.presentation.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;

public final class GPSCheckinFragment_MembersInjector implements MembersInjector<GPSCheckinFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<Router> routerProvider;

  public final Provider<CheckinUseCase> useCaseProvider;

  public GPSCheckinFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider, Provider<Router> routerProvider,
      Provider<CheckinUseCase> useCaseProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.routerProvider = routerProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<GPSCheckinFragment> create(
      Provider<PermissionManager> permissionManagerProvider, Provider<Router> routerProvider,
      Provider<CheckinUseCase> useCaseProvider) {
    return new GPSCheckinFragment_MembersInjector(permissionManagerProvider, routerProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(GPSCheckinFragment instance) {
    // Fields are set in a fixed order: permission manager, then router, then use case. Each call
    // to injectMembers requests new values from every provider.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectUseCase(instance, useCaseProvider.get());
  }

  public static void injectPermissionManager(GPSCheckinFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectRouter(GPSCheckinFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectUseCase(GPSCheckinFragment instance, CheckinUseCase useCase) {
    instance.useCase = useCase;
  }
}
