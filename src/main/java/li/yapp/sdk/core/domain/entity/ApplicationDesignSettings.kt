/*
 * Holds the app-wide look as plain values: colours as ARGB ints from android.graphics.Color, image
 * addresses as Uri and sizes as Dp. Nested types group the settings by part of the screen. The
 * companion supplies a complete default set, and DeprecatedKey exposes colour resource ids to Java
 * callers. Being data classes, all of these compare and copy by value, so a change is made with
 * copy rather than by mutation.
 */
package li.yapp.sdk.core.domain.entity

import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.Alignment
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Dp

/**
 * The app-wide design that the layout settings give: tab bar, navigation bar, status bar, screen
 * background, lists, and the close buttons of full-screen and popup windows.
 */
data class ApplicationDesignSettings(
    val tabBar: TabBar,
    val navigationBar: NavigationBar,
    val statusBar: StatusBar,
    val background: Background,
    val list: List,
    val fullScreenWindow: Window,
    val popupWindow: Window,
) {
    /**
     * highlightedTab carries its own icon and background colours, separate from the bar's
     * iconColor and selectedIconColor.
     */
    data class TabBar(
        val backgroundColor: Int,
        val iconColor: Int,
        val selectedIconColor: Int,
        val textBold: TextBold,
        val textHidden: Boolean,
        val animationType: TabBarAnimationType,
        val highlightedTab: HighlightedTab,
    ) {
        enum class TextBold {
            NORMAL,
            BOLD,
        }

        /**
         * With type NONE, the default gives it the same colours as the normal tabs, so nothing
         * stands out.
         */
        data class HighlightedTab(
            val type: Type,
            val iconColor: Int,
            val selectedIconColor: Int,
            val backgroundColor: Int,
            val selectedBackgroundColor: Int,
        ) {
            /**
             * CENTER is the only alternative to NONE.
             */
            enum class Type {
                NONE,
                CENTER,
            }
        }
    }

    /**
     * logoImageUri and backgroundImageUri may be null, as in the default. titleLogoAlignment uses
     * Compose's horizontal alignment type.
     */
    data class NavigationBar(
        val backgroundColor: Int,
        val titleColor: Int,
        val iconColor: Int,
        val borderColor: Int,
        val backButtonColor: Int,
        val style: Style,
        val titleLogoAlignment: Alignment.Horizontal,
        val logoImageUri: Uri?,
        val backgroundImageUri: Uri?,
    ) {
        /**
         * Three choices of header content; the default is TITLE.
         */
        enum class Style {
            TITLE,
            LOGO,
            TITLE_AND_LOGO,
        }
    }

    /**
     * The default pairs the LIGHT style with a white background.
     */
    data class StatusBar(
        val style: StatusBarStyleType,
        val backgroundColor: Int,
    )

    /**
     * backgroundImageUri may be null, as in the default, while backgroundColor is a required ARGB
     * int.
     */
    data class Background(
        val backgroundColor: Int,
        val backgroundImageUri: Uri?,
    )

    /**
     * Inside ApplicationDesignSettings this name hides kotlin.collections.List, so code here that
     * needs a Kotlin list must spell the name out in full. cellMargin is 0 dp in the default.
     */
    data class List(
        val titleColor: Int,
        val bodyTextColor: Int,
        val dividerColor: Int,
        val backgroundColor: Int,
        val cellMargin: Dp,
    )

    /**
     * Used for both fullScreenWindow and popupWindow; only the close button's colours can be set.
     */
    data class Window(
        val closeButton: CloseButton,
    ) {
        data class CloseButton(
            val iconColor: Int,
            val backgroundColor: Int,
        )
    }

    /**
     * Colour resources that older screens still read for lists instead of the settings.
     */
    object DeprecatedKey {
        @JvmField
        val COLOR_KEY_LIST_BACKGROUND = R.color.list_background_color

        @JvmField
        val COLOR_KEY_LIST_BORDER = R.color.list_border_color

        @JvmField
        val COLOR_KEY_LIST_TITLE = R.color.list_title_color
    }

    companion object {
        /** The design used before the layout settings arrive. */
        @JvmStatic
        fun getDefault(): ApplicationDesignSettings = ApplicationDesignSettings(
            tabBar = TabBar(
                backgroundColor = Color.WHITE,
                iconColor = Color.GRAY,
                selectedIconColor = Color.BLACK,
                textBold = TabBar.TextBold.NORMAL,
                textHidden = false,
                animationType = TabBarAnimationType.NONE,
                highlightedTab = TabBar.HighlightedTab(
                    type = TabBar.HighlightedTab.Type.NONE,
                    iconColor = Color.GRAY,
                    selectedIconColor = Color.BLACK,
                    backgroundColor = Color.WHITE,
                    selectedBackgroundColor = Color.WHITE,
                ),
            ),
            navigationBar = NavigationBar(
                backgroundColor = Color.WHITE,
                titleColor = Color.BLACK,
                iconColor = Color.BLACK,
                borderColor = Color.LTGRAY,
                backButtonColor = Color.BLACK,
                style = NavigationBar.Style.TITLE,
                titleLogoAlignment = Alignment.CenterHorizontally,
                logoImageUri = null,
                backgroundImageUri = null,
            ),
            statusBar = StatusBar(
                style = StatusBarStyleType.LIGHT,
                backgroundColor = Color.WHITE,
            ),
            background = Background(
                backgroundColor = Color.WHITE,
                backgroundImageUri = null,
            ),
            list = List(
                titleColor = Color.BLACK,
                bodyTextColor = Color.DKGRAY,
                dividerColor = Color.LTGRAY,
                backgroundColor = Color.WHITE,
                cellMargin = Dp(0f),
            ),
            fullScreenWindow = Window(Window.CloseButton(iconColor = Color.WHITE, backgroundColor = Color.BLACK)),
            popupWindow = Window(Window.CloseButton(iconColor = Color.WHITE, backgroundColor = Color.BLACK)),
        )
    }
}
