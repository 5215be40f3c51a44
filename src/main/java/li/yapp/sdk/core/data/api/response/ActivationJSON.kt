package li.yapp.sdk.core.data.api.response

/**
 * The activation settings of the app: the introduction pages, the apps that purchases switch to,
 * the review dialog, and the deep links it allows.
 */
data class ActivationJSON(
    val introduction: Intoroduction = Intoroduction(),
    val appLinks: List<AppLink> = emptyList(),
    val reviewDialog: ReviewDialog = ReviewDialog(),
    val deeplinkAllowList: DeeplinkAllowList = DeeplinkAllowList(),
) {
    data class Intoroduction(
        val items: List<Item> = emptyList(),
        val permissions: List<Permission> = emptyList(),
    ) {
        /** An introduction page image; rel "via" means it keeps its own size. */
        data class Item(
            val href: String = "",
            val type: String = "",
            val rel: String = "",
        )

        /** A page that asks for permissions ("location", "healthcare", "push", "tangerine"). */
        data class Permission(
            val href: String = "",
            val types: List<String> = emptyList(),
        )
    }

    data class AppLink(
        val uri: String = "",
        val name: String = "",
    )

    /** mode "closed" (the app's own dialog) or "store"; triggers "active" (days) or "coupon" (hours). */
    data class ReviewDialog(
        val mode: String = "",
        val trigger: List<Trigger> = emptyList(),
    ) {
        data class Trigger(
            val function: String = "",
            val days: Int? = null,
            val hours: Int? = null,
        )
    }

    /** enabled is 0 (off) or 1 (on). */
    data class DeeplinkAllowList(
        val enabled: Int = 0,
        val list: List<String> = emptyList(),
    )
}
