package li.yapp.sdk.model.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One analytics record waiting to be sent: the JSON of the event and its time stamp.
 */
@Entity
class YLYappliAnalyticsData {
    @PrimaryKey(autoGenerate = true) var id: Long = 0
    var dataJson: String = ""
    var timestamp: String = ""

    constructor()

    @Ignore
    constructor(dataJson: String, timestamp: String) {
        this.dataJson = dataJson
        this.timestamp = timestamp
    }
}
