/*
 * Dagger factory that builds a SearchBarHistoryLocalDataSource from the SearchBarHistoryDao that
 * daoProvider yields. Each get() builds a new data source. Whether the DAO itself is shared
 * depends on how daoProvider is bound.
 */
package li.yapp.sdk.features.telretor.data;

import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao;

public final class SearchBarHistoryLocalDataSource_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider daoProvider;

    public SearchBarHistoryLocalDataSource_Factory(javax.inject.Provider daoProvider) {
        this.daoProvider = daoProvider;
    }

    public static SearchBarHistoryLocalDataSource_Factory create(javax.inject.Provider daoProvider) {
        return new SearchBarHistoryLocalDataSource_Factory(daoProvider);
    }

    public static SearchBarHistoryLocalDataSource newInstance(SearchBarHistoryDao searchBarHistoryDao) {
        return new SearchBarHistoryLocalDataSource(searchBarHistoryDao);
    }

    @Override
    public SearchBarHistoryLocalDataSource get() {
        // The raw Provider means this cast throws ClassCastException at runtime if the DAO binding
        // returns another type.
        return newInstance((SearchBarHistoryDao) this.daoProvider.get());
    }
}
