package li.yapp.sdk.features.telretor.data;

import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao;

/**
 * Builds a new SearchBarHistoryLocalDataSource on every get(); the DAO is taken from daoProvider
 * at that moment, not when the factory is made.
 */
public final class SearchBarHistoryLocalDataSource_Factory implements Z9.c_2 {
    public final ua.a_2 daoProvider;

    public SearchBarHistoryLocalDataSource_Factory(ua.a_2 daoProvider) {
        this.daoProvider = daoProvider;
    }

    public static SearchBarHistoryLocalDataSource_Factory create(ua.a_2 daoProvider) {
        return new SearchBarHistoryLocalDataSource_Factory(daoProvider);
    }

    public static SearchBarHistoryLocalDataSource newInstance(SearchBarHistoryDao searchBarHistoryDao) {
        return new SearchBarHistoryLocalDataSource(searchBarHistoryDao);
    }

    @Override
    public SearchBarHistoryLocalDataSource get() {
        // The cast assumes daoProvider yields a SearchBarHistoryDao; any other type fails here
        // with ClassCastException.
        return newInstance((SearchBarHistoryDao) this.daoProvider.get());
    }
}
