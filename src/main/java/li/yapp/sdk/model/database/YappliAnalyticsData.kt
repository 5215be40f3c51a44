package li.yapp.sdk.model.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One analytics record waiting to be sent by the data-hub worker: the JSON of the event and the
 * time it was stored (a fixed-width ISO 8601 text, so text order is time order).
 */
@Entity
data class YappliAnalyticsData(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val dataJson: String,
    val timestamp: String,
)
