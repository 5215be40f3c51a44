package li.yapp.sdk.features.news.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One remembered news search result; a new row gets the next id when id is left as 0.
 */
@Entity
data class NewsSearchHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,

    // 検索を行ったURL
    val url: String,

    val title: String,

    val imageURL: String,

    // YLLink をJSONにしたもの（リンクがなければnull）
    val link: String?
)
