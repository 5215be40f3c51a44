/*
 * Fills the router field of a FragmentPopupDialog for Dagger. injectMembers asks the stored
 * provider for a Router each time it runs and hands the result to the static injectRouter, which
 * assigns the field directly. create only wraps the provider, and nothing is read from it until
 * injectMembers is called.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.Router;

import javax.inject.Provider;

public final class FragmentPopupDialog_MembersInjector implements MembersInjector<FragmentPopupDialog> {

    public final Provider routerProvider;

    public FragmentPopupDialog_MembersInjector(Provider<Router> provider) {
        this.routerProvider = provider;
    }

    public static MembersInjector<FragmentPopupDialog> create(Provider<Router> provider) {
        return new FragmentPopupDialog_MembersInjector(provider);
    }

    public static void injectRouter(FragmentPopupDialog fragmentPopupDialog, Router router) {
        fragmentPopupDialog.router = router;
    }

    public void injectMembers(FragmentPopupDialog fragmentPopupDialog) {
        injectRouter(fragmentPopupDialog, (Router) this.routerProvider.get());
    }
}
