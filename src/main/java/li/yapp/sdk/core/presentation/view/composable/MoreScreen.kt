/*
 * Shows a view model's route items as a vertical, clickable list drawn with Compose. MoreScreen
 * collects the item flow inside YappliTheme and hands the list to MoreList. MoreList draws one
 * MoreItem row per entry, adding dividers and spacers between rows, and sends each click back to
 * the view model. Each row shows an optional icon from MoreItemIcon and a title from
 * MoreItemTitle. Colours, typography and the cell margin come from composition locals, so these
 * functions must run inside YappliTheme and a provider of LocalApplicationDesignSettings.
 */
package li.yapp.sdk.core.presentation.view.composable

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliTypography
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLContent

/**
 * Clicks flow back one way: a row's onClick calls onItemClick(item) in MoreList, which calls
 * viewModel.onItemClick with the same route item.
 */
@Composable
fun MoreScreen(viewModel: YLMoreViewModel) {
    YappliTheme {
        // Until the flow emits, null is used; while the list is null nothing is
        // drawn, and an empty list draws an empty column.
        val listProperty by viewModel.getItems().collectAsState(null)

        listProperty?.also { routeitems ->
            MoreList(modifier = Modifier, list = routeitems, onItemClick = { routeitem ->
                viewModel.onItemClick(routeitem)
            })
        }
    }
}

/**
 * The given modifier is applied to every row, not to the LazyColumn, so a caller cannot size or
 * pad the list as a whole through it.
 */
@Composable
fun MoreList(modifier: Modifier, list: List<YLRouteitem>, onItemClick: (YLRouteitem) -> Unit) {
    val colors: YappliColors = LocalYappliColors.current
    val settings = LocalApplicationDesignSettings.current

    LazyColumn {
        // No key is supplied, so rows are identified by position; reordering the list recomposes
        // rows by index.
        itemsIndexed(list) { index, item ->
            MoreItem(
                modifier = modifier,
                routeitem = item,
                onClick = { onItemClick(item) }
            )
            // one pixel high divider
            Divider(
                modifier = Modifier.height(with(LocalDensity.current) { 1.toDp() }),
                color = colors.listDividerColor
            )

            // Every item gets a divider, but the spacer is skipped after the last one. For three
            // items, lastIndex is 2, so spacers follow indices 0 and 1 only, while all three rows,
            // including the last, get a divider. An empty list draws nothing.
            if(index != list.lastIndex) Spacer(modifier = Modifier.height(settings.list.cellMargin.composeDp))
        }
    }
}

@Composable
fun MoreItem(modifier: Modifier, routeitem: YLRouteitem, onClick: () -> Unit){
    // The modifier order matters: background and clickable come before padding, so the whole
    // padded cell is coloured and responds to taps, not only the inner content.
    Row(
        modifier = modifier
            .background(color = LocalYappliColors.current.listCellBackground,)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The icon and its 10 dp gap appear only when iconVisibility equals View.VISIBLE. For any
        // other value, the title starts right at the 16 dp padding.
        if (routeitem.iconVisibility == View.VISIBLE) {
            MoreItemIcon(routeitem)
            Spacer(modifier = Modifier.width(10.dp))
        }
        // Weight 1 gives the title all width left after the icon, which lets its single-line
        // ellipsis apply. A null title shows as blank.
        MoreItemTitle(
            modifier = Modifier.weight(1f),
            text = routeitem.title ?: ""
        )
    }
}

@Composable
fun MoreItemIcon(item: YLRouteitem) {
    val colors = LocalYappliColors.current

    // The painter comes from Coil when iconUrl has text. Otherwise LoadDrawableByName is called
    // with item.icon. Size.ORIGINAL requests the full image, and Icon then draws it into a 24 dp
    // box.
    Icon(
        painter = if(!item.iconUrl.isNullOrEmpty()){
            val request = ImageRequest.Builder(LocalContext.current)
                .data(data = item.iconUrl)
                .size(Size.ORIGINAL)
                .build()
            rememberAsyncImagePainter(model = request, contentScale = ContentScale.Fit)
        }else{
            item.icon.let {
                LoadDrawableByName(it)
            }
        },
        contentDescription = "",
        tint = if(item.filterType == YLContent.Filter.NONE){
            Color.Unspecified
        }else {
            colors.listCellIcon
        },
        modifier = Modifier.size(24.dp)
    )
}
/**
 * The style comes from the theme, and text longer than one line is cut with an ellipsis.
 */
@Composable
fun MoreItemTitle(modifier: Modifier, text: String) {
    Text(
        text = text,
        style = LocalYappliTypography.current.listCellTitle,
        modifier = modifier,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * The preview uses five title-only items and a click handler that does nothing, so only layout,
 * dividers and spacing are exercised.
 */
@Preview
@Composable
fun PreviewMoreList() {
    YappliTheme {
        val items = listOf(
            YLRouteitem().apply {
                title = "MENU1"
            },
            YLRouteitem().apply {
                title = "MENU2"
            },
            YLRouteitem().apply {
                title = "MENU3"
            },
            YLRouteitem().apply {
                title = "MENU4"
            },
            YLRouteitem().apply {
                title = "MENU5"
            }
        )
        MoreList(modifier = Modifier, list = items, onItemClick = {

        })
    }
}

/**
 * Setting iconUrl makes MoreItemIcon take the Coil branch rather than the drawable-by-name branch.
 */
@Preview
@Composable
fun PreviewMoreItem() {
    YappliTheme {
        val item = YLRouteitem().apply {
            title = "Preview Additional Item"
            iconKey = "20"
            iconUrl = "https://icons.example/assets/icons/access_time.png"
            this.iconVisibility = YLRouteitem.ICON_VISIDBLE
        }
        MoreItem(modifier = Modifier, routeitem = item) {

        }
    }
}

@Preview
@Composable
fun PreviewMoreItemIcon() {
    YappliTheme {
        val item = YLRouteitem().apply {
            title = "Preview Additional Item"
            iconKey = "20"
            iconUrl = "https://icons.example/assets/icons/access_time.png"
            this.iconVisibility = YLRouteitem.ICON_VISIDBLE
        }
        MoreItemIcon(item = item)
    }
}

@Preview
@Composable
fun PreviewMoreItemTitle() {
    YappliTheme {
        MoreItemTitle(modifier = Modifier, text = "Preview Additional Item")
    }
}
