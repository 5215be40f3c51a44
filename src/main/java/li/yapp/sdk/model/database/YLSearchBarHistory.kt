package li.yapp.sdk.model.database

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A keyword searched from the search bar of a page, with the page URL.
 */
@Entity
class YLSearchBarHistory {
    @PrimaryKey(autoGenerate = true) var id: Long = 0
    var url: String = ""
    var keyword: String = ""

    constructor()

    @Ignore
    constructor(url: String, keyword: String) {
        this.url = url
        this.keyword = keyword
    }
}
