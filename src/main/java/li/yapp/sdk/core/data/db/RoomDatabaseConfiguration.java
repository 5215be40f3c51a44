package li.yapp.sdk.core.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import li.yapp.sdk.features.ebook.data.db.BookReaderLocalState;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;
import li.yapp.sdk.features.news.data.db.NewsSearchHistory;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;
import li.yapp.sdk.features.telretor.data.db.SearchBarHistory;
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;
import li.yapp.sdk.model.database.YLBarcodeReaderHistory;

/**
 * The app's one Room database: search-bar history of the bio pages, news search history, the
 * saved reading position of e-books and the URLs read by the barcode reader. Written in Java because the e-book DAO is internal to the
 * module; its generated part is RoomDatabaseConfiguration_Impl.
 */
@Database(entities = {SearchBarHistory.class, NewsSearchHistory.class, BookReaderLocalState.class, YLBarcodeReaderHistory.class}, version = 1, exportSchema = false)
public abstract class RoomDatabaseConfiguration extends RoomDatabase {

    public abstract SearchBarHistoryDao searchBarHistoryDao();

    public abstract NewsSearchHistoryDao newsSearchHistoryDao();

    public abstract BookReaderLocalStateDao bookReaderLocalStateDao();

    public abstract BarcodeReaderHistoryDao barcodeReaderHistoryDao();
}
