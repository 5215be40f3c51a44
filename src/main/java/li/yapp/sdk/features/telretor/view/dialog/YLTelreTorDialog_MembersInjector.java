/*
 * Fills the two injectable fields of YLTelreTorDialog from providers. injectMembers fetches a
 * fresh value from each provider on every call and assigns the history repository first, then the
 * player pool. The static inject methods each write one field directly, for callers that already
 * hold the value. The fields are assigned directly, so they must be visible from this package.
 */
package li.yapp.sdk.features.telretor.view.dialog;

import dagger.MembersInjector;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository;

public final class YLTelreTorDialog_MembersInjector implements MembersInjector {
    public final javax.inject.Provider exoPlayerInstancePoolProvider;
    public final javax.inject.Provider searchBarHistoryRepositoryProvider;

    /**
     * Takes the repository provider first and the pool provider second, which differs from the
     * order the fields are declared in. create passes them in this same order.
     */
    public YLTelreTorDialog_MembersInjector(javax.inject.Provider searchBarHistoryRepositoryProvider, javax.inject.Provider exoPlayerInstancePoolProvider) {
        this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
        this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
    }

    public static MembersInjector create(javax.inject.Provider searchBarHistoryRepositoryProvider, javax.inject.Provider exoPlayerInstancePoolProvider) {
        return new YLTelreTorDialog_MembersInjector(searchBarHistoryRepositoryProvider, exoPlayerInstancePoolProvider);
    }

    public static void injectExoPlayerInstancePool(YLTelreTorDialog yLTelreTorDialog, ExoPlayerInstancePool exoPlayerInstancePool) {
        yLTelreTorDialog.exoPlayerInstancePool = exoPlayerInstancePool;
    }

    public static void injectSearchBarHistoryRepository(YLTelreTorDialog yLTelreTorDialog, SearchBarHistoryRepository searchBarHistoryRepository) {
        yLTelreTorDialog.searchBarHistoryRepository = searchBarHistoryRepository;
    }

    public void injectMembers(Object instance) {
        // Untyped entry point; anything that is not a YLTelreTorDialog throws
        // ClassCastException.
        injectMembers((YLTelreTorDialog) instance);
    }

    public void injectMembers(YLTelreTorDialog yLTelreTorDialog) {
        // Each call asks both providers again, so unscoped bindings give the dialog new instances
        // on each injection.
        injectSearchBarHistoryRepository(yLTelreTorDialog, (SearchBarHistoryRepository) this.searchBarHistoryRepositoryProvider.get());
        injectExoPlayerInstancePool(yLTelreTorDialog, (ExoPlayerInstancePool) this.exoPlayerInstancePoolProvider.get());
    }
}
