/*
 * Holds two Function2<Composer, Int, Unit> lambdas, each built once by f_2 from a fixed number, an
 * EbookComposables book-detail content and false.
 */
package li.yapp.sdk.features.ebook.presentation.view

import C0.f_2
import androidx.compose.runtime.Composer
import ebook.EbookComposables
import kotlin.jvm.functions.Function2

internal object ComposableSingletonsYLBookDetailFragmentKt {
    internal val lambda_1: Function2<Composer, Int, Unit> = f_2(-1098225273, EbookComposables.bookDetailContent1, false)
    internal val lambda_2: Function2<Composer, Int, Unit> = f_2(283284927, EbookComposables.bookDetailContent2, false)
}
