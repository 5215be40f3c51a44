/*
 * Dagger factory that builds a YLPrSearchUseCase from three providers: the application, the search
 * repository and the search-history repository. get pulls a value from each provider on every call
 * and passes them to newInstance, so whether instances are shared depends on the providers, not on
 * this class. create and newInstance are the static ways to build the factory or the use case
 * directly.
 */
package li.yapp.sdk.features.news.domain.usecase;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;
import li.yapp.sdk.features.news.data.YLPrSearchRepository;

import javax.inject.Provider;

public final class YLPrSearchUseCase_Factory implements Factory<YLPrSearchUseCase> {

    public final Provider<BaseApplication> applicationProvider;
    public final Provider<YLPrSearchHistoryRepository> historyRepositoryProvider;
    public final Provider<YLPrSearchRepository> repositoryProvider;

    /**
     * Parameter order is application, search repository, history repository, which differs from
     * the field declaration order; create takes the same order.
     */
    public YLPrSearchUseCase_Factory(Provider<BaseApplication> provider, Provider<YLPrSearchRepository> provider2, Provider<YLPrSearchHistoryRepository> provider3) {
        this.applicationProvider = provider;
        this.repositoryProvider = provider2;
        this.historyRepositoryProvider = provider3;
    }

    public YLPrSearchUseCase get() {
        // Each call constructs a new YLPrSearchUseCase.
        return newInstance(this.applicationProvider.get(), this.repositoryProvider.get(), this.historyRepositoryProvider.get());
    }

    public static YLPrSearchUseCase_Factory create(Provider<BaseApplication> provider, Provider<YLPrSearchRepository> provider2, Provider<YLPrSearchHistoryRepository> provider3) {
        return new YLPrSearchUseCase_Factory(provider, provider2, provider3);
    }

    public static YLPrSearchUseCase newInstance(BaseApplication baseApplication, YLPrSearchRepository yLPrSearchRepository, YLPrSearchHistoryRepository yLPrSearchHistoryRepository) {
        return new YLPrSearchUseCase(baseApplication, yLPrSearchRepository, yLPrSearchHistoryRepository);
    }
}
