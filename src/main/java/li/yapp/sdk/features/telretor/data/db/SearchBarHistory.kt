/*
 * Room table row holding one search keyword with its URL; Room assigns the id.
 */
package li.yapp.sdk.features.telretor.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchBarHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,

    // BIO URLを格納するフィールド
    val url: String,

    // キーワードを格納するフィールド
    val keyword: String
)
