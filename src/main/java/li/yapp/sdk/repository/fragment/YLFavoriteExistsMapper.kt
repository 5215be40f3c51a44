/*
 * Maps a list of favorite rows to true when it has one or more rows and to false when it is empty.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.functions.Function
import li.yapp.sdk.model.database.YLFavorite

object YLFavoriteExistsMapper : Function<List<YLFavorite>, Boolean> {
    override fun apply(favorites: List<YLFavorite>): Boolean {
        return favorites.isNotEmpty()
    }
}
