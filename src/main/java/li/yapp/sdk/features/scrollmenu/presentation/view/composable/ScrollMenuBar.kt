/*
 * Draws a horizontal menu bar of icon and title items and picks one of two layouts from the items'
 * measured widths. ScrollMenuBar first lays out every item at zero height to record each width in
 * dp. Once all widths are known, it shows an equal-width row when they fit the screen, and a lazy
 * row that can loop when they do not. Both layouts build each cell with MenuItemContainer, which
 * draws the background, the indicator and MenuItem's icon and title. Selection comes in as
 * selectedIndex and goes out through onSelectItem, and neither layout draws anything while
 * selectedIndex is null.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.composable

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.model.gson.YLContent
import java.util.regex.Pattern

/**
 * In loop mode selectedIndex can be any lazy-row index, far beyond items.size, so every consumer
 * reduces it modulo items.size; selected chooses an animated scroll over a jump when the index
 * changes.
 */
@Composable
internal fun ScrollMenuBar(
    modifier : Modifier = Modifier,
    items: List<ScrollMenuData.Item>,
    settings : ScrollMenuData.Settings,
    selected: Boolean,
    selectedIndex : Int?, // 選択されたメニューItem
    onSelectItem: (Int) -> Unit
) {
    // Returning early on an empty list also keeps the later modulo operations from dividing by
    // zero.
    if (items.isEmpty()) return

    val density = LocalDensity.current.density
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()

    // True once measuring shows that every item fits within the screen width, which selects the
    // fixed row.
    val showIndicator = remember { mutableStateOf(false) }
    var isLoaded by remember { mutableStateOf(false) }
    // Maps item index to natural width in dp; because it is keyed by index, measuring the same
    // items again overwrites entries instead of adding to them.
    val widths = rememberSaveable { mutableMapOf<Int, Float>() } // ScrollMenuのアイテムの幅の配列

    // The measuring pass lays out every item in a zero-height box, so each gets its natural width
    // without being seen, and onGloballyPositioned reports the size after layout.
    if (!isLoaded) {
        // 各アイテムの幅を測定する
        Box(modifier = Modifier.requiredHeight(0.dp)) {
            // Pixel widths are divided by density to get dp, for example 300px at density 3.0
            // gives 100dp.
            items.forEachIndexed{index, item ->
                MenuItem(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        widths[index] = coordinates.size.width / density
                        // all widths measured: use the fixed layout when every item fits on the screen
                        if (widths.size == items.size) {
                            // On a 360dp screen, widths of 100, 120 and 130 sum to 350, so the
                            // fixed row is used; with 150 in place of 130 the sum is 370 and the
                            // bar scrolls.
                            showIndicator.value = widths.values.sum() <= screenWidthDp
                            // Setting isLoaded triggers recomposition, which drops the measuring
                            // box and shows the chosen layout.
                            isLoaded = true
                        }
                    },
                    item = item,
                    settings = settings.menu,
                    indicatorHeight = 5f,
                    selected = false
                )
            }
        }
    } else if (showIndicator.value == true) {
        FixedScrollMenuItems(modifier, items, settings, selectedIndex, onSelectItem)
    } else {
        ScrollableMenuItems(modifier, items, settings, widths, selectedIndex, selected, onSelectItem)
    }

}

/**
 * Gives every item an equal share of the screen width, whatever its measured width, so 4 items on
 * a 360dp screen are each 90dp wide.
 */
@Composable
private fun FixedScrollMenuItems(modifier: Modifier, items : List<ScrollMenuData.Item>, settings : ScrollMenuData.Settings, selectedIndex: Int?, onSelectItem: (Int) -> Unit) {
    selectedIndex?.let {
        val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()

        Row(modifier = modifier.fillMaxWidth()) {
            items.forEachIndexed() { index, item ->
                val isSelected = index == selectedIndex % items.size
                // Distance from the selected item within one cycle; with 4 items and selectedIndex
                // 1002, the selected slot is 2 and tapping item 0 reports 1000, so the new index
                // stays in the same loop cycle as the current one.
                val offset = index - selectedIndex % items.size

                MenuItemContainer(
                    modifier = Modifier
                        .width((screenWidthDp / items.size).dp)
                        .height(settings.menu.height),
                    item = item,
                    settings = settings.menu,
                    setting = settings.indicator,
                    selected = isSelected,
                    onClick = {
                        onSelectItem(if (settings.enableLoop) selectedIndex + offset else index) // 選択したIndexを呼び出し側に通知
                    }
                )
            }
        }
    }
}

