package li.yapp.sdk.features.telretor.data;

/**
 * Each get() returns a new repository built from whatever localDataSourceProvider supplies at that
 * call.
 */
public final class SearchBarHistoryRepository_Factory implements Z9.c_2 {
    public final ua.a_2 localDataSourceProvider;

    public SearchBarHistoryRepository_Factory(ua.a_2 localDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public static SearchBarHistoryRepository_Factory create(ua.a_2 localDataSourceProvider) {
        return new SearchBarHistoryRepository_Factory(localDataSourceProvider);
    }

    public static SearchBarHistoryRepository newInstance(SearchBarHistoryLocalDataSource searchBarHistoryLocalDataSource) {
        return new SearchBarHistoryRepository(searchBarHistoryLocalDataSource);
    }

    @Override
    public SearchBarHistoryRepository get() {
        // The cast assumes localDataSourceProvider yields a SearchBarHistoryLocalDataSource,
        // otherwise ClassCastException at get().
        return newInstance((SearchBarHistoryLocalDataSource) this.localDataSourceProvider.get());
    }
}
