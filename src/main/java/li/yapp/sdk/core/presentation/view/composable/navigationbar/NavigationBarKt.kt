/*
 * Draws a flat top bar with a left slot, a weighted centre title or logo and a row of right-side
 * buttons, all coloured and styled from composition locals. NavigationBar wraps TopAppBar and
 * hands the row to NavigationBarContent. That function reads the design settings to choose a
 * title, a logo or a crossfade between them, and it pads the centre with spacers sized by
 * TitleSpacing. Item buttons load web icons through Coil or draw resource icons, tinting them
 * unless their filter is NONE. Changes in the left slot and in the title/logo choice fade over 100
 * ms.
 */
package li.yapp.sdk.core.presentation.view.composable.navigationbar

import android.net.Uri
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import java.io.Serializable
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliTypography
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.model.gson.YLContent
import navigationbar.TitleSpacing

/**
 * Side of the box each item icon is drawn in, centred inside a wider button.
 */
private val NavigationButtonSize = 24.dp
/**
 * Gap placed only between consecutive right-side buttons, never before the first one.
 */
private val NavigationItemSpacing = 4.dp
/**
 * Width of every back and item button, so three right buttons take 3 × 48 + 2 × 4 = 152 dp.
 */
private val NavigationBarHeight = 48.dp

/**
 * In inspection mode, such as a Compose preview, a bundled no-image drawable is returned instead
 * of starting a network load. Otherwise a Coil request with crossfade is built, given the same
 * content scale the caller passes to Image so that both agree.
 */
@Composable
private fun rememberLogoPainter(uri: Uri?, contentScale: ContentScale): Painter {
    return when {
        LocalInspectionMode.current -> painterResource(R.drawable.ic_atom_no_image)
        else -> {
            val context = LocalContext.current
            rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(uri)
                    .crossfade(true)
                    .build(),
                contentScale = contentScale,
            )
        }
    }
}

@Composable
fun NavigationBar(
    title: String,
    leftButtons: List<NavigationItem>,
    rightButtons: List<NavigationItem>,
    hasBackButton: Boolean,
    hasMenu: Boolean,
    onButtonClick: (item: NavigationItem) -> Unit,
    onBackButtonClick: () -> Unit,
) {
    val designSettings = LocalApplicationDesignSettings.current
    val colors = LocalYappliColors.current

    // Zero elevation and zero content padding leave all horizontal spacing to the buttons, spacers
    // and title padding inside the row.
    TopAppBar(
        backgroundColor = colors.navigationBarBackgroundColor,
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp),
    ) {
        NavigationBarContent(
            title = title,
            leftButtons = leftButtons,
            rightButtons = rightButtons,
            hasBackButton = hasBackButton,
            hasMenu = hasMenu,
            onButtonClick = onButtonClick,
            onBackButtonClick = onBackButtonClick,
        )
    }
}

/**
 * The RowScope receiver is what allows Modifier.weight on the centre slot, so the title or logo
 * takes whatever width the side slots and spacers leave.
 */
