/*
 * Room entity saving a search result's url, title, image URL and optional link, with Room using
 * the empty constructor.
 */
package li.yapp.sdk.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class YLPrSearchHistory {
    @PrimaryKey(autoGenerate = true) var id: Int = 0
    var url = ""
    var title = ""
    var imageURL = ""
    /**
     * The link value lives in the author_name column, so raw queries on it must use that column
     * name.
     */
    @ColumnInfo(name = "author_name") var link: String? = null

    constructor()

    @Ignore
    constructor(url: String, title: String, imageURL: String, link: String?) {
        this.url = url
        this.title = title
        this.imageURL = imageURL
        this.link = link
    }
}
