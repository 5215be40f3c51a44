package li.yapp.sdk.model.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A favourite saved on this device: the entry id and the time the server gave for it.
 */
@Entity
class YLFavorite {
    @PrimaryKey(autoGenerate = true) var id: Long = 0
    var entryId: String? = null
    var updatedAt: String = ""

    constructor()

    @Ignore
    constructor(entryId: String?, updatedAt: String) {
        this.entryId = entryId
        this.updatedAt = updatedAt
    }
}