@Composable
private fun RowScope.NavigationBarContent(
    title: String,
    leftButtons: List<NavigationItem>,
    rightButtons: List<NavigationItem>,
    hasBackButton: Boolean,
    hasMenu: Boolean,
    onButtonClick: (item: NavigationItem) -> Unit,
    onBackButtonClick: () -> Unit,
) {
    val designSettings = LocalApplicationDesignSettings.current
    // Recomputed only when one of the four keys changes. The result supplies the start and end
    // widths added as spacers on either side of the centre slot.
    val leftButtonMaxWidth by remember(leftButtons, rightButtons, hasMenu, designSettings) {
        derivedStateOf {
            TitleSpacing(
                hasMenu = hasMenu,
                leftButtons = leftButtons,
                rightButtons = rightButtons,
                applicationDesignSettings = designSettings,
            )
        }
    }

    // Left side: back button or the left navigation items
    CrossfadeContent(
        targetState = hasMenu,
        label = "NavigationBar RightButton"
    ) {
        // A true hasMenu replaces the left items with the back button. hasBackButton does not
        // affect this slot; it is read only by the title/logo choice below.
        if (hasMenu) {
            BackButton(onBackClick = onBackButtonClick)
        } else {
            Row {
                leftButtons.forEach { navigationItem ->
                    NavigationItemButton(
                        navigationItem = navigationItem,
                        onClick = { onButtonClick(navigationItem) },
                    )
                }
            }
        }
    }

    // A width of zero or less adds no spacer, so the centre slot sits directly against the left
    // slot.
    if (leftButtonMaxWidth.start > 0.dp) {
        Spacer(Modifier.width(leftButtonMaxWidth.start))
    }

    // Exactly one of the three styles decides what fills the centre slot.
    when (designSettings.navigationBar.style) {
        ApplicationDesignSettings.NavigationBar.Style.TITLE_AND_LOGO -> {
            // A Triple and its Boolean and String parts are Serializable, which meets
            // CrossfadeContent's bound. A change in any part, including only a new title string,
            // runs a fade.
            CrossfadeContent(
                targetState = Triple(hasBackButton, hasMenu, title),
                modifier = Modifier.weight(1f).fillMaxHeight(),
                label = "NavigationBar Title Or Logo"
            ) { (showBackButton, showMenu, text) ->
                if (showBackButton || showMenu) {
                    // For example, (false, true, "Home") shows the title "Home", while (false,
                    // false, "Home") shows the logo instead.
                    TitleText(
                        modifier = Modifier,
                        title = text,
                        alignment = designSettings.navigationBar.titleLogoAlignment,
                    )
                } else {
                    LogoNavigationBarTitle(
                        modifier = Modifier,
                        logoImage = designSettings.navigationBar.logoImageUri,
                        alignment = designSettings.navigationBar.titleLogoAlignment,
                    )
                }
            }
        }
        // This style always shows the title, with no fade when it changes.
        ApplicationDesignSettings.NavigationBar.Style.TITLE -> {
            TitleText(
                modifier = Modifier.weight(1f),
                title = title,
                alignment = designSettings.navigationBar.titleLogoAlignment,
            )
        }
        // This style always shows the configured logo, whatever the back button or menu state.
        ApplicationDesignSettings.NavigationBar.Style.LOGO -> {
            LogoNavigationBarTitle(
                modifier = Modifier.weight(1f),
                logoImage = designSettings.navigationBar.logoImageUri,
                alignment = designSettings.navigationBar.titleLogoAlignment,
            )
        }
    }

    if (leftButtonMaxWidth.end > 0.dp) {
        Spacer(Modifier.width(leftButtonMaxWidth.end))
    }

    // For example, two items give button, 4 dp gap, button.
    rightButtons.forEachIndexed { index, navigationItem ->
        if (index > 0) {
            Spacer(modifier = Modifier.width(NavigationItemSpacing))
        }
        NavigationItemButton(
            navigationItem = navigationItem,
            onClick = { onButtonClick(navigationItem) },
        )
    }
}

@Composable
private fun BackButton(
    onBackClick: () -> Unit,
) {
    // The back icon takes the bar's icon colour and carries no content description.
    IconButton(
        onClick = onBackClick,
        modifier = Modifier.width(NavigationBarHeight),
    ) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = LocalYappliColors.current.navigationBarIconColor,
        )
    }
}

/**
 * The BoxScope receiver provides matchParentSize, so the image fills the 24 dp box. With Crop and
 * bottom-centre alignment, a non-square icon keeps its bottom edge and loses overflow at the top
 * or sides. Going through rememberLogoPainter means previews show the placeholder drawable.
 */
@Composable
private fun BoxScope.NavigationItemIcon(
    uri: Uri,
    title: String,
    filterType: YLContent.Filter,
) {
    val contentScale = ContentScale.Crop
    // Filter NONE leaves the image's own colours; any other filter tints it with the bar icon
    // colour.
    Image(
        painter = rememberLogoPainter(uri, contentScale),
        contentDescription = title,
        modifier = Modifier.matchParentSize(),
        alignment = Alignment.BottomCenter,
        contentScale = contentScale,
        colorFilter = if (filterType == YLContent.Filter.NONE) null else ColorFilter.tint(LocalYappliColors.current.navigationBarIconColor),
    )
}

