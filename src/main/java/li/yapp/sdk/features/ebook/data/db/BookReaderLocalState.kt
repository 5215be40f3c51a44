/*
 * Room table row holding, for each book id, a hash and an initial reading position.
 */
package li.yapp.sdk.features.ebook.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BookReaderLocalState(
    @PrimaryKey(autoGenerate = true)
    val localId: Int = 0,
    val id: String,
    val hash: Long,
    val initialPosition: Int,
)
