package li.yapp.sdk.core.data.api.response

/**
 * Response of the activation call: the settings the app reads once per launch before it opens its
 * first screen. Gson fills the fields by name; a part missing from the response stays at its
 * default.
 */
data class ActivationJSON(
    val introduction: Intoroduction = Intoroduction(),
    val reviewDialog: ReviewDialog = ReviewDialog(),
    val deeplinkAllowList: DeeplinkAllowList = DeeplinkAllowList(),
    val appLinks: List<AppLink> = emptyList(),
) {
    /** Walkthrough pages and permission pages shown on first start. */
    data class Intoroduction(
        val items: List<Item> = emptyList(),
        val permissions: List<Permission> = emptyList(),
    ) {
        /** One page: image [href], its aspect [type], and [rel] "via" when it keeps its own size. */
        data class Item(
            val href: String = "",
            val type: String = "",
            val rel: String = "",
        )

        /** A page that asks for the permissions named in [types] ("location", "push", ...). */
        data class Permission(
            val href: String = "",
            val types: List<String> = emptyList(),
        )
    }

    /** How the review prompt is shown ("closed", "store") and what triggers it. */
    data class ReviewDialog(
        val mode: String = "",
        val trigger: List<Trigger> = emptyList(),
    ) {
        /** [function] "active" uses [days], "coupon" uses [hours]. */
        data class Trigger(
            val function: String = "",
            val days: Int? = null,
            val hours: Int? = null,
        )
    }

    /** Links the app may open from outside; [enabled] 0 means every link is allowed. */
    data class DeeplinkAllowList(
        val enabled: Int = 0,
        val list: List<String> = emptyList(),
    )

    /** Another app this app can switch to: its start [uri] and the billing product [name]. */
    data class AppLink(
        val uri: String = "",
        val name: String = "",
    )
}
