/*
 * Builds search result rows and history rows, all styled with the same list colors, and saves or
 * deletes history entries. The colors are read once, at construction, and shared by every cell.
 * History links are stored as Gson JSON strings that saveHistory writes and reloadHistory parses,
 * so both sides must keep the same format.
 */
package li.yapp.sdk.features.news.domain.usecase

import android.util.Log
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.util.YLColorUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository
import li.yapp.sdk.features.news.data.YLPrSearchRepository
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell
import li.yapp.sdk.model.gson.YLLink

class YLPrSearchUseCase(application: BaseApplication, private val prSearchRepository: YLPrSearchRepository, private val prSearchHistoryRepository: YLPrSearchHistoryRepository) {

    /**
     * Stored values, so color changes made after construction do not reach this instance.
     */
    private val listBackgroundColor = application.getColor(ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_LIST_BACKGROUND)
    private val listBorderColor = application.getColor(ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_LIST_BORDER)
    private val listTitleColor = application.getColor(ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_LIST_TITLE)
    /**
     * The title color passed through YLColorUtil.changeAlpha with 0.2f, used as the text shadow
     * color.
     */
    private val listTitleTranslucentColor = YLColorUtil.changeAlpha(application.getColor(ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_LIST_TITLE), 0.2f)

    companion object {
        private val logTag = "YLPrSearchUseCase"
    }

    /**
     * An entry is matched by both url and title.
     */
    suspend fun deleteHistory(url: String, title: String): Result<Unit> {
        return prSearchHistoryRepository.delete(url = url, title = title)

    }

    /**
     * Failures pass through; each feed entry becomes one SEARCH_RESULT cell in feed order, and an
     * empty feed gives an empty list.
     */
    suspend fun reloadData(url: String?, callback: YLPrSearchCell.Callback?): Result<List<YLPrSearchCell>> {
        return prSearchRepository.reloadData(url).map { resultJSON ->
            Log.d(logTag, "[reloadData json=$resultJSON]")
            resultJSON.feed.entry.map { entry ->
                YLPrSearchCell(
                    type = YLPrSearchCell.CellType.SEARCH_RESULT,
                    imageUrl = entry.contentImageUrl,
                    title = entry.title ?: "",
                    link = entry.urlYLLink,
                    designConfig = YLPrSearchCell.DesignConfig(shadowRate = 0.2f, backgroundColor = listBackgroundColor, textColor = listTitleColor, textShadowColor = listTitleTranslucentColor, dividerColor = listBorderColor),
                ).also {
                    // The callback may be null; it is set on every cell.
                    it.setCallback(callback)
                }
            }
        }
    }

    /**
     * 履歴一覧を取得
     * @param url 取得元 URL
     * @return 履歴一覧
     */
    suspend fun reloadHistory(url: String?, callback: YLPrSearchCell.Callback?): Result<List<YLPrSearchCell>> {
        return prSearchHistoryRepository.find(url = url).map { histories ->
            Log.d(logTag, "[find]")
            histories.map { history ->
                val link = if (history.link != null) {
                    YLGsonUtil.gson().fromJson(history.link, YLLink::class.java)
                } else {
                    null
                }
                YLPrSearchCell(
                    type = YLPrSearchCell.CellType.HISTORY,
                    imageUrl = history.imageURL,
                    title = history.title,
                    link = link,
                    designConfig = YLPrSearchCell.DesignConfig(shadowRate = 0.2f, backgroundColor = listBackgroundColor, textColor = listTitleColor, textShadowColor = listTitleTranslucentColor, dividerColor = listBorderColor),
                ).also {
                    it.setCallback(callback)
                }
            }
        }
    }

    /**
     * A null link is stored as null; nothing from the repository is returned.
     */
    suspend fun saveHistory(url: String, title: String, imageURL: String, link: YLLink? = null) {
        Log.d(logTag, "[saveHistory url=$url title=$title imageURL=$imageURL link=$link]")
        prSearchHistoryRepository.save(
            url = url,
            title = title,
            imageURL = imageURL,
            link = link?.let { YLGsonUtil.gson().toJson(it) },
        )
    }
}
