package li.yapp.sdk.model.data

/**
 * Arコンテンツの、イメージコンテンツ情報
 */
class YLARCoreAugmentedImageData(
    /**
     * 対象のコンテンツのID
     */
    val id: String?,
    /**
     * 画面名
     */
    val screenName: String?,
    /**
     * コンテンツ情報
     */
    val contents: List<YLARCoreAugmentedImageContent>
)
