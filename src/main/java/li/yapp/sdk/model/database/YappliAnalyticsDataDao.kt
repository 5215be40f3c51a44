package li.yapp.sdk.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

/**
 * Storage of the analytics records until they are sent.
 */
@Dao
interface YappliAnalyticsDataDao {
    @Insert
    suspend fun insert(data: YappliAnalyticsData)

    // timestamp より前に保存されたデータを削除する
    @Query("DELETE FROM YappliAnalyticsData WHERE timestamp < :timestamp")
    suspend fun deleteDataBefore(timestamp: String)

    // 古い順に最大 limit 件
    @Query("SELECT * FROM YappliAnalyticsData ORDER BY id ASC LIMIT :limit")
    suspend fun getData(limit: Int): List<YappliAnalyticsData>

    @Delete
    suspend fun delete(data: YappliAnalyticsData)
}