/**
 * Fills its parent, insets itself by the indicator margins, then clips to the corner radius before
 * painting, so the colour keeps the rounded shape.
 */
@Composable
private fun IndicatorSettingBox(modifier: Modifier, setting: ScrollMenuData.Settings.IndicatorSetting, color: Color) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = setting.margin.left.dp,
                top = setting.margin.top.dp,
                end = setting.margin.right.dp,
                bottom = setting.margin.bottom.dp,
            )
            .clip(RoundedCornerShape(setting.radius))
            .background(color)
    )
}

/**
 * Lazy row whose cells use the measured widths; in loop mode the list is virtually endless and
 * indices wrap onto the items.
 */
@Composable
private fun ScrollableMenuItems(modifier: Modifier, items : List<ScrollMenuData.Item>, settings : ScrollMenuData.Settings, widths : Map<Int, Float>, selectedIndex: Int?, selected: Boolean, onSelectItem: (Int) -> Unit) {
    selectedIndex?.let {
        val density = LocalDensity.current
        val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
        // The first scroll position places the selected item and shifts it back by half the space
        // it leaves free: on a 360dp screen with a 100dp item the offset is -130dp, converted to
        // pixels, which centres the item.
        val itemWidth = widths[it.rem(items.size)] ?: 0f
        // start with the selected item centered on the screen
        val listState = rememberLazyListState(
            it,
            -with(density) { ((screenWidthDp - itemWidth) / 2).dp.toPx() }.toInt()
        )
        // Looping fakes an endless list with Int.MAX_VALUE entries, and each entry maps back to an
        // item by index modulo items.size.
        val count = if(settings.enableLoop) Int.MAX_VALUE else items.size

        // Accessibility reports items.size columns, not the virtual count.
        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .semantics { collectionInfo = CollectionInfo(rowCount = 1, columnCount = items.size) },
            state = listState
        ) {
            items(count) { index ->
                val itemIndex = index % items.size
                val item = items[itemIndex]

                MenuItemContainer(
                    modifier = Modifier
                        .width((widths[itemIndex] ?: 0f).dp)
                        .height(settings.menu.height),
                    item = item,
                    settings = settings.menu,
                    setting = settings.indicator,
                    selected = index == it,
                    onClick = { onSelectItem(index) }
                )
            }
        }

        // Runs again each time selectedIndex changes and recentres the new item with the same
        // half-free-space offset, because rememberLazyListState applies its initial position only
        // once.
        LaunchedEffect(it) {
            val targetWidth = widths[it % items.size] ?: 0f
            val offset = -with(density) { ((screenWidthDp - targetWidth) / 2).dp.toPx() }.toInt()
            if (selected) {
                listState.animateScrollToItem(it, offset)
            } else {
                listState.scrollToItem(it, offset)
            }
        }
    }
}

/**
 * Colours come from the selected or normal tab set; the icon is square and as tall as the menu
 * height minus twice indicatorHeight, so 50dp minus 10 gives 40dp.
 */
