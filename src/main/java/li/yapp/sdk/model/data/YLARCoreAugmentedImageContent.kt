package li.yapp.sdk.model.data

import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

/**
 * Arコンテンツの、イメージコンテンツ情報
 */
class YLARCoreAugmentedImageContent(
    /**
     * 認識対象の画像のURL
     */
    val imageUrl: String,
    /**
     * コンテンツのリンク
     */
    val contentUrl: YLLink?,
    /**
     * 遷移先のURL
     */
    val transitionUrl: String,
    /**
     * ARコンテンツの解析用のイベント
     */
    var analytics: YLAnalyticsEvent
)
