/*
 * Binds the database's DAOs for injection across the singleton component. Four of them come from
 * the database's own getters, which cache one DAO per database object. The analytics DAO is built
 * directly on the database at every request, since none of these methods is scoped.
 */
package li.yapp.sdk.core.data.db.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YappliAnalyticsDataDao
import li.yapp.sdk.model.database.YappliAnalyticsDataDao_Impl

/**
 * The DAOs of the app's Room database; all of them work on the one database instance.
 */
@Module
@InstallIn(SingletonComponent::class)
class RoomModule {

    /**
     * Hilt needs a binding for RoomDatabaseConfiguration in this component to satisfy the
     * parameter. The result is the DAO cached by that database.
     */
    @Provides
    fun provideNewsSearchHistoryDao(database: RoomDatabaseConfiguration): NewsSearchHistoryDao =
        database.newsSearchHistoryDao()

    @Provides
    fun provideSearchBarHistoryDao(database: RoomDatabaseConfiguration): SearchBarHistoryDao =
        database.searchBarHistoryDao()

    @Provides
    fun provideBookReaderLocalStateDao(database: RoomDatabaseConfiguration): BookReaderLocalStateDao =
        database.bookReaderLocalStateDao()

    /**
     * Like the others, repeated requests on the same database return the same cached object.
     */
    @Provides
    fun provideBarcodeReaderHistoryDao(database: RoomDatabaseConfiguration): BarcodeReaderHistoryDao =
        database.barcodeReaderHistoryDao()

    /** The analytics queue's DAO (Room's implementation) on the same database. */
    @Provides
    fun provideYappliAnalyticsDataDao(database: RoomDatabaseConfiguration): YappliAnalyticsDataDao =
        YappliAnalyticsDataDao_Impl(database)
}
