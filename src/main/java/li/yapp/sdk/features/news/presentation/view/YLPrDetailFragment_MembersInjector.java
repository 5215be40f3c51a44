/*
 * Dagger members injector for YLPrDetailFragment that writes three fields directly: the search-bar
 * history repository, the ExoPlayer instance pool and the YLService. injectMembers fetches each
 * value from its provider on every call and assigns them in that order through the static inject
 * methods, which can also be called on their own.
 */
package li.yapp.sdk.features.news.presentation.view;

import dagger.MembersInjector;

import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository;

import javax.inject.Provider;

public final class YLPrDetailFragment_MembersInjector implements MembersInjector<YLPrDetailFragment> {
    public final Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;
    public final Provider<YLService> serviceProvider;
    public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

    /**
     * Constructor order is history repository, player pool, service; create takes the same order.
     */
    public YLPrDetailFragment_MembersInjector(Provider<SearchBarHistoryRepository> provider, Provider<ExoPlayerInstancePool> provider2, Provider<YLService> provider3) {
        this.searchBarHistoryRepositoryProvider = provider;
        this.exoPlayerInstancePoolProvider = provider2;
        this.serviceProvider = provider3;
    }

    public static MembersInjector<YLPrDetailFragment> create(Provider<SearchBarHistoryRepository> provider, Provider<ExoPlayerInstancePool> provider2, Provider<YLService> provider3) {
        return new YLPrDetailFragment_MembersInjector(provider, provider2, provider3);
    }

    public void injectMembers(YLPrDetailFragment yLPrDetailFragment) {
        // The fragment's three fields hold no injected value until this method runs.
        injectSearchBarHistoryRepository(yLPrDetailFragment, this.searchBarHistoryRepositoryProvider.get());
        injectExoPlayerInstancePool(yLPrDetailFragment, this.exoPlayerInstancePoolProvider.get());
        injectService(yLPrDetailFragment, this.serviceProvider.get());
    }

    public static void injectSearchBarHistoryRepository(YLPrDetailFragment yLPrDetailFragment, SearchBarHistoryRepository searchBarHistoryRepository) {
        // Plain field writes, so the target fields must be visible from this package and not
        // final.
        yLPrDetailFragment.searchBarHistoryRepository = searchBarHistoryRepository;
    }

    public static void injectExoPlayerInstancePool(YLPrDetailFragment yLPrDetailFragment, ExoPlayerInstancePool exoPlayerInstancePool) {
        yLPrDetailFragment.exoPlayerInstancePool = exoPlayerInstancePool;
    }

    public static void injectService(YLPrDetailFragment yLPrDetailFragment, YLService yLService) {
        yLPrDetailFragment.service = yLService;
    }
}
