package li.yapp.sdk.features.barcode.domain.entity

/**
 * バーコードリーダーのライトボタンの見た目
 *
 * @param buttonIconColor アイコンの色
 * @param buttonIconBackColor アイコン背景の色
 * @param buttonIconBackColorAlpha アイコン背景の透明度
 */
data class LightButtonInfo(
    val buttonIconColor: Int,
    val buttonIconBackColor: Int,
    val buttonIconBackColorAlpha: Float,
)
