package li.yapp.sdk.model.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A URL read by the barcode reader, with the time it was read.
 */
@Entity
class YLBarcodeReaderHistory {
    @PrimaryKey(autoGenerate = true) var id: Long = 0
    var url: String = ""
    var updatedAt: Long = 0

    constructor()

    @Ignore
    constructor(url: String, updatedAt: Long) {
        this.url = url
        this.updatedAt = updatedAt
    }
}