/**
 * An icon that is neither Web nor Resource leaves the box empty, but the button stays clickable.
 */
@Composable
private fun NavigationItemButton(
    navigationItem: NavigationItem,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.width(NavigationBarHeight)
    ) {
        Box(modifier = Modifier.size(NavigationButtonSize)) {
            val icon = navigationItem.icon
            // Web icons are loaded from their URL, resource icons (the full-screen modal's close)
            // come from the app; both take the bar's icon colour unless their filter is NONE.
            if (icon is NavigationItem.Icon.Web) {
                // The string URL is parsed into a Uri for the painter.
                NavigationItemIcon(uri = Uri.parse(icon.url), title = navigationItem.title, filterType = icon.filterType)
            } else if (icon is NavigationItem.Icon.Resource) {
                Icon(
                    painter = painterResource(icon.resId),
                    contentDescription = navigationItem.title,
                    modifier = Modifier.matchParentSize(),
                    tint = if (icon.filterType == YLContent.Filter.NONE) Color.Unspecified else LocalYappliColors.current.navigationBarIconColor,
                )
            }
        }
    }
}

/**
 * The content lambda receives the state being drawn, so during a fade the outgoing copy keeps
 * rendering its old value. Each fade is a 100 ms linear tween.
 */
@Composable
private fun <T : Serializable> CrossfadeContent(
    targetState: T,
    modifier: Modifier = Modifier,
    label: String,
    content: @Composable (T) -> Unit,
) {
    val animationSpec = tween<Float>(durationMillis = 100, easing = LinearEasing)
    Crossfade(
        targetState = targetState,
        modifier = modifier,
        animationSpec = animationSpec,
        label = label
    ) { state ->
        content(state)
    }
}

@Composable
private fun LogoNavigationBarTitle(
    modifier: Modifier,
    logoImage: Uri?,
    alignment: Alignment.Horizontal,
) {
    // Fit scales the logo to fit the 36 dp height and the padded width without cropping.
    val contentScale = ContentScale.Fit
    Image(
        painter = rememberLogoPainter(logoImage, contentScale),
        contentDescription = null,
        modifier = modifier.padding(horizontal = 8.dp).height(36.dp),
        alignment = when (alignment) {
            Alignment.Start -> Alignment.CenterStart
            Alignment.CenterHorizontally -> Alignment.Center
            Alignment.End -> Alignment.CenterEnd
            else -> Alignment.Center
        },
        contentScale = contentScale,
    )
}

@Composable
private fun TitleText(
    modifier: Modifier,
    title: String,
    alignment: Alignment.Horizontal,
) {
    // The title stays on one line, and long text is cut with an ellipsis rather than growing the
    // bar.
    val yappliTypography = LocalYappliTypography.current

    Text(
        text = title,
        style = yappliTypography.navigationBarTitle,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = when (alignment) {
            Alignment.Start -> TextAlign.Start
            Alignment.CenterHorizontally -> TextAlign.Center
            Alignment.End -> TextAlign.End
            else -> TextAlign.Center
        },
        modifier = modifier.padding(horizontal = 8.dp),
    )
}

@Suppress("SpellCheckingInspection")
private fun createNavigationItems(count: Int): List<NavigationItem> {
    // Builds count identical items that share the same web icon and selected-icon paths from
    // YLAPIUtil, with an empty destination. COLOR filtering makes these icons tinted, and a count
    // of zero gives an empty list.
    return (0 until count).map {
        NavigationItem(
            type = NavigationItem.Type.Normal,
            title = "会員証",
            icon = NavigationItem.Icon.Web(
                url = YLAPIUtil.getIconPath("ico_home.png"),
                selectedUrl = YLAPIUtil.getSelectedIconPath("ico_home.png"),
                filterType = YLContent.Filter.COLOR,
            ),
            destination = NavigationItem.Destination(
                url = Uri.EMPTY,
                mimeType = "application/json",
                data = ""
            ),
        )
    }
}
