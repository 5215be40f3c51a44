/*
 * Dagger factory that wraps a SearchBarHistoryLocalDataSource in a new SearchBarHistoryRepository
 * on each get(). The local data source comes from localDataSourceProvider at call time, so the
 * scope of that binding decides whether repositories share one source.
 */
package li.yapp.sdk.features.telretor.data;

public final class SearchBarHistoryRepository_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider localDataSourceProvider;

    public SearchBarHistoryRepository_Factory(javax.inject.Provider localDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public static SearchBarHistoryRepository_Factory create(javax.inject.Provider localDataSourceProvider) {
        return new SearchBarHistoryRepository_Factory(localDataSourceProvider);
    }

    /**
     * Direct construction path for callers that already hold a SearchBarHistoryLocalDataSource.
     */
    public static SearchBarHistoryRepository newInstance(SearchBarHistoryLocalDataSource searchBarHistoryLocalDataSource) {
        return new SearchBarHistoryRepository(searchBarHistoryLocalDataSource);
    }

    @Override
    public SearchBarHistoryRepository get() {
        return newInstance((SearchBarHistoryLocalDataSource) this.localDataSourceProvider.get());
    }
}
