/*
 * Room entity storing a search keyword and its update time; Room uses the empty constructor, other
 * code the ignored one.
 */
package li.yapp.sdk.model.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class YLEcConnectSearchHistory {
    @PrimaryKey(autoGenerate = true) var id: Long = 0
    var keyword: String? = null
    var updatedAt: Long = 0

    constructor()

    @Ignore
    constructor(keyword: String, updatedAt: Long) {
        this.keyword = keyword
        this.updatedAt = updatedAt
    }
}