@Composable
private fun MenuItem(modifier: Modifier, item: ScrollMenuData.Item, settings: ScrollMenuData.Settings.MenuSettings, indicatorHeight: Float, selected: Boolean) {
    val color = if (selected) item.colors.selectedTab else item.colors.normalTab

    Row(
        modifier = modifier
            .wrapContentWidth()
            .padding(
                start = settings.padding.left.dp,
                top = settings.padding.top.dp,
                end = settings.padding.right.dp,
                bottom = settings.padding.bottom.dp
            )
    ){
        /* Icon */
        if (isIconVisible(item)) {
            val iconHeight = settings.height - (2 * indicatorHeight).dp
            val iconPadding = if (!isIconVisible(item)) {
                Rect(0, 0, 0, 0)
            } else if (!isTitleVisible(item)) {
                Rect().apply {
                    top = indicatorHeight.toInt()
                    bottom = indicatorHeight.toInt()
                }
            } else {
                Rect().apply {
                    left = indicatorHeight.toInt()
                    top = indicatorHeight.toInt()
                    right = indicatorHeight.toInt()
                    bottom = indicatorHeight.toInt()
                }
            }

            // The selected icon path replaces a trailing ".png" with "-selected.png", so "x/a.png"
            // becomes "x/a-selected.png", and a path without that suffix stays unchanged.
            val icon = YLAPIUtil.getIconPath(item.iconPath)
            val p = Pattern.compile("\\.png$")
            val selectedIcon = p.matcher(icon).replaceFirst("-selected.png")

            // Both painters are created on every composition, so the selected variant is already
            // loading before the item becomes selected.
            val selectedPainter = rememberAsyncImagePainter(selectedIcon)
            var painter = rememberAsyncImagePainter(icon)
            val selectedIconState by selectedPainter.state.collectAsState()
            val iconModifier = Modifier
                .align(Alignment.CenterVertically)
                .requiredHeight(iconHeight)
                .aspectRatio(1f)
                .padding(
                    start = iconPadding.left.dp,
                    top = iconPadding.top.dp,
                    end = iconPadding.right.dp,
                    bottom = iconPadding.bottom.dp
                )
            // fall back to the normal icon when the selected variant cannot be loaded
            if (selectedIconState !is AsyncImagePainter.State.Error && selected) {
                painter = selectedPainter
            }
            // Icons are tinted with iconColor only for the COLOR filter type and are otherwise
            // drawn with their own colours.
            val colorFilter = if (item.iconFilterType == YLContent.Filter.COLOR) {
                ColorFilter.tint(Color(color.iconColor))
            } else {
                null
            }

            Image(
                painter = painter,
                contentDescription = "",
                modifier = iconModifier,
                colorFilter = colorFilter
            )
        }

        /* Title */
        if (isTitleVisible(item)) {
            // A title shown alone gets 5dp above and below; beside an icon it gets 5dp left and
            // right instead.
            val titlePadding = if (!isTitleVisible(item)) {
                Rect(0, 0, 0, 0)
            } else if (!isIconVisible(item)) {
                Rect().apply {
                    top = 5
                    bottom = 5
                }
            } else {
                Rect().apply {
                    left = 5
                    right = 5
                }
            }

            Text(
                text = item.title,
                modifier = Modifier
                    .padding(
                        start = titlePadding.left.dp,
                        top = titlePadding.top.dp,
                        end = titlePadding.right.dp,
                        bottom = titlePadding.bottom.dp
                    )
                    .align(Alignment.CenterVertically),
                color = Color(color.titleColor),
                fontSize = settings.textSize,
                fontWeight = FontWeight(settings.textStyle.weight),
                maxLines = 1
            )
        }
    }
}

/**
 * The selected background is used only when its alpha byte is non-zero; 0x00FFFFFF has alpha 0, so
 * the normal background is shown instead.
 */
@Composable
private fun MenuItemContainer(modifier: Modifier, item: ScrollMenuData.Item, settings: ScrollMenuData.Settings.MenuSettings, setting: ScrollMenuData.Settings.IndicatorSetting, selected: Boolean, onClick: () -> Unit) {
    val color = if (selected && item.colors.selectedTab.backgroundColor.shr(24).and(0xff) != 0 ) item.colors.selectedTab.backgroundColor else item.colors.normalTab.backgroundColor

    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onClick() }
            )
            .background(Color(color))
    ) {
        // Drawing order inside the Box sets the layering: this indicator is painted before the
        // content, so it sits behind it.
        if (selected && setting.position == ScrollMenuData.Settings.IndicatorSetting.Position.Back) {
            IndicatorSettingBox(Modifier, setting, Color(item.colors.indicatorColor))
        }

            MenuItem(modifier = modifier.align(Alignment.Center), item = item, settings = settings, indicatorHeight = 5f, selected = selected)

        // Painted after the content, this indicator covers it.
        if (selected && setting.position == ScrollMenuData.Settings.IndicatorSetting.Position.Front) {
            IndicatorSettingBox(Modifier, setting, Color(item.colors.indicatorColor))
        }
    }
}

/**
 * Only the normal tab's alpha decides visibility, so an item hidden in the normal state stays
 * hidden when selected too.
 */
private fun isIconVisible(item : ScrollMenuData.Item) : Boolean {
    return !(Color(item.colors.normalTab.iconColor).alpha == 0f)
}

private fun isTitleVisible(item : ScrollMenuData.Item) : Boolean {
    return !(Color(item.colors.normalTab.titleColor).alpha == 0f)
}
