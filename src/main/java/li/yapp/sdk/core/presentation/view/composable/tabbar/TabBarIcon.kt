/*
 * Chooses a painter for a navigation icon and draws it at a fixed 24 dp. Web icons load through
 * Coil async painters, and resource icons come from drawables. A tint in the normal or selected
 * color is applied only for the COLOR filter type.
 */
package li.yapp.sdk.core.presentation.view.composable.tabbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.view.composable.utils.SelectableColor
import li.yapp.sdk.model.gson.YLContent

@Composable
fun TabBarIcon(
    icon: NavigationItem.Icon,
    color: SelectableColor,
    selected: Boolean,
) {
    val placeholder = when (icon) {
        is NavigationItem.Icon.Web -> {
            if (selected) {
                // When selected, selectedUrl is tried first. Collecting the painter state triggers
                // recomposition when that load ends in Error, and on that pass the painter for url
                // is used instead.
                val selected = rememberAsyncImagePainter(icon.selectedUrl)
                val state = selected.state.collectAsState().value
                if (state is AsyncImagePainter.State.Error) {
                    // selectedUrl の読み込みに失敗したときのみ url で読み込む。
                    rememberAsyncImagePainter(icon.url)
                } else {
                    selected
                }
            } else {
                // 選択されていないときはそのままurlでロードする。
                rememberAsyncImagePainter(icon.url)
            }
        }
        is NavigationItem.Icon.Resource -> painterResource(icon.resId)
    }
    // Tinting replaces the image's own colors. For example, a selected COLOR icon is drawn in
    // color.selected, while any other filter type keeps the original image colors.
    val filter = if (icon.filterType == YLContent.Filter.COLOR) {
        ColorFilter.tint(if (selected) color.selected else color.normal)
    } else {
        null
    }
    // The icon has no description of its own; in the highlighted item the parent's semantics
    // already carry the title.
    Image(
        painter = placeholder,
        contentDescription = null,
        modifier = Modifier
            .size(24.dp, 24.dp),
        colorFilter = filter,
    )
}
