package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * Appearance of a vertical item: the box styling, then three text slots, each with its own margin.
 */
data class VerticalEItemAppearance(
    val background: Background, // 背景領域
    val border: Border, // 境界線
    val margin: RectDp, // 外余白
    val padding: RectDp, // 内余白
    val cornerRadius: Dp, // 角丸
    val elevation: Dp, // 高さ
    val text1: Text, // テキスト1
    val text1Margin: RectDp, // テキスト1マージン
    val text2: Text, // テキスト2
    val text2Margin: RectDp, // テキスト2マージン
    val text3: Text, // テキスト3
    val text3Margin: RectDp, // テキスト3マージン
):Appearance
