/*
 * Turns parsed layout JSON into domain values. mapToNavigationItem builds one tab, menu or bar
 * entry from an item, resolving its link and choosing its icon filter.
 * mapToApplicationDesignSettings lays the layout's colours over the default design through
 * parseColor, which falls back to the default for each colour it cannot use. Neither method keeps
 * state; the Context is only used to resolve scheme-less links.
 */
package li.yapp.sdk.core.data.api.mapper

import android.content.Context
import android.graphics.Color
import android.net.Uri
import li.yapp.sdk.core.data.api.response.LayoutJSON
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.model.gson.YLContent

/**
 * Maps the items of the layout JSON to navigation items; relative links are taken on the API host.
 */
class LayoutJsonMapper(private val context: Context) {

    fun mapToNavigationItem(json: LayoutJSON.Item): NavigationItem {
        val href = json.link.href
        // A href with a scheme, for instance one starting "https:", is parsed as it is, and so is
        // an empty href. A scheme-less href such as "api/tab/1" goes through
        // YLAPIUtil.getAbsoluteUrl first.
        val url = if (href.isEmpty() || Uri.parse(href).scheme != null) {
            Uri.parse(href)
        } else {
            Uri.parse(YLAPIUtil.getAbsoluteUrl(context, href))
        }
        return NavigationItem(
            type = NavigationItem.Type.Normal,
            title = json.title,
            icon = NavigationItem.Icon.Web(
                url = YLAPIUtil.getIconPath(json.icon.src),
                selectedUrl = YLAPIUtil.getSelectedIconPath(json.icon.src),
                filterType = if (json.icon.filter.contains(YLContent.Filter.NONE.text)) {
                    // The test is contains, not equality, so any filter text that holds NONE's
                    // text selects NONE. Every other value, including the empty default, falls to
                    // COLOR below.
                    YLContent.Filter.NONE
                } else {
                    YLContent.Filter.COLOR
                },
            ),
            destination = NavigationItem.Destination(
                url = url,
                mimeType = json.link.type,
                data = json.link.data,
            ),
        )
    }

    /** The design of the layout over the default design: each colour the layout gives replaces the default one. */
    fun mapToApplicationDesignSettings(json: LayoutJSON): ApplicationDesignSettings {
        // A fresh default is taken on each call. copy keeps every field not listed below at its
        // default value.
        val default = ApplicationDesignSettings.getDefault()
        val design = json.design
        return default.copy(
            tabBar = default.tabBar.copy(
                backgroundColor = parseColor(design.tabBar.backgroundColor, default.tabBar.backgroundColor),
                iconColor = parseColor(design.tabBar.iconColor, default.tabBar.iconColor),
                selectedIconColor = parseColor(design.tabBar.selectedIconColor, default.tabBar.selectedIconColor),
            ),
            navigationBar = default.navigationBar.copy(
                backgroundColor = parseColor(design.navigationBar.backgroundColor, default.navigationBar.backgroundColor),
                titleColor = parseColor(design.navigationBar.titleColor, default.navigationBar.titleColor),
                iconColor = parseColor(design.navigationBar.iconColor, default.navigationBar.iconColor),
            ),
            background = default.background.copy(
                backgroundColor = parseColor(design.backgroundColor, default.background.backgroundColor),
            ),
        )
    }

    /**
     * Color.parseColor throws on text it cannot read, for example "#12". runCatching turns that
     * into the default, so one bad colour never fails the whole mapping.
     */
    private fun parseColor(text: String, default: Int): Int =
        if (text.isEmpty()) default else runCatching { Color.parseColor(text) }.getOrDefault(default)
}
