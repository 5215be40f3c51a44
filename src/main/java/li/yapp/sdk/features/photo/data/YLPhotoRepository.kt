package li.yapp.sdk.features.photo.data

import android.util.Log
import li.yapp.sdk.model.gson.YLCategoryList

internal class YLPhotoRepository(
    private val remoteDataSource: YLPhotoRemoteDataSource
) {

    /**
     * A failure in the request or in mapping becomes a failed Result instead of being thrown.
     */
    suspend fun requestPhotoInfo(id: String) = runCatching {
        Log.v(tag, "[requestPhotoInfo] id=$id ")
        remoteDataSource.requestContents(id)
    }.mapCatching {
        it.map(::mapToExpandBlock)
    }

    suspend fun requestDetailPhotoInfo(id: String, detailId: String) = runCatching {
        Log.v(tag, "[requestDetailPhotoInfo] id=$id detailId=$detailId")
        remoteDataSource.requestDetailContents(id, detailId)
    }.mapCatching {
        it.map(::mapToDetailExpandBlock)
    }

    /**
     * Only the first category whose scheme's last non-empty path segment is "style" decides; with
     * none, the answer is false.
     */
    fun isSquareStyle(categoryList: YLCategoryList): Boolean {
        categoryList.forEach {
            val pathList = it.scheme.split("/").filter { it.isNotEmpty() }
            if (pathList.last() == "style") {
                // A non-numeric term throws NumberFormatException here.
                val bit = Integer.parseInt(it.term)
                // Bit 0 set means not square: term "3" gives false, "2" gives true.
                if ((bit and 0x01) > 0) {
                    return false
                }
                return true
            }
        }
        return false
    }


    companion object {
        private val tag = javaClass.simpleName
    }
}
